/*
 * Shows a reply comment and, on a throttled tap, opens a CommentInputDialog prefilled to answer
 * it.
 */
package com.app.video.comment;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.common.util.ThrottledClickListener;
import com.app.share.dialog.CommentInputDialog;
import com.app.model.VideoComment;
import com.zj.startuan.R;

import app.databinding.VideoCommentBinding;

public class ReplyCommentHolder extends BaseViewHolder<VideoComment, VideoCommentBinding> {

    public ReplyCommentHolder(Context context, ViewGroup parent) {
        super(context, R.layout.video_holder_new_comment_reply, parent);
    }

    @Override
    public void bind(int position, VideoComment item) {
        super.bind(position, item);
        binding.setComment(this.item);
        binding.executePendingBindings();
        itemView.setOnClickListener(new ThrottledClickListener(view -> openReplyDialog()));
    }

    private void openReplyDialog() {
        // The dialog gets type 1 with the video id as target and this reply's nickname. It also
        // gets this reply's parent id unchanged, and this reply's own id turned into a string as
        // toCommentId.
        CommentInputDialog.CommentParams params = new CommentInputDialog.CommentParams();
        params.setType(1);
        params.setTargetId(item.getVideoId());
        params.setNickname(item.getNickname());
        params.setParentId(item.getParentId());
        params.setToCommentId(item.getId() + "");
        CommentInputDialog dialog = CommentInputDialog.newInstance(params);
        dialog.show(getFragmentManager(), "reply-comment");
    }
}
