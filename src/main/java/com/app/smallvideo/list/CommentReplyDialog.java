/*
 * Shows one video comment and its replies in a bottom sheet. The parent comment is list item 0 and
 * its replies follow it. The list is filled in onViewCreated from the comment given to setComment,
 * so setComment must be called before the view is created. The header opens a CommentInputDialog
 * aimed at this comment, and the footer shows the reply total and dismisses the sheet. From
 * onViewCreated until onDestroy the fragment listens to EventBroadcaster, and onEvent turns a
 * broadcast reply into a local row at index 1 and bumps the total. CommentItemDecoration opens and
 * paints the gap between the parent and the first reply.
 */
package com.app.smallvideo.list;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseBottomSheetFragment;
import com.app.base.BaseViewHolder;
import com.app.common.util.ThrottledClickListener;
import com.app.share.dialog.CommentInputDialog;
import com.app.video.adapter.VideoListAdapter;
import com.app.video.comment.CommentHolder;
import com.app.manager.EventBroadcaster;
import com.app.model.User;
import com.app.model.VideoComment;
import com.zj.startuan.R;

import app.databinding.ListFrameBaseBinding;
import app.utils.IntParser;
import app.utils.TimeUtils;
import shared.widget.recycler.adapter.ItemTypeAdapter;

public class CommentReplyDialog extends BaseBottomSheetFragment<ListFrameBaseBinding> implements BaseViewHolder.PositionProvider, EventBroadcaster.Listener {
    /**
     * The parent comment. It arrives only through setComment, never through the arguments bundle,
     * and onEvent changes its reply total in place.
     */
    private VideoComment comment;
    private VideoListAdapter adapter;

