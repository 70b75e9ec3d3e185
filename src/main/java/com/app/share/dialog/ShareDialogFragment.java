/*
 * Bottom sheet that shares a Share model to WeChat or reports its video. newInstance() stores the
 * Share in the arguments, and onCreate() restores it (saved state first) and gives it a
 * transaction id when it has none. onViewCreated() fills a one-row grid with two WeChat items,
 * plus a report item when isSupportReportVideo() holds. Clicks arrive in onShareClick(), which
 * matches the item by its label, builds a WeChat webpage message with a 150x150 thumbnail or sends
 * a report request, then dismisses. Two nested item decorations space the 2-column and 3-column
 * layouts.
 */
package com.app.share.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.MyApplication;
import com.app.base.BaseBottomDialogFragment;
import com.app.base.BaseMultiTypeAdapter;
import com.app.model.Share;
import com.app.common.util.ThrottledClickListener;
import com.app.ui.holder.ShareHolder;
import com.app.ui.util.BitmapUtil;
import com.app.ui.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zj.startuan.R;

import app.databinding.TextListBinding;
import shared.widget.recycler.adapter.ItemTypeAdapter;
import app.common.log.Logger;
import app.image.ImageLoader;
import lib.net.request.ApiRequest;
import app.utils.AppUtils;
import lib.util.core.bitmap.BitmapCompressUtil;

