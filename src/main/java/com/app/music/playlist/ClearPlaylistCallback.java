/*
 * Clears everything when the user confirms in the playlist dialog: the dialog's list, the stored
 * songs and the current playback, in that order, then tells the dialog's listener; cancel does
 * nothing.
 */
package com.app.music.playlist;

import com.app.database.AppDatabase;
import com.app.manager.MusicServiceHolder;
import com.app.model.Music;
import com.app.module.common.service.MusicPlayService;
import com.app.share.dialog.ConfirmDialogFragment;

class ClearPlaylistCallback implements ConfirmDialogFragment.ConfirmListener {
    final PlaylistDialogFragment playlistFragment;

    ClearPlaylistCallback(PlaylistDialogFragment playlistFragment) {
        this.playlistFragment = playlistFragment;
    }

    @Override
    public void onSure() {
        playlistFragment.adapter.clear();

        AppDatabase.getInstance().musicDao().deleteAll();

        MusicPlayService playService = MusicServiceHolder.getInstance().getService().getValue();
        if (playService != null) {
            playService.stopPlayback();
            // A null current song tells every observer of the service's music LiveData, such as
            // the player and lyrics screens, that nothing is loaded.
            playService.getMusicLiveData().setValue((Music) null);
        }
        if (playlistFragment.listener != null) {
            playlistFragment.listener.onPlaylistCleared();
        }
    }

    @Override
    public void onCancel() {

    }
}
