/*
 * Handles the answer to the purchase prompt raised by SongListHolder. Confirming opens the album
 * navigation of the holder's item with showBuy=1 appended. Cancelling does nothing.
 */
package com.app.music.holder;

import com.app.common.util.NavigationHandler;
import com.app.share.dialog.ConfirmDialogFragment;

class BuyConfirmCallback implements ConfirmDialogFragment.ConfirmListener {

    final SongListHolder holder;

    BuyConfirmCallback(SongListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSure() {
        holder.item.getAlbumNavigation().setAppendParameter("showBuy=1");
        NavigationHandler.handle(holder.context, holder.item.getAlbumNavigation());
    }

    @Override
    public void onCancel() {

    }
}
