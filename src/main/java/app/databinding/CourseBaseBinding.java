/*
 * Declares the view fields and the Course variable shared by course row bindings. A subclass fills
 * the views through this constructor and implements setCourse to store the course and schedule a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.model.Course;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CourseBaseBinding extends ViewDataBinding {

	public final ConstraintLayout infoLayout;
	public final ImageView quotationLeft;
	public final SimpleDraweeView sectionThumb;
	public final TextView titleView;
	public final TextView sectionTitleView;
	public final TextView sectionDescView;
	/**
	 * Protected so the subclass's executeBindings can read it. It stays null until setCourse is
	 * called.
	 */
	protected Course course;

	protected CourseBaseBinding(Object bindingComponent,
								View root, int localFieldCount,
								ConstraintLayout infoLayout, ImageView quotationLeft,
								SimpleDraweeView sectionThumb, TextView titleView,
								TextView sectionTitleView, TextView sectionDescView) {
		super(bindingComponent, root, localFieldCount);
		this.infoLayout = infoLayout;
		this.quotationLeft = quotationLeft;
		this.sectionThumb = sectionThumb;
		this.titleView = titleView;
		this.sectionTitleView = sectionTitleView;
		this.sectionDescView = sectionDescView;
	}

	public abstract void setCourse(Course course);
}
