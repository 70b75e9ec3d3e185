/*
 * Shows a carousel of Navigation entries inside one list row, with pagination and tap handling.
 * BannerData carries the entries, image options, an aspect-ratio string stored in title, padding
 * and a background. bind applies these to the row and hands the entries to MZBannerView. Each page
 * view is built and filled with a thumbnail by a BannerCreator. Tapping a page sends the entry at
 * that index to NavigationHandler.
 */
package com.app.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.base.BaseViewHolder;
import com.app.common.util.NavigationHandler;
import com.app.model.Navigation;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.HolderCreator;
import com.zj.startuan.R;
import app.image.ImageLoader;
import com.app.image.options.ImageOptions;

import app.databinding.AbstractThumbBinding;
import app.databinding.BannerBinding;

import java.util.List;

public class BannerHolder extends BaseViewHolder<BannerHolder.BannerData, BannerBinding> {

    public BannerHolder(Context context, ViewGroup parent) {
        super(context, R.layout.common_holder_banner, parent);
        initBanner();
    }
    /**
     * Both constructors call this, so every banner waits 3000 ms between pages.
     */
    private void initBanner() {
        binding.bannerView.setDelayedTime(3000);
        resolvePosition();
    }
    public BannerHolder(Context context, ViewDataBinding binding) {
        super(context, binding);
        initBanner();
    }

    @Override
    public void bind(int position, BannerData data) {
        super.bind(position, data);

        // A backgroundRes of 0 leaves the current background as it is. Padding, by contrast, is
        // applied on every bind, so zero values clear padding left over from a recycled row.
        if (item.backgroundRes != 0) {
            itemView.setBackgroundResource(item.backgroundRes);
        }
        itemView.setPadding(item.paddingLeft, item.paddingTop, item.paddingRight, item.paddingBottom);

        // Here title is used as a ConstraintLayout dimension ratio, such as "16:9". Layout params
        // are reset only when the ratio changes, which avoids a needless relayout when a row is
        // rebound.
        if (!TextUtils.isEmpty(data.title)) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.bannerView.getLayoutParams();
            if (!data.title.equals(lp.dimensionRatio)) {
                lp.dimensionRatio = item.title;
                binding.bannerView.setLayoutParams(lp);
            }
        }
        // With one page there is no looping, no indicator and no autoplay. With zero pages no
        // listener or pages are set at all.
        binding.bannerView.setCanLoop(data.getCount() > 1);
        binding.bannerView.setIndicatorVisible(data.getCount() > 1);
        if (data.getCount() > 0) {
            binding.bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    // The page index lines up with the index into navigations because that same
                    // list is passed to setPages below.
                    NavigationHandler.handle(context, data.navigations.get(position));
                }
            });
            binding.bannerView.setPages(data.navigations, new HolderCreator<BannerCreator>() {
                @Override
                public BannerCreator createViewHolder() {
                    return new BannerCreator(data.options);
                }
            });
            if (data.getCount() > 1) {
                binding.bannerView.start();
            }
        }

    }
    /**
     * Setters return this so calls can be chained. Only navigations and title have setters here;
     * the other fields keep their defaults (null options, zero padding and background) unless
     * assigned elsewhere in this class.
     */
    public static class BannerData {

        private List<Navigation> navigations;
        private ImageOptions options;
        private String title;
        private int paddingLeft;
        private int paddingRight;
        private int paddingTop;
        private int paddingBottom;
        private int backgroundRes;

        public BannerData setNavigations(List<Navigation> navigations) {
            this.navigations = navigations;
            return this;
        }

        /**
         * A null list counts as zero pages, so bind can test the count without checking for null.
         */
        public int getCount() {
            return navigations == null ? 0 : navigations.size();
        }

        public BannerData setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * One instance is made per page by the HolderCreator in bind. Its binding field is filled by
     * createView, so createView has to run before onBind.
     */
    public static class BannerCreator implements com.zhouwei.mzbanner.holder.BannerHolder<Navigation> {

        private AbstractThumbBinding binding;
        private ImageOptions options;

        public BannerCreator(ImageOptions options) {
            this.options = options;
        }

        @Override
        public View createView(Context context) {
            // Inflated without a parent and not attached; the banner view adds the returned root
            // itself.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_holder_banner_item, null, false);
            return binding.getRoot();
        }

        @Override
        public void onBind(Context context, int i, Navigation navigation) {
            // Loads the entry's thumbnail using the options that came from BannerData.
            ImageLoader.loadImage(binding.sdv, navigation.getThumb(), options);
        }
    }
}
