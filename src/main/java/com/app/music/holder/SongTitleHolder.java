/*
 * Shows a header for a song section, with a title and a subtitle, and opens the section's
 * navigation target on tap.
 */
package com.app.music.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.model.Music;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import app.databinding.TextPairBinding;

public class SongTitleHolder extends BaseViewHolder<Music.InfoList, TextPairBinding> {

    public SongTitleHolder(Context context, ViewGroup parent) {
        super(context, R.layout.music_holder_song_title, parent);
    }

    @Override
    public void bind(int position, Music.InfoList item) {
        super.bind(position, item);
        // The item's title goes into subtitleText and its subtitle into titleText.
        binding.subtitleText.setText(this.item.getTitle());
        binding.titleText.setText(this.item.getSubtitle());
        itemView.setOnClickListener(new ThrottledClickListener( v -> NavigationHandler.handle(context, item.getNavigation())));
    }
}