    /**
     * The arguments bundle is left empty, so the comment reaches the fragment only through
     * setComment.
     */
    public static CommentReplyDialog newInstance() {
        Bundle args = new Bundle();
        CommentReplyDialog fragment = new CommentReplyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Formats the parent's reply total into the footer with reply_num_format. It runs once at
     * setup and again after every accepted reply.
     */
    private void updateReplyCount() {
        binding.tvFooter.setText(String.format(getStringRes(R.string.reply_num_format), comment.getReply_total()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, the reply inserted at position 1 in onEvent appears at once and
        // the scroll to the top is not fighting a running animation.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new CommentItemDecoration(getActivity()));
        adapter = new VideoListAdapter(getActivity(), this);
        binding.recyclerView.setAdapter(adapter);
        // Without a comment the list stays empty and the header gets no click listener.
        if (comment != null) {
            updateReplyCount();
            // Order matters here: the parent must be position 0 and the replies start at 1. The
            // decoration and insertItem(1, ...) in onEvent both rely on this layout.
            adapter.addItem(comment);
            adapter.addAll(comment.getCommentList());
            binding.tvHeader.setHint(getStringRes(R.string.reply) + comment.getNickname());
            binding.tvHeader.setOnClickListener(new ThrottledClickListener(v -> {
                CommentInputDialog.CommentParams params = new CommentInputDialog.CommentParams();
                // The reply targets this comment: type 1, this comment's id as the parent id, and
                // its video id as the target. onEvent later filters broadcasts by that same video
                // id.
                params.setType(1);
                params.setParentId(comment.getId() + "");
                params.setTargetId(comment.getVideoId());
                CommentInputDialog.newInstance(params).show(getFragmentManager(), "reply-comment");
            }));
        }
        binding.tvFooter.setOnClickListener(new ThrottledClickListener(v -> dismiss()));
        // Paired with unregister in onDestroy rather than in a view callback, so the listener
        // lives as long as the fragment itself.
        EventBroadcaster.getInstance().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.CommentDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBroadcaster.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the background of the bottom sheet container so only the layout's own background
        // shows. This is done in onStart because the dialog's content views exist by then.
        getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window neither resizes nor shows the keyboard, because typing happens in the
        // separate CommentInputDialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Returns this so the call can be chained between newInstance() and show().
     */
    public CommentReplyDialog setComment(VideoComment comment) {
        this.comment = comment;
        return this;
    }

    @Override
    public int resolvePosition(BaseViewHolder holder) {
        // CommentHolder instances report position 1 and every other holder reports 0, without
        // consulting the adapter.
        return holder instanceof CommentHolder ? 1 : 0;
    }

    /**
     * Handles only event 1 whose target equals this comment's video id and whose payload is a
     * VideoComment with a non-empty parent id. It builds a local reply from the current user and
     * the broadcast text, bumps the total and shows the reply just below the parent comment.
     */
    @Override
    public void onEvent(int event, Object target, String content, Object object) {
        if (event == 1) {
            if (target instanceof String && ((String) target).equals(comment.getVideoId())) {
                if (object instanceof VideoComment) {
                    VideoComment videoComment = (VideoComment) object;
                    if (!TextUtils.isEmpty(videoComment.getParentId())) {
                        // This local shadows the field, so the parent comment is reached as
                        // this.comment below.
                        VideoComment comment = new VideoComment();
                        User user = settings.getCurrentUser();
                        // When settings has no current user, the event is dropped entirely: no row
                        // is added and the count does not change.
                        if (user != null) {
                            comment.setId(videoComment.getId());
                            comment.setUid(user.getId());
                            comment.setNickname(user.getNickName());
                            comment.setContent(content);
                            comment.setVideoId(this.comment.getVideoId());
                            comment.setHeadimgurl(user.getAvatar());
                            comment.setLikes("0");
                            // The creation time is the relative-time text for the current moment,
                            // not a server timestamp.
                            comment.setCreatetime(TimeUtils.formatRelativeTime(System.currentTimeMillis()));
                            comment.setParentId(videoComment.getParentId());
                            // reply_nickname is filled from the payload's nickname only when the
                            // payload names a target comment.
                            if (!TextUtils.isEmpty(videoComment.getToCommentId())) {
                                comment.setReply_nickname(videoComment.getNickname());
                            }
                            // The total is kept as a string: "4" parses to 4, becomes 5 and is
                            // written back as "5" before the footer refreshes.
                            this.comment.setReply_total(String.valueOf(IntParser.parseIntSafely(this.comment.getReply_total()) + 1));
                            updateReplyCount();
                            // The reply goes in at index 1, just below the parent comment, and
                            // the list scrolls to offset 0 so the new row is visible.
                            adapter.insertItem(1, comment);
                            ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens a dividerHeight gap above item 1 in getItemOffsets and paints it with color_ededed in
     * onDraw. Together these form the divider under the parent comment.
     */
    private static class CommentItemDecoration extends RecyclerView.ItemDecoration {
        private Context context;
        private Paint dividerPaint;
        private int dividerHeight;

        public CommentItemDecoration(Context context) {
            this.context = context;
            // R.dimen.dp10 converted to pixels and truncated to an int.
            dividerHeight = (int) context.getResources().getDimension(R.dimen.dp10);
            dividerPaint = new Paint();
            dividerPaint.setAntiAlias(true);
            dividerPaint.setColor(context.getResources().getColor(R.color.color_ededed));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ((ItemTypeAdapter) parent.getAdapter()).getItemViewType(position);
            // Only the first reply gets a top offset; every other row keeps zero.
            if (position == 1) {
                outRect.top = dividerHeight;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            final int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                final View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (RecyclerView.NO_POSITION != position) {
                    if (position == 0) {
                        // Fills exactly the gap opened above item 1, from the bottom of row 0 down
                        // by dividerHeight. When row 0 is not among the attached children, nothing
                        // is drawn. The loop stops at the first match because only one row has
                        // position 0.
                        c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, dividerPaint);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.video_bottom_sheet_dialogfragment_comment_reply;
    }
}
