/*
 * Base RecyclerView holder that ties a data-bound row to the screen hosting it. The layout
 * constructor inflates through DataBindingUtil and passes the binding on, whose root reaches the
 * View constructor that stores the context and the ComponentHub singleton. The binding field is
 * assigned after that. For lifecycle, ViewModel, fragment-manager and position lookups the
 * optional owner is tried first and the context second. bind only records the item, and subclasses
 * extend it.
 */
package com.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.app.manager.ComponentHub;
import com.app.manager.UserSession;

import app.common.log.Logger;
import lib.common.event.ServiceCallbacks;

public abstract class BaseViewHolder<T, B extends ViewDataBinding>
        extends RecyclerView.ViewHolder {
    
    protected ServiceCallbacks env = ServiceCallbacks.getInstance();
    public T item;
    /**
     * Set only by the four-argument constructor and null otherwise, so every owner-first lookup
     * then falls through to context.
     */
    protected Object owner;
    protected ComponentHub manager;
    public Context context;
    /**
     * Null when built through the plain View constructor; the layout and binding constructors fill
     * it.
     */
    public B binding;
    
    public BaseViewHolder(Context context, View item) {
        super(item);
        UserSession.getInstance();
        manager = ComponentHub.getInstance();
        this.context = context;
    }
    
    public BaseViewHolder(Context context, int res, ViewGroup parent, Object owner) {
        // The chained call runs first, so the binding already exists when owner is assigned.
        this(context, res, parent);
        this.owner = owner;
    }
    
    public BaseViewHolder(Context context, int res, ViewGroup parent) {
        // attachToParent is false because the RecyclerView attaches the row itself.
        this(context, DataBindingUtil.inflate(LayoutInflater.from(context), res, parent, false));
    }
    
    public BaseViewHolder(Context context, ViewDataBinding binding) {
        this(context, binding.getRoot());
        // Assigned only after the View constructor returns, so binding is still null inside that
        // constructor.
        this.binding = (B) binding;
    }
    
    /**
     * Subclasses call this first so that item is set before they read it.
     */
    public void bind(int i, T t) {
        this.item = t;
    }

    /**
     * Passes an empty title to showTip and, like it, does nothing unless context is a
     * BaseActivity.
     */
    protected void clearTip() {
        this.showTip("");
    }
    
    protected void showTip(String title) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoading(title);
        }
    }
    
    /**
     * Releases the activity's loading indicator; there is no effect for any other context.
     */
    public void close() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).releaseLoading();
        }
    }
    
    /**
     * A fragment owner is preferred so the observer follows the fragment's lifecycle. If neither
     * the owner nor the context qualifies, only a warning is logged and the callback is never
     * registered.
     */
    public <T> void observe(MutableLiveData<T> liveData, Observer<T> callback) {
        if (owner instanceof BaseFragment) {
            liveData.observe((LifecycleOwner) owner, callback);
        } else if (context instanceof BaseActivity) {
            liveData.observe((LifecycleOwner) context, callback);
        } else {
            Logger.DEFAULT.warn("mContext must be BaseActivity!!!", new Object[0]);
        }
    }
    
    
    // Prefers the owner's ViewModel and falls back to the activity's.
    protected <T extends ViewModel> T getViewModel(Class<T> clazz) {
        T viewModel = obtainOwnerViewModel(clazz);
        if (viewModel != null) {
            return viewModel;
        }
        // Null when neither owner nor context stores ViewModels.
        return obtainActivityViewModel(clazz);
    }
    
    protected <T extends ViewModel> T obtainOwnerViewModel(Class<T> clazz) {
        // ViewModelProvider returns the same instance per store and class, so rows with one owner
        // share it.
        return owner instanceof ViewModelStoreOwner ? new ViewModelProvider(((ViewModelStoreOwner) owner)).get(clazz) : null;
    }
    
    protected <T extends ViewModel> T obtainActivityViewModel(Class<T> clazz) {
        return context instanceof ViewModelStoreOwner ? new ViewModelProvider(((ViewModelStoreOwner) context)).get(clazz) : null;
    }
    
    /**
     * A fragment owner yields its child manager. Null is returned when neither host qualifies.
     */
    protected FragmentManager getFragmentManager() {
        if (owner instanceof BaseFragment) {
            return ((BaseFragment) owner).getChildFragmentManager();
        } else if (context instanceof BaseActivity) {
            return ((BaseActivity) context).getSupportFragmentManager();
        }
        return null;
    }
    
    /**
     * Implemented by the host to map a holder to its adapter position.
     */
    public interface PositionProvider {
        
        int resolvePosition(BaseViewHolder holder);
    }
    
    protected int resolvePosition() {
        if (owner instanceof PositionProvider) {
            return ((PositionProvider) owner).resolvePosition(this);
        } else if (context instanceof PositionProvider) {
            return ((PositionProvider) context).resolvePosition(this);
        }
        // -1 when neither owner nor context implements PositionProvider.
        return -1;
    }

    public float getDimension2(int id) {
        // Resources.getDimension returns the value converted to pixels.
        return context.getResources().getDimension(id);
    }

    public int getColor2(int id) {
        return context.getResources().getColor(id);
    }

    public String getString2(int id) {
        return context.getResources().getString(id);
    }
    

}
