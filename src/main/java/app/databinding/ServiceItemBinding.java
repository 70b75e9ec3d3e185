/*
 * Shows a SystemConfig.Service as one piece of text. setService stores and registers the service
 * and requests a rebind, and executeBindings joins its title and description into tvContent. In
 * mDirtyFlags, bit 0 means the service changed and bit 1 means a full refresh from invalidateAll,
 * and either one rebuilds the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.model.SystemConfig;

public class ServiceItemBinding extends ServiceBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	/**
	 * No views are found by id. Slot 1 is the bound content view and slot 0 is the root
	 * LinearLayout.
	 */
	private static final SparseIntArray sViewsWithIds =
			null;

	private final LinearLayout rootLayout;
	private long mDirtyFlags = -1L;

	public ServiceItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		String serviceTitle = null;
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SystemConfig.Service service = this.service;
		String serviceDesc = null;

		// Bit 0 or bit 1 rebuilds the text. With a null service both parts stay null, and each
		// null part is shown as empty text.
		if ((dirtyFlags & 0b11L) != 0) {


			if (service != null) {
				// read service.title
				serviceTitle = service.getTitle();
				// read service.desc
				serviceDesc = service.getDesc();
			}

			// read service.title + service.desc
			serviceTitle = (serviceTitle == null ? "" : serviceTitle) + (serviceDesc == null ? "" : serviceDesc);
		}
		// serviceTitle now holds the joined text, with no separator between the parts. For
		// example, the title "Hotline" with a null description gives "Hotline".
		if ((dirtyFlags & 0b11L) != 0) {

			TextViewBindingAdapter.setText(this.tvContent, serviceTitle);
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
			// Overwrites any pending bits with bit 1, which the 0b11 mask in executeBindings still
			// covers.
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
				return onChangeService((SystemConfig.Service) object, fieldId);
		}
		return false;
	}
	private boolean onChangeService(SystemConfig.Service service, int fieldId) {
		// Only fieldId 0 marks the service dirty. Other ids return false.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0b1L;
			}
			return true;
		}else{
			return false;
		}
	}

	private ServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (TextView) bindings[1]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tvContent.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setService(SystemConfig.Service service) {
		// Registering under slot 0 routes later change notifications from this service to
		// onChangeService.
		updateRegistration(0, service);
		this.service = service;
		synchronized (this) {
			mDirtyFlags |= 0b1L;
		}
		notifyPropertyChanged(78);
		super.requestRebind();
	}

}
