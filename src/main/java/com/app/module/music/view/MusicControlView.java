/*
 * Compact now-playing bar. initView inflates the layout into this view and wires three clicks:
 * ivMore has the shared MusicPlayService play the bound track, ivPlay opens the playlist dialog
 * with a PlayListCallback pointing back here, and the container opens MusicPlayerActivity for the
 * bound track's id. Visibility follows whether the database playlist has rows, checked at
 * construction and again in refreshVisibility.
 */
package com.app.module.music.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.app.database.AppDatabase;
import com.app.manager.MusicServiceHolder;
import com.app.model.Music;
import com.app.module.common.service.MusicPlayService;
import com.app.module.music.activity.MusicPlayerActivity;
import com.app.common.util.ThrottledClickListener;
import com.app.music.playlist.PlaylistDialogFragment;
import com.zj.startuan.R;

import app.databinding.MusicItemBinding3;

import java.util.List;

public class MusicControlView extends FrameLayout {
    private MusicItemBinding3 binding;

    public MusicControlView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.music_view_control,
                this,
                true);

        binding.ivMore.setOnClickListener(new ThrottledClickListener(view -> {
            MusicPlayService service = (MusicPlayService) MusicServiceHolder.getInstance().getService().getValue();
            // The click does nothing when the service is not yet available or no track is bound.
            if (service == null) return;

            Music music = binding.getMusic();
            if (music == null) return;

            service.play(music);
        }));

        binding.ivPlay.setOnClickListener(new ThrottledClickListener(view -> {
            // The dialog needs a FragmentActivity's fragment manager. With any other context the
            // click does nothing.
            if (context instanceof FragmentActivity) {
                PlaylistDialogFragment fragment = PlaylistDialogFragment.newInstance();
                fragment.setListener(new PlayListCallback(this));
                fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "music-play-list");
            }
        }));

        binding.container.setOnClickListener(new ThrottledClickListener(view -> {
            Music music = binding.getMusic();
            if (music != null) {
                MusicPlayerActivity.start(context, music.getId());
            }
        }));

        AppDatabase database = AppDatabase.getInstance();
        // The playlist is read from the database while the view is being constructed. An empty or
        // null list hides the bar, and otherwise the first row is bound.
        List<Music> playList = database.musicDao().getAll();
        if (playList == null || playList.isEmpty()) {
            setVisibility(GONE);
        } else {
            binding.setMusic(playList.get(0));
            setVisibility(VISIBLE);
        }
    }

    public void setMusic(Music music) {
        binding.setMusic(music);
    }

    /**
     * Only visibility changes here. The bound track is left as it is.
     */
    public void refreshVisibility() {
        AppDatabase database = AppDatabase.getInstance();
        List<Music> playList = database.musicDao().getAll();
        boolean visible = playList != null && !playList.isEmpty();
        setVisibility(visible ? VISIBLE : GONE);
    }
}
