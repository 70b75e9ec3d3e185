/*
 * Abstract binding base for a music list item: it holds seven item views supplied by a subclass
 * constructor, plus a Music variable. Subclasses implement setMusic to store and observe the
 * value, while getMusic only returns the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.core.view.ProgressView;
import com.app.model.Music;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MusicItemBinding3 extends ViewDataBinding {

  public final ConstraintLayout container;

  public final ImageView ivPlay;

  public final ImageView ivMore;

  public final SimpleDraweeView ivCover;

  public final ProgressView progressView;

  public final TextView tvTitle;

  public final TextView tvSigner;

  protected Music music;

  /**
   * Views are stored in parameter order, and the two ImageViews and two TextViews could be swapped
   * without a compile error, so subclasses must pass them exactly in this order.
   */
  protected MusicItemBinding3(Object bindingComponent, View view, int localFieldCount, ConstraintLayout container,
      ImageView ivPlay, ImageView ivMore, SimpleDraweeView ivCover, ProgressView progressView,
      TextView tvTitle, TextView tvSigner) {
    super(bindingComponent, view, localFieldCount);
    this.container = container;
    this.ivPlay = ivPlay;
    this.ivMore = ivMore;
    this.ivCover = ivCover;
    this.progressView = progressView;
    this.tvTitle = tvTitle;
    this.tvSigner = tvSigner;
  }

  public abstract void setMusic(Music music);

  public Music getMusic() {
    return music;
  }
}
