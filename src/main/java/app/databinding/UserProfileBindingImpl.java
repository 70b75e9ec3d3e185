/*
 * Binds a User to the profile screen. Text views get the nickname, description and counts, the
 * avatar loads from a URL, and visibility switches between the content and empty layouts depending
 * on whether a user is set. setUser and whole-object change notifications set bit 0x1 and request
 * a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock. When either bit is set, it recomputes every value and applies them all together, with no
 * per-property updates.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserProfileBindingImpl extends UserProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fourteen views are found by id into slots 10 to 23. Slots 0 to 9 are found by layout
        // tag, and 24 covers both groups.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zj.startuan.R.id.status, 10);
        sViewsWithIds.put(com.zj.startuan.R.id.title, 11);
        sViewsWithIds.put(com.zj.startuan.R.id.iv_scan, 12);
        sViewsWithIds.put(com.zj.startuan.R.id.rll, 13);
        sViewsWithIds.put(com.zj.startuan.R.id.nsv, 14);
        sViewsWithIds.put(com.zj.startuan.R.id.iv_arrow, 15);
        sViewsWithIds.put(com.zj.startuan.R.id.vg_dynamic, 16);
        sViewsWithIds.put(com.zj.startuan.R.id.vg_fans, 17);
        sViewsWithIds.put(com.zj.startuan.R.id.vg_attention, 18);
        sViewsWithIds.put(com.zj.startuan.R.id.vg_edit, 19);
        sViewsWithIds.put(com.zj.startuan.R.id.rcv_1, 20);
        sViewsWithIds.put(com.zj.startuan.R.id.rcv_2, 21);
        sViewsWithIds.put(com.zj.startuan.R.id.rcv_3, 22);
        sViewsWithIds.put(com.zj.startuan.R.id.play_control, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private UserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed user's local field. The casts follow UserProfileBinding's
        // constructor order rather than slot order; for example, contentLayout is slot 1 but
        // emptyLayout is slot 8.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.app.module.music.view.MusicControlView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.app.core.view.RefreshLoadLayout) bindings[13]
            , (com.jaltato.bar.StatusBarPlaceHolderView) bindings[10]
            , (com.jaltato.customview.titlebar.TitleBar) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            );
        // These are the tagged views in slots 0 to 9: the root plus each view that executeBindings
        // updates. Their tags are cleared once they are held in fields.
        this.contentLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.focusCount.setTag(null);
        this.desc.setTag(null);
        this.dynamicCount.setTag(null);
        this.fansCount.setTag(null);
        this.nickName.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no source field, but it alone passes the 0x3 checks in
                // executeBindings, so a full invalidation refreshes every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 93 is the id of the "user" variable
        if (93 == variableId) {
            setUser((com.app.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.app.model.User User) {
        // Moves the observation in local field 0 from the previous user to this one, which may be
        // null.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserChanged((com.app.model.User) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification, field id 0, marks the user dirty and returns true. Any
     * other property id returns false and leaves the views unchanged.
     */
    private boolean onUserChanged(com.app.model.User User, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving mid-pass sets fresh
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.model.User user = mUser;
        java.lang.String userNickName = null;
        java.lang.String userAvatar = null;
        java.lang.String userDynamicCount = null;
        java.lang.String userFocus_count = null;
        java.lang.String userFans = null;
        java.lang.String userDesc = null;
        boolean userDescIsNotEmpty = false;
        boolean userIsNull = false;
        boolean userIsNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null user, the six strings stay null and are still applied below, so the
            // avatar and texts receive null.
            if (user != null) {
                userFocus_count = user.getFocus_count();
                userAvatar = user.getAvatar();
                userFans = user.getFans();
                userDynamicCount = user.getDynamic_count();
                userNickName = user.getNickName();
                userDesc = user.getDesc();
            }
            // For example, with a user set, contentLayout and dividerView get true and emptyLayout
            // gets false. A null user swaps these values.
            userIsNotNull = (user) != (null);
            userIsNull = (user) == (null);
            // read !android.text.TextUtils.isEmpty(user.desc)
            userDescIsNotEmpty = !android.text.TextUtils.isEmpty(userDesc);
        }
        // Uses the same 0x3 mask, so either the user bit or the invalidation bit leads to a single
        // full pass over all bound views.
        if ((dirtyFlags & 0x3L) != 0) {
            com.app.ui.ViewUtils.setGoneOrVisible(this.contentLayout, userIsNotNull);
            com.app.ui.ViewUtils.setGoneOrVisible(this.emptyLayout, userIsNull);
            app.image.preset.ImagePresets.loadUrl(this.avatar, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.focusCount, userFocus_count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, userDesc);
            // desc gets its text first and then its visibility. TextUtils.isEmpty counts null as
            // empty, so a missing user and a blank desc both pass false.
            com.app.ui.ViewUtils.setGoneOrVisible(this.desc, userDescIsNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dynamicCount, userDynamicCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansCount, userFans);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, userNickName);
            com.app.ui.ViewUtils.setGoneOrVisible(this.dividerView, userIsNotNull);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
