/*
 * Binds one account-removal reason and keeps its selected state in step with a string LiveData
 * from the activity's view model. A tap writes this reason's logout id into that LiveData. Every
 * bound row observes it and marks its icon selected only when the value equals its own logout id,
 * so a value set from one row updates the icons of all observing rows.
 */
package com.app.mine.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.model.RemoveAccountInfo;
import com.app.module.mine.activity.MineRemoveAccountActivity;
import com.zj.startuan.R;

import app.databinding.RemoveReasonBinding;

public class RemoveReasonHolder extends BaseViewHolder<RemoveAccountInfo.Reason, RemoveReasonBinding> {
    public RemoveReasonHolder(Context context, ViewGroup parent) {
        super(context, R.layout.mine_holder_remove_account_reason, parent);
    }

    @Override
    public void bind(int position, RemoveAccountInfo.Reason reason) {
        super.bind(position, reason);

        binding.setReason(item);
        binding.executePendingBindings();

        MineRemoveAccountActivity.StringLiveDataViewModel viewModel = getViewModel(MineRemoveAccountActivity.StringLiveDataViewModel.class);
        observe(viewModel.getLiveData(), (String s) -> binding.icon.setSelected(s.equals(item.getLogoutId())));

        itemView.setOnClickListener(v -> viewModel.getLiveData().setValue(item.getLogoutId()));
    }
}
