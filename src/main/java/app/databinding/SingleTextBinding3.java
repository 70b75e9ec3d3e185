/*
 * Base binding that holds a single TextView as a public final field, set in the constructor after
 * ViewDataBinding is initialised. It declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding{
    protected SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
    }

    public final android.widget.TextView contentText;
}
