/*
 * Runs a segmented short-video recording screen. It checks camera, microphone and storage
 * permissions, starts a TXUGCRecord camera preview into the bound video view, and lets the user
 * record, pause and resume clips that the recorder's parts manager keeps as segments. All clicks
 * arrive in onClick, which dispatches by view id to the speed tabs, torch, camera switch, music,
 * filter, delete and next actions. The shared recording and paused flags decide whether the record
 * button starts, pauses or resumes, and initRecorder must run before most recorder calls. Music
 * chosen through onData waits in bgmPath and moves to appliedBgmPath once it plays; on completion
 * the result goes to the preview activity and the music is reset.
 */
package com.app.smallvideo.list;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.MyApplication;
import com.app.base.BaseFragment;
import com.app.feature.common.AppConfig;
import com.app.ui.callback.Availability;
import com.app.video.model.MusicCard;
import com.app.video.model.MusicItem;
import com.app.video.local.VideoDimens;
import com.app.model.Music;
import com.app.module.video.activity.VideoPublishSmallVideoActivity;
import com.app.module.video.activity.VideoRecordedVideoPreviewActivity;
import com.app.module.video.activity.VideoSelectBgmActivity;
import com.app.module.video.tc.OutputPaths;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;
import com.zj.startuan.R;

import app.databinding.VideoFragmentSmallvideoRecordBinding;

