/*
 * Abstract base holding one Course variable and three views: a Fresco drawee and two text views. A
 * subclass such as CourseItemBinding2 maps the views from the layout, passes them in, and
 * implements setCourse.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.model.Course;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CourseBinding3 extends ViewDataBinding {

    protected Course course;

    public final SimpleDraweeView thumb;

    public final TextView titleText;

    public final TextView lectorText;

    protected CourseBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleDraweeView thumb
            , TextView titleText
            , TextView lectorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumb = thumb;
        this.titleText = titleText;
        this.lectorText = lectorText;
    }

    public abstract void setCourse(Course course);
}
