/*
 * Local replacement for com.image.fresco.zoomable.ZoomablePagerAdapter (a repackaged zoomable-Fresco
 * pager adapter, never published). One page per image string: each page inflates getItemLayoutId(),
 * finds its ZoomableDraweeView by getZoomableViewId() and loads getImageUrl(position) into it (a plain
 * path is loaded as a local file), at most screen-sized and rotated by its EXIF data. If the context
 * is a ZoomableHelper.Listener it hears every page's zoom and drag events.
 */
package com.image.fresco.zoomable;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class ZoomablePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> items;

    public ZoomablePagerAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<String>() : items;
    }

    protected abstract String getImageUrl(int index);

    protected abstract int getItemLayoutId();

    protected abstract int getZoomableViewId();

    public String getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(getItemLayoutId(), container, false);
        ZoomableDraweeView zoomableView = page.findViewById(getZoomableViewId());
        zoomableView.getZoomableHelper().setIndex(position);
        if (context instanceof ZoomableHelper.Listener) {
            zoomableView.setZoomableListener((ZoomableHelper.Listener) context);
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        zoomableView.setImageRequest(ImageRequestBuilder.newBuilderWithSource(toUri(getImageUrl(position)))
                .setResizeOptions(new ResizeOptions(dm.widthPixels, dm.heightPixels))
                .setRotationOptions(RotationOptions.autoRotate())
                .build());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    private static Uri toUri(String url) {
        if (url == null) {
            return Uri.EMPTY;
        }
        if (url.startsWith("/")) {
            return Uri.fromFile(new File(url));
        }
        return Uri.parse(url);
    }
}
