/*
 * Drives the main screen's signup tab against the test backend. Before each test, reflection on
 * the store's private seed adds 25 copied activities and an empty category under tab type "1";
 * after each test, the same objects are removed. Helpers open the tab and bring the first page
 * into view; openSignupTab must run before firstPage. They then find pages by tab type and read
 * the adapter's data as activity ids, the empty-state row or the load footer. Tests cover the tabs
 * and cover, paging without repeats, category filtering, the empty row, retrying a failed next
 * page and pull-to-refresh.
 */
package com.app.ui.signup.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.base.BaseMultiTypeAdapter;
import com.app.binding.ViewState;
import com.app.core.view.RefreshLoadLayout;
import com.app.model.Activit;
import com.app.model.Tab;
import com.app.module.main.activity.MainActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zj.startuan.AppTestBase;
import com.zj.startuan.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.Store;

public class SignupFragmentTest extends AppTestBase {

    /**
     * Keeps the exact objects that were added so restoreSeed can remove them; the seed belongs to
     * the shared backend store, and leftovers would change the counts seen by later tests.
     */
    private final List<JsonElement> added = new ArrayList<>();
    private JsonObject extraCate;

    /** 25 more activities in category 1 of tab type 1 (so it has 2 pages of 20), and an empty category. */
    @Before
    public void seedMoreActivities() throws Exception {
        Field f = Store.class.getDeclaredField("seed");
        f.setAccessible(true);
        // The private seed field is read through reflection and edited in place, so the backend
        // serves the changed data.
        JsonObject seed = (JsonObject) f.get(backend.getStore());
        JsonArray activities = seed.getAsJsonArray("activities");
        for (int i = 0; i < 25; i++) {
            // Each copy is a deep copy of the first activity with its own id from 900 to 924. With
            // the seed's existing row, the category lists 26 rows: a first page of 20 and a second
            // page of 6.
            JsonObject a = activities.get(0).getAsJsonObject().deepCopy();
            a.addProperty("activityId", String.valueOf(900 + i));
            activities.add(a);
            added.add(a);
        }
        extraCate = new JsonObject();
        extraCate.addProperty("name", "empty");
        extraCate.addProperty("cateId", "99");
        // Appended as the third category chip of tab type "1"; the empty-category test taps chip
        // position 2 and expects no activity rows.
        seed.getAsJsonObject("activityCates").getAsJsonArray("1").add(extraCate);
    }

    @After
    public void restoreSeed() throws Exception {
        Field f = Store.class.getDeclaredField("seed");
        f.setAccessible(true);
        JsonObject seed = (JsonObject) f.get(backend.getStore());
        for (JsonElement a : added) {
            seed.getAsJsonArray("activities").remove(a);
        }
        seed.getAsJsonObject("activityCates").getAsJsonArray("1").remove(extraCate);
    }

