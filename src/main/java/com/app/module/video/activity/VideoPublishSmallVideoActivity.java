/*
 * Publish screen for a recorded small video, with a cover preview and title and description
 * inputs. The cover can be replaced by a picked image (VideoSelectThumbActivity, request code 1,
 * saved over coverPath) or by a video frame (VideoChooseCoverActivity, reached through
 * TcVideoPreprocessActivity when ClipManager cannot be reused), which comes back as a
 * StringHolderA through dataHelper. Publishing shows loading and calls the video API; a
 * "SmallVideo.UpSignature" reply stores the signature and starts a VideoUploader with a progress
 * dialog. A successful upload sends the create request, and a "SmallVideo.CreateSmallVideo" reply
 * opens MainActivity and closes this screen.
 */
package com.app.module.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.app.base.BaseActivity;
import com.app.binding.fields.StringState;
import com.app.common.util.StoragePaths;
import com.app.common.util.ThrottledClickListener;
import com.app.share.dialog.ConfirmDialogFragment;
import com.app.ui.util.ToastUtil;
import com.app.common.holder.StringHolderA;
import com.app.smallvideo.list.UploadProgressDialogFragment;
import com.app.video.upload.UploadCallback;
import com.app.video.upload.UploadParams;
import com.app.video.upload.UploadResult;
import com.app.video.upload.VideoUploader;
import com.app.model.VideoSignature;
import com.app.module.main.activity.MainActivity;
import com.app.module.video.tc.ClipManager;
import com.app.module.video.tc.OutputPaths;
import com.app.module.video.tc.TcVideoPreprocessActivity;
import app.image.ImageLoader;
import app.image.preset.ImagePresets;
import app.databinding.ProfileInputBinding;
import lib.net.request.ApiRequest;
import app.support.device.DeviceInfo;
import app.common.log.Logger;
import app.utils.AppUtils;
import com.app.ui.util.BitmapUtil;
import com.tencent.ugc.TXVideoInfoReader;
import com.zj.startuan.R;

import java.io.File;
import java.io.Serializable;

public class VideoPublishSmallVideoActivity extends BaseActivity<ProfileInputBinding> {

    /**
     * Carried under "key_param" in the intent extras and saved state; coverPath may start empty
     * and is filled in onCreate or replaced later by onData.
     */
    public static class PublishParam implements Serializable {

        private String title;
        private String videoPath;
        private String coverPath;

        public PublishParam() {
        }

        public PublishParam setTitle(String title) {
            this.title = title;
            return this;
        }

        public PublishParam setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public PublishParam setCoverPath(String coverPath) {
            this.coverPath = coverPath;
            return this;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getCoverPath() {
            return coverPath;
        }
    }

    private PublishParam publishParam;
    private VideoSignature videoSignature;
    /**
     * Bound to the two input groups in onCreate; their text is read when the create request is
     * sent after upload.
     */
    private StringState titleInput = new StringState();
    private StringState descriptionInput = new StringState();

    private UploadProgressDialogFragment uploadDialog;

    /**
     * These three fields are filled from the upload result and passed on in the create request.
     */
    private String uploadId;
    private String uploadUrl;
    private String uploadPath;

