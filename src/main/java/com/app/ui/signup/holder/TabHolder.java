/*
 * Binds one category chip in the horizontal strip and keeps its checked look in step with the view
 * model's selected category. The check compares by identity with the selected object, so it
 * matches only the same instance taken from the tab list. Tapping a chip makes its item the
 * selection, which the observer registered in bind then picks up.
 */
package com.app.ui.signup.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.binding.fields.ToggleState;
import com.app.base.BaseViewHolder;
import com.app.model.SignupTab;
import com.app.ui.signup.viewmodel.SignupViewModel;
import com.zj.startuan.R;

import app.databinding.SignupTabBaseBinding;

public class TabHolder extends BaseViewHolder<SignupTab, SignupTabBaseBinding> {

    private ToggleState checkedState;
    private SignupViewModel viewModel;

    public TabHolder(Context context, ViewGroup root, Object payload) {
        super(context, R.layout.signup_holder_tab, root, payload);
        checkedState = new ToggleState();
        viewModel = getViewModel(SignupViewModel.class);
    }

    @Override
    public void bind(int position, SignupTab tab) {
        super.bind(position, tab);
        binding.setSignupTab(tab);
        binding.setCallbacks(checkedState);
        binding.executePendingBindings();
        // The current selection is applied at once, before the observer below follows later
        // changes.
        checkedState.setEnabled(item == viewModel.getSelectedTab().getValue());
        observe(viewModel.getSelectedTab(), t -> {
            checkedState.setEnabled(t == item);
        });
        itemView.setOnClickListener(v -> {
            viewModel.getSelectedTab().setValue(item);
        });
    }
}
