/*
 * Abstract base for a settings screen that holds fourteen views as public final fields: a back
 * icon, seven LinearLayout rows, a SwitchButton, a title bar and four text views. It has no bound
 * variables, so a subclass only maps the views and passes them to the constructor, and callers
 * reach them through the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class SettingsBinding extends ViewDataBinding {

    public final ImageView backIcon;

    public final LinearLayout rowAccount;

    public final LinearLayout rowPassword;

    public final LinearLayout rowNotify;

    public final LinearLayout rowPrivacy;

    public final LinearLayout rowAbout;

    public final LinearLayout rowLogout;

    public final LinearLayout rowCache;

    public final SwitchButton pushSwitch;

    public final TitleBar titleBar;

    public final TextView versionText;

    public final TextView nameText;

    public final TextView hintText;

    public final TextView statusText;

    /**
     * The seven LinearLayout parameters share one type, so a subclass that passes them in a
     * different order still compiles while wiring each row field to another view.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backIcon
            , LinearLayout rowAccount
            , LinearLayout rowPassword
            , LinearLayout rowNotify
            , LinearLayout rowPrivacy
            , LinearLayout rowAbout
            , LinearLayout rowLogout
            , LinearLayout rowCache
            , SwitchButton pushSwitch
            , TitleBar titleBar
            , TextView versionText
            , TextView nameText
            , TextView hintText
            , TextView statusText
    ) {
        // The local field count is forwarded unchanged; this class registers no observable fields
        // itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.rowAccount = rowAccount;
        this.rowPassword = rowPassword;
        this.rowNotify = rowNotify;
        this.rowPrivacy = rowPrivacy;
        this.rowAbout = rowAbout;
        this.rowLogout = rowLogout;
        this.rowCache = rowCache;
        this.pushSwitch = pushSwitch;
        this.titleBar = titleBar;
        this.versionText = versionText;
        this.nameText = nameText;
        this.hintText = hintText;
        this.statusText = statusText;
    }
}
