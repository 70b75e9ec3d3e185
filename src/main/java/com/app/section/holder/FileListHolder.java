/*
 * Row for one SectionDetail.FileList. It binds the item to the layout and, on a throttled tap,
 * passes the item to the owner given at construction.
 */
package com.app.section.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.model.SectionDetail;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import app.databinding.FileItemBaseBinding;

public class FileListHolder extends BaseViewHolder<SectionDetail.FileList, FileItemBaseBinding> {

    public interface OnFileListClickListener {
        void onFileListClick(SectionDetail.FileList list);
    }

    public FileListHolder(Context context, ViewGroup parent, Object owner) {

        super(context, R.layout.video_player_holder_quality_item, parent, owner);
    }

    @Override
    public void bind(int index, SectionDetail.FileList item) {
        super.bind(index, item);
        binding.setFile(item);
        // Applies the binding now, so recycled rows do not briefly show the previous file.
        binding.executePendingBindings();

        itemView.setOnClickListener(new ThrottledClickListener(v -> {
            // Owners that do not implement OnFileListClickListener get no callback, and the tap
            // does nothing.
            if (owner instanceof OnFileListClickListener) {
                ((OnFileListClickListener)owner).onFileListClick(item);
            }
        }));
    }
}
