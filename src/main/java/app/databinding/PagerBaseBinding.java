/*
 * Holds a page indicator, a status bar placeholder, a title text and a ViewPager, which a concrete
 * binding finds and passes to the constructor. The fields are final and public, so callers reach
 * the views directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PagerBaseBinding extends ViewDataBinding {

    public final com.app.module.common.view.PageIndicator indicator;
    public final com.jaltato.bar.StatusBarPlaceHolderView statusBar;
    public final android.widget.TextView titleView;
    public final androidx.viewpager.widget.ViewPager pager;

    protected PagerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.app.module.common.view.PageIndicator indicator
        , com.jaltato.bar.StatusBarPlaceHolderView statusBar
        , android.widget.TextView titleView
        , androidx.viewpager.widget.ViewPager pager
        ) {
            // localFieldCount sets how many observable slots the base binding reserves for this
            // layout.
            super(bindingComponent, root, localFieldCount);
            this.indicator = indicator;
            this.statusBar = statusBar;
            this.titleView = titleView;
            this.pager = pager;
    }

}