    public VideoPublishSmallVideoActivity() {
        new Handler();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the VideoSelectThumbActivity launch in onCreate; the picked image
        // is shown at once, then fetched as a bitmap, written over coverPath and recycled.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String fileUri = data.getStringExtra("key_result");

            ImageLoader.loadImage(binding.avatarView, fileUri);

            showDefaultLoading();
            ImageLoader.fetchBitmap(fileUri, 0, 0, new ImageLoader.ImageLoadCallback() {

                @Override
                public void onSuccess(String imageUri, Bitmap bitmap) {
                    releaseLoading();
                    BitmapUtil.saveBitmap(bitmap, publishParam.coverPath);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                }

                @Override
                public void onFailure(String imageUri) {
                    releaseLoading();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Repeated taps on the same view within AppUtils' fast-click window are dropped.
        if (AppUtils.isFastClick(id)) {
            return;
        }

        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_publish) {
            showDefaultLoading();
            account.getVideoApi().requestDefault(this);

        } else if (id == R.id.tv_set_thumb) {
            // Uses the same dimension resources that VideoChooseCoverActivity uses for its
            // thumbnails; when ClipManager.canReuse returns true for this video and size, the
            // cover chooser opens directly with a new output path, and otherwise ClipManager is
            // released and the video is preprocessed with type 1 first.
            int width = (int) getDimenValue(R.dimen.video_preprocess_choose_cover_width);
            int height = (int) getDimenValue(R.dimen.video_preprocess_choose_cover_height);
            if (ClipManager.getInstance().canReuse(publishParam.videoPath, width, height)) {
                VideoChooseCoverActivity.CoverParam param = new VideoChooseCoverActivity.CoverParam();
                param.setCoverPath(OutputPaths.getImagePath());
                VideoChooseCoverActivity.start(this, param);
            } else {
                //初始化
                ClipManager.getInstance().release();
                TcVideoPreprocessActivity.PreprocessParam preprocessParam = new TcVideoPreprocessActivity.PreprocessParam();
                preprocessParam.setType(1);
                preprocessParam.setVideoPath2(publishParam.videoPath);
                preprocessParam.setWidth(width);
                preprocessParam.setHeight(height);
                TcVideoPreprocessActivity.start2(this, preprocessParam);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_activity_publish_smallvideo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores from saved state when the activity is recreated, or reads the intent extras on
        // first launch.
        publishParam = (PublishParam) (savedInstanceState == null ? getIntent().getExtras() : savedInstanceState).getSerializable("key_param");

        binding.setPrimaryGroup(titleInput);
        binding.setSecondaryGroup(descriptionInput);

        ImagePresets.loadFile(binding.avatarView, publishParam.coverPath);


        binding.firstIcon.setOnClickListener(this);
        binding.firstLabel.setOnClickListener(this);

        binding.secondLabel.setOnClickListener(new ThrottledClickListener(view -> {
            VideoSelectThumbActivity.ThumbParam param = new VideoSelectThumbActivity.ThumbParam();
            param.setThumbUrl(publishParam.coverPath);
            VideoSelectThumbActivity.start(this, 1, param);
        }));

        // Receives the StringHolderA that VideoChooseCoverActivity posts after saving a cover; see
        // onData.
        dataHelper.register(this, StringHolderA.class);


        //如果没有封面，默认取第一帧作为封面图
        if (TextUtils.isEmpty(publishParam.coverPath)) {
            TXVideoInfoReader txVideoInfoReader = TXVideoInfoReader.getInstance();
            Bitmap thumb = txVideoInfoReader.getSampleImage(0L, publishParam.videoPath);
            if (thumb == null) {
                return;
            }
            String localPath = StoragePaths.localVideoThumbDir + File.separator + System.currentTimeMillis() + ".jpg";
            BitmapUtil.saveBitmap(thumb, localPath);
            publishParam.coverPath = localPath;

            ImagePresets.loadFile(binding.avatarView, publishParam.coverPath);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataHelper.unregister(this);
        // Releases the shared ClipManager when this screen is destroyed.
        ClipManager.getInstance().release();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", publishParam);
    }

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(), true, R.color.color_fafafa, true, true, R.color.navigationColor, true);
    }

    public static void start(Context context, PublishParam publishParam) {
        Intent starter = new Intent(context, VideoPublishSmallVideoActivity.class);
        starter.putExtra("key_param", publishParam);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    private void startUpload(String signature) {
        // A new uploader is made for each attempt, including retries from the failure dialog; the
        // signature goes in as the url, the video path as the title and the cover path as the
        // cover.
        VideoUploader videoUploader = new VideoUploader(this.getApplicationContext());
        videoUploader.setCallback(new VideoUploadCallback());

        UploadParams uploadParams = new UploadParams();
        uploadParams.url = signature;
        uploadParams.title = publishParam.videoPath;
        uploadParams.coverPath = publishParam.coverPath;

        videoUploader.upload(uploadParams);
    }

    /**
     * Forwards progress to the dialog; result code 0 counts as success, and any other code shows a
     * confirm dialog.
     */
    private class VideoUploadCallback implements UploadCallback {

        @Override
        public void onProgress(long currentSize, long totalSize) {
            uploadDialog.updateProgress(currentSize, totalSize);
        }

        @Override
        public void onFinished(UploadResult result) {
            if (result.code == 0) {
                uploadDialog.dismissDialog();

                uploadId = result.path;
                uploadUrl = result.taskId;
                uploadPath = result.data;


                // Screen width and height are sent as strings together with the upload result
                // fields, the two inputs and the title.
                DeviceInfo.ScreenSize screenSize = DeviceInfo.get().getScreenSize();
                showDefaultLoading();
                account.getVideoApi().requestEightKeys(
                        uploadId,
                        uploadUrl,
                        titleInput.getText(),
                        descriptionInput.getText(),
                        publishParam.title,
                        String.valueOf(screenSize.getWidth()),
                        String.valueOf(screenSize.getHeight()),
                        uploadPath,
                        VideoPublishSmallVideoActivity.this);

            } else {
                uploadDialog.dismissDialog();
                Logger.error(result.message);

                ConfirmDialogFragment.DialogParams dialogParams = new ConfirmDialogFragment.DialogParams();
                dialogParams.setTitle(getString(R.string.upload_video_failed));
                ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(dialogParams);
                dialog.setListener(new ConfirmDialogFragment.ConfirmListener() {

                    // A retry shows the progress dialog again and uploads with the signature
                    // stored from the earlier reply; cancelling leaves the screen as it is.
                    @Override
                    public void onSure() {
                        uploadDialog.show(getSupportFragmentManager(), "");
                        startUpload(videoSignature.getSignature());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show(getSupportFragmentManager(), "upload-video");
            }
        }
    }

    @Override
    public void onEventData(ApiRequest request, Object data) {
        String apiName = request.getApiName();

        if (apiName.equals("SmallVideo.UpSignature")) {
            releaseLoading();

            // Kept in a field so a failed upload can be retried without asking for a new
            // signature.
            videoSignature = ((VideoSignature.Response) data).getData().getInfo();

            // The dialog is made not cancelable before it is shown, and the upload starts right
            // after.
            uploadDialog = UploadProgressDialogFragment.newInstance();
            uploadDialog.setCancelableFlag(false);
            uploadDialog.setCancelableFlag(false);
            uploadDialog.show(getSupportFragmentManager(), "upload-video");

            startUpload(videoSignature.getSignature());

        } else if (apiName.equals("SmallVideo.CreateSmallVideo")) {
            // After a successful create, a success toast is shown, MainActivity opens and this
            // screen closes.
            releaseLoading();
            ToastUtil.showSuccessToast(getString(R.string.smallvideo_publish_success));
            MainActivity.start(this);
            finish();
        }
    }

    @Override
    public void onEventError(ApiRequest request, int code, String message) {
        // Both publish steps show the server message and hide loading on error; errors from other
        // APIs are ignored.
        String apiName = request.getApiName();
        if (apiName.equals("SmallVideo.UpSignature")) {
            ToastUtil.showFailedToast(message);
            releaseLoading();
        } else if (apiName.equals("SmallVideo.CreateSmallVideo")) {
            ToastUtil.showFailedToast(message);
            releaseLoading();
        }
    }


    @Override
    public void onData(Object data) {
        // Takes the new cover path from the posted holder's action and shows it in the preview.
        if (data instanceof StringHolderA) {
            StringHolderA stringHolder = (StringHolderA) data;
            String thumbUrl = stringHolder.getAction();
            publishParam.setCoverPath(thumbUrl);
            ImagePresets.loadFile(binding.avatarView, publishParam.coverPath);
        }
    }
}
