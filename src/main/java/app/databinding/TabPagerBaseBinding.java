/*
 * Holds the views of a tabbed screen built around a ViewPager as public final fields, set once by
 * a subclass through the constructor. It declares no variables, so any rebinding logic lives in
 * the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaltato.customview.titlebar.TitleBar;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public final TitleBar titleBar;

    public final TextView titleView;

    public final ViewPager viewPager;

    protected TabPagerBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , ConstraintLayout container
            , TitleBar titleBar
            , TextView titleView
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleBar = titleBar;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

}
