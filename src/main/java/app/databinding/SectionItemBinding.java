/*
 * Holds a section row's thumbnail, title and duration views and the SectionDetail.Section shown in
 * them. setSection is left for a subclass such as SectionItemBindingImpl, which stores the section
 * and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.model.SectionDetail;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class SectionItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView duration;

  /**
   * Read by SectionItemBindingImpl.executeBindings on every rebind, and may be null.
   */
  protected SectionDetail.Section mSection;

  protected SectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView thumb, TextView title, TextView duration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumb = thumb;
    this.title = title;
    this.duration = duration;
  }

  public abstract void setSection(@Nullable SectionDetail.Section section);
}
