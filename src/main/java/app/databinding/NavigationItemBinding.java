/*
 * Binds a Navigation to an item with a thumbnail and a title. setNavigation stores and registers
 * the item and requests a rebind, and executeBindings loads its thumb URL into the image and its
 * title into the text view. In mDirtyFlags, bit 0 means the navigation changed and bit 1 means a
 * full refresh. Only the full refresh also sets the thumbnail's horizontal margin.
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

import com.app.common.util.TextViewUtils;
import com.app.model.Navigation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zj.startuan.R;

import app.image.preset.ImagePresets;

public class NavigationItemBinding extends NavigationBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	/**
	 * No views are found by id, so slots 1 and 2 come from the layout's bound views and slot 0
	 * from the root.
	 */
	private static final SparseIntArray sViewsWithIds =
			null;

	private final ConstraintLayout rootLayout;
	private long mDirtyFlags = -1L;

	public NavigationItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String navigationTitle = null;
		String navigationThumb = null;
		Navigation navigation = this.navigation;

		if ((dirtyFlags & 0b11L) != 0) {


			// A null navigation leaves both values null, and they are still passed to the views
			// below.
			if (navigation != null) {
				// read navigation.thumb
				navigationThumb = navigation.getThumb();
				// read navigation.title
				navigationTitle = navigation.getTitle();
			}
		}
		// The margin depends on no data, so it is applied only on the full-refresh bit set by
		// invalidateAll. It is not applied when setNavigation alone sets bit 0.
		if ((dirtyFlags & 0b10L) != 0) {
			ImageView thumb = imgThumb; 
			// The dp20 dimension is resolved from the image's own resources and used as the pixel
			// value that getDimension returns.
			TextViewUtils.setHorizontalMargin(thumb, thumb.getResources().getDimension(R.dimen.dp20));
		}
		if ((dirtyFlags & 0b11L) != 0) {
			ImagePresets.loadUrl(this.imgThumb, navigationThumb);
			TextViewBindingAdapter.setText(this.tvTitle, navigationTitle);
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
				return onChangeNavigation((Navigation) object, fieldId);
		}
		return false;
	}
	private boolean onChangeNavigation(Navigation navigation, int fieldId) {
		// Only fieldId 0 marks the item dirty. Other field ids return false and leave the flags
		// alone.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0b1L;
			}
			return true;
		} else {
			return false;
		}
	}

	private NavigationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (SimpleDraweeView) bindings[1]
				, (TextView) bindings[2]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.imgThumb.setTag(null);
		this.tvTitle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setNavigation(Navigation navigation) {
		updateRegistration(0, navigation);
		this.navigation = navigation;
		synchronized (this) {
			mDirtyFlags |= 0b1L;
		}
		notifyPropertyChanged(57);
		super.requestRebind();
	}

}
