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
     * Optional. When null, the buttons only run w0().
     */
    private OnConfirmListener listener;

    public static UnbindDialogFragment newInstance() {
        Bundle args = new Bundle();
        UnbindDialogFragment fragment = new UnbindDialogFragment();
        fragment.m(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_dialogfragment_unbind_sure;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener, if set, runs before w0().
        binding.cancelText.setOnClickListener(new ThrottledClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            w0();
        }));
        // This button runs w0() without notifying the listener.
        binding.confirmText.setOnClickListener(new ThrottledClickListener(v -> w0()));
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Returns this for chaining. The listener is not kept in the arguments, so a recreated dialog
     * has none.
     */
    public UnbindDialogFragment setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }
}
