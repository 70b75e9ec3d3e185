/*
 * Binds a search bar layout to one StringState presenter in both directions: the presenter's text
 * fills the search box and controls the clear icon, and typed text is written back. setPresenter
 * and onFieldChange only set dirty bits and request a rebind; executeBindings takes and clears the
 * bits, then updates the views. Bit 0 is the whole presenter, bit 1 its field 94, and bit 2
 * invalidateAll.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.ui.ViewUtils;
import com.app.binding.fields.StringState;
import com.zj.startuan.R;

public class SearchBarBinding extends SearchBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_search, 3);
    sViewsWithIds.put(R.id.tv_cancel, 4);
    sViewsWithIds.put(R.id.rll, 5);
    sViewsWithIds.put(R.id.rcv, 6);
  }

  private final LinearLayout root;

  // Writes the text typed into the search box back to the presenter
  private InverseBindingListener textListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Fires on edits of etSearch once the watcher is attached; without a presenter the typed
      // text is not kept anywhere.
      String textValue = TextViewBindingAdapter.getTextString(etSearch);
      StringState presenterValue = presenter;
      boolean presenterJavaLangObjectNull = (presenterValue) != (null);
      if (presenterJavaLangObjectNull) {
        presenterValue.setText(textValue);
      }
    }
  };

  private long mDirtyFlags = -1;

  public SearchBarBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }

  private SearchBarBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Positional mapping into SearchBinding: slot 2 becomes ivClear, and slot 3, the iv_search
    // view, becomes ivBack; the one local field is the presenter.
    super(bindingComponent, view, 1
        , (android.widget.AutoCompleteTextView) objects[1]
        , (android.widget.ImageView) objects[2]
        , (android.widget.ImageView) objects[3]
        , (androidx.recyclerview.widget.RecyclerView) objects[6]
        , (com.app.core.view.RefreshLoadLayout) objects[5]
        , (android.widget.TextView) objects[4]
    );
    // The search box and clear icon were found by binding tag, and those tags are cleared after
    // capture.
    this.etSearch.setTag(null);
    this.ivClear.setTag(null);
    this.root = (android.widget.LinearLayout) objects[0];
    this.root.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setPresenter(StringState presenter) {
    // Registering before storing lets later presenter changes reach onFieldChange as local field
    // 0.
    updateRegistration(0, presenter);
    this.presenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onPresenterChanged((StringState) object, fieldId);
    }
    return false;
  }
  private boolean onPresenterChanged(StringState Presenter, int fieldId) {
    // Field 0 is a change of the whole presenter and field 94 sets bit 1; either leads to the same
    // refresh, since mask 0x7 covers both.
    switch (fieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      case 94:
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StringState presenterValue = presenter;
    boolean androidTextTextUtilsIsEmptyPresenterGetTextCa1 = false;
    String presenterText = null;

    // Mask 0x7 covers every bit, so any change or a full rebind refreshes both views. Example:
    // text "abc" passes true to ivClear's visibility helper, while null or "" passes false.
    long dirtyFlags1 = dirtyFlags & 0x7L;

    if (dirtyFlags1 != 0) {
      presenterText = ((presenterValue) != (null)) ? (presenterValue.getText()) : (null);
      androidTextTextUtilsIsEmptyPresenterGetTextCa1 = !(TextUtils.isEmpty(presenterText));
    }

    if ((dirtyFlags1) != 0) {
      TextViewBindingAdapter.setText(this.etSearch, presenterText);
      ViewUtils.setInvisibleOrVisible(ivClear, androidTextTextUtilsIsEmptyPresenterGetTextCa1);
    }
    // The watcher is attached only on a full rebind, and invalidateAll in the constructor makes
    // sure that happens on the first pass.
    if ((dirtyFlags & 0x4L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, textListener);
    }
  }
}
