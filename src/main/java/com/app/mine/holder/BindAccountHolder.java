/*
 * Binds one Bind row in a list and reacts to throttled taps on it. A row whose status is "1" first
 * asks for confirmation in a dialog, then sends an unbind request through the user API with an
 * UnbindCallback that updates this same row's item. Any other status hands the item to the hosting
 * context, but only if that context implements BindListener.
 */
package com.app.mine.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.common.util.ThrottledClickListener;
import com.app.dialog.UnbindDialogFragment;
import com.app.model.Bind;
import com.zj.startuan.R;

import app.databinding.BindItemBinding;

public class BindAccountHolder extends BaseViewHolder<Bind, BindItemBinding> {

    public BindAccountHolder(Context context, ViewGroup parent) {
        super(context, R.layout.mine_holder_bind_account, parent);
    }

    @Override
    public void bind(int position, Bind bind) {
        super.bind(position, bind);
        binding.setBind(item);
        binding.executePendingBindings();
        itemView.setOnClickListener(new ThrottledClickListener((v -> {
            if ("1".equals(item.getStatus())) {
                UnbindDialogFragment dialog = UnbindDialogFragment.newInstance();
                dialog.setListener(() -> {
                    // clearTip runs before the request is sent, and UnbindCallback calls close on
                    // this holder whether the request succeeds or fails.
                    clearTip();
                    manager.getUserApi().updateBind(item.getType(), new UnbindCallback(this));
                });
                dialog.show(getFragmentManager(), "unbind-sure");
            } else {
                if (context instanceof BindListener) {
                    ((BindListener) context).onBindClick(item);
                }
            }
        })));
    }

    public interface BindListener {
        void onBindClick(Bind bind);
    }
}
