/*
 * Binds one Activit object onto an item layout made of a constraint root, two image views and four
 * text views. setActivity registers the object as observable slot 0, sets dirty bit 0x1 and
 * schedules a rebind. onFieldChange sets the same bit when the object reports a whole-object
 * change, and invalidateAll sets 0x2. executeBindings later takes the accumulated bits under the
 * lock, reads every getter once and writes the views in one pass. Either bit refreshes every view.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image.preset.ImagePresets;
import com.app.model.Activit;
import com.app.ui.ViewUtils;

public class ActivityItemBinding2 extends ActivityItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mRoot;
    // runtime flag
    private long mDirtyFlags = -1;

    /**
     * mapBindings collects seven views into an array, with the root at index 0; the private
     * constructor below hands them to the superclass.
     */
    public ActivityItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setActivity(Activit activity) {
        // Slot 0 must match the case in onFieldChange. Registering a new object stops change
        // events from the one set before, so only the current activity can mark this binding
        // dirty.
        updateRegistration(0, activity);
        this.activity = activity;
        synchronized (this) {
            // OR-ing keeps bits left by other pending changes until executeBindings clears them
            // all at once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding itself that its property with id 1 changed; the views
        // wait for the scheduled rebind.
        notifyPropertyChanged(1);
        // Only schedules executeBindings, so several setter calls before the next pass cost a
        // single rebind.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains, whether it came from a setter, a field change or the initial
        // invalidateAll, until executeBindings resets the field to 0.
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
            // Assigned rather than OR-ed: 0x2 alone falls inside the 0x3 mask in executeBindings,
            // so every view is rewritten on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ActivityItemBinding2(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 1 is the number of observable slots, matching the single updateRegistration slot 0.
        // The array indices pick each view in the superclass's parameter order.
        super(bindingComponent, root, 1
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
        );
        // Each mapped view's tag is cleared after mapping; setRootTag then ties the root back to
        // this binding.
        this.coverImage.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even if
        // setActivity is never called; with no activity, all texts become null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot registered in setActivity; changes from any other slot are
        // reported as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeActivity((Activit) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(Activit activity, int fieldId) {
        // Field id 0 is the id data binding uses for a change to the whole object. Other property
        // ids return false and mark nothing, so a single changed getter schedules no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a change arriving during the view
            // writes sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Activit activity = this.activity;
        // activity.viewNum
        String activityViewNum = null;
        // !TextUtils.isEmpty(activity.endThumb)
        boolean activityEndThumbNotEmpty = false;
        // activity.subtitle
        String activitySubtitle = null;
        // activity.title
        String activityTitle = null;
        // activity.timeDesc
        String activityTimeDesc = null;
        // activity.thumb
        String activityThumb = null;
        // activity.endThumb
        String activityEndThumb = null;
        // TextUtils.isEmpty(activity.endThumb)
        boolean textUtilsIsEmptyActivityEndThumb = false;

        // Example: after setActivity, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so every getter
        // is read.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null activity skips all reads. TextUtils.isEmpty(null) is true, so the icon gets
            // false below and every text is set to null.
            if (activity != null) {
                // read activity.subtitle
                activitySubtitle = activity.getSubtitle();
                // read activity.thumb
                activityThumb = activity.getThumb();
                // read activity.title
                activityTitle = activity.getTitle();
                // read activity.viewNum
                activityViewNum = activity.getViewNum();
                // read activity.endThumb
                activityEndThumb = activity.getEndThumb();
                // read activity.timeDesc
                activityTimeDesc = activity.getTimeDesc();
            }


            // read TextUtils.isEmpty(activity.endThumb)
            textUtilsIsEmptyActivityEndThumb = TextUtils.isEmpty(activityEndThumb);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // coverImage gets thumb and iconImage gets endThumb, both through
            // ImagePresets.loadUrl.
            ImagePresets.loadUrl(this.coverImage, activityThumb);
            ImagePresets.loadUrl(this.iconImage, activityEndThumb);
            // read !TextUtils.isEmpty(activity.endThumb)
            activityEndThumbNotEmpty = !textUtilsIsEmptyActivityEndThumb;
            // iconImage's visibility flag follows endThumb: a null or empty endThumb gives false,
            // and a value such as "a.png" gives true.
            ViewUtils.setGoneOrVisible(this.iconImage, activityEndThumbNotEmpty);
            // Text targets do not follow the getter names: titleText shows viewNum, timeText shows
            // subtitle, nameText shows title and statusText shows timeDesc.
            TextViewBindingAdapter.setText(this.titleText, activityViewNum);
            TextViewBindingAdapter.setText(this.timeText, activitySubtitle);
            TextViewBindingAdapter.setText(this.nameText, activityTitle);
            TextViewBindingAdapter.setText(this.statusText, activityTimeDesc);
        }
    }
}
