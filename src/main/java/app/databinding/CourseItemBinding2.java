/*
 * Binds a Course to a list item made of a thumbnail drawee and two text views inside a
 * ConstraintLayout. setCourse stores the course, registers it as observed field 0 and sets bit
 * 0x1. A change reported by the course sets the same bit through onFieldChange, and invalidateAll
 * sets bit 0x2. Each path requests a rebind, and executeBindings then takes and clears the flags
 * under the lock and, when either bit is set, reads the course's values and pushes them to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.model.Course;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseItemBinding2 extends CourseBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout root;

    /**
     * Bit 0x1 means the course changed and bit 0x2 means a full rebind was asked for; the initial
     * -1 has all bits set until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public CourseItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: index 0 is the root layout, and indexes 1 to 3 are the views the
        // private constructor hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CourseItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.thumb.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.lectorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped, but 0x2 alone still passes
            // the 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCourse((Course) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourse(Course Course, int fieldId) {
        // Only field id 0 marks the binding dirty; a notice for any other property id returns
        // false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCourse(Course Course) {
        // Registering under local id 0 makes later change notices from this course arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Course);
        this.course = Course;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a change that arrives while
            // the views update sets fresh bits and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String courseLectorCourseLector = null;
        com.app.model.Course course = this.course;
        java.lang.String courseTitleCourseTitle = null;
        java.lang.String courseThumbCourseThumb = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null course all three strings stay null, and the views are still updated with
            // those null values.
            if (course != null) {
                // read course.lector
                courseLectorCourseLector = course.getLector();
                // read course.title
                courseTitleCourseTitle = course.getTitle();
                // read course.thumb
                courseThumbCourseThumb = course.getThumb();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.image.preset.ImagePresets.loadUrl(this.thumb, courseThumbCourseThumb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, courseLectorCourseLector);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lectorText, courseTitleCourseTitle);
        }
    }
}
