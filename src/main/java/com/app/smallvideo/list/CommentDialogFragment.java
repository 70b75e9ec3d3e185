/*
 * Bottom-sheet dialog that lists the comments of one video, whose id is the content of
 * CommentParams, with a strip of filter tabs on top. Once the view exists it fetches the tab list,
 * selects the first tab, draws the strip and loads page 1. Scrolling down near the end loads the
 * next page, using the last shown comment id as a cursor, and tapping a tab reloads from page 1.
 * Responses reach onSuccess and onFailure, where a sequence number drops all but the newest
 * request. New comments and replies arrive as broadcast events and are inserted locally without
 * refetching.
 */
package com.app.smallvideo.list;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.binding.ViewState;
import com.app.base.BaseBottomSheetFragment;
import com.app.base.BaseViewHolder;
import com.app.core.util.RecyclerViewUtil;
import com.app.common.util.ThrottledClickListener;
import com.app.share.dialog.CommentInputDialog;
import com.app.ui.util.ToastUtil;
import com.app.video.adapter.VideoListAdapter;
import com.app.video.comment.CommentHolder;
import com.app.manager.EventBroadcaster;
import com.app.model.Tab;
import com.app.model.User;
import com.app.model.VideoComment;
import com.zj.startuan.R;

import lib.net.request.ApiRequest;
import app.databinding.VideoCommentInfoBinding;
import app.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentDialogFragment extends BaseBottomSheetFragment<VideoCommentInfoBinding>
        implements ApiRequest.LoadCallback,
        EventBroadcaster.Listener,
        View.OnClickListener, BaseViewHolder.PositionProvider {

    /**
     * Holds the comment rows and an empty placeholder; the id of its last VideoComment is the
     * paging cursor.
     */
    private VideoListAdapter commentAdapter;

    /**
     * Page number sent with the next request: set to 1 on each refresh and increased only after a
     * full page of 20 arrives.
     */
    private int page;

    /**
     * Cursor sent with the current request, 0 for a refresh; onSuccess reads it too, because 0
     * means the list is replaced instead of appended.
     */
    private long lastCommentId;

    /**
     * Increased for each GetCommentList request; only the response of the latest one is handled.
     */
    private int requestSeq;

    /**
     * Set only by onLoad and cleared by onSuccess or onFailure, so the scroll listener starts no
     * second load-more while one runs; refreshes do not set it.
     */
    private boolean loading;

    /**
     * True after a response with fewer than 20 comments; it blocks load-more until a later
     * response has a full page.
     */
    private boolean lastPage;

    private CommentParams params;

    /**
     * Tab list from the first request; loadComments reads its selected tab, so it needs this field
     * to be set.
     */
    private Tab.ResponseList tabResponse;

    /**
     * Latest comment-list response, kept so postComment can raise its total; null until a load
     * succeeds.
     */
    private VideoComment.Response commentResponse;

    /**
     * Serializable so it can travel in the arguments and saved-state bundles; content is sent as
     * the video id in requests, input dialogs and event matching.
     */
    public static class CommentParams implements Serializable {
        private String content;

        public CommentParams setContent(String content) {
            this.content = content;
            return this;
        }
    }

    /**
     * Stores params under key_param, the same key that onCreate and onSaveInstanceState use.
     */
    public static CommentDialogFragment newInstance(CommentParams params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_param", params);
        CommentDialogFragment dialogFragment = new CommentDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The bottom-sheet container is looked up after super.onStart, when the dialog exists, and
        // its background is cleared so only the layout's own background shows.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        // The keyboard neither resizes nor pans this sheet and stays hidden when it opens; text is
        // typed in the separate CommentInputDialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Close dismisses the sheet, the comment entry opens the input dialog, and any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.area_close:
                dismiss();
                break;
            case R.id.tv_comment:
                // The input dialog is shown as a child fragment, with type 1 and this video's id
                // as its target.
                CommentInputDialog.CommentParams params = new CommentInputDialog.CommentParams();
                params.setType(1);
                params.setTargetId(this.params.content);
                CommentInputDialog dialogFragment = CommentInputDialog.newInstance(params);
                dialogFragment.show(getChildFragmentManager(), "input-comment");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.video_bottom_sheet_dialogfragment_comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set before the dialog is created; saved state wins over arguments, so
        // params survive recreation.
        setStyle(STYLE_NORMAL, R.style.CommentDialog);
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        this.params = (CommentParams) bundle.getSerializable("key_param");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", this.params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.frameLayout.setOnClickListener(this);
        // Loads the next page only on downward scrolling, when no load is running, more pages
        // exist and the end of the list is in view.
        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy <= 0
                        || lastPage
                        || loading
                        || (!RecyclerViewUtil.isItemVisibleFromEnd(recyclerView, 1)
                        && !RecyclerViewUtil.isLastItemVisible(recyclerView))) {
                    return;
                }
                CommentDialogFragment.this.onLoad();
            }
        });
        this.binding.nameText.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setItemAnimator(null);
        this.commentAdapter = new VideoListAdapter(getActivity(), this);
        this.binding.recyclerView.setAdapter(this.commentAdapter);

        // Tab list "14" is fetched first; only after it arrives is the first tab selected, the
        // strip drawn and page 1 requested.
        account.getSystemApi().getTabList("14", new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object response) {
                CommentDialogFragment.this.tabResponse = (Tab.ResponseList) response;
                CommentDialogFragment.this.tabResponse.selectFirst();
                CommentDialogFragment.this.renderTabs();
                CommentDialogFragment.this.loadComments(true);
            }
        });
        this.binding.contentText.setOnClickListener(new ThrottledClickListener(view2 -> {
            dismiss();
        }));
        // Paired with unregister in onDestroy; keep the two balanced.
        EventBroadcaster.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        EventBroadcaster.getInstance().unregister(this);
        super.onDestroy();
    }

    private void onLoad() {
        // Marks a load-more as running before the request, so later scroll events return early.
        this.loading = true;
        this.loadComments(false);
    }

    private void loadComments(boolean refresh) {
        // A refresh keeps cursor 0 and restarts at page 1. A load-more keeps page as advanced by
        // the last full response and sends the last shown comment id, or 0 if there is none.
        this.lastCommentId = 0L;

        if (!refresh) {
            this.lastCommentId = this.commentAdapter.getLastCommentId();
        } else {
            this.page = 1;
        }

        Tab selectedTab = this.tabResponse.getSelectedTab();
        // With no selected tab an empty type is sent.
        String type = selectedTab == null ? "" : selectedTab.getType();

        // The page size 20 must match the size < 20 last-page test in onSuccess. Only the latest
        // request's response is handled, so lastCommentId still holds the cursor it was sent with.
        final int seq = ++this.requestSeq;
        this.account.getVideoApi().requestPagedFilteredExtra(type, this.params.content, this.page, 20, String.valueOf(this.lastCommentId), new ApiRequest.LoadCallback() {
            @Override
            public void onRequestStart(ApiRequest request) {
                // Start events are passed on for every request, stale or not.
                CommentDialogFragment.this.onRequestStart(request);
            }

            @Override
            public void onSuccess(ApiRequest request, Object body) {
                if (seq == requestSeq) {
                    CommentDialogFragment.this.onSuccess(request, body);
                }
            }

            @Override
            public void onFailure(ApiRequest request, int code, String message) {
                if (seq == requestSeq) {
                    CommentDialogFragment.this.onFailure(request, code, message);
                }
            }
        });
    }

    private void ensureEmptyPlaceholder() {
        // Called only after a refresh, once the new data is added, so an empty result shows the
        // placeholder instead of a blank list.
        int size = this.commentAdapter.getDataSize();
        if (size <= 0) {
            this.commentAdapter.addEmptyItem(new ViewState(0, 1));
        }
    }

    private void renderTabs() {
        // Rebuilds the whole strip each time, so the selection colours follow tabResponse.
        // Dividers go only between tabs: 3 tabs give tab, divider, tab, divider, tab, and 0 tabs
        // leave the strip empty.
        this.binding.linearLayout.removeAllViews();
        int size = this.tabResponse.getListSize();
        List<Tab> list = this.tabResponse.getData().getInfo().getList();
        if (size > 0) {
            for (int i = 0; i < size - 1; i++) {
                this.binding.linearLayout.addView(this.createTabView(list.get(i)));
                this.binding.linearLayout.addView(this.createDivider());
            }
            this.binding.linearLayout.addView(this.createTabView(list.get(size - 1)));
        }
    }

    private View createDivider() {
        View divider = new View(getActivity());
        // A 1dp-wide vertical line that fills the strip's height, inset 5dp at top and bottom.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getDimenValue(R.dimen.dp1), LinearLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = params.bottomMargin = (int) getDimenValue(R.dimen.dp5);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(getColorRes(R.color.color_d8d8d8));
        return divider;
    }

    private TextView createTabView(Tab tab) {
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The size is applied in pixels because the sp14 dimension is already resolved, so it is
        // not scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenValue(R.dimen.sp14));
        int padding = (int) getDimenValue(R.dimen.dp14);
        textView.setPadding(padding, 0, padding, 0);
        // The selected tab is drawn dark and the others grey.
        textView.setTextColor(getColorRes(tab.isSelected() ? R.color.color_333333 : R.color.color_999999));
        textView.setText(tab.getTitle());
        // Selecting a tab redraws the strip and restarts from page 1; the throttled listener
        // limits repeated taps.
        textView.setOnClickListener(new ThrottledClickListener(v -> {
            tabResponse.selectTab(tab);
            renderTabs();
            loadComments(true);
        }));
        return textView;
    }

    @Override
    public void onRequestStart(ApiRequest request) {
    }

    @Override
    public void onSuccess(ApiRequest request, Object body) {
        if (request.getApiName().equals("SmallVideo.GetCommentList")) {
            // A load-more sent while the adapter held no VideoComment also had cursor 0, so it is
            // handled as a refresh.
            boolean isRefresh = this.lastCommentId == 0L;
            VideoComment.Response response = (VideoComment.Response) body;
            // The header info is replaced by every response, load-more pages included.
            this.binding.setInfo(response.getData().getInfo());
            this.commentResponse = response;
            int size = response.getCommentSize();
            if (isRefresh) {
                this.commentAdapter.clear();
            }
            // Example: 20 comments keep lastPage false and move page from 1 to 2; 7 comments set
            // lastPage and leave page unchanged.
            this.lastPage = size < 20;
            if (!this.lastPage) {
                this.page++;
            }
            if (size > 0) {
                this.commentAdapter.addData(response.getComments());
            }
            if (isRefresh) {
                this.ensureEmptyPlaceholder();
            }
            this.loading = false;
        }
    }

    @Override
    public void onFailure(ApiRequest request, int code, String message) {
        if (request.getApiName().equals("SmallVideo.GetCommentList")) {
            // A failure shows the server message and clears loading so scrolling can retry; the
            // rows already shown and page stay as they were.
            ToastUtil.showFailedToast(message);
            loading = false;
        }
    }

    @Override
    public int resolvePosition(BaseViewHolder holder) {
        if (holder instanceof CommentHolder) {

        }
        return 0;
    }

    /**
     * Shows the user's new top-level comment at the top without refetching and increases the shown
     * total. Nothing happens when settings has no user. The total is increased only once a
     * successful load has set commentResponse.
     */
    private void postComment(long id, String text) {
        VideoComment comment = new VideoComment();
        comment.setId(id);
        User user = this.settings.getUser();
        if (user != null) {
            // The placeholder is removed first so the new row does not appear beside the empty
            // view.
            commentAdapter.removeEmptyView();
            comment.setUid(user.getId());
            comment.setNickname(user.getNickName());
            comment.setContent(text);
            comment.setHeadimgurl(user.getAvatar());
            comment.setCreatetime(TimeUtils.formatRelativeTime(System.currentTimeMillis()));
            comment.setLikes("0");
            comment.setVideoId(params.content);
            commentAdapter.insertData(0, comment);
            this.binding.recyclerView.scrollToPosition(0);
            if (commentResponse != null) {
                // The total is stored as text: a count of 12 becomes "13".
                int count = commentResponse.getInfoCommentNum() + 1;
                commentResponse.getData().getInfo().setTotal(count + "");
            }
        }
    }

    @Override
    public void onEvent(int what, Object key, String message, Object data) {
        if (what == 1) {
            if ((key instanceof String) && ((String) key).equals(this.params.content) && (data instanceof VideoComment)) {
                VideoComment parentComment = (VideoComment) data;
                if (TextUtils.isEmpty(parentComment.getParentId())) {
                    this.postComment(parentComment.getId(), message);
                } else {
                    VideoComment comment = new VideoComment();
                    User user = this.settings.getUser();
                    if (user != null) {
                        comment.setId(parentComment.getId());
                        comment.setUid(user.getId());
                        comment.setNickname(user.getNickName());
                        comment.setContent(message);
                        comment.setVideoId(params.content);
                        comment.setHeadimgurl(user.getAvatar());
                        comment.setLikes("0");
                        comment.setParentId(parentComment.getParentId());
                        // The reply target name is set only when the event comment points to
                        // another comment, and it is taken from the event comment's own nickname.
                        if (!TextUtils.isEmpty(parentComment.getToCommentId())) {
                            comment.setReply_nickname(parentComment.getNickname());
                        }
                        comment.setCreatetime(TimeUtils.formatRelativeTime(System.currentTimeMillis()));
                        this.insertReply(parentComment.getParentId(), comment);
                    }
                }
            }
        }
    }

    /**
     * Finds the first loaded comment whose id, as text, equals parentId, puts the reply first in
     * its nested list (creating the list if absent) and redraws that row. With no match nothing
     * changes, for example when the parent is on a page not loaded yet.
     */
    public void insertReply(String parentId, VideoComment comment) {
        int size = this.commentAdapter.getDataSize();
        for (int i = 0; i < size; i++) {
            Object data = this.commentAdapter.getDataItem(i);
            if (data instanceof VideoComment) {
                VideoComment parentComment = (VideoComment) data;
                if (String.valueOf(parentComment.getId()).equals(parentId)) {
                    if (parentComment.getCommentList() == null) {
                        parentComment.setCommentList(new ArrayList<>());
                    }

                    parentComment.getCommentList().add(0, comment);
                    this.commentAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
