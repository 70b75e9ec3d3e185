/*
 * Checks that the banner row shows the pages the backend returns for list "2", sizes itself from
 * the ratio passed as its title, and opens the lesson section detail screen when a page is tapped.
 * The test first waits for the system API callback to deliver the page list. It then binds that
 * list into a fresh holder, attaches the holder's row to a live activity and idles the main looper
 * so the pager is laid out before it is inspected.
 */
package com.app.ui.holder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.app.manager.ComponentHub;
import com.app.model.Navigation;
import com.app.module.common.view.BannerView;
import com.app.module.lesson.activity.LessonSectionDetailActivity;
import com.zj.startuan.AppTestBase;
import com.zj.startuan.R;

import java.util.List;

import lib.net.request.ApiRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BannerHolderTest extends AppTestBase {

    @Test
    public void theBannerShowsTheBackendsPagesAndATapFollowsTheLink() {
        // A one-element array lets the anonymous callback hand its reply back, because the
        // callback can only capture effectively final locals.
        Object[] reply = new Object[1];
        ComponentHub.getInstance().getSystemApi().getBannerList("2", new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                reply[0] = data;
            }
        });
        // Polls until the callback has run; the cast on the next line relies on the success reply
        // being a Navigation.ResponseList.
        waitFor(() -> reply[0] != null);
        List<Navigation> pages = ((Navigation.ResponseList) reply[0]).getData().getInfo().getList();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        BannerHolder holder = new BannerHolder(activity, parent);
        holder.bind(0, new BannerHolder.BannerData().setNavigations(pages).setTitle("335:120"));
        parent.addView(holder.itemView);
        // The window lays the new row out, which fills the pager; the title is the banner's ratio.
        shadowOf(Looper.getMainLooper()).idle();

        BannerView<?> banner = holder.itemView.findViewById(R.id.banner_normal);
        ViewPager pager = banner.getViewPager();
        assertEquals(2, pages.size());
        // The modulo accepts a pager position beyond the page count, as a looping pager uses,
        // provided it maps back to the first page.
        assertEquals(0, pager.getCurrentItem() % pages.size());
        // Worked case: a width of 670 gives 670 * 120 / 335 = 240; the delta of 1 absorbs integer
        // rounding.
        assertEquals(banner.getWidth() * 120 / 335, banner.getHeight(), 1);
        tap(pager.getChildAt(0));

        // Robolectric records started activities rather than launching them, so the tap's intent
        // is read back here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LessonSectionDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
