/*
 * Holds two EditTexts, two ImageViews, a TitleBar and three TextViews as public final fields, set
 * once in the constructor. Two abstract setters take a ToggleState and two take a StringState, and
 * there are two protected fields of each of those types.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the login input layout. Subclasses implement the four setters and keep each value in
 * its protected field.
 */
public abstract class LoginInputBinding extends ViewDataBinding{
    protected LoginInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText phoneEdit
        , android.widget.EditText codeEdit
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , com.jaltato.customview.titlebar.TitleBar titleBar
        , android.widget.TextView clearText
        , android.widget.TextView protocolText
        , android.widget.TextView sendCodeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleBar = titleBar;
        this.clearText = clearText;
        this.protocolText = protocolText;
        this.sendCodeText = sendCodeText;
    }
    /**
     * The two ToggleState setters, and likewise the two StringState setters, share a parameter
     * type, so a subclass tells each pair apart only by method name.
     */
    public abstract void setListener(com.app.binding.fields.ToggleState value);
    public abstract void setSecondListener(com.app.binding.fields.ToggleState value);
    public abstract void setSecondTextListener(com.app.binding.fields.StringState value);
    public abstract void setTextListener(com.app.binding.fields.StringState value);

    public final android.widget.EditText phoneEdit;
    public final android.widget.EditText codeEdit;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    public final com.jaltato.customview.titlebar.TitleBar titleBar;
    public final android.widget.TextView clearText;
    public final android.widget.TextView protocolText;
    public final android.widget.TextView sendCodeText;
    /**
     * These four fields are mutable, and nothing here assigns them; their names differ from the
     * setter names, so which setter fills which field is decided only in the subclass.
     */
    protected com.app.binding.fields.ToggleState titleEnabled;
    protected com.app.binding.fields.ToggleState completeEnabled;
    protected com.app.binding.fields.StringState completeListener;
    protected com.app.binding.fields.StringState titleListener;
}
