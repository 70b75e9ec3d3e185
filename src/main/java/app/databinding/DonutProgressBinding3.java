/*
 * Abstract binding base that holds one DonutProgress view passed in by a subclass constructor and
 * adds no bound variables or binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

public abstract class DonutProgressBinding3 extends ViewDataBinding {

  public final DonutProgress donutProgress;

  protected DonutProgressBinding3(Object bindingComponent, View view, int localFieldCount, DonutProgress donutProgress) {
    super(bindingComponent, view, localFieldCount);
    this.donutProgress = donutProgress;
  }
}
