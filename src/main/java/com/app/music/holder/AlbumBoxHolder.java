/*
 * Shows one titled section of albums as a nested three-column grid. The constructor builds the
 * inner RecyclerView once, with a grid layout, a spacing decoration and a MusicMultiAdapter. Each
 * bind then replaces the section title and the inner adapter's items, and rewires a title tap to
 * open the section's navigation target.
 */
package com.app.music.holder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseViewHolder;
import com.app.model.Album;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.app.music.adapter.MusicMultiAdapter;
import com.zj.startuan.R;

import app.databinding.RecyclerBaseBinding;
import shared.widget.recycler.adapter.ItemTypeAdapter;

public class AlbumBoxHolder extends BaseViewHolder<Album.ResponseList, RecyclerBaseBinding> {

    private MusicMultiAdapter adapter;

    public AlbumBoxHolder(Context context, ViewGroup parent) {
        super(context, R.layout.music_holder_album_box, parent);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
        // With no item animator, replacing the inner items on a rebind runs no change animations.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new AlbumGridSpacingDecoration(this.context));
        adapter = new MusicMultiAdapter(this.context);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(int position, Album.ResponseList item) {
        super.bind(position, item);
        Album.InfoList info = item.getData().getInfo();
        binding.tvTitle.setText(info.getTitle());
        adapter.setItems(info.getList());

        // A new listener is set on every bind and replaces the old one, so a title tap always uses
        // the info of the item bound last.
        binding.tvTitle.setOnClickListener(new ThrottledClickListener(view -> {
            NavigationHandler.handle(context, info.getNavigation());
        }));
    }



    private static class AlbumGridSpacingDecoration extends RecyclerView.ItemDecoration {

        private int topOffset;
        private int spacing;
        private Context context;

        public AlbumGridSpacingDecoration(Context context) {
            this.context = context;
            // topOffset goes above every cell. spacing is the margin at the grid's outer edges and
            // is also split into the gaps between columns.
            this.topOffset = (int) context.getResources().getDimension(R.dimen.dp24);
            this.spacing = (int) this.context.getResources().getDimension(R.dimen.dp12);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int pos = parent.getChildAdapterPosition(view);
            // A view with no adapter position (-1) keeps the offsets that super.getItemOffsets
            // gave it.
            if (pos == -1)
                return;
            ((ItemTypeAdapter) parent.getAdapter()).getItemType(pos);
            outRect.top = topOffset;
            // Worked example: if spacing resolves to 12 px, gridSpacing is 4. Column 0 gets left
            // 12 and right 4, column 1 gets 8 and 8, and column 2 gets 4 and 12. Every column then
            // has 16 px of horizontal inset, so the three cells end up the same width.
            int gridSpacing = spacing / 3;
            // No span size lookup is set on the grid, so each item fills one cell and pos % 3 is
            // its column.
            switch (pos % 3) {
                case 0:
                    outRect.left = spacing;
                    outRect.right = gridSpacing;
                    break;
                case 1:
                    outRect.left = gridSpacing * 2;
                    outRect.right = outRect.left;
                    break;
                case 2:
                    outRect.left = gridSpacing;
                    outRect.right = spacing;
                    break;
            }
        }

    }
}