public class ShareDialogFragment extends BaseBottomDialogFragment<TextListBinding>
        implements ShareHolder.OnShareClickListener {

    private ShareAdapter shareAdapter;
    /**
     * Restored in onCreate() and read by every click path, including the asynchronous icon
     * callback.
     */
    private Share share;

    /**
     * 获取视频分享用的事务标识
     */
    public static String generateVideoTransaction(String transaction) {
        // Wraps the id in a video prefix; for example "42" becomes "video_42_" followed by the
        // current milliseconds.
        return generateTransaction("video_" + transaction + "_");
    }

    public static ShareDialogFragment newInstance(Share share) {
        Bundle args = new Bundle();
        args.putSerializable("key_param", share);
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取一个事务标识，供分享使用
     */
    public static String generateTransaction(String transaction) {
        // A null prefix yields only the millisecond timestamp. Otherwise the prefix is prepended,
        // so "webpage_" gives "webpage_" then the millis.
        return (transaction == null) ? String.valueOf(System.currentTimeMillis())
                : transaction + System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so a recreated dialog keeps the Share saved in onSaveInstanceState(),
        // including its transaction.
        Bundle bundle = (savedInstanceState == null) ? getArguments() : savedInstanceState;
        share = (Share) bundle.getSerializable("key_param");
        // Only an empty transaction is replaced, so a restored Share keeps its id and every WeChat
        // send from this dialog uses that same transaction.
        if (TextUtils.isEmpty(share.getWx_transaction())) {
            share.setWx_transaction(generateTransaction("webpage_"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", share);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shareAdapter = new ShareAdapter(getActivity(), this);
        // The column count equals the item count (2, or 3 with the report item), so all items sit
        // in a single row.
        binding.itemList.setLayoutManager(new GridLayoutManager(getActivity(),
                share.isSupportReportVideo() ? 3 : 2));
        // Each decoration assumes its own column count, so it must be chosen with the same
        // condition as the span count.
        if (share.isSupportReportVideo()) {
            binding.itemList.addItemDecoration(new SpacingItemDecoration.GridSpacingItemDecoration(getActivity()));
        } else {
            binding.itemList.addItemDecoration(new SpacingItemDecoration(getActivity()));
        }
        binding.itemList.setAdapter(shareAdapter);
        // The order of additions fixes the positions 0, 1 and 2 that the decorations use for their
        // column math.
        shareAdapter.addItem(new ShareHolder.ShareItem(getString(R.string.share_wechat_friend),
                R.drawable.share_wechat_friend));
        shareAdapter.addItem(
                new ShareHolder.ShareItem(getString(R.string.share_wechat), R.drawable.share_wechat));
        if (share.isSupportReportVideo()) {
            shareAdapter.addItem(
                    new ShareHolder.ShareItem(getString(R.string.report), R.drawable.report_video));
        }
        // Tapping the title closes the sheet. The throttled listener filters rapid repeat taps.
        binding.titleText.setOnClickListener(new ThrottledClickListener(v -> dismiss()));
    }

    @Override
    public void onShareClick(ShareHolder.ShareItem item) {
        // Items are matched by comparing their label with string resources, so the labels must
        // stay distinct. An item that matches no branch is simply dismissed.
        if (getString(R.string.share_wechat_friend).equals(item.getText())
                || getString(R.string.share_wechat).equals(item.getText())) {
            // The share_wechat item maps to WXSceneSession, and the share_wechat_friend item to
            // WXSceneTimeline.
            int scene = getString(R.string.share_wechat).equals(item.getText())
                    ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = share.getShare_url();
            final WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = share.getShare_title();
            msg.description = share.getShare_des();
            // With no icon URL, the launcher icon is scaled to 150x150 and the request is sent at
            // once. The full-size bitmap is recycled after the scaled copy exists.
            if (TextUtils.isEmpty(share.getShare_icon())) {
                Bitmap appBmp = BitmapFactory
                        .decodeResource(getResources(), R.mipmap.ic_launcher);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(appBmp, 150, 150, true);
                appBmp.recycle();
                msg.thumbData = BitmapUtil.toPngBytes(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = share.getWx_transaction();
                req.message = msg;
                req.scene = scene;
                MyApplication.getInstance().getWxApi().sendReq(req);
            } else {
                // With an icon URL, the bitmap is fetched asynchronously at 150x150 and the
                // request is sent from the callback. On failure only an error is logged and
                // nothing is sent.
                ImageLoader.fetchBitmap(share.getShare_icon(), 150, 150,
                        new ImageLoader.ImageLoadCallback() {
                            @Override
                            public void onSuccess(String url, Bitmap src) {
                                // Converts getSize() bytes to kilobytes as a float; for example,
                                // 40960 bytes gives 40.00.
                                float kb = BitmapCompressUtil.getSize(src) / 1024f;
                                Logger.info("url[%s], 获取bitmap成功, %.2fkb", url, kb);
                                // thumbBmp占用内存要求过大32 kb,,需要压缩处理
                                if (kb > 32) {
                                    // The target 32768 is 32 x 1024 bytes, matching the 32 kb
                                    // threshold above. The source bitmap is recycled afterwards
                                    // unless that has already happened.
                                    Bitmap thumbBmp = BitmapCompressUtil
                                            .compress(MyApplication.getInstance(), src, 32768);
                                    if (!src.isRecycled()) {
                                        src.recycle();
                                    }
                                    Logger.debug("压缩之后图片大小,%.2fkb",
                                            BitmapCompressUtil.getSize(thumbBmp) / 1024f);
                                    msg.thumbData = BitmapUtil.toPngBytes(thumbBmp, true);
                                } else {
                                    msg.thumbData = BitmapUtil.toPngBytes(src, true);
                                }
                                // Built the same way as in the no-icon branch, so both paths send
                                // the same transaction and scene.
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = share.getWx_transaction();
                                req.message = msg;
                                req.scene = scene;
                                MyApplication.getInstance().getWxApi().sendReq(req);
                            }

                            @Override
                            public void onFailure(String url) {
                                Logger.error("获取bitmap失败了:%s", url);
                            }
                        });
            }
        } else if (getString(R.string.share_url).equals(item.getText())) {
            // Copies the share URL and confirms it with a success toast.
            AppUtils.copyToClipboard(getActivity(), share.getShare_url());
            ToastUtil.showSuccessToast(getString(R.string.copied_to_clip));
        } else if (getString(R.string.report).equals(item.getText())) {
            // The outcome appears only as a toast. Resources come from the application rather than
            // the fragment, so the lookup does not depend on the dialog, which dismiss() below
            // closes right after the request starts.
            account.getVideoApi().requestByString(share.getVideoId(), new ApiRequest.ResponseCallback() {
                @Override
                public void onSuccess(ApiRequest request, Object data) {
                    ToastUtil.showSuccessToast(MyApplication.getInstance().getResources()
                            .getString(R.string.report_success));
                }

                @Override
                public void onFailure(ApiRequest request, int errorCode, String errorMessage) {
                    ToastUtil.showFailedToast(errorMessage);
                }
            });
        }
        // Runs for every click, even while the icon fetch or report request is still pending.
        // Those callbacks use only msg, scene, share and application-level objects.
        dismiss();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.share_dialogfragment;
    }

    /**
     * Every ShareItem maps to view type 1, and onCreateViewHolder() builds a ShareHolder for any
     * view type, passing the base adapter's payload. The dialog, an OnShareClickListener, is the
     * object given to the constructor.
     */
    private static class ShareAdapter extends BaseMultiTypeAdapter {

        public ShareAdapter(Context context, Object object) {
            super(context, object);
        }

        @Override
        public int getItemViewType(Object item) {
            if (item instanceof ShareHolder.ShareItem) {
                return 1;
            }
            return super.getItemViewType(item);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ShareHolder(context, parent, payload);
        }
    }

    /**
     * Spacing for the 2-column layout. Every item gets bottom spacing and positions 0-2 get top
     * spacing. Even positions (left column) get six times spacing on the left and odd positions
     * get it on the right. For example, with spacing 10 px, position 1 gets right 60, top 10 and
     * bottom 10.
     */
    private static class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        private Context context;

        public SpacingItemDecoration(Context context) {
            this.context = context;
            this.spacing = (int) context.getResources().getDimension(R.dimen.dp10);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // A view being removed has no adapter position and keeps the zero offsets set by
            // super.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ((ItemTypeAdapter) parent.getAdapter()).getItemViewType(position);
            outRect.bottom = spacing;
            if (position >= 0 && position < 3) {
                outRect.top = spacing;
            }
            switch (position % 2) {
                case 1:
                    outRect.right = spacing * 6;
                    break;
                case 0:
                    outRect.left = spacing * 6;
                    break;
            }
        }

        /**
         * Spacing for the 3-column layout. Each column's left plus right equals edgeSpacing +
         * edgeSpacing/3, and the outer sides get the full edgeSpacing. For example, edgeSpacing 6
         * gives column 0 left 6 / right 2, column 1 4/4 and column 2 2/6, each totalling 8. Column
         * widths stay equal only when edgeSpacing is a multiple of 3, because of integer division.
         */
        private static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

            private int spacing;
            private int edgeSpacing;

            private Context context;

            public GridSpacingItemDecoration(Context context) {
                this.context = context;
                this.spacing = (int) context.getResources().getDimension(R.dimen.dp10);
                this.edgeSpacing = (int) this.context.getResources().getDimension(R.dimen.dp6);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                ((ItemTypeAdapter) parent.getAdapter()).getItemViewType(position);
                outRect.bottom = spacing;
                // Integer division; for example, 7 gives 2, so column 1 would total 8 while the
                // outer columns total 9.
                int singleEdgeSpacing = edgeSpacing / 3;
                if (position >= 0 && position < 3) {
                    outRect.top = spacing;
                }
                switch (position % 3) {
                    case 2:
                        outRect.left = singleEdgeSpacing;
                        outRect.right = edgeSpacing;
                        break;

                    case 1:
                        outRect.left = 2 * singleEdgeSpacing;
                        outRect.right = 2 * singleEdgeSpacing;
                        break;
                    case 0:
                        outRect.left = edgeSpacing;
                        outRect.right = singleEdgeSpacing;
                        break;
                }

            }
        }
    }
}
