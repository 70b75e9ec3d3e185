/*
 * Shows a swipeable, zoomable full-screen gallery with a "current/total" page counter. start packs
 * the title, a list of Track objects and a starting index into the intent. onCreate reads those
 * keys from the saved state or the intent, turns each Track's getTrackId() value into the image
 * URL string that PreviewPagerAdapter loads, and keeps currentIndex in step with the selected
 * page. onSaveInstanceState writes the same keys, so the shown page survives recreation.
 */
package com.app.core.imagepicker.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.e.e.image.Track;
import com.app.base.BaseActivity;
import com.image.fresco.zoomable.ZoomableDraweeView;
import com.image.fresco.zoomable.ZoomableHelper;
import com.image.fresco.zoomable.ZoomablePagerAdapter;
import com.jaltato.bar.b;
import com.zj.startuan.R;

import app.databinding.TabPagerBaseBinding;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity<TabPagerBaseBinding> implements ZoomableHelper.Listener {

    /**
     * Gives ZoomablePagerAdapter the item layout and the ID of the zoomable view inside it; each
     * item is already the URL string.
     */
    private static class PreviewPagerAdapter extends ZoomablePagerAdapter {

        public PreviewPagerAdapter(Context context, List<String> urlListStr) {
            super(context, urlListStr);
        }

        @Override
        protected String getImageUrl(int index) {
            return getItem(index);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.ipk_item_picture;
        }

        @Override
        protected int getZoomableViewId() {
            return R.id.zoomableView;
        }
    }

    private String title;
    private ArrayList<Track> imageUrls;
    private int currentIndex;
    private PreviewPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ipk_activity_imagepreview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved state, the extras set by start are read instead.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        title = savedInstanceState.getString("key_title");
        imageUrls = savedInstanceState.getParcelableArrayList("key_image_url_list");
        currentIndex = savedInstanceState.getInt("key_default_index");
        // The title bar is shown only when the title is non-empty. The short start overload passes
        // "", so it hides the bar.
        binding.titleBar.setVisibility(!TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(title)) {
            b.a(getWindow(), false);
        }
        binding.titleBar.setTitle(title);
        binding.titleBar.setListener(this);
        ArrayList<String> urlListStr = new ArrayList<>();
        // The URL list is built from each track's ID, in the same order, so page positions match
        // the Track list indexes.
        for (Track track : imageUrls) {
            urlListStr.add(track.getTrackId()); // the track id for urls
        }
        // The counter view is shown only when there is at least one image.
        binding.titleView.setVisibility(imageUrls.size() > 0 ? View.VISIBLE : View.GONE);
        pagerAdapter = new PreviewPagerAdapter(this, urlListStr);
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive, so nearby images don't reload
        // when swiping back.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // The integer sum happens before string joining, so position 0 of 3 pages shows
                // "1/3".
                binding.titleView.setText(position + 1 + "/" + pagerAdapter.getCount());
            }
        });
        // With an empty list, no page is selected and the counter text is not set.
        if (pagerAdapter.getCount() > 0) {
            binding.viewPager.setCurrentItem(currentIndex);
            binding.titleView.setText(currentIndex + 1 + "/" + pagerAdapter.getCount());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves currentIndex as the default index, so a recreated activity reopens the last page
        // viewed.
        super.onSaveInstanceState(outState);
        outState.putString("key_title", title);
        outState.putParcelableArrayList("key_image_url_list", imageUrls);
        outState.putInt("key_default_index", currentIndex);
    }

    @Override
    public void setupStatusBar() {
        b.a(getWindow(),
                true,
                android.R.color.transparent,
                true,
                true,
                android.R.color.black,
                false);
    }

    public static void start(Activity activity, ArrayList<Track> imageUrls) {
        start(activity, "", imageUrls);
    }

    /**
     * Always starts at index 0; a different index comes back only through the saved state.
     */
    public static void start(Activity activity, String title, ArrayList<Track> imageUrls) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_image_url_list", imageUrls);
        intent.putExtra("key_default_index", 0);
        activity.startActivity(intent);
    }

    /**
     * Drag and zoom events from ZoomableHelper get no response in this activity.
     */
    @Override
    public void onDragEnd(int index) {

    }

    @Override
    public void onZoomStart(ZoomableDraweeView zoomableDraweeView) {

    }

    @Override
    public void onZoomEnd(ZoomableDraweeView zoomableDraweeView) {

    }
}
