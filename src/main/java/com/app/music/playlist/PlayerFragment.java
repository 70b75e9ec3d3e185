/*
 * Drives the full player screen for the play service's current song: seek bar and time labels,
 * play, previous, next and play mode, plus favorite, add to playlist, comments, share and the
 * playlist dialog. The song comes from the service's LiveData; a property callback on that song
 * keeps the progress views current and is moved whenever the song changes. Network actions send
 * their replies to the small callback classes in this package, which use this fragment to close
 * the loading indicator or leave the screen.
 */
package com.app.music.playlist;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.Observable;

import com.app.base.BaseFragment;
import com.app.manager.MusicServiceHolder;
import com.app.manager.PlaylistManager;
import com.app.model.Music;
import com.app.module.common.service.MusicPlayService;
import com.app.module.video.tc.TimeFormatter;
import com.app.common.util.LoginGuardClickListener;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.app.ui.util.ToastUtil;
import com.app.music.util.MusicIcons;
import com.google.gson.Gson;
import com.zj.startuan.R;

import app.databinding.MusicPlayerBinding3;
import lib.net.request.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public class PlayerFragment extends BaseFragment<MusicPlayerBinding3> {

    public static PlayerFragment newInstance() {
        Bundle args = new Bundle();
        PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.music_fragment_player;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches the song detail to refresh the comment count; the comment
        // navigation is overwritten only when the server sends one, so a known one is never
        // cleared here.
        Music music = binding.getMusic();
        if (music != null) {
            account.getMusicApi().getMusicDetail(music.getId(), new ApiRequest.ResponseCallback() {
                @Override
                public void onSuccess(ApiRequest request, Object data) {
                    Music.Response response = (Music.Response) data;
                    Music result = response.getData().getInfo();
                    music.setCommentNum(result.getCommentNum());
                    if (result.getCommentNavigation() != null) {
                        music.setCommentNavigation(result.getCommentNavigation());
                    }
                }
            });
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MusicPlayService playService = MusicServiceHolder.getInstance().getService().getValue();

        playService.getMusicLiveData().observe(this, (music) -> {
            // The callback moves from the old song to the new one so only the song on screen
            // updates the progress, and updateProgress runs at once so the bar shows the new song
            // before its first position change.
            Music previous = binding.getMusic();
            if (previous != null) {
                previous.removeOnPropertyChangedCallback(playbackListener);
            }
            binding.setMusic(music);

            updateProgress();

            if (music != null) {
                music.addOnPropertyChangedCallback(playbackListener);
            }
        });

        binding.playButton.setOnClickListener(new ThrottledClickListener((v) -> {
            // The service is read at click time rather than captured, so the button uses whatever
            // service the holder holds at that moment.
            MusicPlayService playService1 = MusicServiceHolder.getInstance().getService().getValue();
            if (playService1 != null) {
                playService1.togglePlayback();
            }
        }));

        binding.favoriteButton.setOnClickListener(new LoginGuardClickListener((v) -> {

            Music music = binding.getMusic();
            if (music != null) {
                binding.favoriteButton.setEnabled(false);
                String isFavorite;

                // Any value other than "1", null included, counts as not favorite, so the toggle
                // asks for "1"; the Music keeps its old value until FavoriteCallback sees success.
                if ("1".equals(music.getIsFavorite())) {
                    isFavorite = "0";
                } else {
                    isFavorite = "1";
                }

                account.getMusicApi().createFavorite(music.getId(),
                        "1",
                        isFavorite,
                        new FavoriteCallback(this, music, isFavorite));
            }

        }));

        binding.addToPlaylistButton.setOnClickListener(new ThrottledClickListener((v) -> {
            Music music = binding.getMusic();
            if (music != null) {
                // The loading indicator opened here is closed by AddToPlaylistCallback on either
                // outcome.
                showLoading("");
                account.getMusicApi().postPlay(music.getId(),
                        "1",
                        new AddToPlaylistCallback(this));
            }
        }));

        binding.playlistButton.setOnClickListener(new ThrottledClickListener((v) -> {
            PlaylistDialogFragment dialog = PlaylistDialogFragment.newInstance();
            // PlaylistSelectCallback leaves this screen when the playing song is removed or the
            // list is cleared.
            dialog.setListener(new PlaylistSelectCallback(this));
            dialog.show(getChildFragmentManager(), "music-playlist");
        }));

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek: updateProgress also calls setProgress, and seeking
                // on those calls would feed the position back into the player.
                if (fromUser) {
                    MusicPlayService playService1 = MusicServiceHolder.getInstance().getService().getValue();
                    if (playService1 != null) {
                        playService1.seekTo(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        PlaylistManager playlistManager = PlaylistManager.getInstance();
        // PlaylistManager is a shared instance also observed by LrcFragment, so a mode change on
        // either screen updates both mode icons.
        playlistManager.loadMode();

        playlistManager.getMode().observe(this, (mode) -> {
            MusicIcons.setMusicModeIcon(binding.modeButton, mode);
        });

        binding.modeButton.setOnClickListener(new ThrottledClickListener((v) -> {
            playlistManager.cycleMode();
            ToastUtil.showSuccessToast(String.format(getString(R.string.switched_to_mode_format), playlistManager.getModeLabel(getActivity())));
        }));

        binding.commentButton.setOnClickListener(new LoginGuardClickListener((v) -> {
            Music music = binding.getMusic();
            if (music != null) {
                // Comment navigation is fetched lazily: without one, CommentNavCallback stores it
                // after the detail request and then navigates; with one, navigation is immediate.
                if (music.getCommentNavigation() == null) {
                    showLoading("");
                    account.getMusicApi().getMusicDetail(music.getId(), new CommentNavCallback(this, music));
                } else {
                    NavigationHandler.handle(getActivity(), music.getCommentNavigation());
                }
            }
        }));

        binding.nextButton.setOnClickListener(new ThrottledClickListener((v) -> {
            if (playService != null && binding.getMusic() != null) {
                playService.startPlayback(playlistManager.getNext(binding.getMusic()));
            }
        }));

        binding.previousButton.setOnClickListener(new ThrottledClickListener((v) -> {
            if (playService != null && binding.getMusic() != null) {
                playService.startPlayback(playlistManager.getPrevious(binding.getMusic()));
            }
        }));


        binding.shareButton.setOnClickListener(new ThrottledClickListener((v) -> {
            Music music = binding.getMusic();

            if (music != null) {
                showLoading("");
                // The share request carries the song as the JSON object {"musicId": id}, built
                // with Gson; ShareCallback then opens the share dialog.
                Map<String, String> dataMap = new HashMap<>();
                dataMap.put("musicId", music.getId());
                account.getSystemApi().getShareInfo("4",
                        new Gson().toJson(dataMap),
                        new ShareCallback(this));
            }
        }));

    }

    @Override
    public void onDestroyView() {
        // The callback comes off the song here because the Music can outlive this view and would
        // otherwise keep updating its destroyed binding.
        if (binding != null && binding.getMusic() != null) {
            binding.getMusic().removeOnPropertyChangedCallback(playbackListener);
        }
        super.onDestroyView();
    }

    private void updateProgress() {
        Music music = binding.getMusic();
        if (music != null) {
            // Max and progress both come from the song in the same units, which is why
            // onProgressChanged can pass progress straight to seekTo.
            binding.seekBar.setMax(music.getMusicDuration());
            binding.seekBar.setProgress(music.getMusicPlayPosition());

            binding.positionText.setText(TimeFormatter.formatTime(music.getMusicPlayPosition()));
            binding.durationText.setText(TimeFormatter.formatTime(music.getMusicDuration()));
        }
    }

    private Observable.OnPropertyChangedCallback playbackListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // property id 53: play position changed
            if (propertyId == 53) {
                updateProgress();
            }
        }
    };


}
