/*
 * Reacts to PlaylistDialogFragment on the player screen: removing a song that is not playing
 * changes nothing here, removing the playing one pauses playback and leaves the screen, and
 * clearing the list also leaves the screen.
 */
package com.app.music.playlist;

import com.app.manager.MusicServiceHolder;
import com.app.model.Music;
import com.app.module.common.service.MusicPlayService;

class PlaylistSelectCallback implements PlaylistDialogFragment.PlaylistListener {
    final PlayerFragment fragment;

    PlaylistSelectCallback(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMusicRemoved(Music music) {
        MusicPlayService playService = MusicServiceHolder.getInstance().getService().getValue();
        // The match is by id, since the removed Music may be a different object from the one
        // playing.
        if (playService != null
                && playService.getMusicLiveData().getValue() != null
                && playService.getMusicLiveData().getValue().getId().equals(music.getId())) {
            playService.pausePlayback();
            fragment.goBack();
        }
    }

    @Override
    public void onPlaylistCleared() {
        fragment.goBack();
    }
}
