/*
 * Loading dialog with an optional title line. newInstance places the title in the arguments.
 * onViewCreated reads it from the saved state or the arguments and hides the text when it is
 * empty. onSaveInstanceState writes back the current field. setTitle refreshes the text only once
 * the binding exists, and a title set before the view is created is replaced by onViewCreated.
 */
package com.app.e.loading;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.app.base.BaseDialogFragment;
import com.zj.startuan.R;

import app.databinding.ProgressTextBinding;

public class LoadingFragment extends BaseDialogFragment<ProgressTextBinding> {
    private static final String KEY_TITLE = "key_title";
    private String title;

    public static LoadingFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        LoadingFragment fragment = new LoadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.core_fragment_loading;
    }

    @Override
    protected void setupContent() {
        // Uses a title-less dialog with the DialogStyle_Loading theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle_Loading);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state wins over the creation bundle, so a title stored by onSaveInstanceState outlasts recreation.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        // TextUtils.isEmpty treats both null and "" as empty, which hides the text view.
        title = args.getString(KEY_TITLE);
        ((ProgressTextBinding) binding).textView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((ProgressTextBinding) binding).textView.setText(title);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the field, so a title changed through setTitle survives recreation.
        outState.putString(KEY_TITLE, title);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog();
    }

    public void setTitle(String title) {
        this.title = title;
        // binding is null until the view exists; until then only the field is updated.
        if (null != binding) {
            ((ProgressTextBinding) binding).textView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            ((ProgressTextBinding) binding).textView.setText(title);
        }
    }
    
    
}
