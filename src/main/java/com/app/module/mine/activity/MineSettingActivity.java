/*
 * Builds the settings screen. onCreate wires the rows and starts two independent requests, one for
 * the latest version and one for the system config. Each stores its result in a field that the row
 * click handlers read later. Until a result arrives, the rows that depend on it do nothing when
 * tapped. onResume rechecks notification permission so the hint icon follows changes made in
 * system settings. Logout and cache clearing go through the shared onClick, which filters rapid
 * repeat taps per view id.
 */
package com.app.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.app.base.BaseActivity;
import com.app.database.AppDatabase;
import com.app.common.util.ThrottledClickListener;
import com.app.manager.MusicServiceHolder;
import com.app.model.SystemConfig;
import com.app.model.Version;
import com.app.module.common.activity.WebViewActivity;
import com.app.module.common.service.MusicPlayService;
import com.app.module.main.activity.MainActivity;
import com.app.share.dialog.ConfirmDialogFragment;
import com.app.share.dialog.DownloadProgressDialog;
import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;

import lib.net.request.ApiRequest;
import lib.net.request.ApiRequest.ResponseCallback;
import app.image.ImageLoader;
import app.utils.AppUtils;
import app.databinding.SettingsBinding;
import shared.support.download.DownloadManager;

/**
 * 设置页面
 */

public class MineSettingActivity extends BaseActivity<SettingsBinding>{

