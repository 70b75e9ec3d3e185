/*
 * Type, title, confirm text and cancelable flag travel in the arguments, are restored in onCreate
 * and are written back in onSaveInstanceState under the same keys. After the view exists,
 * initViews finds the title, confirm and cancel views, and setupListeners then fills them and
 * wires both buttons, so the views must be found first. onStart applies the cancelable flag to the
 * dialog each time it starts.
 */
package com.app.smallvideo.list;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.base.BaseDialogFragment;
import com.zj.startuan.R;

import app.databinding.GuidelineBinding;

/**
 * Confirm/cancel dialog. It reports the pressed button, together with its type, to the fragment
 * from getParentFragment() or else the activity from getActivity(), whichever implements DialogCallback.
 */
public class TipDialogFragment extends BaseDialogFragment<GuidelineBinding> {
    /**
     * The caller's tag, returned unchanged in both callbacks so one host can tell its dialogs
     * apart.
     */
    private int type;

    /**
     * Controls both cancel by back key and cancel by touching outside.
     */
    private boolean cancelable2;

    private String title;

    /**
     * Confirm button text; when empty, the layout's own text stays.
     */
    private String sureText;

    protected TextView titleView;

    protected TextView okView;

    protected TextView actionView;

    /**
     * Short form: keeps the layout's confirm text and makes the dialog cancelable.
     */
    public static TipDialogFragment newInstance(int type, String title) {
        return newInstance(type, title, "", true);
    }

    public static TipDialogFragment newInstance(int type, String title, String sureText, boolean cancelable) {
        TipDialogFragment dialogFragment = new TipDialogFragment();
        Bundle args = new Bundle();
        args.putInt("key_type", type);
        args.putString("key_title", title);
        args.putString("key_sure_str", sureText);
        args.putBoolean("key_cancelable", cancelable);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key_type", type);
        outState.putString("key_title", title);
        outState.putString("key_sure_str", sureText);
        outState.putBoolean("key_cancelable", cancelable2);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Applied here rather than in onCreate because the dialog exists only from onCreateDialog
        // on.
        dialog.setCanceledOnTouchOutside(cancelable2);
        dialog.setCancelable(cancelable2);
    }

    private void findViews(View view) {
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.actionView = (TextView) view.findViewById(R.id.tv_action1);
        this.okView = (TextView) view.findViewById(R.id.tv_ok);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence; the arguments bundle is used only when there is none. The
        // defaults below apply when a key is missing, including cancelable true.
        savedInstanceState = savedInstanceState == null ? getArguments() : savedInstanceState;
        if (savedInstanceState != null) {
            this.type = savedInstanceState.getInt("key_type", 0);
            this.title = savedInstanceState.getString("key_title", "");
            this.sureText = savedInstanceState.getString("key_sure_str", "");
            this.cancelable2 = savedInstanceState.getBoolean("key_cancelable", true);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.video_dialogfragment_smallvideo_tip;
    }

    /**
     * A subclass that overrides this must still set titleView, okView and actionView, which
     * setupListeners uses right after.
     */
    protected void initViews(View root) {
        this.findViews(root);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initViews(view);
        this.setupListeners();
    }

    protected void setupListeners() {
        this.titleView.setText(this.title);
        if (!TextUtils.isEmpty(this.sureText)) {
            this.okView.setText(this.sureText);
        }
        // The parent fragment is tried first. The activity is used only when that fragment is
        // not a DialogCallback, and a finishing activity gets no callback.
        this.okView.setOnClickListener(v -> {
            // The dialog is dismissed first; then one host at most is notified.
            dismiss();
            Fragment fragment = getParentFragment();
            if (fragment != null && fragment instanceof DialogCallback) {
                ((DialogCallback) fragment).onConfirm(this.type);
            } else {
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing() && activity instanceof DialogCallback) {
                    ((DialogCallback) activity).onConfirm(this.type);
                }
            }
        });
        // Same routing as confirm but calling onCancel; a cancel by back key or outside touch does
        // not reach this listener.
        this.actionView.setOnClickListener(v -> {
            dismiss();
            Fragment fragment = getParentFragment();
            if (fragment != null && fragment instanceof DialogCallback) {
                ((DialogCallback) fragment).onCancel(this.type);
            } else {
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing() && activity instanceof DialogCallback) {
                    ((DialogCallback) activity).onCancel(this.type);
                }
            }
        });
    }

    /**
     * Implemented by the host that should learn which button closed the dialog; type is the value
     * given to newInstance.
     */
    public interface DialogCallback {
        void onConfirm(int type);

        void onCancel(int type);
    }
}
