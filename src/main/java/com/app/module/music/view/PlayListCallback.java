/*
 * Relays playlist dialog events back to the control bar. When a track is removed, the bar rechecks
 * its visibility against the database, and playback pauses if the removed track has the same id as
 * the service's current one. Clearing the playlist triggers nothing here.
 */
package com.app.module.music.view;

import com.app.manager.MusicServiceHolder;
import com.app.model.Music;
import com.app.module.common.service.MusicPlayService;
import com.app.music.playlist.PlaylistDialogFragment;

class PlayListCallback implements PlaylistDialogFragment.PlaylistListener {
    final MusicControlView controlView;

    PlayListCallback(MusicControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public void onMusicRemoved(Music music) {
        controlView.refreshVisibility();

        MusicPlayService service = (MusicPlayService) MusicServiceHolder.getInstance().getService().getValue();

        if (service != null) {
            Music playingMusic = (Music) service.getMusicLiveData().getValue();
            // Tracks are matched by id rather than by reference. If nothing is playing, there is
            // nothing to pause.
            if (playingMusic != null && music.getId().equals(playingMusic.getId())) {
                service.pausePlayback();
            }
        }
    }

    @Override
    public void onPlaylistCleared() {

    }
}
