/*
 * Abstract binding base for a tabbed screen: it keeps two ImageViews, a status-bar placeholder, a
 * SlidingTabLayout, a plain background View and a ViewPager, each assigned once in the
 * constructor. ivBack and ivSearch share a type, so a subclass that swaps those two arguments
 * still compiles but wires the wrong views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaltato.bar.StatusBarPlaceHolderView;

public abstract class TabsBaseBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivSearch;
    public final StatusBarPlaceHolderView statusBar;
    public final SlidingTabLayout tabLayout;
    public final View tabBackground;
    public final ViewPager viewPager;
    protected TabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivSearch
        , StatusBarPlaceHolderView statusBar
        , SlidingTabLayout tabLayout
        , View tabBackground
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.tabBackground = tabBackground;
        this.viewPager = viewPager;
    }
}
