/*
 * A first-run guide that shows six full-screen images in a ViewPager with a matching page
 * indicator. It ends when the title view is clicked or when a touch is released while the last
 * page is showing. Ending the guide records that it has been seen, opens the main screen and
 * finishes this activity. The back key is disabled so the guide can only be left through those two
 * paths.
 */
package com.app.module.launch.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.PagerBaseBinding;

import com.app.base.BaseActivity;
import com.app.module.main.activity.MainActivity;
import com.zj.startuan.R;

import lib.common.store.KeyValueStore;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<PagerBaseBinding> {

    private GuidePagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.guide_activity;
    }

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(),
            true,
            android.R.color.transparent,
            true,
            true,
            R.color.navigationColor,
            true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<View> guideViews = createGuideViews();
        pagerAdapter = new GuidePagerAdapter(guideViews);

        // Returns false so the pager still receives swipes. A touch that ends while the last page
        // is showing ends the guide.
        binding.pager.setOnTouchListener((v, event) -> {
            // The listener runs before the pager handles the release, so the current item is still
            // the page the gesture started on. A swipe that lands on the last page does not end
            // the guide; the next tap there does.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                checkLastPageAndFinish();
            }
            return false;
        });

        binding.pager.setAdapter(pagerAdapter);
        
        binding.titleView.setOnClickListener(v -> {
            finishGuide();
        });
        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                
            }

            @Override
            public void onPageSelected(int position) {
                // Reads the pager's current item, which equals position once a page is selected.
                binding.indicator.setSelectedPage(binding.pager.getCurrentItem());
            }
        });
        // Six dots to match the six pages built in createGuideViews, with the first one selected
        // and style 3 drawables. The count must be changed together with that list.
        binding.indicator.setup(6, 0, 3);
    }

    /**
     * The order of the list is the page order, and each view is built once and reused for the life
     * of the activity.
     */
    private List<View> createGuideViews() {
        List<View> views = new ArrayList<>();
        views.add(createGuideView(0, R.drawable.guide1));
        views.add(createGuideView(1, R.drawable.guide2));
        views.add(createGuideView(2, R.drawable.guide3));
        views.add(createGuideView(3, R.drawable.guide4));
        views.add(createGuideView(4, R.drawable.guide5));
        views.add(createGuideView(5, R.drawable.guide6));
        return views;
    }

    private View createGuideView(int index, int dataRes) {
        View view = LayoutInflater.from(this).inflate(R.layout.guide_view, null);
        ImageView sdv = view.findViewById(R.id.sdv);
        sdv.setImageResource(dataRes);
        return view;
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    private void checkLastPageAndFinish() {
        int itemCount = pagerAdapter.getCount();
        int currentIndex = binding.pager.getCurrentItem();
        // With six pages, the guide ends only when the current index is 5.
        if (currentIndex == itemCount-1) {
            finishGuide();
        }
    }

    private void finishGuide() {
        // Stored as false so that LaunchActivity skips the guide on later launches.
        KeyValueStore.putBoolean("key_show_guide", false);
        MainActivity.start(this);
        finish();
    }

    /**
     * Serves a fixed list of prebuilt views. Each page's object is its own view, so
     * isViewFromObject compares by identity.
     */
    private static class GuidePagerAdapter extends PagerAdapter {
        private List<View> views;

        public GuidePagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view instance, which destroyItem removes again so the same instance
            // can be added when the page returns.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }
    }
}
