/*
 * Grid adapter for Track images supporting single selection (mode 0) or multiple selection (other
 * modes). Selection lives on each Track's favorite flag, which getView mirrors into the check box
 * and the masker overlay. A click reads the row position from the tag. Mode 0 reports the image at
 * once. Otherwise the count from SelectionLimitProvider is compared with
 * ImagePickerActivity.maxCount, the box is toggled, and the flag is written back before the
 * listener is told. The adapter keeps no count itself.
 */
package com.app.e.e.folder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.app.core.imagepicker.ui.ImagePickerActivity;
import com.app.e.e.image.Track;
import com.app.ui.util.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zj.startuan.R;

import java.util.ArrayList;

import app.common.log.Logger;
import app.image.ImageLoader;

public class ImageAdapter extends BaseAdapter {

    private ArrayList<Track> images;
    private SelectionLimitProvider limitProvider;
    /**
     * Only 1 shows the check box. Any value other than 0 takes the multi-select path on click.
     */
    private int selectionMode;
    private OnImageCheckedListener listener;

    public ImageAdapter(ArrayList<Track> images,
                        SelectionLimitProvider provider,
                        int selectionMode) {
        this.images = images;
        this.limitProvider = provider;
        this.selectionMode = selectionMode;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells.
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        if (convertView == null) {
            holder = new ImageHolder(parent.getContext());
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        Track image = images.get(position);
        Logger.DEFAULT.verbose("name[%s], path[%s],uri[%s]", image.getTitle(), image.getTrackId(),image.getCoverUri().toString());

        ImageLoader.loadImage(holder.cover,image.getCoverUri());
        // Rewritten on each bind so a recycled cell reports its new position.
        holder.itemView.setTag(R.id.holder_tag, position);
        // Both the overlay and the box come from the track's flag, so a recycled cell never keeps
        // another image's state.
        holder.masker.setVisibility(image.isFavorite() ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(image.isFavorite());
        return convertView;
    }


    private class ImageHolder implements View.OnClickListener {
        View itemView;
        SimpleDraweeView cover;
        CheckBox checkBox;
        View masker;

        ImageHolder(Context context) {
            itemView = View.inflate(context, R.layout.ipk_item_image, null);
            cover = itemView.findViewById(R.id.ivImage);
            checkBox = itemView.findViewById(R.id.cbSelect);
            masker = itemView.findViewById(R.id.masker);
            itemView.setOnClickListener(this);
            checkBox.setOnClickListener(this);
            // Mode 1 shows the check box for multiple selection
            if (selectionMode == 1) {
                checkBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            final int position = (int) itemView.getTag(R.id.holder_tag);
            final Track image = images.get(position);
            Logger.DEFAULT.info("click %s", image.getTrackId());
            // Mode 0 reports the click directly as a single selection
            if (selectionMode == 0) {
                if (listener != null) {
                    listener.onImageChecked(image, true);
                }
                return;
            }
            // At the limit only deselecting is allowed. With maxCount 9 and getSelectedCount()
            // returning 9, tapping an unselected image shows the toast, while tapping a selected
            // one still clears it.
            final int selectedCount = limitProvider.getSelectedCount();
            if (selectedCount >= ImagePickerActivity.maxCount
                    && !image.isFavorite()) {
                // A tapped CheckBox has already toggled itself before onClick runs, so this undoes
                // that toggle.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                }
                final Context context = v.getContext();
                ToastUtil.
                        showFailedToast(context.getString(R.string.select_limit_tip, ImagePickerActivity.maxCount));
                return;
            }
            // A tap on the box has already flipped it, while a row tap must flip it here. Either
            // way the state changes once.
            if (v.getId() != R.id.cbSelect) {
                checkBox.setChecked(!checkBox.isChecked());
            }
            masker.setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);
            // Stored on the track so later getView calls, and the host's count, see the new state.
            image.setFavorite(checkBox.isChecked());
            if (listener != null) {
                listener.onImageChecked(image, checkBox.isChecked());
            }
        }
    }
    public void setOnImageCheckedListener(OnImageCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnImageCheckedListener {
        void onImageChecked(Track image, boolean checked);
    }
    /**
     * The host supplies the current count; the limit check relies entirely on it.
     */
    public interface SelectionLimitProvider {
        int getSelectedCount();
    }
}
