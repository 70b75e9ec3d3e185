/*
 * Data flows both ways between the phone input and a StringState presenter. setPresenter, or a
 * change reported by the presenter, sets a dirty bit and requests a rebind. executeBindings then
 * pushes the presenter text into the input and decides tvSend's visibility. User edits flow back
 * through phoneTextWatcher, which is attached on the full refresh. In mDirtyFlags, bit 0 means the
 * presenter was replaced or changed, bit 1 means presenter field 94 changed, and bit 2 means a
 * full refresh. Bits 3 and 4 are set only on the local copy to record empty or non-empty text.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.binding.fields.StringState;
import com.app.ui.ViewUtils;
import com.jaltato.bar.StatusBarPlaceHolderView;
import com.zj.startuan.R;

/**
 * Binds the phone text both ways through presenter and shows tvSend once the text reaches 11
 * characters.
 */
public class LoginBinding2 extends LoginBaseBinding2 {
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// These views are only exposed. Slots 1 and 2, the phone input and tvSend, are the bound
		// views.
		sViewsWithIds.put(R.id.status, 3);
		sViewsWithIds.put(R.id.iv_close, 4);
		sViewsWithIds.put(R.id.tv_password_login, 5);
		sViewsWithIds.put(R.id.tv_title, 6);
		sViewsWithIds.put(R.id.tv_country_area, 7);
		sViewsWithIds.put(R.id.tv_country_area_value, 8);
		sViewsWithIds.put(R.id.tv_area_code, 9);
		sViewsWithIds.put(R.id.tv_other_login, 10);
		sViewsWithIds.put(R.id.iv_wechat, 11);
	}

	private final ConstraintLayout rootLayout;
	// writes the typed phone number back into the presenter
	private InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Reads the text now in the field. This listener is called after the field's text
			// changes, once executeBindings has attached it.
			String phoneInputGetTextJavaLangStringValueOfPhoneInputGetText = TextViewBindingAdapter.getTextString(phoneInput);
			// presenter != null
			boolean presenterJavaLangObjectNull = false;
			StringState presenter = LoginBinding2.this.presenter;



			presenterJavaLangObjectNull = (presenter) != (null);
			if (presenterJavaLangObjectNull) {

				presenter.setText(phoneInputGetTextJavaLangStringValueOfPhoneInputGetText);
			}
		}
	};
	private long mDirtyFlags = -1L;

	public LoginBinding2(DataBindingComponent bindingComponent, View root) {
		// There are 12 slots: the root at 0, the two bound views at 1 and 2, and the nine
		// id-mapped views at 3 to 11.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String presenterGetText = null;
		StringState presenter = this.presenter;
		boolean phoneLengthAtLeast11 = true;
		boolean tvSendVisible = false;
		boolean presenterGetTextNotEmpty = false;

		if ((dirtyFlags & 0b111L) != 0) {


			if (presenter != null) {
				// read presenter.text
				presenterGetText = presenter.getText();
			}


			// read !TextUtils.isEmpty(presenter.text)
			presenterGetTextNotEmpty = !TextUtils.isEmpty(presenterGetText);
			// This repeats the outer test, so the branch always runs here. Bit 4 marks non-empty
			// text and bit 3 marks empty text, and a null presenter counts as empty.
			if ((dirtyFlags & 0b111L) != 0) {
				if (presenterGetTextNotEmpty) {
						dirtyFlags |= 0b10000L;
				}
				else {
						dirtyFlags |= 0b1000L;
				}
			}
		}
		// the length only counts once the text is known to be non-empty
		if ((dirtyFlags & 0b10000L) == 0 || ((presenterGetText) != (null) ? presenterGetText.length() : 0) < 11) {
			phoneLengthAtLeast11 = false;
		}
		// For example, 11 or more characters show tvSend, while 10 characters, empty text or a
		// null presenter hide it.
		if ((dirtyFlags & 0b111L) != 0 && presenterGetTextNotEmpty) {
			tvSendVisible = phoneLengthAtLeast11;
		}
		// Any of bits 0, 1 or 2 refreshes both the input text and tvSend's visibility. So a new
		// presenter, a field 94 change or a full refresh all update them.
		if ((dirtyFlags & 0b111L) != 0) {

			TextViewBindingAdapter.setText(this.phoneInput, presenterGetText);
			ViewUtils.setGoneOrVisible(this.tvSend, tvSendVisible);
		}
		if ((dirtyFlags & 0b100L) != 0) {

			// Only the full-refresh bit attaches the watcher, so it is installed each time
			// invalidateAll runs rather than on every presenter change.
			TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneTextWatcher);
		}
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
			// Sets only bit 2, which both refreshes the bound values and attaches the watcher.
			mDirtyFlags = 0b1L << 2;
		}
		requestRebind();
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
				return onChangePresenter((StringState) object, fieldId);
		}
		return false;
	}
	private boolean onChangePresenter(StringState presenter, int fieldId) {
		// fieldId 0 reports a change of the whole presenter and sets bit 0, and fieldId 94 sets
		// bit 1. Both return true to report the change as handled, and every other id returns
		// false.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0b1L;
			}
			return true;
		} else if (fieldId == 94) {
			synchronized(this) {
				mDirtyFlags |= 0b10L;
			}
			return true;
		}else{
			return false;
		}
	}

	private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are passed in the base constructor's parameter order. bindings[1] is the phone
		// input and bindings[2] is tvSend.
		super(bindingComponent, root, 1
				, (EditText) bindings[1]
				, (ImageView) bindings[4]
				, (ImageView) bindings[11]
				, (StatusBarPlaceHolderView) bindings[3]
				, (TextView) bindings[9]
				, (TextView) bindings[7]
				, (TextView) bindings[8]
				, (TextView) bindings[10]
				, (TextView) bindings[5]
				, (TextView) bindings[2]
				, (TextView) bindings[6]
		);
		// phoneInput and tvSend receive bound values, so their tags are cleared. The other views
		// are only exposed.
		this.phoneInput.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tvSend.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setPresenter(StringState presenter) {
		// Registering under slot 0 sends later changes of this presenter to onChangePresenter.
		updateRegistration(0, presenter);
		this.presenter = presenter;
		synchronized (this) {
			mDirtyFlags |= 0b1L;
		}
		notifyPropertyChanged(67);
		super.requestRebind();
	}

}
