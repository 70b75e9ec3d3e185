/*
 * Multi-type RecyclerView adapter shared by the video, comment, music, thumbnail and tab lists.
 * getItemViewType maps each model class to a number and onCreateViewHolder maps that number back
 * to a holder, so the two switches must stay in step; unmatched items and types go to
 * BaseMultiTypeAdapter. The optional payload is handed to the video, comment and tab holders. Two
 * helpers scan the rows, one collecting music items and one finding the comment paging cursor.
 */
package com.app.video.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseMultiTypeAdapter;
import com.app.video.comment.BgmHolder;
import com.app.video.comment.CommentHolder;
import com.app.video.comment.TabHolder;
import com.app.video.comment.ThumbHolder;
import com.app.video.comment.VideoHolder;
import com.app.model.Music;
import com.app.model.Tab;
import com.app.model.Thumb;
import com.app.model.Video;
import com.app.model.VideoComment;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends BaseMultiTypeAdapter {

    public VideoListAdapter(Context context) {
        super(context);
    }

    /**
     * The payload reaches the holders of types 3, 4 and 8 only.
     */
    public VideoListAdapter(Context context, Object payload) {
        super(context, payload);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 3:
                return new VideoHolder(context, parent, payload);
            case 4:
                return new CommentHolder(context, parent, payload);
            case 6:
                return new BgmHolder(context, parent);
            case 7:
                return new ThumbHolder(context, parent);
            case 8:
                return new TabHolder(context, parent, payload);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(Object item) {
        if (item instanceof Video) {
            return 3;
        } else if (item instanceof VideoComment) {
            return 4;
        } else if (item instanceof Music) {
            return 6;
        } else if (item instanceof Thumb) {
            return 7;
        } else if (item instanceof Tab) {
            return 8;
        }
        return super.getItemViewType(item);
    }

    @Override
    public int getEmptyViewType() {
        return 2;
    }

    @Override
    public int getLoadViewType() {
        return 1;
    }

    public List<Music> getMusicList() {
        // Collects Music rows in list order and skips every other row type, such as the load or
        // empty row.
        List<Music> list = new ArrayList<>();
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            Object data = getItem(i);
            if (data instanceof Music) {
                list.add((Music) data);
            }
        }
        return list;
    }

    public long getLastCommentId() {
        // Scans from the end and returns the id of the last VideoComment, or 0 when there is none,
        // which CommentDialogFragment treats as a refresh.
        long id = 0;
        int size = getItemCount();
        for (int i = size - 1; i >= 0; i--) {
            Object data = getItem(i);
            if (data instanceof VideoComment) {
                id = ((VideoComment) data).getId();
                break;
            }
        }
        return id;
    }

}