import app.utils.AppUtils;
import lib.common.event.ServiceCallbacks;
import app.common.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class VideoRecordFragment extends
        BaseFragment<VideoFragmentSmallvideoRecordBinding> implements Availability, TipDialogFragment.DialogCallback,
        EasyPermissions.PermissionCallbacks, View.OnClickListener, FilterPanelDialog.FilterListener,
        TXRecordCommon.ITXVideoRecordListener, ServiceCallbacks.PlayerLifecycle {
    public static VideoRecordFragment newInstance() {
        VideoRecordFragment fragment = new VideoRecordFragment();
        return fragment;
    }

    /**
     * The three runtime permissions are always checked together. onPermissionsGranted compares the
     * number of granted permissions with this array's length.
     */
    private final String[] requiredPermissions =
            new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Filter choices for the filter panel. In each entry, x=1 marks a filter, y is the code
     * matched in onBeautyChanged, and width is the strength out of 10.
     */
    private final List<VideoDimens> effectFilters = new ArrayList<>();
    /**
     * Beauty levels, read by index: 0 is the beauty level, 1 is whiteness and 2 is ruddiness. Each
     * entry has type x=2.
     */
    private final List<VideoDimens> beautyParams = new ArrayList<>();
    private VideoDimens selectedFilter;
    /**
     * Whether the filter panel reports itself as shown. It is only stored here and returned by
     * isBeautyShown.
     */
    private boolean enabled;
    private TXUGCRecord recorder;
    /**
     * Guards initRecorder against configuring twice. onPause and releaseRecorder clear it so the
     * preview is rebuilt on the next resume or record tap.
     */
    private boolean recorderInitialized = false;
    private boolean frontCamera = false;
    /**
     * Config seconds converted to milliseconds; for example, a value of 5 gives 5000. Both limits
     * go to the recorder config and to the progress view.
     */
    private final int minDuration = AppConfig.minRecordSeconds * 1000;
    private final int maxDuration = AppConfig.maxRecordSeconds * 1000;
    /**
     * Speed index passed to the recorder. The tabs map so-slow through so-fast to 0 through 4, and
     * the default of 2 matches the normal tab selected in onViewCreated.
     */
    private int recordSpeed = 2;
    private boolean torchOn = false;
    private boolean recording = false;
    private boolean paused = false;
    /**
     * Read by onRecordComplete. When set, a successful completion deletes the stored parts and
     * opens the publish flow; otherwise completion only brings the controls back.
     */
    private boolean deleteOnComplete = true;
    /**
     * Last result reported by the recorder. openPublishPage returns without doing anything while
     * this is null.
     */
    private TXRecordCommon.TXRecordResult recordResult;

    /**
     * Music file picked but not yet started. It is cleared when the music finishes or is reset.
     */
    private String bgmPath;
    /**
     * Path currently loaded into the recorder as background music. Comparing it with bgmPath
     * decides whether a resume loads a new track or continues the paused one.
     */
    private String appliedBgmPath;
    /**
     * Length returned by setBGM. It is used as the end time for playBGMFromTime.
     */
    private int bgmDuration;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    /**
     * Chosen music. Its id is passed to the music selector and used as the publish title.
     */
    private Music selectedMusic;

    /**
     * Optional callback on the host activity. setPreviewVisible passes the controls' visibility:
     * true when the controls are shown, false when they are hidden during recording.
     */
    public interface RecordStateListener {
        void onRecordingStateChanged(boolean recording);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.video_fragment_smallvideo_record;
    }

    /**
     * Recolors each permission label. Granted ones get white50 and lose their click listener;
     * missing ones get the accent color and open app settings through onClick. The overlay is
     * hidden only when all three permissions are granted.
     */
    private void updatePermissionViews() {
        MyApplication app = MyApplication.getInstance();
        boolean hasCamera = EasyPermissions.hasPermissions(app, Manifest.permission.CAMERA);
        boolean hasMic = EasyPermissions.hasPermissions(app, Manifest.permission.RECORD_AUDIO);
        boolean hasStorage = EasyPermissions.hasPermissions(app, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        binding.tvVpCamera.setTextColor(getColorRes(hasCamera ? R.color.white50 : R.color.color_3aeef1));
        binding.tvVpCamera.setOnClickListener(hasCamera ? null : this);
        binding.tvVpAudio.setTextColor(getColorRes(hasMic ? R.color.white50 : R.color.color_3aeef1));
        binding.tvVpAudio.setOnClickListener(hasMic ? null : this);
        binding.tvVpFile.setTextColor(getColorRes(hasStorage ? R.color.white50 : R.color.color_3aeef1));
        binding.tvVpFile.setOnClickListener(hasStorage ? null : this);

        if (hasCamera && hasMic && hasStorage) {
            binding.permissionLayout.setVisibility(View.GONE);
        } else {
            binding.permissionLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onCancelSelected() {
        closePage();
    }

    /**
     * Builds the publish parameters from the recorded video and cover paths, using the music id as
     * the title (empty when no music was chosen). It then opens the preview activity and resets
     * the screen for a new take.
     */
    private void openPublishPage() {
        if (recordResult == null) {
            return;
        }
        String videoUrl = recordResult.videoPath;
        Logger.info("生成视频成功," + videoUrl, new Object[0]);
        String coverUrl = recordResult.coverPath;
        Logger.info("生成视频的封面," + coverUrl, new Object[0]);
        FragmentActivity activity = getActivity();
        VideoPublishSmallVideoActivity.PublishParam publishParam = new VideoPublishSmallVideoActivity.PublishParam();
        publishParam.setVideoPath(videoUrl);
        publishParam.setCoverPath(coverUrl);
        publishParam.setTitle(selectedMusic == null ? "" : selectedMusic.getId());
        VideoRecordedVideoPreviewActivity.start(activity, publishParam);
        // Passing 0 hides the duration bar and text, hides Next, and restores the idle record
        // icon.
        onRecordProgress(0);
        resetMusic();
        binding.controlLayout.setVisibility(View.VISIBLE);
    }

    private void showDeleteTip() {
        // Dialog id 2 comes back through onConfirm, which deletes the last segment.
        TipDialogFragment.newInstance(2, getStringRes(R.string.video_delete_pre_tip)).show(getChildFragmentManager(), "del_tip");
    }

    private void showLocalVideoDialog() {
        VideoGalleryDialog.newInstance().show(getActivity().getSupportFragmentManager(), "local_video");
    }

    /**
     * The loading view stays up until onRecordComplete hides it. While recording, stopping leads
     * to that callback, which publishes because deleteOnComplete is set. When not recording, this
     * publishes straight away with the stored recordResult.
     */
    private void onNextClicked() {
        showLoading("");
        deleteOnComplete = true;
        if (!recording) {
            deleteAllPartsAndPublish();
        } else {
            stopRecording();
        }
    }

    /**
     * Discards the segment files held by the parts manager, then publishes the paths held in
     * recordResult.
     */
    private void deleteAllPartsAndPublish() {
        if (recorder != null) {
            recorder.getPartsManager().deleteAllParts();
        }
        openPublishPage();
    }

    private void showFilterDialog() {
        FilterPanelDialog.newInstance().show(getChildFragmentManager(), "video_filter");
    }

    /**
     * Requires an existing recorder. Removes the last clip from both the recorder and the progress
     * bar, resyncs the progress with the remaining total duration, and re-enables the record
     * button, which onRecordComplete disables. When no clips remain, the applied music is
     * forgotten so the next start loads it again, and the duration bar and button image return to
     * idle.
     */
    private void deleteLastPart() {
        recorder.getPartsManager().deleteLastPart();
        binding.recordProgressView.selectLastSegment();
        binding.recordProgressView.deleteLastSegment();
        binding.recordProgressView.setProgress(recorder.getPartsManager().getDuration());
        updateMinDurationHint();
        binding.imgRecord.setEnabled(true);
        if (recorder.getPartsManager().getPartsPathList().size() == 0) {
            appliedBgmPath = "";
            binding.durationProgress.setVisibility(View.GONE);
            binding.imgRecord.setImageResource(R.drawable.video_record);
        }
    }

    @Override
    public void onConfirm(int id) {
        // Dialog ids: 1 is the cancel-record tip and closes the page, 2 is the delete tip and
        // removes the last part, 3 is the permission/error tip and opens settings.
        switch (id) {
            case 1:
                onCancelSelected();
                break;
            case 2:
                deleteLastPart();
                break;
            case 3:
                openAppSettings();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel(int id) {
        // Only the permission/error dialog (id 3) closes the page when cancelled; the other
        // dialogs simply dismiss.
        if (id == 3) {
            closePage();
        }
    }

    /**
     * Music can only be changed before the first clip exists. Once any part is stored, this
     * returns without opening the selector. Requires an existing recorder.
     */
    private void openBgmSelector() {
        if (recorder.getPartsManager().getPartsPathList().size() > 0) {
            return;
        }
        FragmentActivity activity = getActivity();
        VideoSelectBgmActivity.BgmSelection bgmSelection = new VideoSelectBgmActivity.BgmSelection();
        bgmSelection.setMusicId(selectedMusic == null ? "" : selectedMusic.getId());
        VideoSelectBgmActivity.start(activity, bgmSelection);
    }

    /**
     * Opens the system app-details screen for this app's package as a new task, without leaving a
     * history entry.
     */
    private void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setData(Uri.fromParts("package", "com.zj.startuan", null));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Fast repeated clicks on the same view id are dropped before dispatch.
        if (AppUtils.isFastClick(viewId)) {
            return;
        }
        if (viewId == R.id.img_close) {
            confirmCancelRecord();
            return;
        }
        if (viewId == R.id.vg_flash) {
            // The torch only toggles on the rear camera; on the front camera the click is ignored.
            if (!frontCamera) {
                toggleTorch();
                return;
            } else {
                return;
            }
        }
        if (viewId == R.id.vg_camera) {
            switchCamera();
            return;
        }
        if (viewId == R.id.vg_music) {
            if (recorder.getPartsManager().getPartsPathList().size() <= 0) {
                openBgmSelector();
                return;
            }
            return;
        }
        if (viewId == R.id.tv_so_slow || viewId == R.id.tv_slow || viewId == R.id.tv_normal
                || viewId == R.id.tv_fast || viewId == R.id.tv_so_fast) {
            selectSpeedTab(viewId);
            return;
        }
        if (viewId == R.id.tv_filter) {
            showFilterDialog();
            return;
        }
        if (viewId == R.id.tv_del) {
            showDeleteTip();
            return;
        }
        if (viewId == R.id.tv_local) {
            showLocalVideoDialog();
            return;
        }
        if (viewId == R.id.img_close1) {
            closePage();
            return;
        }
        // Missing-permission labels all lead to the system settings page.
        if (viewId == R.id.tv_vp_camera || viewId == R.id.tv_vp_audio || viewId == R.id.tv_vp_file) {
            openAppSettings();
            return;
        }
        if (viewId == R.id.tv_next) {
            onNextClicked();
            return;
        }
        if (viewId == R.id.img_record) {
            // With every permission granted, this makes sure the recorder exists, then starts,
            // pauses or resumes. Otherwise it asks for the permissions with request code 100, and
            // onPermissionsGranted continues from there.
            if (EasyPermissions.hasPermissions(getActivity(), requiredPermissions)) {
                initRecorder();
                toggleRecording();
            } else {
                EasyPermissions.requestPermissions(this, getStringRes(R.string.video_permission_tip),
                        100, requiredPermissions);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks again every time the fragment starts while any permission is still missing.
        if (!EasyPermissions.hasPermissions(getActivity(), requiredPermissions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.video_permission_tip), 100, requiredPermissions);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first filter has code 1 and strength 0; onBeautyChanged maps code 1 to no bitmap, so
        // it clears the filter. The other filters start at strength 5, which becomes 0.5.
        effectFilters.add(new VideoDimens(1, 1, 0, R.string.effect_normal, R.drawable.filter_effect_normal));
        effectFilters.add(new VideoDimens(1, 8, 5, R.string.effect_meibai, R.drawable.filter_effect_meibai));
        effectFilters.add(new VideoDimens(1, 4, 5, R.string.effect_fennen, R.drawable.filter_effect_fennen));
        effectFilters.add(new VideoDimens(1, 9, 5, R.string.effect_weimei, R.drawable.filter_effect_weimei));
        effectFilters.add(new VideoDimens(1, 7, 5, R.string.effect_langman, R.drawable.filter_effect_langman));
        effectFilters.add(new VideoDimens(1, 3, 5, R.string.effect_qingliang, R.drawable.filter_effect_qingliang));
        effectFilters.add(new VideoDimens(1, 2, 5, R.string.effect_qingxin, R.drawable.filter_effect_qingxin));
        effectFilters.add(new VideoDimens(1, 10, 5, R.string.effect_rixi, R.drawable.filter_effect_rixi));
        effectFilters.add(new VideoDimens(1, 5, 5, R.string.effect_huaijiu, R.drawable.filter_effect_huaijiu));
        effectFilters.add(new VideoDimens(1, 6, 5, R.string.effect_landiao, R.drawable.filter_effect_landiao));

        // Each beauty level starts at 5. initRecorder and onBeautyChanged read these values by
        // index.
        beautyParams.add(new VideoDimens(2, 1, 5, R.string.effect_weimei, 0));
        beautyParams.add(new VideoDimens(2, 2, 5, R.string.effect_meibai, 0));
        beautyParams.add(new VideoDimens(2, 3, 5, R.string.effect_fennen, 0));

        // The progress view uses the same millisecond bounds as the recorder config.
        binding.recordProgressView.setMinDuration(minDuration);
        binding.recordProgressView.setMaxDuration(maxDuration);

        binding.imgClose.setOnClickListener(this);
        binding.vgFlash.setOnClickListener(this);
        binding.vgCamera.setOnClickListener(this);
        binding.vgMusic.setOnClickListener(this);
        binding.tvSoSlow.setOnClickListener(this);
        binding.tvSlow.setOnClickListener(this);
        binding.tvNormal.setOnClickListener(this);
        binding.tvFast.setOnClickListener(this);
        binding.tvSoFast.setOnClickListener(this);
        binding.tvLocal.setOnClickListener(this);
        binding.tvDel.setOnClickListener(this);
        binding.imgRecord.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.tvMusicIcon.setOnClickListener(this);
        binding.permissionLayout.setOnClickListener(this);
        binding.imgClose1.setOnClickListener(this);
        binding.tvNormal.setSelected(true);
        binding.tvFilter.setOnClickListener(this);
        // Registers for MusicCard and MusicItem values delivered to onData. onDestroy unregisters
        // them.
        dataHelper.register(this, MusicCard.class);
        dataHelper.register(this, MusicItem.class);

        // The preview starts here only if permissions are already granted. Otherwise it starts
        // later through onPermissionsGranted, onResume or the record button.
        if (EasyPermissions.hasPermissions(getActivity(), requiredPermissions)) {
            initRecorder();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.video_permission_tip), 100, requiredPermissions);
        }
    }

    /**
     * Highlights the tapped tab (larger text, grey) and resets the others to small white text. It
     * then maps the id to a speed and passes it to the recorder, which must already exist. For
     * example, tapping tv_fast sets speed 3.
     */
    private void selectSpeedTab(int id) {
        List<TextView> tabs = new ArrayList<>();
        tabs.add(binding.tvSoSlow);
        tabs.add(binding.tvSlow);
        tabs.add(binding.tvNormal);
        tabs.add(binding.tvFast);
        tabs.add(binding.tvSoFast);

        for (TextView item : tabs) {
            if (item.getId() == id) {
                item.setSelected(true);
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenValue(R.dimen.sp15));
                item.setTextColor(Color.parseColor("#707074"));
            } else {
                item.setSelected(false);
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenValue(R.dimen.sp12));
                item.setTextColor(Color.parseColor("#ffffff"));
            }
        }

        if (id == R.id.tv_so_fast) {
            recordSpeed = 4;
        } else if (id == R.id.tv_fast) {
            recordSpeed = 3;
        } else if (id == R.id.tv_normal) {
            recordSpeed = 2;
        } else if (id == R.id.tv_slow) {
            recordSpeed = 1;
        } else if (id == R.id.tv_so_slow) {
            recordSpeed = 0;
        }
        recorder.setRecordSpeed(recordSpeed);
    }

    /**
     * Gets the recorder instance, attaches the record and music listeners, and starts the camera
     * preview into videoView with the current camera side, speed and duration limits. It then
     * applies the base beauty levels and clears every other face effect. Later calls do nothing
     * until onPause or releaseRecorder clears the flag.
     */
    private void initRecorder() {
        if (recorderInitialized) {
            return;
        }

        recorderInitialized = true;
        recorder = TXUGCRecord.getInstance(MyApplication.getInstance());
        recorder.setVideoRecordListener(this);
        recorder.setBGMVolume(1.0f);
        // When the music finishes, it is stopped and bgmPath is cleared. Later starts and resumes
        // then play no music until a new track is chosen.
        recorder.setBGMNofify(new TXRecordCommon.ITXBGMNotify() {
            @Override
            public void onBGMStart() {
            }

            @Override
            public void onBGMProgress(long progress, long total) {
            }

            @Override
            public void onBGMComplete(int errorCode) {
                if (recorder != null) {
                    recorder.stopBGM();
                }
                bgmPath = null;
            }
        });
        recorder.setHomeOrientation(1);
        recorder.setRenderRotation(0);

        TXRecordCommon.TXUGCCustomConfig customConfig = new TXRecordCommon.TXUGCCustomConfig();
        customConfig.videoResolution = 2;
        customConfig.minDuration = minDuration;
        customConfig.maxDuration = maxDuration;
        customConfig.videoBitrate = 800;
        // The camera side comes from frontCamera, so a preview rebuilt after a pause keeps the
        // side chosen through switchCamera.
        customConfig.isFront = frontCamera;
        customConfig.needEdit = false;
        recorder.setRecordSpeed(recordSpeed);
        recorder.startCameraCustomPreview(customConfig, binding.videoView);
        recorder.setAspectRatio(0);

        TXBeautyManager beautyManager = recorder.getBeautyManager();
        beautyManager.setBeautyStyle(0);
        // Levels are taken from the beautyParams widths by index, 5 each by default.
        beautyManager.setBeautyLevel(beautyParams.get(0).getWidth());
        beautyManager.setWhitenessLevel(beautyParams.get(1).getWidth());
        beautyManager.setRuddyLevel(beautyParams.get(2).getWidth());
        beautyManager.setFilter(null);
        beautyManager.setFaceSlimLevel(0);
        beautyManager.setEyeScaleLevel(0);
        beautyManager.setGreenScreenFile("");
        beautyManager.setMotionTmpl("");
        beautyManager.setFaceShortLevel(0);
        beautyManager.setFaceVLevel(0);
        beautyManager.setChinLevel(0);
        beautyManager.setNoseSlimLevel(0);
        // keep the record button disabled until the preview has had time to start
        binding.imgRecord.setEnabled(false);
        binding.imgRecord.postDelayed(() -> binding.imgRecord.setEnabled(true), 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (EasyPermissions.hasPermissions(getActivity(), requiredPermissions)) {
            initRecorder();
        }
        updatePermissionViews();
    }

    @Override
    public void onPause() {
        // Stops the preview and clears the init flag so the preview is rebuilt on resume. The
        // torch state is reset because stopping the preview turns the torch off.
        super.onPause();
        if (recorder != null) {
            recorder.setVideoProcessListener(null);
            recorder.stopCameraPreview();
            recorderInitialized = false;
            if (torchOn) {
                torchOn = false;
                if (frontCamera) {
                    binding.imgFlash.setImageResource(R.drawable.list_icon_shanguangdeng1);
                    binding.imgFlash.setEnabled(false);
                } else {
                    binding.imgFlash.setImageResource(R.drawable.list_icon_shanguangdeng1);
                    binding.imgFlash.setEnabled(true);
                }
            }
        }

        // An active recording is paused; the controls reappear after 300 ms. Music is paused as
        // well.
        if (recording && !paused) {
            pauseRecordingDelayed(300);
        }
        if (recorder != null) {
            recorder.pauseBGM();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the recorder and its stored parts, then drops the data registration.
        releaseRecorder();
        setRecordingState(false);
        dataHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // calls on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Acts only when the granted list matches the full required count. An in-progress
        // recording is then toggled onward.
        if (perms.size() == requiredPermissions.length) {
            initRecorder();
            if (recording) {
                toggleRecording();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial refreshes the labels so the missing permissions show as clickable.
        if (perms.size() > 0) {
            updatePermissionViews();
        }
    }

    /**
     * Flips the camera side and forgets the torch. On the front camera the flash button is hidden.
     * If the recorder does not exist yet, the next initRecorder uses the new side through
     * customConfig.isFront.
     */
    private void switchCamera() {
        frontCamera = !frontCamera;
        torchOn = false;
        if (frontCamera) {
            binding.vgFlash.setVisibility(View.INVISIBLE);
            binding.imgFlash.setImageResource(R.drawable.list_icon_shanguangdeng1);
            binding.imgFlash.setEnabled(false);
        } else {
            binding.vgFlash.setVisibility(View.VISIBLE);
            binding.imgFlash.setImageResource(R.drawable.list_icon_shanguangdeng1);
            binding.imgFlash.setEnabled(true);
        }
        if (recorder != null) {
            Logger.info("switchCamera = " + frontCamera, new Object[0]);
            recorder.switchCamera(frontCamera);
        }
    }

    @Override
    public void onBeautyChanged(VideoDimens beauty) {
        // Type 1 is a filter from effectFilters: y selects the lookup bitmap, and code 1 or any
        // unknown code gives a null bitmap. Strength is width/10, so 5 becomes 0.5. Type 2
        // reapplies all three beauty levels from beautyParams, whichever one changed.
        int type = beauty.getX();
        int code = beauty.getY();
        if (type == 1) {
            Bitmap bmp = null;
            switch (code) {
                case 2:
                    bmp = decodeFilterBitmap(getResources(), R.drawable.filter_qingxin);
                    break;
                case 3:
                    bmp = decodeFilterBitmap(getResources(), R.drawable.filter_qingliang);
                    break;
                case 4:
                    bmp = decodeFilterBitmap(getResources(), R.drawable.filter_fennen);
                    break;
                case 5:
                    bmp = decodeFilterBitmap(getResources(), R.drawable.filter_huaijiu);
                    break;
                case 6:
                    bmp = decodeFilterBitmap(getResources(), R.drawable.filter_landiao);
                    break;
                case 7:
                    bmp = decodeFilterBitmap(getResources(), R.drawable.filter_langman);
                    break;
                case 8:
                    bmp = decodeFilterBitmap(getResources(), R.drawable.filter_white);
                    break;
                case 9:
                    bmp = decodeFilterBitmap(getResources(), R.drawable.filter_weimei);
                    break;
                case 10:
                    bmp = decodeFilterBitmap(getResources(), R.drawable.filter_rixi);
                    break;
                default:
                    break;
            }
            TXBeautyManager beautyManager = recorder.getBeautyManager();
            beautyManager.setFilter(bmp);
            beautyManager.setFilterStrength(beauty.getWidth() / 10.0f);
        } else if (type == 2) {
            TXBeautyManager beautyManager = recorder.getBeautyManager();
            beautyManager.setBeautyStyle(0);
            beautyManager.setBeautyLevel(beautyParams.get(0).getWidth());
            beautyManager.setWhitenessLevel(beautyParams.get(1).getWidth());
            beautyManager.setRuddyLevel(beautyParams.get(2).getWidth());
        }
    }

    /**
     * When not recording and nothing has been recorded (no recorder, no parts manager, or zero
     * duration), the page closes at once. Otherwise confirmation dialog id 1 is shown.
     */
    private void confirmCancelRecord() {
        if (!recording) {
            if (recorder == null || recorder.getPartsManager() == null
                    || recorder.getPartsManager().getDuration() <= 0) {
                closePage();
                return;
            }
        }
        TipDialogFragment.newInstance(1, getStringRes(R.string.video_cancel_record_tip))
                .show(getChildFragmentManager(), "cancel_tip");
    }

    @Override
    public boolean isAvailable() {
        // Always returns true after routing to the cancel confirmation.
        confirmCancelRecord();
        return true;
    }

    @Override
    public void onData(Object value) {
        // A music card is accepted only if its local file path is non-empty and the file exists.
        // Its title is shown, and bgmPath changes only when the path differs from the applied one,
        // so picking the playing track again does not restart it. A MusicItem clears the music
        // instead.
        if (value instanceof MusicCard) {
            Music music = ((MusicCard) value).getAction();
            String musicPath = music.getLocalFilePath();
            if (TextUtils.isEmpty(musicPath)) {
                Logger.error("musicFilePath is empty", new Object[0]);
                return;
            }
            File file = new File(musicPath);
            if (!file.exists()) {
                Logger.error("musicFile " + musicPath + " not exist", new Object[0]);
                return;
            }
            selectedMusic = music;
            binding.tvMusic.setText(music.getTitle());
            if (!musicPath.equals(appliedBgmPath)) {
                bgmPath = musicPath;
            }
        } else if (value instanceof MusicItem) {
            resetMusic();
        }
    }

    @Override
    public List<VideoDimens> getFilterList() {
        return effectFilters;
    }

    @Override
    public boolean isBeautyShown() {
        return enabled;
    }

    @Override
    public VideoDimens getSelectedFilter() {
        return selectedFilter;
    }

    @Override
    public List<VideoDimens> getBeautyList() {
        return beautyParams;
    }

    @Override
    public void onFilterSelected(VideoDimens filter) {
        // Remembers the selection for the panel and applies it right away.
        this.selectedFilter = filter;
        onBeautyChanged(filter);
    }

    @Override
    public void onPanelToggled(boolean isShown) {
        this.enabled = isShown;
    }

    @Override
    public void onRecordEvent(int eventId, Bundle args) {
        Logger.debug("onRecordEvent event id = " + eventId, new Object[0]);
        // Event 1 closes the current progress segment. Events 3 and 4 log a warning and show
        // settings dialog id 3.
        if (eventId == 1) {
            binding.recordProgressView.completeSegment();
        } else if (eventId == 3) {
            Logger.warn("摄像头打开失败，请检查权限", new Object[0]);
            TipDialogFragment.newInstance(3, getStringRes(R.string.live_permission_tip),
                    getStringRes(R.string.setting), false).show(getChildFragmentManager(), "live_permission");
        } else if (eventId == 4) {
            Logger.warn("麦克风打开失败，请检查权限", new Object[0]);
            TipDialogFragment.newInstance(3, getStringRes(R.string.live_permission_tip),
                    getStringRes(R.string.setting), false).show(getChildFragmentManager(), "live_permission");
        }
    }

    private void releaseRecorder() {
        // The progress view may outlive the binding, so it is released only while the binding
        // exists.
        if (binding != null) {
            binding.recordProgressView.release();
        }
        // Music and preview are stopped and listeners detached before the parts are deleted and
        // the recorder released. The field is then nulled so later null checks skip recorder
        // calls.
        if (recorder != null) {
            recorder.stopBGM();
            recorder.setBGMNofify(null);
            recorder.stopCameraPreview();
            recorder.setVideoRecordListener(null);
            recorder.getPartsManager().deleteAllParts();
            recorder.release();
            recorder = null;
            recorderInitialized = false;
        }
        abandonAudioFocus();
    }

    private void pauseRecording() {
        // A zero delay shows the controls immediately.
        pauseRecordingDelayed(0);
    }

    /**
     * Continues into a new segment. A non-zero return is logged and the method returns, leaving
     * the paused state unchanged; code -4 also shows settings dialog id 3.
     */
    private void resumeRecording() {
        if (recorder == null) {
            return;
        }
        int ret = recorder.resumeRecord();
        if (ret != 0) {
            Logger.info("resumeRecord, startResult = " + ret, new Object[0]);
            if (ret == -4) {
                Logger.warn("别着急，画面还没出来", new Object[0]);
                TipDialogFragment.newInstance(3, getString(R.string.live_permission_tip),
                        getStringRes(R.string.setting), false).show(getChildFragmentManager(), "live_permission");
            } else if (ret == -1) {
                Logger.warn("还有录制的任务没有结束", new Object[0]);
            }
            return;
        }
        if (!TextUtils.isEmpty(bgmPath)) {
            // A new track is loaded and played from 0 when bgmPath differs from the applied one;
            // otherwise the paused track continues.
            if (!bgmPath.equals(appliedBgmPath)) {
                bgmDuration = recorder.setBGM(bgmPath);
                recorder.playBGMFromTime(0, bgmDuration);
                appliedBgmPath = bgmPath;
            } else {
                recorder.resumeBGM();
            }
        }
        setRecordingState(true);
        paused = false;
        requestAudioFocus();
        setPreviewVisible(false);
    }

    /**
     * Creates the audio manager and focus listener once, then requests focus on the music stream.
     * Any loss or other non-gain change pauses recording, and exceptions are only printed.
     */
    private void requestAudioFocus() {
        if (audioManager == null) {
            audioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }

        if (audioFocusListener == null) {
            audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    try {
                        Logger.info("requestAudioFocus, onAudioFocusChange focusChange = " + focusChange, new Object[0]);
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                            pauseRecording();
                        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                            pauseRecording();
                        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        } else {
                            pauseRecording();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        try {
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if focus was never requested, because the manager or listener is still null.
     */
    private void abandonAudioFocus() {
        try {
            if (audioManager != null && audioFocusListener != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRecordingState(boolean enabled) {
    }

    /**
     * Writes to a temporary mp4 path, with the cover at the same name ending in .jpg; for example,
     * ".../a.mp4" gives ".../a.jpg". On a non-zero start code, it logs the code, detaches the
     * listener and calls stopRecording to reset the flags.
     */
    private void startRecording() {
        if (recorder == null) {
            recorder = TXUGCRecord.getInstance(MyApplication.getInstance());
        }

        String videoFilePath = OutputPaths.getTempVideoPath();
        String coverFilePath = videoFilePath.replace(".mp4", ".jpg");
        recorder.setVideoRecordListener(this);
        int startResult = recorder.startRecord(videoFilePath, coverFilePath);
        if (startResult != 0) {
            if (startResult == -4) {
                Logger.warn("别着急，画面还没出来", new Object[0]);
                TipDialogFragment.newInstance(3, getString(R.string.live_permission_tip),
                        getStringRes(R.string.setting), false).show(getChildFragmentManager(), "live_permission");
            } else if (startResult == -1) {
                Logger.warn("还有录制的任务没有结束", new Object[0]);
            } else if (startResult == -2) {
                Logger.warn("传入的视频路径为空", new Object[0]);
            } else if (startResult == -3) {
                Logger.warn("版本太低", new Object[0]);
            } else if (startResult == -5) {
                Logger.warn("licence校验失败", new Object[0]);
            }
            recorder.setVideoRecordListener(null);
            stopRecording();
            return;
        }
        setRecordingState(true);

        // Chosen music starts from 0 together with the first segment and is marked as applied.
        if (!TextUtils.isEmpty(bgmPath)) {
            bgmDuration = recorder.setBGM(bgmPath);
            recorder.playBGMFromTime(0, bgmDuration);
            appliedBgmPath = bgmPath;
            Logger.info("music duration = " + recorder.getMusicDuration(bgmPath), new Object[0]);
        }
        recording = true;
        paused = false;
        // Requests focus so another app taking audio pauses the recording, then hides the
        // controls.
        requestAudioFocus();
        setPreviewVisible(false);
    }

    private void stopRecording() {
        // Flags and audio focus are reset even when no recorder exists.
        if (recorder != null) {
            recorder.stopBGM();
            recorder.stopRecord();
        }
        setRecordingState(false);
        recording = false;
        paused = false;
        abandonAudioFocus();
    }

    private void toggleRecording() {
        // Not recording starts a recording. Recording and not paused pauses it. Recording and
        // paused starts anew when no parts exist; otherwise it resumes.
        if (recording) {
            if (paused) {
                if (recorder.getPartsManager().getPartsPathList().size() == 0) {
                    startRecording();
                } else {
                    resumeRecording();
                }
            } else {
                pauseRecording();
            }
        } else {
            startRecording();
        }
    }

    /**
     * Music is paused only when a track was applied. The controls come back at once for a delay of
     * 0 or less, otherwise after the delay through controlLayout.postDelayed.
     */
    private void pauseRecordingDelayed(long delayTime) {
        setRecordingState(false);
        paused = true;
        if (recorder != null) {
            if (!TextUtils.isEmpty(appliedBgmPath)) {
                recorder.pauseBGM();
            }
            recorder.pauseRecord();
        }
        abandonAudioFocus();
        if (delayTime <= 0) {
            setPreviewVisible(true);
        } else {
            binding.controlLayout.postDelayed(() -> setPreviewVisible(true), delayTime);
        }
    }

    /**
     * Switches the torch and its icon to the opposite state. Requires an existing recorder.
     */
    private void toggleTorch() {
        if (torchOn) {
            recorder.toggleTorch(false);
            binding.imgFlash.setImageResource(R.drawable.list_icon_shanguangdeng1);
        } else {
            recorder.toggleTorch(true);
            binding.imgFlash.setImageResource(R.drawable.list_icon_shanguangdeng);
        }
        torchOn = !torchOn;
    }

    /**
     * Also refreshes Next visibility. The host activity is notified only while it exists and is
     * not finishing.
     */
    private void setPreviewVisible(boolean visible) {
        updateMinDurationHint();
        binding.controlLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && activity instanceof RecordStateListener) {
            ((RecordStateListener) activity).onRecordingStateChanged(visible);
        }
    }

    /**
     * Progress in ms. Next shows from minDuration upward, and the text is clamped at maxDuration.
     * For example, 12345 ms shows "12.3s".
     */
    @Override
    public void onRecordProgress(long miliSecond) {
        if (binding == null) {
            return;
        }
        binding.recordProgressView.setProgress((int) miliSecond);
        if (miliSecond < minDuration) {
            binding.tvNext.setVisibility(View.INVISIBLE);
        } else {
            binding.tvNext.setVisibility(View.VISIBLE);
        }
        updateProgressBar(miliSecond);
        binding.imgRecord.setImageResource(miliSecond > 0 ? R.drawable.video_recording : R.drawable.video_record);
        binding.durationProgress.setVisibility(miliSecond > 0 ? View.VISIBLE : View.GONE);
        binding.tvDuration.setVisibility(miliSecond > 0 ? View.VISIBLE : View.GONE);
        binding.tvDuration.setText(formatDuration(miliSecond > maxDuration ? maxDuration : miliSecond));
    }

    private void updateProgressBar(long progress) {
        // The bar's maximum is the same maxDuration used by the recorder config.
        binding.durationProgress.setMax(maxDuration);
        binding.durationProgress.setProgress((int) progress);
    }

    /**
     * Restores the default label and sets both paths to empty, so the isEmpty checks in start and
     * resume skip music.
     */
    private void resetMusic() {
        selectedMusic = null;
        binding.tvMusic.setText(R.string.music);
        bgmPath = "";
        appliedBgmPath = "";
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        // The button stays disabled after a success until deleteLastPart re-enables it. A negative
        // retCode re-enables it, pauses to show the controls, and shows settings dialog id 3.
        binding.imgRecord.setEnabled(false);
        hideLoading();
        recordResult = result;
        Logger.info("onRecordComplete, result retCode = " + result.retCode + ", descMsg = "
                + result.descMsg + ", videoPath + " + result.videoPath + ", coverPath = "
                + result.coverPath, new Object[0]);

        if (recordResult.retCode < 0) {
            Logger.error("录制失败，原因：" + recordResult.descMsg, new Object[0]);
            binding.imgRecord.setEnabled(true);
            pauseRecording();
            TipDialogFragment.newInstance(3, getStringRes(R.string.live_permission_tip),
                    getStringRes(R.string.setting), false).show(getChildFragmentManager(), "live_permission");
        } else {
            recorder.getPartsManager().getDuration();
            // A success publishes only when deleteOnComplete is set. recording is cleared in both
            // cases.
            if (deleteOnComplete) {
                deleteAllPartsAndPublish();
            }
        }
        recording = false;
        if (!deleteOnComplete) {
            setRecordingState(false);
            setPreviewVisible(true);
        }
        setRecordingState(false);
    }

    /**
     * Next is visible only when the total parts duration is strictly greater than minDuration.
     */
    private void updateMinDurationHint() {
        if (recorder == null) {
            return;
        }
        recorder.getPartsManager().getPartsPathList().size();
        boolean atMinDuration = recorder.getPartsManager().getDuration() > minDuration;
        binding.tvNext.setVisibility(atMinDuration ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Durations up to 60 s show in seconds, longer ones in minutes: 12345 ms gives "12.3s", and
     * 90000 ms is 90 s, which gives "1.5m".
     */
    private String formatDuration(long duration) {
        float seconds = duration / 1000f;
        if (seconds <= 60) {
            return String.format("%.1fs", seconds);
        }
        return String.format("%.1fm", seconds / 60f);
    }


    /**
     * The target density is set to the resource's own density, so the filter lookup image is
     * decoded at its native pixel size rather than scaled to the screen.
     */
    private Bitmap decodeFilterBitmap(Resources res, int id) {
        TypedValue value = new TypedValue();
        res.getValue(id, value, true);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(res, id, options);
    }
}
