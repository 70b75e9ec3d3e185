/*
 * Handles a successful response for the JS bridge. When both getListSize() and the
 * getBuyedMusics() list are non-empty, it replaces the stored Music rows with that list and opens
 * MusicPlayerActivity on the first entry's id.
 */
package com.app.share.dialog;

import com.app.database.AppDatabase;
import com.app.database.MusicDao;
import com.app.model.Music;
import com.app.module.music.activity.MusicPlayerActivity;

import lib.net.request.ApiRequest;

import java.util.List;

class BuyedMusicCallback extends ApiRequest.ResponseCallback {
    final WebViewFragment.JsBridge owner;

    BuyedMusicCallback(WebViewFragment.JsBridge jsBridge) {
        this.owner = jsBridge;
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        Music.ResponseList param = (Music.ResponseList) data;
        if (param.getListSize() > 0) {
            List<Music> buyedMusics = param.getBuyedMusics();
            if (buyedMusics.size() > 0) {
                MusicDao musicDao = AppDatabase.getInstance().musicDao();
                // Clearing before inserting leaves the table holding exactly this response's list.
                // An empty list never reaches here, so the stored rows survive a response with
                // nothing in it.
                musicDao.deleteAll();
                musicDao.insertAll(buyedMusics);
                MusicPlayerActivity.start(this.owner.fragment.getActivity(), buyedMusics.get(0).getId());
            }
        }
    }
}
