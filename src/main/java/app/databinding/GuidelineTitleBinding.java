/*
 * Base binding that only holds views: a ConstraintLayout Guideline, a RecyclerView, a TitleBar and
 * three TextViews. Each is stored once as a public final field after ViewDataBinding receives the
 * binding component, root and local field count. It declares no variables, setters or abstract
 * methods, so no data passes through it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GuidelineTitleBinding extends ViewDataBinding{
    protected GuidelineTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.jaltato.customview.titlebar.TitleBar titleBar
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public final androidx.constraintlayout.widget.Guideline guideline;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.jaltato.customview.titlebar.TitleBar titleBar;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView thirdText;
}
