/*
 * Binds a login layout to two observable inputs, a system config and a StringState holding the
 * phone input text; the phone field is bound in both directions. The setters and onFieldChange
 * only set dirty bits and request a rebind. executeBindings later takes and clears the bits, then
 * updates only the views each bit affects. Bit 0 is the config, bit 1 the whole StringState, bit 2
 * its field 94, and bit 3 invalidateAll. Typed text flows back through textListener into the
 * StringState, and its change notification then marks bit 1 or bit 2 for the next pass.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.ui.ViewUtils;
import com.app.binding.fields.StringState;
import com.app.model.SystemConfig;
import com.app.common.util.TextViewUtils;
import com.zj.startuan.R;

public class LoginProtocolBinding extends LoginBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status, 4);
    sViewsWithIds.put(R.id.iv_close, 5);
    sViewsWithIds.put(R.id.tv_password_login, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.tv_country_area, 8);
    sViewsWithIds.put(R.id.tv_country_area_value, 9);
    sViewsWithIds.put(R.id.tv_area_code, 10);
    sViewsWithIds.put(R.id.tv_other_login, 11);
    sViewsWithIds.put(R.id.iv_wechat, 12);
  }

  private final ConstraintLayout root;

  // Writes the text typed into the phone input back to userInfo
  private InverseBindingListener textListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs on each edit of phoneInput once the watcher is attached; when no StringState is set,
      // the typed text is dropped rather than stored.
      String textValue = TextViewBindingAdapter.getTextString(phoneInput);
      StringState presenterValue = userInfo;
      boolean presenterJavaLangObjectNull = (presenterValue) != (null);
      if (presenterJavaLangObjectNull) {
        presenterValue.setText(textValue);
      }
    }
  };

  private long mDirtyFlags = -1;

  public LoginProtocolBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
  }

  private LoginProtocolBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    super(bindingComponent, view, 2
        , (android.widget.EditText) objects[1]
        , (android.widget.ImageView) objects[5]
        , (android.widget.ImageView) objects[12]
        , (com.jaltato.bar.StatusBarPlaceHolderView) objects[4]
        , (android.widget.TextView) objects[10]
        , (android.widget.TextView) objects[8]
        , (android.widget.TextView) objects[9]
        , (android.widget.TextView) objects[11]
        , (android.widget.TextView) objects[6]
        , (android.widget.TextView) objects[3]
        , (android.widget.TextView) objects[2]
        , (android.widget.TextView) objects[7]
    );
    // Views without ids were located by binding tag during mapBindings; each tag is cleared once
    // its view is captured.
    this.phoneInput.setTag(null);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    this.root.setTag(null);
    this.loginText.setTag(null);
    this.labelText.setTag(null);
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
      // Bit 3 alone marks a full rebind; executeBindings treats it as touching every view group
      // and as the signal to attach the text watcher.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void setSystemConfig(SystemConfig systemConfig) {
    // Registration comes before the assignment, so later property changes of this config reach
    // onFieldChange as local field 0.
    updateRegistration(0, systemConfig);
    this.systemConfig = systemConfig;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setUserInfo(StringState userInfo) {
    // Same order of steps as setSystemConfig, but as local field 1 and dirty bit 1.
    updateRegistration(1, userInfo);
    this.userInfo = userInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(67);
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
        return onConfigChanged((SystemConfig) object, fieldId);
      case 1 :
        return onPresenterChanged((StringState) object, fieldId);
    }
    return false;
  }
  private boolean onConfigChanged(SystemConfig Config, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onPresenterChanged(StringState Presenter, int fieldId) {
    // Field 0 means the whole object changed and marks bit 1; field 94 marks bit 2; both feed the
    // same phone-input update.
    switch (fieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      case 94:
        synchronized(this) {
          mDirtyFlags |= 0x4L;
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
    SystemConfig systemConfigValue = systemConfig;
    StringState userInfoValue = userInfo;
    // Mask 0x9 selects bits 0 and 3, so the protocol text is rebuilt when the config changed or on
    // a full rebind. Example: flags 0x2 give 0, and the protocol view is left alone.
    long dirtyFlags1 = dirtyFlags & 0x9L;
    boolean userInfoTextNotEmpty = false;
    String protocolP2Text;
    if (dirtyFlags1 != 0) {
      String systemConfigProtocolServiceTitle =
          systemConfigValue != null ? systemConfigValue.getProtocolServiceTitle() : null;
      protocolP2Text = loginText.getResources().getString(R.string.login_protocol_p2_format, systemConfigProtocolServiceTitle);
    } else {
      protocolP2Text = null;
    }
    // Mask 0xe selects bits 1, 2 and 3. Example: StringState text "138" makes userInfoTextNotEmpty
    // true, while null or "" makes it false, and that boolean sets labelText's enabled state.
    long dirtyFlags2 = dirtyFlags & 0xeL;
    String userInfoText;
    if (dirtyFlags2 != 0) {
      userInfoText = ((userInfoValue) != null) ? (userInfoValue.getText()) : (null);
      userInfoTextNotEmpty = !(TextUtils.isEmpty(userInfoText));
    } else {
      userInfoText = null;
    }
    if (dirtyFlags2 != 0) {
      TextViewBindingAdapter.setText(this.phoneInput, userInfoText);
      ViewUtils.setEnabled(labelText, userInfoTextNotEmpty);
    }
    // Only a full rebind attaches textListener, and the constructor's invalidateAll makes sure
    // this happens on the first pass.
    if ((dirtyFlags & 0x8L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, textListener);
    }
    if (dirtyFlags1 != 0) {
      // The first part comes from login_protocol_p1 in color_999999, and the second, which holds
      // the config's service title, is shown in color_f3563b.
      TextView protocolView = loginText;
      TextViewUtils.setStyledText(protocolView, protocolView.getResources().getString(R.string.login_protocol_p1),
          ViewDataBinding.getColorFromResource(loginText, R.color.color_999999), protocolP2Text,
          ViewDataBinding.getColorFromResource(loginText, R.color.color_f3563b));
    }
  }
}
