/*
 * Abstract binding base for a layout with one tip text view, which the constructor stores once
 * ViewDataBinding is set up.
 */
package app.databinding;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CutterTipBaseBinding extends ViewDataBinding {
  /**
   * The tip text view.
   */
  public final TextView tipView;

  protected CutterTipBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
      , TextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipView = tipView;
  }
}
