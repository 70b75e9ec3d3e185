/*
 * Multi-type adapter for a lesson's section screen. Sections, practices, file entries and playback
 * speeds each map to a view-type number in getItemViewType and back to their holder in
 * onCreateViewHolder. Types 1 and 2 stay with the base adapter as the empty and loading rows.
 */
package com.app.section.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseMultiTypeAdapter;
import com.app.model.SectionDetail;
import com.app.section.holder.FileListHolder;
import com.app.section.holder.PracticeHolder;
import com.app.section.holder.SpeedHolder;
import com.app.section.holder.VideoHolder;

public class SectionAdapter extends BaseMultiTypeAdapter {

    public SectionAdapter(Context context) {

        super(context);
    }

    public SectionAdapter(Context context, Object owner) {

        super(context, owner);
    }

    @Override
    public int getLoadViewType() {
        return 2;
    }

    @Override
    public int getEmptyViewType() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 3:
                holder = new PracticeHolder(context, parent);
                break;
            case 4:
                holder = new VideoHolder(context, parent);
                break;
            case 5:
                // The file and speed holders get payload as their owner and report clicks to it if
                // it implements their listener. The practice and video holders take no owner.
                holder = new FileListHolder(context, parent, payload);
                break;
            case 6:
                holder = new SpeedHolder(context, parent, payload);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(Object object) {
        // A Section maps to 4 and is shown by VideoHolder, while a Practice takes 3. The numbers
        // only need to match the switch above.
        if (object instanceof SectionDetail.Section) {
            return 4;
        } else if (object instanceof SectionDetail.Practice) {
            return 3;
        } else if (object instanceof SectionDetail.FileList) {
            return 5;
        } else if (object instanceof SpeedHolder.Speed) {
            return 6;
        }
        return super.getItemViewType(object);
    }
}
