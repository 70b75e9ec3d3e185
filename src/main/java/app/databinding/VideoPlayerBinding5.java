/*
 * Binds a video player layout onto VideoPlayerBinding4, observing an IntState controller and a
 * ToggleState host. Setters and observed field changes OR bits into dirtyFlags and request a
 * rebind; executeBindings takes and clears those bits, then derives the values passed to
 * ViewUtils.setGoneOrVisible for three views. clVertical and closeButton depend on host alone,
 * while ivPlay depends on the controller value and host together. The observable slots 0 and 1
 * used by updateRegistration must stay aligned with the cases in onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.ViewUtils;
import com.app.binding.fields.IntState;
import com.app.binding.fields.ToggleState;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zj.startuan.R;

public class VideoPlayerBinding5 extends VideoPlayerBinding4 {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 3 have no id here. mapBindings fills them from the views' binding tags, and the
     * constructor clears the tags of clVertical, closeButton and ivPlay.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.video_view, 4);
        viewIds.put(R.id.cl_horizontal, 5);
        viewIds.put(R.id.iv_back_h, 6);
        viewIds.put(R.id.iv_more, 7);
        viewIds.put(R.id.cl_bottom, 8);
        viewIds.put(R.id.tv_current_position_h, 9);
        viewIds.put(R.id.sb_h, 10);
        viewIds.put(R.id.tv_duration_h, 11);
        viewIds.put(R.id.tv_quality, 12);
        viewIds.put(R.id.tv_speed, 13);
        viewIds.put(R.id.iv_full, 14);
        viewIds.put(R.id.rcv_quality, 15);
        viewIds.put(R.id.rcv_speed, 16);
        viewIds.put(R.id.sdv_thumb, 17);
        viewIds.put(R.id.tv_title, 18);
        viewIds.put(R.id.tv_subtitle, 19);
        viewIds.put(R.id.tv_desc, 20);
    }
    private final ConstraintLayout rootLayout;

    // dirty bits: 0x1 controller set, 0x2 host set, 0x4 controller changed,
    // 0x8 host changed, 0x10 invalidate all
    private long dirtyFlags = -1;
    public VideoPlayerBinding5(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root, three tag-mapped views and ids 4 to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIds));
    }
    @Override
    public void setController(IntState controller) {
        // Slot 0 matches localFieldId 0 in onFieldChange, so later changes to this IntState come
        // back as onChangeController calls.
        updateRegistration(0, controller);
        this.controller = controller;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x1f mask, so the next pass rereads the controller value and
            // updates ivPlay.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private VideoPlayerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for controller, slot 1 for host. Casts follow the superclass
        // argument order, so slot numbers are not sequential.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[14]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[16]
            , (SeekBar) bindings[10]
            , (SimpleDraweeView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[20]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TXCloudVideoView) bindings[4]
            );
        this.clVertical.setTag(null);
        this.closeButton.setTag(null);
        this.ivPlay.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x10, which lies in both the 0x1f and 0x1a masks, so the first
        // executeBindings writes all three views.
        invalidateAll();
    }
    @Override
    public void setHost(ToggleState host) {
        // Slot 1 routes later host changes to onChangeHost.
        updateRegistration(1, host);
        this.host = host;
        synchronized(this) {
            // 0x2 is in 0x1a as well as 0x1f, so a new host updates clVertical, closeButton and
            // ivPlay.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result makes
        // ViewDataBinding schedule a rebind, while unknown slots return false and schedule
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeController((IntState) object, fieldId);
            case 1:
                return onChangeHost((ToggleState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeController(IntState controller, int fieldId) {
        // fieldId 0 is a change of the whole object and sets the same bit as setController; 94
        // sets 0x4; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 94) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHost(ToggleState host, int fieldId) {
        // Same scheme as onChangeController, with 0x2 for the whole object and 0x8 for id 94.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 94) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means bits set during this pass wait for the next
        // one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IntState controller = this.controller;
        ToggleState host = this.host;
        boolean playVisible = false;
        int controllerStatus = 0;
        boolean viewsControllerIsIdle = false;
        boolean viewsHostIsEnabled = false;
        boolean viewsHostIsDisabled = false;
        boolean viewsControllerStatusHost = false;

        // 0x1f covers every input bit, so any change, even one to host only, rereads the
        // controller value; a null controller reads as 0, which counts as idle.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (controller != null) {
                    controllerStatus = controller.getValue();
                }
                viewsControllerIsIdle = (controllerStatus == 0);
            if((dirtyFlags & 0x1fL) != 0) {
                if(viewsControllerIsIdle) {
                        // 0x40 and 0x20 are local-only bits recording idle versus non-idle for the
                        // checks below; they never reach the field, which is already zero.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x1a is host set, host changed or invalidate all; a null host reads as disabled.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (host != null) {
                    viewsHostIsEnabled = host.isEnabled();
                }
                viewsHostIsDisabled = !viewsHostIsEnabled;
        }

        // Only a non-idle status can match 2 here; with the idle case below, the flag ends true
        // for status 0 or 2 and false otherwise, so status 1 gives false and sets 0x80.
        viewsControllerStatusHost = ((dirtyFlags & 0x20L) != 0) && (controllerStatus == 2);
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewsControllerIsIdle) {
                viewsControllerStatusHost = true;
            }
            if((dirtyFlags & 0x1fL) != 0) {
                if(viewsControllerStatusHost) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            viewsControllerStatusHost = false;
        }
        // When only controller bits are dirty the host block above was skipped, so isEnabled is
        // read here; without it, a controller change to 2 would leave playVisible false even with
        // an enabled host.
        if (((dirtyFlags & 0x100L) != 0) && host != null) {
            viewsHostIsEnabled = host.isEnabled();
        }
        // ivPlay is shown only for status 0 or 2 with an enabled host: status 2 and an enabled
        // host give true, status 1 gives false whatever the host.
        if (((dirtyFlags & 0x1fL) != 0) && viewsControllerStatusHost) {
            playVisible = viewsHostIsEnabled;
        }
        if((dirtyFlags & 0x1aL) != 0) {
            // Both views take the inverse of isEnabled and follow host alone; controller-only
            // changes leave them untouched.
            ViewUtils.setGoneOrVisible(this.clVertical, viewsHostIsDisabled);
            ViewUtils.setGoneOrVisible(this.closeButton, viewsHostIsDisabled);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            ViewUtils.setGoneOrVisible(this.ivPlay, playVisible);
        }
    }

}
