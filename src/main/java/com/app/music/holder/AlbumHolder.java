/*
 * Binds a single Album to its item layout through data binding, and opens the album as a
 * navigation target when the row is tapped.
 */
package com.app.music.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.model.Album;
import com.app.model.Navigation;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import app.databinding.AlbumItemBinding;

public class AlbumHolder extends BaseViewHolder<Album, AlbumItemBinding> {

    public AlbumHolder(Context context, ViewGroup parent) {
        super(context, R.layout.music_holder_album, parent);
    }

    @Override
    public void bind(int position, Album item) {
        super.bind(position, item);
        binding.setAlbum(this.item);
        // Applying the binding at once, not on the next frame, stops a recycled row from briefly
        // showing the album it held before.
        binding.executePendingBindings();
        itemView.setOnClickListener(new ThrottledClickListener(view -> {
            NavigationHandler.handle(context, (Navigation) this.item);
        }));
    }
}
