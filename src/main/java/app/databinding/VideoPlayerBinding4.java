package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.binding.fields.IntState;
import com.app.binding.fields.ToggleState;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Player layout views plus two bound variables, host and presenter, which are set only through the
 * abstract setters.
 */
public abstract class VideoPlayerBinding4 extends ViewDataBinding {

  public final ConstraintLayout container;

  public final ConstraintLayout controlLayout;

  public final ConstraintLayout topLayout;

  public final ImageView backButton;

  public final ImageView playButton;

  public final ImageView lockButton;

  public final ImageView shareButton;

  public final ImageView coverButton;

  public final RecyclerView episodeList;

  public final RecyclerView danmakuList;

  public final SeekBar progressBar;

  public final SimpleDraweeView coverImage;

  public final TextView titleText;

  public final TextView timeText;

  public final TextView durationText;

  public final TextView speedText;

  public final TextView qualityText;

  public final TextView sizeText;

  public final TextView fullscreenText;

  public final TXCloudVideoView videoView;

  /**
   * No getter is declared, so only subclasses read host and presenter.
   */
  protected ToggleState host;

  protected IntState presenter;

  /**
   * Twenty views are assigned by position. Several share a type: three ConstraintLayouts, five
   * ImageViews, two RecyclerViews and seven TextViews. A swapped argument of the same type
   * compiles and binds the wrong view.
   */
  protected VideoPlayerBinding4(Object bindingComponent, View view, int localFieldCount, ConstraintLayout container,
      ConstraintLayout controlLayout, ConstraintLayout topLayout, ImageView backButton,
      ImageView playButton, ImageView lockButton, ImageView shareButton, ImageView coverButton,
      RecyclerView episodeList, RecyclerView danmakuList, SeekBar progressBar,
      SimpleDraweeView coverImage, TextView titleText, TextView timeText, TextView durationText,
      TextView speedText, TextView qualityText, TextView sizeText, TextView fullscreenText,
      TXCloudVideoView videoView) {
    super(bindingComponent, view, localFieldCount);
    this.container = container;
    this.controlLayout = controlLayout;
    this.topLayout = topLayout;
    this.backButton = backButton;
    this.playButton = playButton;
    this.lockButton = lockButton;
    this.shareButton = shareButton;
    this.coverButton = coverButton;
    this.episodeList = episodeList;
    this.danmakuList = danmakuList;
    this.progressBar = progressBar;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.speedText = speedText;
    this.qualityText = qualityText;
    this.sizeText = sizeText;
    this.fullscreenText = fullscreenText;
    this.videoView = videoView;
  }

  public abstract void setPresenter(IntState presenter);

  public abstract void setHost(ToggleState host);
}
