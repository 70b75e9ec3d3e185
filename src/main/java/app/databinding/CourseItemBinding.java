/*
 * Binds a Course to a course row. setCourse stores and registers the course and requests a rebind.
 * executeBindings then copies the section thumbnail URL, section description, section title and
 * title into the views. In mDirtyFlags, bit 0 means the course changed and bit 1 means a full
 * refresh, and either one runs the same update. The info layout and the left quotation image are
 * only exposed, never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.model.Course;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zj.startuan.R;

import app.image.preset.ImagePresets;

public class CourseItemBinding extends CourseBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// These two views are found by id. Slots 1 to 4 hold the bound views and slot 0 holds the
		// root.
		sViewsWithIds.put(R.id.cl_info, 5);
		sViewsWithIds.put(R.id.iv_quotation_left, 6);
	}

	private final ConstraintLayout rootLayout;
	private long mDirtyFlags = -1L;

	public CourseItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and cleared under the lock, so a change that arrives during the
		// update sets fresh bits and schedules another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String courseSectionDesc = null;
		String courseTitle = null;
		String courseSectionThumb = null;
		String courseSectionTitle = null;
		Course course = this.course;

		if ((dirtyFlags & 0b11L) != 0) {


			// With a null course all four values stay null, and they are still passed to the views
			// below.
			if (course != null) {
				// read course.sectionThumb
				courseSectionThumb = course.getSectionThumb();
				// read course.sectionDesc
				courseSectionDesc = course.getSectionDesc();
				// read course.title
				courseTitle = course.getTitle();
				// read course.sectionTitle
				courseSectionTitle = course.getSectionTitle();
			}
		}
		if ((dirtyFlags & 0b11L) != 0) {

			ImagePresets.loadUrl(this.sectionThumb, courseSectionThumb);
			TextViewBindingAdapter.setText(this.sectionDescView, courseSectionDesc);
			TextViewBindingAdapter.setText(this.sectionTitleView, courseSectionTitle);
			TextViewBindingAdapter.setText(this.titleView, courseTitle);
		}
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 is the full-refresh bit. Assigning it replaces any pending bits, and the 0b11
			// mask in executeBindings covers it.
			mDirtyFlags = 0b1L << 1;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeCourse((Course) object, fieldId);
		}
		return false;
	}
	private boolean onChangeCourse(Course course, int fieldId) {
		// Only fieldId 0 marks the course dirty. Any other field id returns false and leaves the
		// flags untouched.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0b1L;
			}
			return true;
		}else{
			return false;
		}
	}

	private CourseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 5 and 6 come from sViewsWithIds. The rest are passed in the order the base
		// constructor declares its views.
		super(bindingComponent, root, 1
				, (ConstraintLayout) bindings[5]
				, (ImageView) bindings[6]
				, (SimpleDraweeView) bindings[2]
				, (TextView) bindings[4]
				, (TextView) bindings[3]
				, (TextView) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.sectionThumb.setTag(null);
		this.sectionDescView.setTag(null);
		this.sectionTitleView.setTag(null);
		this.titleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setCourse(Course course) {
		// Registering under slot 0 routes later notifications from this course to case 0 of
		// onFieldChange.
		updateRegistration(0, course);
		this.course = course;
		synchronized (this) {
			mDirtyFlags |= 0b1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

}
