/*
 * Abstract binding base for a video player layout: it stores twenty views passed by a subclass
 * constructor and declares setters for an IntState controller and a ToggleState host. All binding
 * logic is left to subclasses.
 */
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
 * Player layout views plus two bound variables, host and controller, which are set only through the
 * abstract setters.
 */
public abstract class VideoPlayerBinding4 extends ViewDataBinding {

  public final ConstraintLayout controlBar;

  public final ConstraintLayout topBar;

  public final ConstraintLayout clVertical;

  public final ImageView backButton;

  public final ImageView ivPlay;

  public final ImageView fullscreenButton;

  public final ImageView shareButton;

  public final ImageView closeButton;

  public final RecyclerView clarityList;

  public final RecyclerView rateList;

  public final SeekBar seekBar;

  public final SimpleDraweeView thumb;

  public final TextView currentTime;

  public final TextView unlockDesc;

  public final TextView totalTime;

  public final TextView clarity;

  public final TextView rate;

  public final TextView unlockSubtitle;

  public final TextView unlockTitle;

  public final TXCloudVideoView videoView;

  /**
   * No getter is declared, so only subclasses read host and controller.
   */
  protected ToggleState host;

  /**
   * Like host, this is readable only by subclasses; its value comes from setController.
   */
  protected IntState controller;

  /**
   * Arguments are assigned strictly by position, and many parameter names differ from the fields
   * they fill: container becomes controlBar, lockButton becomes fullscreenButton, coverButton
   * becomes closeButton, episodeList becomes clarityList, and titleText becomes currentTime. Five
   * ImageViews and seven TextViews share a type, so a call in the wrong order still compiles;
   * subclasses must follow the assignments below rather than the parameter names.
   */
  protected VideoPlayerBinding4(Object bindingComponent, View view, int localFieldCount, ConstraintLayout container,
      ConstraintLayout controlLayout, ConstraintLayout topLayout, ImageView backButton,
      ImageView playButton, ImageView lockButton, ImageView shareButton, ImageView coverButton,
      RecyclerView episodeList, RecyclerView danmakuList, SeekBar progressBar,
      SimpleDraweeView coverImage, TextView titleText, TextView timeText, TextView durationText,
      TextView speedText, TextView qualityText, TextView sizeText, TextView fullscreenText,
      TXCloudVideoView videoView) {
    super(bindingComponent, view, localFieldCount);
    this.controlBar = container;
    this.topBar = controlLayout;
    this.clVertical = topLayout;
    this.backButton = backButton;
    this.ivPlay = playButton;
    this.fullscreenButton = lockButton;
    this.shareButton = shareButton;
    this.closeButton = coverButton;
    this.clarityList = episodeList;
    this.rateList = danmakuList;
    this.seekBar = progressBar;
    this.thumb = coverImage;
    this.currentTime = titleText;
    this.unlockDesc = timeText;
    this.totalTime = durationText;
    this.clarity = speedText;
    this.rate = qualityText;
    this.unlockSubtitle = sizeText;
    this.unlockTitle = fullscreenText;
    this.videoView = videoView;
  }

  /**
   * Each subclass decides how setting either variable registers it and triggers a rebind.
   */
  public abstract void setController(IntState controller);

  public abstract void setHost(ToggleState host);
}
