/*
 * Full-screen transparent dialog that collects a comment and submits it. onCreate restores
 * CommentParams from saved state, or else from the arguments that newInstance stores under
 * "key_param". onViewCreated wires the input field and send button, sets the "@" hint, and watches
 * layout passes to open the keyboard and to notice it closing. Sending branches on the params
 * type: type 1 goes through the video API with this dialog as callback, and its onSuccess
 * broadcasts the new comment through EventBroadcaster; type 2 goes through the course API and only
 * shows a toast. The dialog clears and dismisses as soon as the request is sent.
 */
package com.app.share.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.app.MyApplication;
import com.app.ui.util.KeyboardUtil;
import com.app.ui.util.ToastUtil;
import com.app.base.BaseDialogFragment;
import com.app.manager.EventBroadcaster;
import com.app.model.VideoComment;
import com.app.module.login.activity.LoginPasswordActivity;
import com.zj.startuan.R;

import lib.net.request.ApiRequest;
import app.common.log.Logger;
import app.databinding.CommentInputBaseBinding;

import java.io.Serializable;

public class CommentInputDialog extends BaseDialogFragment<CommentInputBaseBinding> implements ApiRequest.LoadCallback {
    /**
     * Bound to the looper of the thread that builds the fragment; used only to post the delayed
     * keyboard opening.
     */
    private Handler handler = new Handler();
    private View rootView;
    /**
     * Must be set before the view is created, because onViewCreated and sendComment read its
     * fields directly.
     */
    private CommentParams replyParams;

    // 输入框初始位置
    private int[] inputLocation = new int[2];
    // 当前位置
    private int[] currentLocation = new int[2];

    // 是否已经捕获初始位置
    private boolean positionCaptured;

