/*
 * Two-button confirmation dialog configured by a serializable ConfirmParams. newInstance stores
 * the params under "key_param", and onCreate reads them back from saved state or the arguments.
 * onViewCreated applies any non-empty texts over the layout's defaults and colors the confirm
 * button. Each button first notifies the optional ConfirmListener, then dismisses. The listener
 * lives only in a field and is not saved, so a recreated dialog needs setConfirmListener called
 * again.
 */
package com.app.share.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.MyApplication;
import com.app.base.BaseDialogFragment;
import com.zj.startuan.R;

import app.databinding.DialogBaseBinding;

import java.io.Serializable;

public class ConfirmDialog extends BaseDialogFragment<DialogBaseBinding> {
    private ConfirmParams params;
    private ConfirmListener confirmListener;

    public static ConfirmDialog newInstance(ConfirmParams params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_param", params);
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins after recreation. On first creation the arguments from newInstance are
        // used, so creating the dialog any other way leaves no bundle to read from.
        params = (ConfirmParams) (savedInstanceState != null ? savedInstanceState : getArguments()).getSerializable("key_param");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null or empty texts leave whatever the layout defines.
        if (!TextUtils.isEmpty(params.title)) {
            binding.title.setText(params.title);
        }
        if (!TextUtils.isEmpty(params.content)) {
            binding.content.setText(params.content);
        }
        if (!TextUtils.isEmpty(params.confirmText)) {
            binding.confirmButton.setText(params.confirmText);
        }
        if (!TextUtils.isEmpty(params.cancelText)) {
            binding.cancelButton.setText(params.cancelText);
        }
        // The color is always applied, so the ConfirmParams default takes effect when no color was
        // set.
        binding.confirmButton.setTextColor(params.confirmColor);

        // Both buttons dismiss even when no listener is set.
        binding.confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        binding.cancelButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onCancel();
            }
            dismiss();
        });
    }

    public ConfirmDialog setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_dialogfragment_sure_two_title;
    }

    public static class ConfirmParams implements Serializable {
        private String title;
        private String content;
        private String confirmText;
        private String cancelText;
        /**
         * The default is resolved from app resources when the params object is created, which
         * needs MyApplication's instance to exist; the resolved int is what gets serialized.
         */
        private int confirmColor = MyApplication.getInstance().getResources().getColor(R.color.color_f53831);

        public ConfirmParams setTitle(String title) {
            this.title = title;
            return this;
        }

        public ConfirmParams setContent(String content) {
            this.content = content;
            return this;
        }

        public ConfirmParams setCancelText(String cancel) {
            this.cancelText = cancel;
            return this;
        }

        public ConfirmParams setConfirmText(String confirm) {
            this.confirmText = confirm;
            return this;
        }

        public ConfirmParams setConfirmColor(int color) {
            this.confirmColor = color;
            return this;
        }
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
