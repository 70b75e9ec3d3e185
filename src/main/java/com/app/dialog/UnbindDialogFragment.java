/*
 * Bottom-sheet confirm dialog for unbinding, with confirm and cancel text buttons that are both
 * throttled and both dismiss the dialog. A caller attaches an OnConfirmListener through the
 * chainable setListener, and only the confirm button calls it.
 */
package com.app.dialog;

import android.os.Bundle;
import android.view.View;

import app.databinding.DeleteDialogBaseBinding;

import com.app.base.BaseBottomDialogFragment;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

// 解除绑定的对话框
public class UnbindDialogFragment extends BaseBottomDialogFragment<DeleteDialogBaseBinding> {

    /**
     * Optional. When null, the buttons only run dismiss().
     */
    private OnConfirmListener listener;

    /**
     * No arguments are stored; the listener is not kept in the Bundle.
     */
    public static UnbindDialogFragment newInstance() {
        Bundle args = new Bundle();
        UnbindDialogFragment fragment = new UnbindDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_dialogfragment_unbind_sure;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener, if set, runs before dismiss().
        binding.confirmText.setOnClickListener(new ThrottledClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }));
        // This button runs dismiss() without notifying the listener.
        binding.cancelText.setOnClickListener(new ThrottledClickListener(v -> dismiss()));
    }

    /**
     * Called only from the confirm button, before the dialog is dismissed.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Kept only in a field, so a dialog that the system recreates starts with a null listener
     * until setListener is called again.
     */
    public UnbindDialogFragment setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }
}
