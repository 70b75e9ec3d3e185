/*
 * Abstract binding base for a radio-choice layout: a FrameLayout container, a RadioGroup and five
 * RadioButtons, each final and set once in the constructor, plus a User held for subclasses that
 * implement setUser. Five arguments share the RadioButton type, so a subclass must pass them in
 * the declared order radioOne, radioThree, radioTwo, space, two, or views are misassigned without
 * any compile error.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.app.model.User;

public abstract class UserRadioBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final RadioButton radioOne;
    public final RadioButton radioThree;
    public final RadioButton radioTwo;
    public final RadioButton space;
    public final RadioButton two;
    public final RadioGroup radioGroup;
    protected User user;
    protected UserRadioBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , RadioButton radioOne
        , RadioButton radioThree
        , RadioButton radioTwo
        , RadioButton space
        , RadioButton two
        , RadioGroup radioGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.radioOne = radioOne;
        this.radioThree = radioThree;
        this.radioTwo = radioTwo;
        this.space = space;
        this.two = two;
        this.radioGroup = radioGroup;
    }
    public abstract void setUser(User user);
}
