/*
 * Holds the views of a user profile screen and the User they show. These include content and
 * empty-state layouts, an avatar and text counts, three recycler lists, four linear-layout groups,
 * and a refresh layout around a nested scroll view, alongside title, status-bar and music-control
 * views. Subclasses find the views and pass them to the constructor, which forwards the binding
 * component, root and local-field count to ViewDataBinding and stores each one. setUser is left to
 * the subclass, here UserProfileBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.view.RefreshLoadLayout;
import com.app.model.User;
import com.app.module.music.view.MusicControlView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltato.bar.StatusBarPlaceHolderView;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class UserProfileBinding extends ViewDataBinding {
  /**
   * UserProfileBindingImpl toggles this view through setGoneOrVisible based on whether a user is
   * set. It toggles emptyLayout on the opposite condition.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MusicControlView musicControl;

  @NonNull
  public final RecyclerView dynamicList;

  @NonNull
  public final RecyclerView fansList;

  @NonNull
  public final RecyclerView attentionList;

  @NonNull
  public final RefreshLoadLayout refreshLayout;

  @NonNull
  public final StatusBarPlaceHolderView statusBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView focusCount;

  /**
   * Besides its text, this view's visibility depends on whether the user's desc is non-empty.
   */
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView dynamicCount;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView nickName;

  /**
   * Toggled by the same non-null-user condition as contentLayout.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout attentionGroup;

  @NonNull
  public final LinearLayout dynamicGroup;

  @NonNull
  public final LinearLayout editGroup;

  @NonNull
  public final LinearLayout fansGroup;

  /**
   * Written by the subclass's setUser and read on every rebind. A null value drives the
   * empty-state visibility.
   */
  protected User mUser;

  /**
   * Takes 23 views in field order. The subclass casts each from its bindings array, so the order
   * here must match what it passes.
   */
  protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, LinearLayout emptyLayout, ImageView arrowIcon,
      SimpleDraweeView avatar, ImageView scanIcon, NestedScrollView scrollView,
      MusicControlView musicControl, RecyclerView dynamicList, RecyclerView fansList,
      RecyclerView attentionList, RefreshLoadLayout refreshLayout,
      StatusBarPlaceHolderView statusBar, TitleBar titleBar, TextView focusCount, TextView desc,
      TextView dynamicCount, TextView fansCount, TextView nickName, View dividerView,
      LinearLayout attentionGroup, LinearLayout dynamicGroup, LinearLayout editGroup,
      LinearLayout fansGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.arrowIcon = arrowIcon;
    this.avatar = avatar;
    this.scanIcon = scanIcon;
    this.scrollView = scrollView;
    this.musicControl = musicControl;
    this.dynamicList = dynamicList;
    this.fansList = fansList;
    this.attentionList = attentionList;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.focusCount = focusCount;
    this.desc = desc;
    this.dynamicCount = dynamicCount;
    this.fansCount = fansCount;
    this.nickName = nickName;
    this.dividerView = dividerView;
    this.attentionGroup = attentionGroup;
    this.dynamicGroup = dynamicGroup;
    this.editGroup = editGroup;
    this.fansGroup = fansGroup;
  }

  /**
   * UserProfileBindingImpl implements this and also registers the user for property-change
   * notifications.
   */
  public abstract void setUser(@Nullable User user);
}