    // 键盘显示状态
    private boolean keyboardVisible = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        // -1 is MATCH_PARENT for both width and height, so the root view covers the whole screen
        // and can catch outside taps.
        window.setLayout(-1, -1);
        // 1. 设置键盘不会遮盖输入框
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // 2. 去掉dialogfragment的背景
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);     // 可取消
        dialog.setCanceledOnTouchOutside(true);// 外部点击取消
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        TextUtils.isEmpty(binding.input.getText().toString().trim());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_dialogfragment_comment_input;
    }

    @Override
    protected void applyWindowAttrs() {
    }

    @Override
    protected int getThemeRes() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before onCreateDialog builds the dialog, for the
        // CommentInputDialog style to take effect.
        setStyle(0, R.style.CommentInputDialog);
        // After recreation, saved state takes precedence. On first creation the arguments supply
        // the params, so the dialog has to be created through newInstance, or the null bundle
        // throws.
        replyParams = (CommentParams) (savedInstanceState != null ? savedInstanceState : getArguments()).getSerializable("key_param");
    }

    protected void onViewReady() {

    }

    protected void setupViews(View view) {
        rootView = view;
        // Any touch that reaches the full-screen root, rather than being consumed by a child,
        // dismisses the dialog; returning false lets the touch carry on.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });

        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when the input contains non-whitespace text, and it
                // gets the theme tint only while enabled.
                binding.sendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                if (binding.sendButton.isEnabled()) {
                    binding.sendButton.setColorFilter(getColorRes(R.color.theme));
                } else {
                    binding.sendButton.setColorFilter(getColorRes(android.R.color.transparent));
                }
            }
        });
        binding.input.requestFocus();
        // Starts disabled because the watcher only runs after the first edit.
        binding.sendButton.setEnabled(false);
        binding.sendButton.setOnClickListener(v -> {
            // Without a login, nothing is sent: the text stays in the field and the password login
            // screen opens.
            if (!settings.isLoggedIn()) {
                // 未登录
                ToastUtil.showFailedToast(getStringRes(R.string.please_login_first));
                LoginPasswordActivity.start(getActivity());
                return;
            }
            sendComment(binding.input.getText().toString().trim());
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Storing the params under the same key lets onCreate restore them after the fragment is
        // recreated.
        outState.putSerializable("key_param", replyParams);
    }

    public static CommentInputDialog newInstance(CommentParams replyParams) {
        CommentInputDialog fragment = new CommentInputDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_param", replyParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void sendComment(String content) {
        // Types other than 1 and 2 send nothing but still clear the input and dismiss.
        switch (replyParams.type) {
            case 1:
                // This request reports back to this dialog's LoadCallback methods, which pick
                // their handling by the API name.
                account.getVideoApi().requestFourKeys(replyParams.sourceId, content, replyParams.nickname, replyParams == null ? "" : replyParams.parentId, this);
                break;
            case 2:
                // This request has its own callback that only shows a success toast; the last two
                // text arguments are passed as empty strings.
                account.getCourseApi().createComment(replyParams.toCommentId, content, "", "", new ApiRequest.ResponseCallback() {
                    @Override
                    public void onSuccess(ApiRequest request, Object response) {
                        ToastUtil.showSuccessToast(MyApplication.getInstance().getResources().getString(R.string.comment_success));
                    }
                });
                break;
            default:
                break;
        }
        // Clearing, hiding the keyboard and dismissing run right after the request is issued, not
        // when it completes.
        binding.input.setText("");
        KeyboardUtil.setKeyboardVisible(binding.input, false);
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
        onViewReady();
        // When a target id is present, the input hint reads "@" plus that id.
        if (!TextUtils.isEmpty(replyParams.targetId)) {
            binding.input.setHint("@" + replyParams.targetId);
        }
        // The listener stays attached and runs on every layout pass: the first pass records the
        // baseline, and each later pass compares the input's current y against it.
        binding.input.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                /**
                 * 获取初始y坐标
                 */
                if (!positionCaptured) {
                    positionCaptured = true;
                    binding.input.getLocationOnScreen(inputLocation);
                    Logger.debug("输入框初始y坐标:%d", inputLocation[1]);
                    // The keyboard is requested 500 ms after the first layout rather than
                    // immediately.
                    handler.postDelayed(() -> {
                        binding.input.requestFocus();
                        KeyboardUtil.setKeyboardVisible(binding.input, true);
                    }, 500);
                } else {
                    /**
                     * 获取键盘是否弹起状态
                     */
                    binding.input.getLocationOnScreen(currentLocation);
                    Logger.debug("输入框y坐标:%d", currentLocation[1]);
                    // A shift over 400 pixels counts as keyboard-up. For example, baseline y 1800
                    // and current y 1200 (a shift of 600) set the flag. A later y of 1790 (a shift
                    // of 10) while the flag is set counts as the keyboard closing, which dismisses
                    // the dialog.
                    if (Math.abs(inputLocation[1] - currentLocation[1]) > 400) {
                        keyboardVisible = true;
                        Logger.info("键盘弹起");
                    } else {
                        if (keyboardVisible) { // 键盘隐藏
                            Logger.info("键盘隐藏");
                            dismiss();
                            keyboardVisible = false;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onFinish(ApiRequest coreApiRequest) {

    }

    @Override
    public void onSuccess(ApiRequest coreApiRequest, Object data) {
        // Only the video send request is handled; the content sent is read back from the request's
        // params map.
        if (coreApiRequest.getApiName().equals("SmallVideo.SendComment")) {
            String content = (String) coreApiRequest.getParams().get("content");
            VideoComment.ResponseOne response = (VideoComment.ResponseOne) data;
            VideoComment comment = response.getData().getInfo();
            // Fields from the reply params are copied onto the returned comment, which is then
            // broadcast with the type, the source id and the content.
            if (replyParams != null) {
                comment.setParentId(replyParams.parentId);
                comment.setToCommentId(replyParams.nickname);
                comment.setNickname(replyParams.targetId);
            }
            EventBroadcaster.getInstance().dispatch(replyParams.type, replyParams.sourceId, content, comment);
        }
    }

    @Override
    public void onError(ApiRequest coreApiRequest, int code, String msg) {
        // Only the video send request shows the server's error message; course errors are not
        // reported here.
        if (coreApiRequest.getApiName().equals("SmallVideo.SendComment")) {
            ToastUtil.showFailedToast(msg);
        }
    }

    /**
     * Serializable so it can travel in the fragment's Bundle; the string fields start as "" rather
     * than null. Each setter returns this so calls can be chained.
     */
    public static class CommentParams implements Serializable {
        private int type;
        private String parentId = "";
        private String sourceId = "";
        private String toCommentId = "";
        private String targetId = "";
        private String nickname = "";

        public CommentParams setType(int type) {
            this.type = type;
            return this;
        }

        public CommentParams setParentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        public CommentParams setSourceId(String sourceId) {
            this.toCommentId = sourceId;
            return this;
        }

        public CommentParams setToCommentId(String toCommentId) {
            this.nickname = toCommentId;
            return this;
        }

        public CommentParams setTargetId(String targetId) {
            this.sourceId = targetId;
            return this;
        }

        public CommentParams setNickname(String nickname) {
            this.targetId = nickname;
            return this;
        }
    }
}
