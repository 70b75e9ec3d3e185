/*
 * Declares the views of a phone login screen (the phone input, two images, a status bar
 * placeholder, the area and country labels, and the other-login, password-login, send and title
 * texts) plus the StringState presenter that a subclass binds. Subclasses pass every view through
 * this constructor and implement setPresenter to store the presenter and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.binding.fields.StringState;
import com.jaltato.bar.StatusBarPlaceHolderView;

public abstract class LoginBaseBinding2 extends ViewDataBinding {

	public final EditText phoneInput;
	public final ImageView ivClose;
	public final ImageView ivWechat;
	public final StatusBarPlaceHolderView statusBar;
	public final TextView tvAreaCode;
	public final TextView tvCountryArea;
	public final TextView tvCountryAreaValue;
	public final TextView tvOtherLogin;
	public final TextView tvPasswordLogin;
	public final TextView tvSend;
	public final TextView tvTitle;
	/**
	 * Protected so the subclass's bindings and its text listener read the current presenter. It is
	 * null until setPresenter runs.
	 */
	protected StringState presenter;

	protected LoginBaseBinding2(Object bindingComponent,
								View root, int localFieldCount,
								EditText phoneInput, ImageView ivClose,
								ImageView ivWechat, StatusBarPlaceHolderView statusBar,
								TextView tvAreaCode, TextView tvCountryArea,
								TextView tvCountryAreaValue, TextView tvOtherLogin,
								TextView tvPasswordLogin, TextView tvSend, TextView tvTitle) {
		super(bindingComponent, root, localFieldCount);
		this.phoneInput = phoneInput;
		this.ivClose = ivClose;
		this.ivWechat = ivWechat;
		this.statusBar = statusBar;
		this.tvAreaCode = tvAreaCode;
		this.tvCountryArea = tvCountryArea;
		this.tvCountryAreaValue = tvCountryAreaValue;
		this.tvOtherLogin = tvOtherLogin;
		this.tvPasswordLogin = tvPasswordLogin;
		this.tvSend = tvSend;
		this.tvTitle = tvTitle;
	}

	public abstract void setPresenter(StringState presenter);
}
