/*
 * Holds the views of a music list row, such as cover and play icons, title, duration and artist
 * text and a deselect label inside a relative-layout container. It also holds the Music item they
 * show. Subclasses find and pass in the views and implement the abstract setMusic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.model.Music;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MusicItemBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView deselectView;

  /**
   * Protected so an implementing subclass can store the item and read it when rebinding. Unlike
   * MusicPlayerBinding3, this class gives it no getter.
   */
  protected Music mMusic;

  protected MusicItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverIcon, ImageView playIcon, RelativeLayout container, SimpleDraweeView cover,
      TextView titleText, TextView durationText, TextView artistText, TextView deselectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverIcon = coverIcon;
    this.playIcon = playIcon;
    this.container = container;
    this.cover = cover;
    this.titleText = titleText;
    this.durationText = durationText;
    this.artistText = artistText;
    this.deselectView = deselectView;
  }

  /**
   * Accepts null, as the annotation allows.
   */
  public abstract void setMusic(@Nullable Music music);
}
