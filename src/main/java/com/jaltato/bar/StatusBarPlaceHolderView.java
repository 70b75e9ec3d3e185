package com.jaltato.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view as high as the status bar, put at the top of screens whose content is laid out
 * behind it.
 */
public class StatusBarPlaceHolderView extends View {

    public StatusBarPlaceHolderView(Context context) {
        super(context);
    }

    public StatusBarPlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarPlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                b.statusBarHeight(getContext()));
    }
}