    /** Opens the main screen on the Signup tab, as the web bridge's MainActivity.start(ctx, 2) does. */
    private static SignupFragment openSignupTab() {
        MainActivity.start(RuntimeEnvironment.getApplication(), MainActivity.TAB_SIGNUP);
        // The start call only records an intent; the activity is built from that intent so it
        // carries the same tab extra.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignupFragment) {
                assertTrue(f.isVisible());
                return (SignupFragment) f;
            }
        }
        throw new AssertionError("no signup fragment");
    }

    /** Shows the first tab's page (type "1") with a tap on its tab, as a user does; returns it once it is in view. */
    private static View firstPage(SignupFragment signup) {
        // The SlidingTabLayout's first child is the container that holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) signup.getView().findViewById(R.id.stl)).getChildAt(0);
        // Waits until the tabs are built and the type "1" page fragment has created its view;
        // tapping earlier could miss the page.
        waitFor(() -> tabs.getChildCount() > 0 && page(signup, "1") != null && page(signup, "1").getView() != null);
        tap(tabs.getChildAt(0));
        View page = page(signup, "1").getView();
        int[] at = new int[2];
        View pager = signup.getView().findViewById(R.id.vp);
        waitFor(() -> { // the pager scrolls the page in, a frame at a time (Robolectric draws no frames)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.computeScroll();
            page.getLocationInWindow(at);
            // A left edge at x = 0 means the scroll has finished and the page fills the window.
            return at[0] == 0;
        });
        return page;
    }

    private static SignupListFragment page(SignupFragment signup, String type) {
        for (Fragment f : signup.getChildFragmentManager().getFragments()) {
            // Pages are matched by the Tab stored under "key_param" in each child fragment's
            // arguments.
            Tab tab = (Tab) f.getArguments().getSerializable("key_param");
            if (f instanceof SignupListFragment && type.equals(tab.getType())) {
                return (SignupListFragment) f;
            }
        }
        return null;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object o : ((BaseMultiTypeAdapter) list.getAdapter()).getDataList()) {
            // Only Activit entries count, so state rows and the load footer are left out of the
            // ids.
            if (o instanceof Activit) {
                ids.add(((Activit) o).getActivityId());
            }
        }
        return ids;
    }

    private static boolean hasEmptyRow(RecyclerView list) {
        for (Object o : ((BaseMultiTypeAdapter) list.getAdapter()).getDataList()) {
            // A ViewState entry in the data list is how the adapter represents the empty row.
            if (o instanceof ViewState) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void signupTabShowsTheBackendsTabsAndCover() {
        SignupFragment signup = openSignupTab();
        View root = signup.getView();
        ViewPager pager = root.findViewById(R.id.vp);
        // Waits for both the pager's adapter and the visible cover block, which arrive only after
        // the backend replies.
        waitFor(() -> pager.getAdapter() != null && root.findViewById(R.id.cl_ad).getVisibility() == View.VISIBLE);

        SlidingTabLayout tabs = root.findViewById(R.id.stl);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, tabs.getTabCount());
        // System.GetTabList 9 gives "线下活动", "线上比赛"; the pager opens on the second.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());
        assertEquals("线下活动", ((android.widget.TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0)).getText().toString());
        // Tapping the first tab's label switches the pager from its opening position 1 to position
        // 0.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(0));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(page(signup, "1") != null && page(signup, "2") != null);
    }

    @Test
    public void activityListPagesOnScrollWithoutRepeatsAndFiltersByCategory() {
        SignupFragment signup = openSignupTab();
        View page = firstPage(signup);
        RecyclerView list = page.findViewById(R.id.rcv);
        RecyclerView cates = page.findViewById(R.id.rcv_tab);
        waitFor(() -> rows(list).size() == 20);

        // Scrolling to the end asks for page 2: 26 rows in all, each once.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The large scroll drives the list to its end, which triggers the request for the next
        // page.
        list.scrollBy(0, 100_000);
        waitFor(() -> rows(list).size() > 20);
        // A second scroll and idle give any further page load the chance to run, so repeated rows
        // would show in the counts below.
        list.scrollBy(0, 100_000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> ids = rows(list);
        Set<String> distinct = new HashSet<>(ids);
        // 26 is the first page of 20 plus the second page of 6; the set size matches only if no id
        // repeats.
        assertEquals(26, ids.size());
        assertEquals(26, distinct.size());

        // The second category chip lists only its activity.
        tap(cates.findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> rows(list).size() == 1);
        assertEquals("402", rows(list).get(0));
        // A category with results must not also show the empty row.
        assertTrue(!hasEmptyRow(list));
    }

    @Test
    public void aCategoryWithoutActivitiesShowsTheEmptyRow() {
        SignupFragment signup = openSignupTab();
        View page = firstPage(signup);
        RecyclerView list = page.findViewById(R.id.rcv);
        RecyclerView cates = page.findViewById(R.id.rcv_tab);
        // At least three chips are required so that position 2, the empty category added in setup,
        // exists.
        waitFor(() -> rows(list).size() == 20 && cates.getAdapter().getItemCount() >= 3);

        tap(cates.findViewHolderForAdapterPosition(2).itemView);
        waitFor(() -> hasEmptyRow(list));
        assertEquals(0, rows(list).size());
    }

    /** The list's last row when it is the load footer, else null. */
    private static RefreshLoadLayout.LoadState footer(RecyclerView list) {
        List<?> data = ((BaseMultiTypeAdapter) list.getAdapter()).getDataList();
        // An empty data list yields null instead of an index error.
        Object last = data.isEmpty() ? null : data.get(data.size() - 1);
        return last instanceof RefreshLoadLayout.LoadState ? (RefreshLoadLayout.LoadState) last : null;
    }

    @Test
    public void aFailedNextPageShowsTheRetryRowAndAPullLoadsTheFirstPageAgain() {
        SignupFragment signup = openSignupTab();
        View page = firstPage(signup);
        RecyclerView list = page.findViewById(R.id.rcv);
        RefreshLoadLayout pull = page.findViewById(R.id.rll);
        waitFor(() -> rows(list).size() == 20 && list.getChildCount() > 0);

        // Scrolling to the end while the backend can't be reached ends in the failed row.
        String url = System.getProperty("api.url");
        // Points the API at a closed local port so the next-page request fails; the finally block
        // restores the old value even when the wait below fails.
        System.setProperty("api.url", "http://127.0.0.1:1/");
        try {
            list.scrollBy(0, 100_000);
            waitFor(() -> footer(list) != null && footer(list).getStatus() == RefreshLoadLayout.LoadState.FAILED);
        } finally {
            System.setProperty("api.url", url);
        }
        RecyclerView.ViewHolder[] failed = new RecyclerView.ViewHolder[1];
        // Idles the looper 20 ms at a time until the RecyclerView has bound a holder for the last
        // adapter position, the failed footer.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return (failed[0] = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1)) != null;
        });
        assertEquals(list.getContext().getString(R.string.load_status_failed),
                ((TextView) failed[0].itemView.findViewById(R.id.txt_load)).getText().toString());

        // A tap on it loads the next page.
        tap(failed[0].itemView);
        // The retry must add only the 6 second-page rows, so the total reaches 26 with no repeated
        // ids.
        waitFor(() -> rows(list).size() == 26);
        assertEquals(26, new HashSet<>(rows(list)).size());

        // A pull (started from code: Robolectric draws no frames to end the drag's spinner) loads
        // the first page again in place of the rows.
        pull.setRefreshing(true);
        // The refresh replaces the list with the first page's 20 rows, and the footer returns to
        // LOADING, ready to request page 2 again.
        waitFor(() -> rows(list).size() == 20 && !pull.isRefreshing());
        assertEquals(RefreshLoadLayout.LoadState.LOADING, footer(list).getStatus());
    }
}
