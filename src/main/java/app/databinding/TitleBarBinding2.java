/*
 * Maps a title bar layout. The TitleBar and four images are found by id and passed to the base
 * class, and the root ConstraintLayout is kept privately. No data is bound, so executeBindings
 * only clears the flag that invalidateAll set in the constructor. hasPendingBindings therefore
 * reports true only until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customview.titlebar.TitleBar;
import com.zj.startuan.R;

public class TitleBarBinding2 extends TitleBarBaseBinding2 {
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 1 is the title bar and slots 2 to 5 are the images. The constructor passes the
		// images first because the base constructor takes the title bar last.
		sViewsWithIds.put(R.id.title, 1);
		sViewsWithIds.put(R.id.iv1, 2);
		sViewsWithIds.put(R.id.iv2, 3);
		sViewsWithIds.put(R.id.iv3, 4);
		sViewsWithIds.put(R.id.iv_sure, 5);
	}

	private final ConstraintLayout rootLayout;
	private long mDirtyFlags = -1L;

	public TitleBarBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
			mDirtyFlags = 0b1L;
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

	private TitleBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[2]
				, (ImageView) bindings[3]
				, (ImageView) bindings[4]
				, (ImageView) bindings[5]
				, (TitleBar) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
