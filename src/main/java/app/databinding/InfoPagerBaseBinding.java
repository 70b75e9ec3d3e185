/*
 * Abstract binding base that holds a pager screen's views: an ImageView, a Fresco
 * SimpleDraweeView, a status-bar placeholder, two TextViews and a ViewPager, each stored once by
 * the constructor. title and tvCount share a type, so a subclass that swaps those two arguments
 * still compiles but wires the wrong views. The IntState in info is left for subclasses to store
 * through setInfo.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.binding.fields.IntState;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltato.bar.StatusBarPlaceHolderView;

public abstract class InfoPagerBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    public final SimpleDraweeView image;
    public final StatusBarPlaceHolderView statusBar;
    public final TextView title;
    public final TextView tvCount;
    public final ViewPager viewPager;
    protected IntState info;
    protected InfoPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , SimpleDraweeView image
        , StatusBarPlaceHolderView statusBar
        , TextView title
        , TextView tvCount
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.image = image;
        this.statusBar = statusBar;
        this.title = title;
        this.tvCount = tvCount;
        this.viewPager = viewPager;
    }
    public abstract void setInfo(IntState info);
}
