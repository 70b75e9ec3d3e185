/*
 * Shows a confirm dialog whose content comes from a Serializable DialogParams. newInstance()
 * places the params in the arguments, onCreate() reads them back (saved state first) and
 * onViewCreated() binds them to the layout and wires both buttons. Each click resolves its
 * receiver through getListener(): the listener given to setListener(), else the host activity if
 * it implements ConfirmListener. Sure notifies and then dismisses, while cancel dismisses and then
 * notifies.
 */
package com.app.share.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.app.base.BaseDialogFragment;
import com.zj.startuan.R;

import app.databinding.AbstractDialogTitleBinding;

import java.io.Serializable;

/**
 * @Desc 统一提醒
 */
public class ConfirmDialogFragment extends BaseDialogFragment<AbstractDialogTitleBinding> {

    /**
     * Set in onCreate() and dereferenced in onViewCreated() without a null check, so newInstance()
     * must be given non-null params.
     */
    private DialogParams params;
    /**
     * Not saved in onSaveInstanceState(). After recreation, only the activity fallback in getListener() can receive
     * callbacks.
     */
    private ConfirmListener listener;

    /**
     * Looked up at click time rather than cached. If neither source is available it returns null,
     * and both click handlers then only dismiss.
     */
    private ConfirmListener getListener() {
        if (listener != null) {
            return listener;
        }
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof ConfirmListener) {
            return (ConfirmListener) activity;
        }
        return null;
    }

    private void onSureClicked() {
        // onSure runs before dismiss(), while the fragment is still in its current state.
        ConfirmListener listener = getListener();
        if (listener != null) {
            listener.onSure();
        }
        dismiss();
    }

    private void onCancelClicked() {
        // The listener is resolved before dismiss(), and onCancel is only called after it.
        ConfirmListener listener = getListener();
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface ConfirmListener {

        void onSure();

        void onCancel();
    }

    /**
     * onCreate() reads "key_param" from getArguments() when there is no saved state. A fragment
     * created without this factory has null arguments, and that read fails.
     */
    public static ConfirmDialogFragment newInstance(DialogParams params) {
        Bundle args = new Bundle();
        args.putSerializable("key_param", params);
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved bundle holds the same params that onSaveInstanceState()
        // wrote, so the arguments are not read again.
        Bundle bundle = (savedInstanceState == null) ? getArguments() : savedInstanceState;
        params = (DialogParams) bundle.getSerializable("key_param");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A zero or negative size keeps the layout's own minimum; only positive values override
        // it.
        if (params.minWidth > 0) {
            binding.rootView.setMinWidth(params.minWidth);
        }
        if (params.minHeight > 0) {
            binding.rootView.setMinHeight(params.minHeight);
        }
        // The icon is shown only for a positive resource id. With the default of 0 it is hidden.
        binding.iconView.setVisibility(params.iconRes > 0 ? View.VISIBLE : View.GONE);
        binding.iconView.setImageResource(params.iconRes);
        binding.titleView.setGravity(params.gravity);
        binding.titleView.setText(params.title);
        if (!TextUtils.isEmpty(params.content)) {
            binding.cancelButton.setText(params.content);
        }
        if (!TextUtils.isEmpty(params.buttonText)) {
            binding.sureButton.setText(params.content);
        }
        binding.sureButton.setOnClickListener(v -> onSureClicked());
        binding.cancelButton.setOnClickListener(v -> onCancelClicked());
        // Only the cancel button and divider are hidden. The sure button stays visible.
        binding.cancelButton.setVisibility(params.hideButtons ? View.GONE : View.VISIBLE);
        binding.buttonDivider.setVisibility(params.hideButtons ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns this, so it can be chained on the result of newInstance().
     */
    public ConfirmDialogFragment setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_dialogfragment_sure;
    }

    /**
     * Serializable so it can travel in the arguments and in saved state. Gravity defaults to
     * centered and the numeric fields default to 0, so unless they are changed the icon stays
     * hidden and no minimum size is applied.
     */
    public static class DialogParams implements Serializable {

        private int gravity = Gravity.CENTER;
        private int iconRes;
        private String title;
        private String content;
        private String buttonText;
        private int minWidth;
        private int minHeight;
        private boolean hideButtons;

        public DialogParams setContent(String content) {
            this.content = content;
            return this;
        }

        public DialogParams setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * When true, onViewCreated() hides the cancel button and its divider.
         */
        public DialogParams setHideButtons(boolean hide) {
            this.hideButtons = hide;
            return this;
        }
    }
}
