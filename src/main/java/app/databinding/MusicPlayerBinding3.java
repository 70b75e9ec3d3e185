/*
 * Exposes the controls of a player screen: image buttons for playback, mode, playlist, favourite,
 * share and add-to-playlist, a seek bar and a progress view, a cover image, and text views for
 * title, artist, position, duration and comments. It also holds the Music being shown, which
 * subclasses write in their setMusic and getMusic returns as-is. The constructor only forwards the
 * binding component, root and local-field count to ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.core.view.ProgressView;
import com.app.model.Music;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MusicPlayerBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView addToPlaylistButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView modeButton;

  @NonNull
  public final ImageView playlistButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final TextView commentButton;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView titleText;

  /**
   * Starts as null. getMusic hands back this same reference, so callers see later changes made to
   * the object itself.
   */
  protected Music mMusic;

  /**
   * Sixteen views arrive in the same order as the fields. The subclass must cast each one from its
   * bindings array to the declared type before passing it.
   */
  protected MusicPlayerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addToPlaylistButton, ImageView favoriteButton, ImageView modeButton,
      ImageView playlistButton, ImageView nextButton, ImageView playButton,
      ImageView previousButton, ImageView shareButton, ProgressView progressView, SeekBar seekBar,
      SimpleDraweeView coverImage, TextView commentButton, TextView positionText,
      TextView durationText, TextView artistText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToPlaylistButton = addToPlaylistButton;
    this.favoriteButton = favoriteButton;
    this.modeButton = modeButton;
    this.playlistButton = playlistButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.previousButton = previousButton;
    this.shareButton = shareButton;
    this.progressView = progressView;
    this.seekBar = seekBar;
    this.coverImage = coverImage;
    this.commentButton = commentButton;
    this.positionText = positionText;
    this.durationText = durationText;
    this.artistText = artistText;
    this.titleText = titleText;
  }

  public abstract void setMusic(@Nullable Music music);

  /**
   * Returns the field directly, so the result is null whenever nothing, or null, has been stored.
   */
  @Nullable
  public Music getMusic() {
    return mMusic;
  }
}
