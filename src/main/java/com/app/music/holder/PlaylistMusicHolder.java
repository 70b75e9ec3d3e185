/*
 * Shows one playlist track and keeps its animated playing indicator in step with the track's
 * selected flag. Each bind moves a property-change callback from the previous Music to the new
 * one, so only the bound track drives the indicator. Taps go to the owner only when it implements
 * MusicItemListener: a row tap calls onPlay and the play view calls onDelete.
 */
package com.app.music.holder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.app.base.BaseViewHolder;
import com.app.model.Music;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import app.databinding.MusicItemBinding6;

public class PlaylistMusicHolder extends BaseViewHolder<Music, MusicItemBinding6> {

    /**
     * A single callback instance per holder lets bind remove it from the old item by identity.
     */
    private Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // binding property id that drives the playing indicator
            if (propertyId == 50) {
                updatePlayingAnimation();
            }
        }
    };

    public PlaylistMusicHolder(Context context, ViewGroup parent, Object owner) {
        super(context, R.layout.music_holder_playlist_item, parent, owner);
        // updatePlayingAnimation casts the cover's drawable to AnimationDrawable, so this resource
        // must be an animation list.
        binding.cover.setImageResource(R.drawable.playing_music);
    }

    private void updatePlayingAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.cover.getDrawable();
        if (item.isMsIsSelectedBgm()) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
        }

        // GONE, not INVISIBLE, so an unselected row keeps no space for the indicator.
        binding.cover.setVisibility(item.isMsIsSelectedBgm() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(int position, Music item) {
        // The callback leaves the item bound before, so a rebind of the same item or another one
        // registers it once.
        if (this.item != null) {
            this.item.removeOnPropertyChangedCallback(propertyCallback);
        }
        super.bind(position, item);
        this.item.addOnPropertyChangedCallback(propertyCallback);
        binding.setMusic(this.item);
        binding.executePendingBindings();
        itemView.setOnClickListener(new ThrottledClickListener(view -> {
            if (owner instanceof MusicItemListener) {
                ((MusicItemListener) owner).onPlay(this.item);
            }
        }));
        // The view named play triggers onDelete, not onPlay.
        binding.play.setOnClickListener(new ThrottledClickListener(v -> {
            if (owner instanceof MusicItemListener) {
                ((MusicItemListener) owner).onDelete(this.item);
            }
        }));
        // Runs at the end of every bind, so the indicator matches the new item even when no
        // property change fires.
        updatePlayingAnimation();
    }

    public interface MusicItemListener {
        void onPlay(Music item);

        void onDelete(Music item);
    }
}
