/*
 * Shows one song row. Its background comes from a SongHolderStyle view model, and it has two tap
 * targets. Tapping the cover opens the MV player with the song's id. Tapping the row plays the
 * song only when isBuy equals "1". Otherwise it raises a confirm dialog whose BuyConfirmCallback
 * reads this holder's item and context to open the album navigation with showBuy.
 */
package com.app.music.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.base.BaseViewModel;
import com.app.model.Music;
import com.app.module.music.activity.MusicMvPlayerActivity;
import com.app.module.music.activity.MusicPlayerActivity;
import com.app.common.util.ThrottledClickListener;
import com.app.share.dialog.ConfirmDialogFragment;
import com.zj.startuan.R;

import app.databinding.MusicItemBinding;

public class SongListHolder extends BaseViewHolder<Music, MusicItemBinding> {

    public SongListHolder(Context context, ViewGroup parent, Object owner) {
        super(context, R.layout.music_holder_song_list_item, parent, owner);
    }

    @Override
    public void bind(int position, Music item) {
        super.bind(position, item);
        binding.setMusic(this.item);
        binding.executePendingBindings();
        SongHolderStyle style = getViewModel(SongHolderStyle.class);
        // getColor holds a color resource id, which is used here as a background resource. It is
        // white unless setColor changed it.
        itemView.setBackgroundResource(style.getColor());
        binding.coverView.setOnClickListener(new ThrottledClickListener(v -> {
            MusicMvPlayerActivity.MusicMvPlayerParams param = new MusicMvPlayerActivity.MusicMvPlayerParams();
            param.setVideoUrl(this.item.getId());
            MusicMvPlayerActivity.start(context, param);
        }));
        itemView.setOnClickListener(new ThrottledClickListener(view -> {
            // Calling equals on the literal puts a null isBuy on the purchase-prompt path.
            if ("1".equals(this.item.getIsBuy()))
                MusicPlayerActivity.start(context, this.item.getId());
            else {
                ConfirmDialogFragment.DialogParams params = new ConfirmDialogFragment.DialogParams();
                params.setTitle(getString2(R.string.should_buy));
                params.setContent(getString2(R.string.go_support));
                ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(params);
                // The callback keeps the holder, not the item. If the view is rebound before the
                // user confirms, it acts on the item bound at that moment.
                dialog.setListener(new BuyConfirmCallback(this));
                dialog.show(getFragmentManager(), "sure-buy");
            }

        }));
    }

    public static class SongHolderStyle extends BaseViewModel {
        private int color = R.color.white;

        public void setColor(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }
    }
}
