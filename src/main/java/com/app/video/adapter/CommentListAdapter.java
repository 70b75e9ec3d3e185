/*
 * VideoListAdapter variant whose comment rows are reply holders. Every VideoComment gets view type
 * 5 instead of 4 and so is bound by ReplyCommentHolder, while all other items and types fall
 * through to VideoListAdapter.
 */
package com.app.video.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.video.comment.ReplyCommentHolder;
import com.app.model.VideoComment;

public class CommentListAdapter extends VideoListAdapter {

    public CommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 5:
                return new ReplyCommentHolder(context, parent);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(Object item) {
        if (item instanceof VideoComment) {
            return 5;
        }
        return super.getItemViewType(item);
    }
}