    /**
     * Set only by a successful getSystemConfig call. It stays null until then or if the call
     * fails, and the two web rows check it before use.
     */
    private SystemConfig systemConfig;
    /**
     * Set only by a successful getVersion call. The update row requires it to be non-null and
     * flagged "1" before showing a dialog.
     */
    Version latestVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_setting;
    }

    // 通知未开启时显示提示图标
    private void getLogTag() {
        // Called from both onCreate and onResume, so the icon updates after the user returns from
        // the system notification settings.
        NotificationManagerCompat notificationManagerCompat =
                NotificationManagerCompat.from(this);
        binding.backIcon.setVisibility(notificationManagerCompat.areNotificationsEnabled()
                ? View.GONE
                : View.VISIBLE);
    }

    private void updateCacheSize() {
        long size = ImageLoader.getCacheSize();
        // Sizes under 1024 bytes show blank text instead of a formatted size. For example, a cache
        // of 500 bytes shows "", while 2048 bytes is shown through formatFileSize.
        if (size < 1024) {
            binding.versionText.setText("");
        } else {
            binding.versionText.setText(AppUtils.formatFileSize(size));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        getLogTag();
        binding.statusText.setText("V1.0.10.1");
        updateCacheSize();
        binding.nameText.setOnClickListener(this);
        // Opens the notification item list when notifications are allowed. Otherwise it opens the
        // screen that asks the user to enable them, and the check is repeated on every tap.
        binding.rowLogout.setOnClickListener(new ThrottledClickListener(view -> {
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                MineSetNotificationItemActivity.start(this);
            } else {
                MineOpenNotificationActivity.start(this);
            }
        }));
        binding.rowPassword.setOnClickListener(
                new ThrottledClickListener(view -> MineAccountBindSetActivity.start(this)));
        binding.rowNotify.setOnClickListener(this);
        binding.rowAccount.setOnClickListener(
                new ThrottledClickListener(view -> {
                    // Tapping before the system config has loaded, or after it failed to load,
                    // does nothing.
                    if (systemConfig == null) {
                        return;
                    }
                    WebViewActivity.WebViewParams webViewParams = new WebViewActivity.WebViewParams();
                    webViewParams.setUrl(systemConfig.getAboutUrl());
                    WebViewActivity.launch(this, webViewParams);
                }));
        binding.rowAbout.setOnClickListener(
                new ThrottledClickListener(view -> {
                    if (systemConfig == null) {
                        return;
                    }
                    WebViewActivity.WebViewParams webViewParams = new WebViewActivity.WebViewParams();
                    // This row opens the feedback URL from the same config, under the same null
                    // guard.
                    webViewParams.setUrl(systemConfig.getFeedbackUrl());
                    WebViewActivity.launch(this, webViewParams);
                }));
        binding.rowPrivacy.setOnClickListener(
                new ThrottledClickListener(view -> {
                    // A tap does nothing unless a version has loaded and its update flag is
                    // exactly "1". "1".equals also covers a null flag without throwing.
                    if (latestVersion != null && "1".equals(latestVersion.getUpdate())) {
                        ConfirmDialogFragment.DialogParams dialogParams =
                                new ConfirmDialogFragment.DialogParams();
                        dialogParams.setTitle(latestVersion.getContent());
                        dialogParams.setContent(getString(R.string.sure_update));
                        // When getNeed() is "1" the cancel button is hidden. Together with
                        // setCancelableFlag(false) below, the user cannot skip the update.
                        dialogParams.setHideButtons("1".equals(latestVersion.getNeed()));
                        ConfirmDialogFragment dialog =
                                ConfirmDialogFragment.newInstance(dialogParams);
                        dialog.setListener(new ConfirmDialogFragment.ConfirmListener() {
                            @Override
                            public void onSure() {
                                DownloadProgressDialog.newInstance()
                                        .show(getSupportFragmentManager(), "download-progress");
                                DownloadManager downloadManager = DownloadManager.getInstance();
                                // The downloaded file is named from the version plus ".apk". For
                                // example, version "2.0.1" gives "2.0.1.apk". The progress dialog
                                // is shown before the task is queued.
                                DownloadManager.DownloadTask task = DownloadManager.DownloadTask.create(
                                        latestVersion.getUpdateurl(), "update",
                                        latestVersion.getVersion() + ".apk");
                                task.setType(2);
                                downloadManager.enqueue(task);
                            }

                            @Override
                            public void onCancel() {
                                // do nothing
                            }
                        });
                        dialog.setCancelableFlag(false);
                        dialog.show(getSupportFragmentManager(), "update");
                    }
                }));
        account.getSystemApi().getVersion(new ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object response) {
                releaseLoading();
                // Kept for the rowPrivacy (check update) tap, which reads it later.
                latestVersion = ((Version.Response) response).getData().getInfo();
                // Only the exact string "1" counts as an update. The hint then reads the
                // new_version text followed by "V" and the version, for example "…V2.0.1".
                if ("1".equals(latestVersion.getUpdate())) {
                    binding.hintText.setText(getString(R.string.new_version) + "V" + latestVersion.getVersion());
                } else {
                    binding.hintText.setText(R.string.newest_version);
                }

            }

            @Override
            public void onFailure(ApiRequest request, int errcode, String errmsg) {
                releaseLoading();
            }
        });
        // Runs independently of the version request, and either one may finish first. Only success
        // is handled.
        account.getSystemApi()
                .getSystemConfig(new ResponseCallback() {
                    @Override
                    public void onSuccess(ApiRequest request, Object response) {
                        systemConfig = ((SystemConfig.Response) response).getData().getInfo();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Repeat taps on the same view in quick succession are dropped before any branch runs.
        if (AppUtils.isFastClick(viewId)) {
            return;
        }

        // Logout shows a loading message and waits for the server. Local data is cleared only
        // after success, so a failed logout leaves the user signed in with data intact.
        if (viewId == R.id.tv_logout) {
            showLoadingRes(R.string.logouting);
            account.getUserApi()
                    .logout(new ResponseCallback() {
                        @Override
                        public void onSuccess(ApiRequest request, Object response) {
                            releaseLoading();
                            MusicPlayService service = (MusicPlayService) MusicServiceHolder.getInstance()
                                    .getService()
                                    .getValue();
                            if (service != null) {
                                service.pauseOnFocusLoss();
                            }

                            // Clears the stored settings and all music rows, then opens
                            // MainActivity. This is the same cleanup order the account-removal
                            // flow uses.
                            settings.clear();
                            AppDatabase.getInstance().musicDao().deleteAll();
                            MainActivity.start(MineSettingActivity.this);
                        }

                        @Override
                        public void onFailure(ApiRequest request, int errcode, String errmsg) {
                            releaseLoading();
                        }
                    });
        } else if (viewId == R.id.ll_cache) {
            // The cache size is recomputed after clearing, so the label reflects the new size
            // straight away.
            ImageLoader.clearCaches(true);
            ToastUtil.showSuccessToast(getString(R.string.cleared_cache));
            updateCacheSize();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads notification permission every time the screen returns to the foreground.
        getLogTag();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MineSettingActivity.class);
        // A non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
