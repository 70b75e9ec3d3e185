/*
 * Hosts an image cropper that saves the result as a JPEG and returns the saved file's path to the
 * caller. newIntent packs the source path, output size, aspect ratio and circle flag as extras.
 * onCreate reads those same keys back, from the saved state if there is one and otherwise from the
 * launching intent, then checks that the source file exists, configures the crop view and loads
 * the image into it. onRetry does the save through getLogTag when WRITE_EXTERNAL_STORAGE is
 * already held; otherwise it requests that permission, and EasyPermissions then calls
 * onPermissionsGranted, which does the save. onSaveInstanceState writes the same keys, so a
 * recreated activity restores its setup.
 */
package com.app.core.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.app.base.BaseActivity;
import com.app.common.util.StoragePaths;
import com.app.ui.util.ToastUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.LoadRequest;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.zj.startuan.R;

import app.common.log.Logger;
import app.databinding.CropTitleBinding;
import app.utils.AppUtils;
import app.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ImageCropActivity extends BaseActivity<CropTitleBinding> implements EasyPermissions.PermissionCallbacks {

    private String picturePath;
    /**
     * Set in onCreate to the crop directory plus "crop.jpg", so every save overwrites one fixed
     * file.
     */
    private String outputPath;
    private int outputWidth;
    private int outputHeight;
    private int ratioX;
    private int ratioY;
    private boolean circleCrop;
    /**
     * Holds one entry; onPermissionsGranted compares the granted list's size against this array's
     * length.
     */
    private final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The extra keys must match the ones read in onCreate and written in onSaveInstanceState.
     * Sizes or ratios of zero or less are ignored there, so the crop view keeps its own defaults.
     */
    public static Intent newIntent(Activity activity,
                                   String picturePath,
                                   int outputWidth,
                                   int outputHeight,
                                   int ratioX,
                                   int ratioY,
                                   boolean circle) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra("key_picture_path_to_crop", picturePath);
        intent.putExtra("param_crop_output_x", outputWidth);
        intent.putExtra("param_crop_output_y", outputHeight);
        intent.putExtra("param_crop_ratio_x", ratioX);
        intent.putExtra("param_crop_ratio_y", ratioY);
        intent.putExtra("param_crop_circle", circle);
        return intent;
    }

    /**
     * Saves the current crop, then always closes the activity. A non-null bitmap is written to
     * outputPath and returned as "key_picture_croped_path" with RESULT_OK. A null bitmap or any
     * exception sets result code 1000 instead.
     */
    private void getLogTag() {
        OutputStream out = null;
        try {
            Bitmap bitmap = binding.cropView.getCroppedBitmap();
            if (null != bitmap) {
                // Empties the crop directory before writing. A failed delete is only logged; after
                // a successful delete the directory is passed to scanMediaFile.
                if (!FileUtils.deleteDirectory(StoragePaths.cropDir, false)) {
                    Logger.info("delete dir [%s] files failed!!!", StoragePaths.cropDir);
                } else {
                    AppUtils.scanMediaFile(this, new File(StoragePaths.cropDir));
                }

                File dirFile = new File(StoragePaths.cropDir);
                // If the directory can't be recreated, the activity finishes before any setResult
                // call, so the caller gets the default canceled result.
                if (!dirFile.exists() && !dirFile.mkdirs()) {
                    Logger.error("create dir [%s] failed!!!", StoragePaths.cropDir);
                    finish();
                    return;
                }

                Uri uri = Uri.fromFile(new File(outputPath));
                out = getContentResolver().openOutputStream(uri);
                // Writes JPEG at quality 85. The bitmap is recycled right after because nothing
                // here reads it again.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                bitmap.recycle();

                Intent intent = new Intent();
                intent.putExtra("key_picture_croped_path", outputPath);
                // The output path is the same on every save, so without this eviction Fresco could
                // keep showing the previous crop from its cache.
                Fresco.getImagePipeline().evictFromCache(Uri.fromFile(new File(outputPath)));
                Logger.info("remove %s cache from fresco!!!", outputPath);
                setResult(RESULT_OK, intent);
            } else {
                Logger.error("croppedBitmap is null !!!");
                // Code 1000 is the failure result here, the same code the exception branch sets.
                setResult(1000);
            }
        } catch (Exception e) {
            Logger.exception(e);
            setResult(1000);
        } finally {
            // Closes the stream on success and on failure; a failed close is only logged and does
            // not change the result already set.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Logger.exception(e);
            }
        }
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // With a single required permission, the save runs only when that permission is in the
        // granted list.
        if (perms.size() == permissions.length) {
            getLogTag();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRetry() {
        super.onRetry();
        if (EasyPermissions.hasPermissions(this, permissions)) {
            getLogTag();
        } else {
            // Request code 1; the outcome comes back through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, getString(R.string.app_need_permission), 1, permissions);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ipk_activity_imagecrop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation there is no saved bundle, so the extras from newIntent are used
        // instead.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        picturePath = savedInstanceState.getString("key_picture_path_to_crop");
        outputWidth = savedInstanceState.getInt("param_crop_output_x");
        outputHeight = savedInstanceState.getInt("param_crop_output_y");
        ratioX = savedInstanceState.getInt("param_crop_ratio_x");
        ratioY = savedInstanceState.getInt("param_crop_ratio_y");
        circleCrop = savedInstanceState.getBoolean("param_crop_circle");
        // The result is ignored here; getLogTag creates the directory again before writing.
        new File(StoragePaths.cropDir).mkdirs();
        // Example: a crop directory of /x/crop gives /x/crop/crop.jpg.
        outputPath = StoragePaths.cropDir + File.separator + "crop.jpg";

        Logger.debug("will crop file[%s] and save to [%s]", picturePath, outputPath);

        binding.titleBar.setListener(this);
        File file = new File(picturePath);
        // A missing source file shows a toast and closes the activity before the crop view is
        // configured.
        if (!file.exists()) {
            ToastUtil.showFailedToast(getString(R.string.invalid_file));
            finish();
            return;
        }

        // getInt returns 0 for a missing key, so the size is applied only when both dimensions
        // were given as positive values.
        if (outputWidth > 0 && outputHeight > 0) {
            binding.cropView.setOutputWidth(outputWidth);
            binding.cropView.setOutputHeight(outputHeight);
        }
        if (ratioX > 0 && ratioY > 0) {
            binding.cropView.setCustomRatio(ratioX, ratioY);
        }
        if (circleCrop) {
            binding.cropView.setCropMode(CropImageView.CropMode.CIRCLE);
        }
        Uri uri = Uri.fromFile(file);
        LoadRequest req = binding.cropView.load(uri);
        req.useThumbnail(true);
        // A failed load is only logged, and success needs no action; the crop view shows the image
        // itself.
        req.execute(new LoadCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.exception(e);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key_picture_path_to_crop", picturePath);
        outState.putInt("param_crop_output_x", outputWidth);
        outState.putInt("param_crop_output_y", outputHeight);
        outState.putInt("param_crop_ratio_x", ratioX);
        outState.putInt("param_crop_ratio_y", ratioY);
        outState.putBoolean("param_crop_circle", circleCrop);
    }
}
