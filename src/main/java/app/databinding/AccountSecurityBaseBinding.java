package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.jaltato.customview.titlebar.TitleBar;

/**
 * Account and security page: the list of bound third-party accounts and the entries to change the password or phone and to remove the account.
 */
public abstract class AccountSecurityBaseBinding extends ViewDataBinding {
    public final RecyclerView bindList;
    public final TextView passwordText;
    public final TextView phoneText;
    public final TextView removeText;
    public final TitleBar titleBar;
    protected AccountSecurityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView bindList
        , TextView passwordText
        , TextView phoneText
        , TextView removeText
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindList = bindList;
        this.passwordText = passwordText;
        this.phoneText = phoneText;
        this.removeText = removeText;
        this.titleBar = titleBar;
    }
}
