/*
 * Holds the views of a screen that pairs a sliding tab layout with a view pager, plus a music
 * control, a cover image and a status-bar placeholder under a constraint-layout root. The views
 * are exposed as final fields for a subclass binding. The class declares no data variable and adds
 * no behaviour of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.module.music.view.MusicControlView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaltato.bar.StatusBarPlaceHolderView;

public abstract class MainTabBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MusicControlView musicControl;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final StatusBarPlaceHolderView statusBar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass passes each view already cast from its bindings array. This constructor only
   * forwards the binding component, root and local-field count to ViewDataBinding and stores the
   * views in field order.
   */
  protected MainTabBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, MusicControlView musicControl, SimpleDraweeView coverImage,
      StatusBarPlaceHolderView statusBar, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.musicControl = musicControl;
    this.coverImage = coverImage;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
