/*
 * Adapter for a list of Category folders, each row with a cover, name, description, track count
 * and a radio button. Only one position is selected at a time. getView reuses a holder kept in the
 * view's tag and writes the row position under R.id.holder_tag. A click reads that position back,
 * stores it as the selection, redraws every row so the old radio clears, then hands the chosen
 * Category to the listener.
 */
package com.app.e.e.folder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.e.e.image.Category;
import com.app.e.e.image.Track;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zj.startuan.R;

import java.util.List;

import app.common.log.Logger;
import app.image.preset.ImagePresets;

public class FolderAdapter extends BaseAdapter {

    private List<Category> folders;
    /**
     * Starts at 0, so the first folder shows checked before any click.
     */
    private int selectedPosition = 0;
    private OnFolderSelectedListener listener;

    public FolderAdapter(List<Category> folders) {
        this.folders = folders;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return folders == null ? 0 : folders.size();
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
        FolderHolder holder;
        if (convertView == null) {
            holder = new FolderHolder(parent.getContext());
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (FolderHolder) convertView.getTag();
        }
        // Rewritten on every call because a recycled view may now show a different position, which
        // onClick reads back.
        holder.itemView.setTag(R.id.holder_tag, position);
        // With selectedPosition 2, only row 2 is drawn checked; every other row is cleared.
        holder.selectButton.setChecked(selectedPosition == position);

        Category folder = folders.get(position);
        holder.nameView.setText(folder.getName());
        holder.pathView.setText(folder.getDescription());
        holder.sizeView.setText(String.valueOf(folder.getTrackCount()));

        Track track = folder.getTrack();
        Logger.DEFAULT.debug("name[%s], path[%s]", track.getTitle(), track.getTrackId());

        // The cover is loaded from the track id of the folder's track, not from the folder itself.
        ImagePresets.loadFile(holder.cover, track.getTrackId());
        return convertView;
    }

    private class FolderHolder implements View.OnClickListener {
        View itemView;
        SimpleDraweeView cover;
        TextView nameView;
        TextView pathView;
        TextView sizeView;
        RadioButton selectButton;

        FolderHolder(Context context) {
            itemView = View.inflate(context, R.layout.ipk_item_folder, null);
            cover = itemView.findViewById(R.id.ivCover);
            nameView = itemView.findViewById(R.id.tvFolderName);
            pathView = itemView.findViewById(R.id.tvFolderPath);
            sizeView = itemView.findViewById(R.id.tvFolderSize);
            selectButton = itemView.findViewById(R.id.rbSelect);
            // Row and radio button share one handler, so either tap selects the folder.
            itemView.setOnClickListener(this);
            selectButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final int position = (int) itemView.getTag(R.id.holder_tag);
            selectedPosition = position;
            // Redrawing all rows is what unchecks the previously selected radio.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onFolderSelected(folders.get(position));
            }
        }
    }

    public interface OnFolderSelectedListener {
        void onFolderSelected(Category category);
    }

    public void setOnFolderSelectedListener(OnFolderSelectedListener listener) {
        this.listener = listener;
    }
}
