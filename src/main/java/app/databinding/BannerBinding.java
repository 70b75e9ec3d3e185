/*
 * Abstract binding base that holds one banner view; the subclass constructor passes it up along
 * with the root and the local field count for ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.app.module.common.view.BannerView;

public abstract class BannerBinding extends ViewDataBinding {
  public final BannerView bannerView;

  protected BannerBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
      , BannerView bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
  }
}
