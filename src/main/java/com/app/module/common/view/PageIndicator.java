/*
 * Shows a horizontal row of ImageView dots, one per page, with one dot highlighted. setup rebuilds
 * every child from the page count, the selected index and the style. setSelectedPage only swaps
 * the images on the dots that already exist. The style number chooses which pair of drawables is
 * used for the selected and the normal state.
 */
package com.app.module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zj.startuan.R;

public class PageIndicator extends LinearLayout {
    /**
     * Defaults that stay in effect until setup is called. The constructor adds no dots, so the
     * view is empty before setup.
     */
    private int pageNum = 3;
    private int selectedIndex = 0;
    private int indicatorStyle = 0;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(attrs);
    }

    /**
     * No XML attributes are read, so the values set in a layout have no effect on these fields.
     */
    private void initAttributes(AttributeSet attrs) {

    }

    public void setup(int pageNum, int selectedIndex, int indicatorStyle) {
        this.pageNum = pageNum;
        this.selectedIndex = selectedIndex;
        this.indicatorStyle = indicatorStyle;
        removeAllViews();
        addIndicatorViews();
        // One page or none hides the indicator, so setup(1, 0, 2) builds one dot and sets the view
        // to GONE.
        setVisibility(pageNum > 1 ? View.VISIBLE : View.GONE);
    }

    public int getPageNum(){
        return pageNum;
    }

    public void setSelectedPage(int index){
        // Calling again with the index already selected changes nothing. An index outside the
        // child range leaves every dot drawn as unselected.
        if (this.selectedIndex == index) {
            return;
        }
        this.selectedIndex = index;
        int childCount = getChildCount();
        for (int i=0; i<childCount; i++) {
            View child = getChildAt(i);
            updateIndicatorView(child, index == i);
        }
    }

    private View createIndicatorView(int index) {
        Context context = getContext();
        ImageView view = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only dots after the first get a left margin, so six dots have five gaps.
        if (index != 0) {
            layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.dp5);
        }
        view.setLayoutParams(layoutParams);
        updateIndicatorView(view, index == selectedIndex);
        return view;
    }

    private void addIndicatorViews() {
        for (int i=0; i<pageNum; i++) {
            View view = createIndicatorView(i);
            addView(view);
        }
    }

    private void updateIndicatorView(View child, boolean selected) {
        // Style 2 uses the guide pair of drawables. Style 3 draws unselected dots with the white
        // drawable. Any style other than 1, 2 or 3 uses the default pair.
        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            if (indicatorStyle == 1) {
                // 样式1不设置图片
            } else if (indicatorStyle == 2) {
                imageView.setImageResource(selected ? R.drawable.indicator_guide_selected:R.drawable.indicator_guide_normal);
            } else if (indicatorStyle ==3) {
                imageView.setImageResource(selected?R.drawable.indicator_selected:R.drawable.indicator_white_selected);
            } else {
                imageView.setImageResource(selected?R.drawable.indicator_selected:R.drawable.indicator_normal);
            }
        } 
    }
}
