/*
 * Squashes ViewPager pages vertically by their distance from centre, never below 0.9.
 */
package com.zhouwei.mzbanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleYTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9F;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1.0F) {
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1.0F) {
            // Only pages within 0.1 of centre rise above the floor. For example, position 0.05
            // gives 0.95.
            float scaleFactor = Math.max(MIN_SCALE, 1.0F - Math.abs(position));
            view.setScaleY(scaleFactor);
        } else {
            view.setScaleY(MIN_SCALE);
        }

    }
}
