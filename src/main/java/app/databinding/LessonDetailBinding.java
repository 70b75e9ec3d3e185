/*
 * Abstract ViewDataBinding base for a lesson layout that exposes eleven views as final public
 * fields: text views, a WebView, two RecyclerViews, a scroll container, a practice panel and a
 * VideoPlayer. It also holds one OnPracticeClickListener variable. The subclass constructor passes
 * the views in the same order as this constructor's parameters. Setting the listener is left to
 * the subclass, and the getter reads the protected field it writes.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.app.module.lesson.view.VideoPlayer;
import com.app.section.holder.PracticeHolder.OnPracticeClickListener;

public abstract class LessonDetailBinding extends ViewDataBinding {
    public final TextView commentButton;
    public final TextView commentInput;
    public final TextView contentTitle;
    public final WebView contentWebView;
    public final RecyclerView practiceList;
    public final ConstraintLayout practicePanel;
    public final TextView practiceTitle;
    public final NestedScrollView scrollView;
    public final RecyclerView sectionList;
    public final TextView sectionTitle;
    public final VideoPlayer videoPlayer;
    /**
     * Holds the practice click listener set through setListener. It is null until one is set.
     */
    protected OnPracticeClickListener listener;
    /**
     * Parameter order must match the order the subclass casts its bindings array into, or views
     * land in the wrong fields.
     */
    protected LessonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView commentButton
        , TextView commentInput
        , TextView contentTitle
        , WebView contentWebView
        , RecyclerView practiceList
        , ConstraintLayout practicePanel
        , TextView practiceTitle
        , NestedScrollView scrollView
        , RecyclerView sectionList
        , TextView sectionTitle
        , VideoPlayer videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentButton = commentButton;
        this.commentInput = commentInput;
        this.contentTitle = contentTitle;
        this.contentWebView = contentWebView;
        this.practiceList = practiceList;
        this.practicePanel = practicePanel;
        this.practiceTitle = practiceTitle;
        this.scrollView = scrollView;
        this.sectionList = sectionList;
        this.sectionTitle = sectionTitle;
        this.videoPlayer = videoPlayer;
    }
    /**
     * Abstract so the concrete binding can both store the listener and mark it dirty for
     * rebinding.
     */
    public abstract void setListener(@Nullable OnPracticeClickListener listener);
    /**
     * Returns the field as last stored, which may be null.
     */
    @Nullable
    public OnPracticeClickListener getListener() {
        return listener;
    }
}
