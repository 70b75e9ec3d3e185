/*
 * Declares the views of a course layout, two ConstraintLayouts and a list, and its one variable,
 * course, which subclasses keep in the protected field.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.app.model.Course;

public abstract class CourseBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final RecyclerView courseList;
    public final ConstraintLayout detailLayout;
    protected Course course;
    protected CourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout
        , RecyclerView courseList
        , ConstraintLayout detailLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.courseList = courseList;
        this.detailLayout = detailLayout;
    }
    /**
     * CourseBinding2 sets the field, marks it dirty and requests a rebind. getCourse only returns
     * what was stored, and it is null until a course is set.
     */
    public abstract void setCourse(@Nullable Course course);
    @Nullable
    public Course getCourse() {
        return course;
    }
}
