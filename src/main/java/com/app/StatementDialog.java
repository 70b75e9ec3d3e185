package com.app;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.base.BaseDialogFragment;
import com.zj.startuan.R;

import app.databinding.FourTextBinding;

/**
 * The user agreement and privacy statement shown on first start. It cannot be dismissed any other
 * way than by agreeing or disagreeing; the answer goes to the host activity's AgreementListener.
 */
public class StatementDialog extends BaseDialogFragment<FourTextBinding> {

    /**
     * Implemented by the activity that shows the dialog.
     */
    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }

    public static StatementDialog newInstance() {
        StatementDialog dialog = new StatementDialog();
        dialog.setCancelableFlag(false);
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.app_dialogfragment_statement;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The statement text may carry links to the full agreement and privacy policy.
        binding.rightText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.leftText.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            AgreementListener listener = getListener();
            if (listener != null)
                listener.onAgree();
        });
        binding.subtitleText.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            AgreementListener listener = getListener();
            if (listener != null)
                listener.onDisagree();
        });
    }

    private AgreementListener getListener() {
        FragmentActivity activity = getActivity();
        return activity instanceof AgreementListener ? (AgreementListener) activity : null;
    }
}
