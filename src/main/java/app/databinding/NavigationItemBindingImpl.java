/*
 * Binds a navigation item: the Navigation's thumb URL and title fill the thumbnail and title
 * views, and its notice value controls the divider. setNavigation registers the item as observed
 * slot 0 and sets a dirty bit, and onChangeNavigation converts its change notices into bits.
 * executeBindings uses the bits to update only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image.preset.ImagePresets;

import com.app.ui.ViewUtils;
import com.app.model.Navigation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zj.startuan.R;

public class NavigationItemBindingImpl extends NavigationItemBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the arrow has an id entry, at slot 4. The other four slots hold the views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View divider;

    // 0x1 navigation, 0x2 navigation field 81, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks, 0x5 and 0x7, so every bound view is refreshed.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public NavigationItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NavigationItemBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings
             ) {

        // One observed slot, for the Navigation registered in setNavigation.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object value, int bindingComponent) {
        switch (fieldId) {
            case 0 :
                return onChangeNavigation((Navigation) value, bindingComponent);
        }
        return false;
    }

    /**
     * Id 0 sets 0x1 and id 81 sets 0x2. 0x2 is only in mask 0x7, so a notice with id 81
     * re-evaluates the divider without reloading the thumbnail or title.
     */
    private boolean onChangeNavigation(Navigation bindingComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized (this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String navigationThumb = null;
        String navigationTitle = null;
        Navigation navigation = null;
        boolean navigationShowNoticeEquals1Boolean = false;

        // Takes the bits and clears them under the lock, so a change during binding triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

                navigation = this.navigation;

        // With a null navigation both strings stay null and are passed on as null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (navigation != null) {
                    navigationThumb = navigation.getThumb();
                    navigationTitle = navigation.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (navigation != null) {
                    // Calling equals on the literal keeps a null notice value from throwing. It
                    // yields false, as does a null navigation.
                    navigationShowNoticeEquals1Boolean = ("1").equals((navigation.getShowNotice()));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The flag passed here is true only when the notice value is exactly the string "1".
            ViewUtils.setGoneOrVisible(this.divider, navigationShowNoticeEquals1Boolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // The thumbnail is loaded through ImagePresets.loadUrl with the URL string, which
                // may be null.
                ImagePresets.loadUrl(this.thumbnail, navigationThumb);
            TextViewBindingAdapter.setText(this.titleText, navigationTitle);
        }
    }
    @Override
    public void setNavigation(Navigation navigation) {
        // Example: after this call only 0x1 is pending. It matches both 0x5 and 0x7, so the
        // thumbnail, title and divider all update.
        updateRegistration(0, navigation);
        this.navigation = navigation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

}
