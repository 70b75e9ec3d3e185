/*
 * Binds one video comment into a list row and wires its actions. bind fills the avatar, nickname,
 * content and time. When resolvePosition() returns 0 and the comment has replies, it also previews
 * the first reply in a nested list. Clicks open a reply input dialog, the full reply dialog or the
 * author's homepage, or send a like through the shared video API with this holder as callback, and
 * onPraiseSuccess then updates the comment recorded when the request went out.
 */
package com.app.video.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.base.BaseViewHolder;
import com.app.common.util.TextViewUtils;
import com.app.common.util.ThrottledClickListener;
import com.app.share.dialog.CommentInputDialog;
import com.app.ui.util.ToastUtil;
import com.app.video.adapter.CommentListAdapter;
import com.app.smallvideo.list.CommentReplyDialog;
import com.app.model.PraiseInfo;
import com.app.model.VideoComment;
import com.app.module.mine.activity.MineHomepageActivity;
import com.zj.startuan.R;

import lib.net.request.ApiRequest;
import app.image.ImageLoader;
import app.databinding.AbstractCommentBinding;

public class CommentHolder extends BaseViewHolder<VideoComment, AbstractCommentBinding> implements ApiRequest.LoadCallback {

    /**
     * Feeds the nested reply list; bind gives it at most the first reply of the current comment.
     */
    private CommentListAdapter replyAdapter;

    // The comment whose like request was last sent from this holder.
    private VideoComment likedItem;

    public CommentHolder(Context context, ViewGroup parent, Object owner) {
        super(context, R.layout.video_holder_comment, parent, owner);
        binding.rvComments.setLayoutManager(new LinearLayoutManager(context));
        binding.rvComments.setAdapter(replyAdapter = new CommentListAdapter(context));
    }

    /**
     * Sends the opposite of the current state: is_likes "1" sends "0", anything else, null
     * included, sends "1". The comment is kept in likedItem because item changes when the holder
     * is rebound, and the response must update the comment that was liked.
     */
    private void toggleLike() {
        likedItem = item;
        manager.getVideoApi().requestTwoKeys(String.valueOf(likedItem.getId()), "1".equals(likedItem.getIs_likes()) ? "0" : "1", this);
    }

    @Override
    public void bind(int i, VideoComment item) {
        super.bind(i, item);
        binding.setComment(item);
        binding.executePendingBindings();
        ImageLoader.loadImage(binding.avatar, this.item.getHeadimgurl());
        binding.tvCount.setText(this.item.getNickname());

        // A reply to someone gets "@name：" in the first colour before the content in the second
        // colour; otherwise the content is shown plain.
        if (TextUtils.isEmpty(this.item.getReply_nickname())) {
            binding.tvName.setText(this.item.getContent());
        } else {
            TextViewUtils.setStyledText(binding.tvName, "@" + this.item.getReply_nickname() + "：", getColor2(R.color.color_3f74ae), this.item.getContent(), getColor2(R.color.color_212121));
        }
        binding.tvReply.setText(this.item.getCreatetime());
        binding.tvContent.setOnClickListener(o -> openReplyDialog());
        boolean showCommentReply = this.item.getCommentSize() > 0;
        // Example: with 3 replies the expand label shows the count plus " >" and is visible; with
        // 1 reply it stays hidden, since that reply is already shown in the nested list.
        binding.tvLike.setText(String.format(getString2(R.string.unfold_reply_format), this.item.getCommentSize()) + " >");
        binding.tvLike.setVisibility(this.item.getCommentSize() > 1 ? View.VISIBLE : View.GONE);
        int position = resolvePosition();
        // The else branch relies on getCommentList() holding at least one entry whenever
        // getCommentSize() is above 0.
        if (!showCommentReply || position != 0) {//没有回复，或者是回复列表的item
            binding.tvLike.setVisibility(View.GONE);
            binding.rvComments.setVisibility(View.GONE);
        } else {
            binding.rvComments.setVisibility(View.VISIBLE);
            replyAdapter.setItems(java.util.Collections.singletonList(this.item.getCommentList().get(0)));
        }
        binding.tvTime.setOnClickListener(o -> toggleLike());
        // At other positions tvLike was hidden above, so a listener left from an earlier bind
        // cannot be reached.
        if (position == 0) {
            binding.tvLike.setOnClickListener(new ThrottledClickListener(o -> {
                CommentReplyDialog replyDialog = CommentReplyDialog.newInstance();
                replyDialog.setComment(this.item);
                replyDialog.show(getFragmentManager(), "comment-reply");
            }));

        }
        this.itemView.setOnClickListener(new ThrottledClickListener(o -> this.openReplyDialog()));
        binding.avatar.setOnClickListener(new ThrottledClickListener(view -> {
            MineHomepageActivity.HomepageParam param = new MineHomepageActivity.HomepageParam();
            param.withUserId(this.item.getUid());
            param.withMerchId(this.item.getMerchid());
            MineHomepageActivity.start(context, param);
        }));
    }

    private void openReplyDialog() {
        int position = resolvePosition();
        CommentInputDialog.CommentParams params = new CommentInputDialog.CommentParams();
        params.setType(1);
        params.setParentId(this.item.getId() + "");
        params.setTargetId(this.item.getVideoId());
        params.setNickname(this.item.getNickname());
        // At position 1 the row is itself a reply, so the new reply keeps that reply's parent id
        // and targets this comment through toCommentId.
        if (position == 1) {
            params.setParentId(this.item.getParentId());
            params.setToCommentId(this.item.getId() + "");
        }
        CommentInputDialog dialog = CommentInputDialog.newInstance(params);
        dialog.show(getFragmentManager(), "reply-comment");
    }


    @Override
    public void onPraiseSuccess(ApiRequest request, Object pay) {
        // The like count comes from the response, while the liked state is flipped locally to
        // match what toggleLike sent.
        if (request.getApiName().equals("SmallVideo.CreateCommentPraise")) {
            close();
            PraiseInfo info = ((PraiseInfo.Response) pay).getData().getInfo();
            likedItem.setLikes(info.getLikes());
            likedItem.setIs_likes("1".equals(likedItem.getIs_likes()) ? "0" : "1");
        }
    }

    @Override
    public void onPraiseFailure(ApiRequest request, int code, String message) {
        // likedItem is left unchanged, so the row keeps its previous like state.
        if (request.getApiName().equals("SmallVideo.CreateCommentPraise")) {
            close();
            ToastUtil.showFailedToast(message);
        }
    }

    @Override
    public void onPraiseFinish(ApiRequest request) {

    }
}
