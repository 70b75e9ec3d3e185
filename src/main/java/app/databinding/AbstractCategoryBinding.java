/*
 * Holds the views of a category page: a sliding tab strip, a pick button, two Fresco drawee views,
 * a title bar and a view pager. A concrete binding finds these views in the inflated layout and
 * passes them in once, and the fields are final, so they never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class AbstractCategoryBinding extends ViewDataBinding {
    public final SlidingTabLayout categoryTabs;
    public final TextView pickImageButton;
    public final SimpleDraweeView thumbCover;
    public final SimpleDraweeView thumbPreview;
    public final TitleBar titleBar;
    public final ViewPager viewPager;
    protected AbstractCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SlidingTabLayout categoryTabs
        , TextView pickImageButton
        , SimpleDraweeView thumbCover
        , SimpleDraweeView thumbPreview
        , TitleBar titleBar
        , ViewPager viewPager
    ) {
        // Subclasses pass a local field count of 0, since nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryTabs = categoryTabs;
        this.pickImageButton = pickImageButton;
        this.thumbCover = thumbCover;
        this.thumbPreview = thumbPreview;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
