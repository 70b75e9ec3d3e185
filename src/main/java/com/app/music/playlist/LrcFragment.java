/*
 * Shows the lyrics of the playing song with transport controls: play, previous, next, play mode
 * and the playlist dialog. Once the play service is known, observeMusic follows the service's
 * current song, loads its lyrics and hooks a property callback that moves the lyrics as the play
 * position changes. Dragging the lyrics to a time seeks the service there. The callback is moved
 * from song to song and removed in onDestroyView, so only the song on screen drives the view.
 */
package com.app.music.playlist;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;

import com.app.base.BaseFragment;
import com.app.manager.MusicServiceHolder;
import com.app.manager.PlaylistManager;
import com.app.model.Music;
import com.app.module.common.service.MusicPlayService;
import com.app.common.util.ThrottledClickListener;
import com.app.ui.util.ToastUtil;
import com.app.music.util.MusicIcons;
import com.zj.startuan.R;

import app.common.log.Logger;
import app.databinding.MusicPlayerBinding;

import me.wcy.lrcview.LrcView;

public class LrcFragment extends BaseFragment<MusicPlayerBinding> {
    private MusicPlayService playService;
    private Music observedMusic;

    public static LrcFragment newInstance() {
        Bundle args = new Bundle();
        LrcFragment fragment = new LrcFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.music_fragment_lrc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The service may not exist yet when the view is created; in that case the fragment waits
        // for the holder's LiveData to deliver it before following the song.
        playService = MusicServiceHolder.getInstance().getService().getValue();

        if (playService != null) {
            observeMusic();
        } else {
            MusicServiceHolder.getInstance().getService().observe(this, (service) -> {
                playService = service;
                observeMusic();
            });
        }

        binding.btnPlaylist.setOnClickListener(new ThrottledClickListener((v) -> {
            PlaylistDialogFragment.newInstance().show(getChildFragmentManager(), "music-playlist");
        }));

        PlaylistManager playlistManager = PlaylistManager.getInstance();
        playlistManager.getMode().observe(this, (mode) -> {
            MusicIcons.setMusicModeIcon(binding.btnMode, mode);
        });
        binding.btnMode.setOnClickListener(new ThrottledClickListener((v) -> {
            playlistManager.cycleMode();
            ToastUtil.showSuccessToast(String.format(getString(R.string.switched_to_mode_format), playlistManager.getModeLabel(getActivity())));
        }));

        binding.btnPlay.setOnClickListener(new ThrottledClickListener((v) -> {
            if (playService != null) {
                playService.togglePlayback();
            }
        }));

        binding.btnNext.setOnClickListener(new ThrottledClickListener((v) -> {
            // Next and previous need the song on screen as the reference point, so a tap before
            // any song is bound does nothing.
            if (playService != null && binding.getMusic() != null) {
                playService.startPlayback(playlistManager.getNext(binding.getMusic()));
            }
        }));

        binding.btnPrev.setOnClickListener(new ThrottledClickListener((v) -> {
            if (playService != null && binding.getMusic() != null) {
                playService.startPlayback(playlistManager.getPrevious(binding.getMusic()));
            }
        }));

        binding.lrcView.setDraggable(true, new LrcView.OnPlayClickListener() {
            @Override
            public boolean onPlayClick(LrcView view, long time) {
                Logger.debug("time:%d", time);
                if (playService != null) {
                    playService.seekTo((int) time);
                }
                return true;
            }
        });

    }

    @Override
    public void onDestroyView() {
        // The Music object can outlive this view, so its callback must be removed here or a later
        // position change would touch the destroyed binding.
        if (observedMusic != null) {
            observedMusic.removeOnPropertyChangedCallback(playPositionListener);
            observedMusic = null;
        }
        super.onDestroyView();
    }

    private Observable.OnPropertyChangedCallback playPositionListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // property id 53: play position changed
            if (propertyId == 53) {
                // The time is read from the service's current song rather than from sender;
                // observeMusic keeps the two the same by attaching the callback only to the
                // current song.
                Music music = playService.getMusicLiveData().getValue();
                binding.lrcView.updateTime(music.getMusicPlayPosition());
            }
        }
    };

    private void observeMusic() {
        // Each new song first detaches the callback from the previous one, so an old song that
        // keeps changing cannot move the new song's lyrics; a null song clears the binding without
        // loading lyrics.
        playService.getMusicLiveData().observe(getViewLifecycleOwner(), (music) -> {
            if (observedMusic != null) {
                observedMusic.removeOnPropertyChangedCallback(playPositionListener);
            }
            observedMusic = music;
            if (music != null) {
                binding.lrcView.loadLrcByUrl(music.getLrcUrl());
                music.addOnPropertyChangedCallback(playPositionListener);
            }
            binding.setMusic(music);
        });
    }
}
