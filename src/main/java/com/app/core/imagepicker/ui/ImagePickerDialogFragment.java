/*
 * A bottom sheet that lets the user take a photo or pick images from a gallery screen, optionally
 * crop a single image, and optionally compress large images before handing the resulting Track
 * list to listeners. Tapping an option sets permissionTipShown, checks the runtime permission
 * (explaining it in a confirm dialog and requesting it when missing), then starts the camera or
 * gallery activity for a result. onActivityResult sends camera and gallery results either into the
 * crop activity or to deliverResults, and crop results to deliverResults. deliverResults calls the
 * listeners directly, or, when maxFileSize is positive, runs ProcessImagesTask, which compresses
 * oversize images off the main thread and calls the listeners when it finishes. Settings come from
 * the fragment arguments and are written back in onSaveInstanceState together with the camera
 * output path.
 */
package com.app.core.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.app.MyApplication;
import com.app.base.BaseActivity;
import com.app.base.BaseBottomDialogFragment;
import com.app.e.e.image.Track;
import com.app.common.util.StoragePaths;
import com.app.share.dialog.ConfirmDialog;
import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;

import app.common.log.Logger;
import lib.net.request.ApiRequest;
import app.databinding.ThreeTextBaseBinding;
import com.app.ui.util.BitmapUtil;
import app.utils.AppUtils;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ImagePickerDialogFragment extends BaseBottomDialogFragment<ThreeTextBaseBinding>
        implements EasyPermissions.PermissionCallbacks{
    /**
     * Each key is used both for the arguments bundle and for the saved state, so onCreate can read
     * either one with the same code.
     */
    private static final String KEY_MAX_SELECT_SIZE = "param_max_select_size";
    private static final String KEY_CROP_ENABLE = "param_crop_enable";
    private static final String KEY_CROP_OUTPUT_X = "param_crop_output_x";
    private static final String KEY_CROP_OUTPUT_Y = "param_crop_output_y";
    private static final String KEY_CROP_RATIO_X = "param_crop_ratio_x";
    private static final String KEY_CROP_RATIO_Y = "param_crop_ratio_y";
    private static final String KEY_CROP_CIRCLE = "param_crop_circle";
    private static final String KEY_MAX_FILE_SIZE = "param_max_file_size";
    private static final String KEY_TAG = "param_tag";
    private static final String KEY_CAMERA_FILE = "param_camera_file";

    /**
     * Compared in onActivityResult to tell which launched activity returned; the permission
     * requests use the separate literal codes 301 and 302.
     */
    private int cameraRequestCode = 10001;
    private int galleryRequestCode = 10002;
    private int cropRequestCode = 10003;

    private boolean cropEnabled;
    private int cropOutputX;
    private int cropOutputY;
    private int cropRatioX;
    private int cropRatioY;
    private boolean cropCircle;
    private int maxSelectSize;
    private int maxFileSize;
    private String tag;

    /**
     * The file the camera app is asked to write into. It is set in openCamera just before launch
     * and read back when the camera result arrives.
     */
    private File cameraFile;

    /**
     * True while a flow started from this sheet is running, so the dismiss that follows a result
     * is not reported as a cancel. It is cleared when a permission tip is cancelled, a permission
     * is denied or an activity returns a non-OK result.
     */
    private boolean permissionTipShown;

    private final String[] cameraPermissions;
    private final String[] storagePermissions;

    private PermissionTexts permissionTexts;
    private ImageSelectListener resultListener;
    private TaggedImageListener taggedListener;

    /**
     * Read in onViewCreated, so it must be set before the fragment's view is created to take
     * effect.
     */
    private boolean autoLaunch;

    /**
     * This camera group is the one actually checked and requested (code 302); the media group
     * replaces the storage group from API 33 on.
     */
    private final String [] captureCameraPermissions;
    private final String [] mediaPermissions;

    public ImagePickerDialogFragment() {
        cameraPermissions = new String[] {
                Manifest.permission.CAMERA,
        };

        storagePermissions = new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        captureCameraPermissions = new String[]{Manifest.permission.CAMERA};
        mediaPermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    }

    /**
     * One image, no cropping, no compression (−1 is below 1), and a null tag.
     */
    public static ImagePickerDialogFragment newDefaultInstance() {
        return newInstance(1, false, -1, -1, -1, -1, false, -1, null);
    }

    /**
     * Get param dialog
     * @param maxSelectSize image select max length
     * @param cropEnabled is crop enable
     * @param cropOutputX the x size of crop output
     * @param cropOutputY the y size of crop output
     * @param cropRatioX the aspect of x size
     * @param cropRatioY the aspect of y size
     * @param cropCircle is crop a circle
     * @param maxFileSize max file size bytes to load, loaded greater than this, will compressed.
     *                    if <1, will not compress
     * @param tag a custom string passed back with the tagged results.
     * @return ImagePickerDialogFragment instance
     */
    public static ImagePickerDialogFragment newInstance(int maxSelectSize, boolean cropEnabled,
                                                        int cropOutputX, int cropOutputY,
                                                        int cropRatioX, int cropRatioY,
                                                        boolean cropCircle, int maxFileSize,
                                                        String tag) {
        Bundle args = new Bundle();
        args.putInt(KEY_MAX_SELECT_SIZE, maxSelectSize);
        args.putBoolean(KEY_CROP_ENABLE, cropEnabled);
        args.putInt(KEY_CROP_OUTPUT_X, cropOutputX);
        args.putInt(KEY_CROP_OUTPUT_Y, cropOutputY);
        args.putInt(KEY_CROP_RATIO_X , cropRatioX);
        args.putInt(KEY_CROP_RATIO_Y, cropRatioY);
        args.putBoolean(KEY_CROP_CIRCLE, cropCircle);
        args.putInt(KEY_MAX_FILE_SIZE, maxFileSize);
        args.putString(KEY_TAG, tag);
        ImagePickerDialogFragment fragment = new ImagePickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_dialogfragment_image_picker;
    }

    /**
     * An explicitly set listener wins over the host activity; when neither applies, or the
     * fragment is detached so getActivity() is null, the result is null and no image result is
     * delivered to this interface.
     */
    private ImageSelectListener getResultListener() {
        if (resultListener != null) {
            return resultListener;
        } else {
            FragmentActivity activity = getActivity();

            if (activity instanceof ImageSelectListener) {
                return (ImageSelectListener) activity;
            }
        }

        return null;
    }

    /**
     * Uses the same order as getResultListener: the stored listener first, then the host activity
     * if it implements the interface.
     */
    private TaggedImageListener getTaggedListener() {
        if (taggedListener != null) {
            return taggedListener;
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof TaggedImageListener) {
                return (TaggedImageListener) activity;
            }
        }

        return null;
    }

    /**
     * With the permission already held the camera opens at once. Otherwise a tip dialog explains
     * the need, and only its confirm button asks the system. The answer comes back through
     * onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied with code 302.
     */
    private void requestCameraPermission() {
        if (EasyPermissions.hasPermissions(getActivity(), captureCameraPermissions)) {
            openCamera();
        } else {
            final ConfirmDialog.ConfirmParams params = new ConfirmDialog.ConfirmParams();
            params.setTitle(permissionTexts.avatarTitle);
            params.setContent(permissionTexts.avatarSubtitle);
            params.setConfirmText(getStringRes(R.string.permission_tip_ok));
            params.setCancelText(getStringRes(R.string.permission_tip_cancel));
            params.setConfirmColor(getColorRes(R.color.colorPrimary));

            ConfirmDialog dialog = ConfirmDialog.newInstance(params);

            dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    EasyPermissions.requestPermissions(ImagePickerDialogFragment.this,
                            getStringRes(R.string.app_need_permission),
                            302,
                            captureCameraPermissions);
                }

                @Override
                public void onCancel() {
                    // Cleared so that closing the sheet afterwards counts as a cancel in
                    // onDismiss.
                    permissionTipShown = false;
                }
            });

            dialog.show(getChildFragmentManager(), "permission-tip");
        }
    }

    private void requestGalleryPermission() {

        FragmentActivity mActivity = getActivity();
        String [] permissions;
        // API 33 and up asks for READ_MEDIA_IMAGES; older versions ask for READ_EXTERNAL_STORAGE.
        // Both branches use request code 301, so onPermissionsGranted handles them the same way.
        if(Build.VERSION.SDK_INT>=33){
            permissions=mediaPermissions;
            if(EasyPermissions.hasPermissions(mActivity, permissions))
            {
                openGallery();
            }else {
                final ConfirmDialog.ConfirmParams params = new ConfirmDialog.ConfirmParams();
                params.setTitle(permissionTexts.galleryTitle);
                params.setContent(permissionTexts.gallerySubtitle);
                params.setConfirmText(getStringRes(R.string.permission_tip_ok));
                params.setCancelText(getStringRes(R.string.permission_tip_cancel));
                params.setConfirmColor(getColorRes(R.color.colorPrimary));

                ConfirmDialog dialog = ConfirmDialog.newInstance(params);

                dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        EasyPermissions.requestPermissions(ImagePickerDialogFragment.this,
                                getStringRes(R.string.app_need_permission),
                                301,
                                permissions);
                    }

                    @Override
                    public void onCancel() {
                        permissionTipShown = false;
                        // In auto-launch mode the sheet is invisible, so refusing the tip closes
                        // the fragment; because the flag was just cleared, onDismiss reports a
                        // cancel.
                        if (autoLaunch) {
                            dismissDialog();
                        }
                    }
                });

                dialog.show(getChildFragmentManager(), "permission-tip");
            }
        }else{
            if (EasyPermissions.hasPermissions(mActivity, storagePermissions)) {
                openGallery();
            } else {
                final ConfirmDialog.ConfirmParams params = new ConfirmDialog.ConfirmParams();
                params.setTitle(permissionTexts.galleryTitle);
                params.setContent(permissionTexts.gallerySubtitle);
                params.setConfirmText(getStringRes(R.string.permission_tip_ok));
                params.setCancelText(getStringRes(R.string.permission_tip_cancel));
                params.setConfirmColor(getColorRes(R.color.colorPrimary));

                ConfirmDialog dialog = ConfirmDialog.newInstance(params);

                dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        EasyPermissions.requestPermissions(ImagePickerDialogFragment.this,
                                getStringRes(R.string.app_need_permission),
                                301,
                                storagePermissions);
                    }

                    @Override
                    public void onCancel() {
                        permissionTipShown = false;
                        // Same as the API 33 branch: a hidden auto-launch sheet must not stay open
                        // with nothing on screen.
                        if (autoLaunch) {
                            dismissDialog();
                        }
                    }
                });

                dialog.show(getChildFragmentManager(), "permission-tip");
            }
        }

    }

    private void openGallery() {
        // the picker allows several images only when more than one may be selected
        int selectMode = 0;
        // Example: maxSelectSize 1 gives mode 0, while 9 gives mode 1 with up to 9 images.
        if (maxSelectSize > 1) {
            selectMode = 1;
        }
        Intent intent = ImagePickerActivity.newIntent(getActivity(), selectMode, maxSelectSize);
        startActivityForResult(intent, galleryRequestCode);
    }

    private void openCamera() {
        Activity activity = getActivity();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File parentFile = new File(StoragePaths.imagePickerDir);
        // Creates the capture directory if it is missing; the camera app cannot write into a
        // folder that does not exist.
        parentFile.mkdirs();
        // The file name starts with a timestamp, so each capture gets a new file instead of
        // overwriting the last one.
        cameraFile = new File(StoragePaths.imagePickerDir + File.separator +
                ApiRequest.getTimestamp() + "_camera.jpg");

        // Before API 24 a plain file URI is passed. From API 24 on, passing file URIs to another
        // app raises FileUriExposedException, so a FileProvider content URI under the authority
        // packageName + ".provider" is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            camera.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(cameraFile));
        } else {
            camera.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".provider",
                            cameraFile));
        }

        startActivityForResult(camera, cameraRequestCode);
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public ImagePickerDialogFragment setResultListener(ImageSelectListener listener) {
        resultListener = listener;
        return this;
    }

    public ImagePickerDialogFragment setAutoLaunch(boolean autoLaunch) {
        this.autoLaunch = autoLaunch;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // trigger the cancel callback if needed.
        if (!permissionTipShown) {
            // The cancel callback fires only when the result listener also implements
            // CancelListener. It is skipped whenever a started flow has left permissionTipShown
            // true, as after a delivered result.
            ImageSelectListener listener = getResultListener();
            if (listener instanceof CancelListener) {
                ((CancelListener) listener).onCancelled();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding lets EasyPermissions turn the raw grant array into calls to
        // onPermissionsGranted or onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    private void deliverResults(List<Track> list) {
        ImageSelectListener listener = getResultListener();
        TaggedImageListener taggedListener = getTaggedListener();
        // Example: with both listeners present and maxFileSize 500000, one task is started and it
        // calls both. With maxFileSize 0, each listener is called directly here, and the list is
        // logged once per listener.
        if (listener != null) {
            if (maxFileSize > 0) {
                new ProcessImagesTask(this).execute(list);
            } else {
                logImages(list);
                listener.onImagesSelected(list);
            }
        }
        if (taggedListener != null) {
            if (maxFileSize > 0) {
                // a task started above already calls both listeners
                if (listener == null) {
                    new ProcessImagesTask(this).execute(list);
                }
            } else {
                logImages(list);
                taggedListener.onTaggedImagesSelected(tag, list);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh fragment reads its arguments; a recreated one reads the state written by
        // onSaveInstanceState under the same keys. A missing int key yields 0 and a missing camera
        // path yields null.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        maxSelectSize = savedInstanceState.getInt(KEY_MAX_SELECT_SIZE);
        cropEnabled = savedInstanceState.getBoolean(KEY_CROP_ENABLE);
        cropOutputX = savedInstanceState.getInt(KEY_CROP_OUTPUT_X);
        cropOutputY = savedInstanceState.getInt(KEY_CROP_OUTPUT_Y);
        cropRatioX = savedInstanceState.getInt(KEY_CROP_RATIO_X);
        cropRatioY = savedInstanceState.getInt(KEY_CROP_RATIO_Y);
        cropCircle = savedInstanceState.getBoolean(KEY_CROP_CIRCLE);
        maxFileSize = savedInstanceState.getInt(KEY_MAX_FILE_SIZE);
        tag = savedInstanceState.getString(KEY_TAG);
        String cameraPath = savedInstanceState.getString(KEY_CAMERA_FILE);
        if (cameraPath != null) {
            cameraFile = new File(cameraPath);
        }

        // Built from string resources on each creation, so the texts follow the current locale
        // after recreation.
        permissionTexts = new PermissionTexts(
                getStringRes(R.string.set_avatar_permission_title),
                getStringRes(R.string.set_avatar_permission_subtitle),
                getStringRes(R.string.gallery_permission_title),
                getStringRes(R.string.gallery_permission_subtitle)
        );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_MAX_SELECT_SIZE, maxSelectSize);
        outState.putBoolean(KEY_CROP_ENABLE, cropEnabled);
        outState.putInt(KEY_CROP_OUTPUT_X, cropOutputX);
        outState.putInt(KEY_CROP_OUTPUT_Y, cropOutputY);
        outState.putInt(KEY_CROP_RATIO_X, cropRatioX);
        outState.putInt(KEY_CROP_RATIO_Y, cropRatioY);
        outState.putBoolean(KEY_CROP_CIRCLE, cropCircle);
        outState.putInt(KEY_MAX_FILE_SIZE, maxFileSize);
        outState.putString(KEY_TAG, tag);
        // Saved so that a camera result arriving after the fragment was recreated still knows
        // which file holds the photo.
        if (cameraFile != null) {
            outState.putString(KEY_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // perms lists only the permissions granted in this request, so matching the group length
        // means every permission in the group was granted.
        if (requestCode == 300) {
            // take picture
            if (perms.size() == cameraPermissions.length) {
                openCamera();
            }
        } else if (requestCode == 301) {
            // choose from gallery
            if (perms.size() == storagePermissions.length) {
                openGallery();
            }
        }else if(requestCode == 302) {//摄像头
            if (perms.size() == captureCameraPermissions.length) {
                openCamera();
            }
        }
    }

    /**
     * A denial leaves the sheet open so another option or cancel can still be chosen; in
     * auto-launch mode the hidden sheet is dismissed instead.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Cleared so that the later dismiss of the sheet is reported as a cancel.
        permissionTipShown = false;
        if (autoLaunch) {
            dismissDialog();
        }
    }


    /**
     * Static and holding the fragment and activity only through weak references, so a long
     * compression run does not keep a closed screen in memory.
     */
    private static class ProcessImagesTask extends AsyncTask<List<Track>, Integer, List<Track>> {
        private WeakReference<ImagePickerDialogFragment> fragmentRef;
        private WeakReference<BaseActivity> activityRef;

        /**
         * Copied from the fragment in onPreExecute on the main thread, so onPostExecute can still
         * deliver even if the fragment has gone by then.
         */
        private ImageSelectListener resultListener;
        private TaggedImageListener taggedListener;
        private int maxFileSize;
        private String tag;


        public ProcessImagesTask(ImagePickerDialogFragment f) {
            fragmentRef = new WeakReference<>(f);
        }

        @Override
        protected List<Track> doInBackground(List<Track>... originalLists) {

            // Only the first list passed to execute is processed.
            List<Track> originals = originalLists[0];

            File compressedDir = new File(StoragePaths.compressedDir);
            if (!compressedDir.exists()) {
                compressedDir.mkdirs();
            }

            // Every input track adds exactly one output, either a compressed copy or the original,
            // so the result keeps the input's length and order.
            List<Track> processed = new ArrayList<>(originals.size());

            for (Track original : originals) {
                // getDuration() is compared against maxFileSize; Tracks built in this class set it
                // from file.length(). Example: with a limit of 500000, a track at 1200000 is
                // recompressed, while one at 300000 passes through unchanged.
                if (original.getDuration() > maxFileSize) {
                    // need to compress

                    try {
                        // read orientation metadata.
                        ExifInterface exifInterface = new ExifInterface(original.getTrackId());
                        // The orientation is read from the source before decoding so it can be
                        // copied onto the newly written file, keeping the saved image's rotation
                        // tag.
                        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);

                        Bitmap bitmap = BitmapUtil.decodeSampled(MyApplication.getAppContext(),
                                original.getTrackId(), maxFileSize);
                        if (bitmap != null) {
                            // The output reuses the original's title, so picking the same image
                            // again overwrites the same file. That is why Fresco's cached copy for
                            // this URI is evicted below.
                            File file = new File(StoragePaths.compressedDir + File.separator +
                                    original.getTitle());
                            if (BitmapUtil.saveBitmap(bitmap, file.getAbsolutePath())) {
                                ExifInterface nExifInterface = new ExifInterface(file.getAbsolutePath());
                                nExifInterface.setAttribute(ExifInterface.TAG_ORIENTATION,
                                        String.valueOf(orientation));
                                nExifInterface.saveAttributes();

                                // remove cache
                                Fresco.getImagePipeline().evictFromCache(Uri.fromFile(file));

                                Track compressed = new Track();
                                compressed.setTrackId(file.getAbsolutePath());
                                compressed.setTitle(file.getName());
                                compressed.setDuration(file.length());
                                compressed.setCoverUri(
                                        FileProvider.getUriForFile(MyApplication.getAppContext(),
                                                "com.zj.startuan.provider",
                                                file));

                                processed.add(compressed);
                            } else {
                                processed.add(original);
                            }

                            // The pixels are already written to disk, so the bitmap's memory is
                            // freed before the next image is decoded.
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        } else {
                            processed.add(original);
                        }
                    } catch (Exception e) {
                        // Any failure while reading, decoding or saving keeps the original track,
                        // so one bad image does not drop it from the result.
                        e.printStackTrace();
                        Logger.error(e);
                        processed.add(original);
                    }
                } else {
                    processed.add(original);
                }
            }

            return processed;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ImagePickerDialogFragment fragment = fragmentRef.get();

            if (fragment != null) {
                // The cast requires the host to be a BaseActivity, which supplies the loading
                // indicator.
                BaseActivity activity = (BaseActivity) fragment.getActivity();
                activityRef = new WeakReference<>(activity);

                this.maxFileSize = fragment.maxFileSize;
                this.tag = fragment.tag;
                this.resultListener = fragment.getResultListener();
                this.taggedListener = fragment.getTaggedListener();

                // The loading indicator is shown only on a live activity; onPostExecute hides it
                // the same way.
                if (activity != null && !activity.isFinishing()) {
                    activity.showDefaultLoading();
                }
            }
        }

        @Override
        protected void onPostExecute(List<Track> photos) {
            super.onPostExecute(photos);

            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                ((BaseActivity) activity).releaseLoading();
            }

            // Logged once, even when both listeners receive the same list below.
            logImages(photos);

            if (resultListener != null) {
                resultListener.onImagesSelected(photos);
            }

            if (taggedListener != null) {
                taggedListener.onTaggedImagesSelected(tag, photos);
            }
        }
    }

    private static void logImages(List<Track> tracks) {
        if (tracks != null) {
            for (Track track : tracks) {
                // The formatted value is the track's getDuration().
                Logger.info("result image: %s %s", track.getTrackId(),
                        AppUtils.formatFileSize(track.getDuration()));
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The titleText view starts the camera flow. The flag is set before the request so that
        // the dismiss following its result is not reported as a cancel.
        binding.titleText.setOnClickListener(v-> {
            permissionTipShown = true;
            requestCameraPermission();
        });

        binding.countText.setOnClickListener(v-> {
            permissionTipShown = true;
            requestGalleryPermission();
        });

        // Closing here leaves the flag false unless a flow set it, so onDismiss normally reports a
        // cancel.
        binding.priceText.setOnClickListener(v-> dismissDialog());

        // skip the option sheet and go straight to the gallery
        if (autoLaunch) {
            // The sheet is hidden rather than removed, and the gallery flow starts at once, as if
            // its option had been tapped.
            binding.rootLayout.setVisibility(View.INVISIBLE);
            permissionTipShown = true;
            requestGalleryPermission();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, such as backing out of the camera or gallery, clears the flag and
        // closes the sheet, which makes onDismiss report a cancel.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                // cameraFile is kept in the saved state. It is null here only if no capture path
                // was recorded.
                if (cameraFile == null) {
                    // Reached only when no capture path exists; the sheet closes with a failure
                    // toast instead of delivering an empty result.
                    Logger.warn("mCameraFile is null!!!");
                    ToastUtil.showFailedToast(getStringRes(R.string.camera_failed));
                    dismissDialog();
                    return;
                }
                // With cropping on, the sheet stays open and the crop activity's result, handled
                // under cropRequestCode, delivers the image instead.
                if (cropEnabled) {
                    // goto crop
                    Intent intent = ImageCropActivity.newIntent(getActivity(),
                            cameraFile.getAbsolutePath(),
                            cropOutputX,
                            cropOutputY,
                            cropRatioX,
                            cropRatioY,
                            cropCircle);
                    startActivityForResult(intent, cropRequestCode);
                } else {
                    // Evicted so that Fresco shows the newly captured file rather than a cached
                    // image for the same URI.
                    Fresco.getImagePipeline().evictFromCache(Uri.fromFile(cameraFile));
                    Logger.debug("remove %s cache from fresco!!!", cameraFile.getAbsolutePath());

                    Track photo = new Track();
                    photo.setTrackId(cameraFile.getAbsolutePath());
                    photo.setTitle(cameraFile.getName());
                    photo.setDuration(cameraFile.length());
                    photo.setCoverUri(FileProvider.getUriForFile(getActivity(), "com.zj.startuan.provider", cameraFile));

                    List<Track> list = new ArrayList<>(1);
                    list.add(photo);
                    deliverResults(list);

                    dismissDialog();
                }
            } else if (requestCode == galleryRequestCode) {
                // The gallery screen returns its picks under this key; a missing list becomes an
                // empty list, which is delivered as such.
                List<Track> list = data.getParcelableArrayListExtra("extra_image_list");
                if (list == null) {
                    list = new ArrayList<>();
                }

                // Cropping runs only for exactly one picked image. Example: three images with
                // cropping on are logged with a warning and delivered uncropped.
                boolean doCrop = cropEnabled && (list.size() == 1);
                if (cropEnabled && !doCrop) {
                    Logger.warn("Crop only support multiple image pick!!!");
                }
                if (doCrop) {

                    Intent cropIntent = ImageCropActivity.newIntent(getActivity(),
                            list.get(0).getTrackId(),
                            cropOutputX,
                            cropOutputY,
                            cropRatioX,
                            cropRatioY,
                            cropCircle);
                    startActivityForResult(cropIntent, cropRequestCode);

                    // Don't dismiss dialog
                } else {
                    deliverResults(list);

                    dismissDialog();
                }
            } else if (requestCode == cropRequestCode) {
                // The crop activity returns the output file's path under this key; the track is
                // built from that file, not from the source image.
                String croppedPath = data.getStringExtra("key_picture_croped_path");

                Track photo = new Track();
                File file = new File(croppedPath);
                photo.setTrackId(file.getAbsolutePath());
                photo.setTitle(file.getName());
                photo.setDuration(file.length());

                List<Track> list = new ArrayList<>(1);
                list.add(photo);

                deliverResults(list);

                dismissDialog();
            }
        } else {
            permissionTipShown = false;
            dismissDialog();
        }
    }

    /**
     * Receives the final track list, after compression when maxFileSize is positive.
     */
    public interface ImageSelectListener {
        void onImagesSelected(List<Track> images);
    }

    /**
     * Extends ImageSelectListener, so onDismiss can only reach it through the result listener,
     * either set explicitly or implemented by the host activity.
     */
    public interface CancelListener extends ImageSelectListener{
        void onCancelled();
    }

    /**
     * Receives the same list together with the tag given to newInstance, so one host can tell
     * apart several pickers.
     */
    public interface TaggedImageListener {
        void onTaggedImagesSelected(String tag, List<Track> images);
    }

    /**
     * Texts for the two permission tip dialogs: the avatar pair is used for the camera request,
     * the gallery pair for the gallery request.
     */
    public static class PermissionTexts {
        public String avatarTitle;
        public String avatarSubtitle;
        public String galleryTitle;
        public String gallerySubtitle;

        public PermissionTexts(String avatarTitle, String avatarSubtitle, String galleryTitle, String gallerySubtitle) {
            this.avatarTitle = avatarTitle;
            this.avatarSubtitle = avatarSubtitle;
            this.galleryTitle = galleryTitle;
            this.gallerySubtitle = gallerySubtitle;
        }
    }
}
