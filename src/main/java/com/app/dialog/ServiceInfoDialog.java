/*
 * Bottom confirm dialog with confirm and cancel texts. The caller attaches an OnConfirmListener
 * with setListener, which returns the dialog for chaining after newInstance. Confirm calls that
 * listener, if one is set, and then dismisses.
 */
package com.app.dialog;

import android.os.Bundle;
import android.view.View;

import com.app.base.BaseBottomDialogFragment;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import app.databinding.TextPairBinding2;

public class ServiceInfoDialog extends BaseBottomDialogFragment<TextPairBinding2> {

    public interface OnConfirmListener {

        void onConfirm();
    }

    public static ServiceInfoDialog newInstance() {

        Bundle args = new Bundle();
        ServiceInfoDialog fragment = new ServiceInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept only in this field, not in the arguments or saved state, so a dialog rebuilt by the
     * system has no listener and confirm just closes it.
     */
    private OnConfirmListener listener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener runs from confirmText. cancelText below only closes the dialog.
        binding.confirmText.setOnClickListener(new ThrottledClickListener(v -> {
                    if (listener != null) {
                        // Runs before dismiss(), while the dialog is still attached.
                        listener.onConfirm();
                    }
                    dismiss();
                }
        ));

        binding.cancelText.setOnClickListener(new ThrottledClickListener(v -> {
                    dismiss();
                }
        ));
    }

    public ServiceInfoDialog setListener(OnConfirmListener listener) {

        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_dialogfragment_unfocus_sure;
    }

}
