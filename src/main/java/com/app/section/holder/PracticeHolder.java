/*
 * Row for a practice item. A tap goes through LoginGuardClickListener, then tells the hosting
 * context if it implements OnPracticeClickListener. It then marks whether the item should open in
 * the inner web view and hands the item to NavigationHandler.
 */
package com.app.section.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.MyApplication;
import com.app.base.BaseViewHolder;
import com.app.model.SectionDetail;
import com.app.common.util.LoginGuardClickListener;
import com.app.common.util.NavigationHandler;
import com.zj.startuan.R;

import app.databinding.PracticeBinding;

public class PracticeHolder extends BaseViewHolder<SectionDetail.Practice, PracticeBinding> {

    public interface OnPracticeClickListener {
        void onPracticeClick(SectionDetail.Practice practice);
    }

    public PracticeHolder(Context context, ViewGroup parent) {

        super(context, R.layout.lesson_holder_practice, parent);
    }

    @Override
    public void bind(int index, SectionDetail.Practice item) {
        super.bind(index, item);
        binding.setPractice(item);
        binding.executePendingBindings();

        itemView.setOnClickListener(new LoginGuardClickListener(v -> {

                // The context, not an owner object, is the listener here, since this holder is
                // built without an owner.
                if (context instanceof OnPracticeClickListener) {
                    ((OnPracticeClickListener)context).onPracticeClick(item);
                }

                // 按登录状态决定是否使用内置网页
                if (MyApplication.getInstance().isLoggedIn()) {
                    // Set just before NavigationHandler.handle, so the item carries the login
                    // state at tap time, not the state when the row was bound.
                    item.setInnerWebview(true);
                } else {
                    item.setInnerWebview(false);
                }

                NavigationHandler.handle(context, item);
            }
        ));
    }
}
