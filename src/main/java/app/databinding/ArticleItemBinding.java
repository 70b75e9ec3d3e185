/*
 * Wraps an inflated article row so callers can reach its portrait image and its title, content and
 * time text views through the UserCardBinding fields. It binds no variables. The constructor maps
 * the views once and marks the binding dirty, and executeBindings only clears that flag, so no
 * view content is ever written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zj.startuan.R;

public class ArticleItemBinding extends UserCardBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Each id maps to the slot in the bindings array that the private constructor reads. Slot
		// 0 is the root layout.
		sViewsWithIds.put(R.id.img_portrait, 1);
		sViewsWithIds.put(R.id.tv_title, 2);
		sViewsWithIds.put(R.id.tv_content, 3);
		sViewsWithIds.put(R.id.tv_time, 4);
	}

	private final ConstraintLayout rootLayout;
	private long mDirtyFlags = -1L;

	public ArticleItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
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
			mDirtyFlags = 1L;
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
		return false;
	}

	private ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slots are passed as 1, 3, 4, 2 to match the superclass constructor's parameter
		// order. Putting them in ascending order would hand the wrong view to each field.
		super(bindingComponent, root, 0
				, (SimpleDraweeView) bindings[1]
				, (TextView) bindings[3]
				, (TextView) bindings[4]
				, (TextView) bindings[2]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
