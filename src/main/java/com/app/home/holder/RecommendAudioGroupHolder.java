/*
 * Binds a group title row from an Event. Only a Course.InfoList payload sets the title text and
 * the tap target, which is the category's navigation handled through NavigationHandler.
 */
package com.app.home.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.binding.Event;
import com.app.base.BaseViewHolder;
import com.app.model.Course;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import app.databinding.SingleTextBinding5;

/**
 * 推荐音频分类标题
 */

public class RecommendAudioGroupHolder extends BaseViewHolder<Event, SingleTextBinding5> {

    public RecommendAudioGroupHolder(Context context, ViewGroup parent) {
        super(context, R.layout.home_holder_recommend_audio_group, parent);
    }

    @Override
    public void bind(int position, Event event) {
        super.bind(position, event);
        Object payload = item.getPayload();
        // With any other payload, the row keeps the text and listener from its previous bind.
        if (payload instanceof Course.InfoList) {
            Course.InfoList category = (Course.InfoList) payload;
            binding.textView.setText(category.getTitle());

            itemView.setOnClickListener(new ThrottledClickListener(view -> {
                NavigationHandler.handle(context, category.getNavigation());
            }));
        }
    }

}
