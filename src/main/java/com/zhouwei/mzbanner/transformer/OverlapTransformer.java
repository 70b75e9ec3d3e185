/*
 * Scales ViewPager pages down and pulls them toward the centre, so neighbours overlap the centred
 * page, which stays at full size. Each call takes the page's offset from centre, corrected by the
 * pager's left padding, and maps it to a scale and a horizontal shift. The padding ratio and page
 * width are read on the first call and cached, so every page is treated as having one width.
 */
package com.zhouwei.mzbanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class OverlapTransformer implements ViewPager.PageTransformer {

    private ViewPager viewPager;
    private float maxTranslate = 0;
    private float viewWidth = 0;
    private int pageMargin;
    private float paddingRatio = 0;
    private float maxScale = 1.0f;
    private float minScale = 0.9f;

    public OverlapTransformer(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void transformPage(View page, float position) {
        // This is recomputed while the ratio is 0. For example, padding of 100 on each side of a
        // 1200-wide pager gives 100/1000 = 0.1.
        if(paddingRatio == 0) {
            float paddingLeft = viewPager.getPaddingLeft();
            float paddingRight = viewPager.getPaddingRight();
            paddingRatio = paddingLeft/(viewPager.getMeasuredWidth() - paddingLeft - paddingRight);
        }
        float effectOffset = position - paddingRatio;

        if(viewWidth == 0) {
            viewWidth = page.getWidth();
            // With scales 1.0 and 0.9 this is width × 0.05, so 50 px for a 1000 px page: half of
            // the width lost by shrinking.
            maxTranslate = viewWidth * (2 - maxScale - minScale) / 2;
        }
        if (effectOffset <= -1) {
            page.setTranslationX(maxTranslate + pageMargin);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        } else if (effectOffset <= 1) { // [-1,1]

            float absEffectOffset = Math.abs(effectOffset);
            float scale0 = maxScale - minScale;
            // The scale falls linearly with distance. Offset 0.5 gives 0.9 + 0.1 × 0.5 = 0.95, and
            // offset ±1 gives minScale.
            float scalefactor = minScale + scale0 * Math.abs(1 - absEffectOffset);

            // The shift reaches ∓maxTranslate at ±1, so it meets the fixed values used outside the
            // range.
            float narrowView = -maxTranslate * effectOffset;
            if (effectOffset <= -0.5) {
                float afterFactor = narrowView + pageMargin * (Math.abs(absEffectOffset - 0.5f)) / 0.5f;
                page.setTranslationX(afterFactor);
            } else if (effectOffset <= 0) {
                page.setTranslationX(narrowView);
            } else if (effectOffset >= 0.5) {
                float afterFactor = narrowView - pageMargin * (Math.abs(effectOffset - 0.5f)) / 0.5f;
                page.setTranslationX(afterFactor);
            } else {
                page.setTranslationX(narrowView);
            }
            page.setScaleX(scalefactor);
            page.setScaleY(scalefactor);
        } else {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setTranslationX(-maxTranslate - pageMargin);
        }

    }

}
