/*
 * Runs the QR scanning screen. onCreate asks for camera permission and sets up the CameraManager
 * singleton and a CaptureHandler. onResume either starts the preview at once, if a surface already
 * exists, or waits for surfaceCreated. startPreview opens the camera driver and lazily builds the
 * DecodeHandler. Decoded text comes back through handleDecode, which beeps and vibrates, then
 * either opens the PC scan-login screen with the URL's code query parameter or just finishes.
 * onPause quits the decoder and closes the driver, and onDestroy shuts down the capture handler
 * and releases the beep player. The ScanParam travels under "key_param" in both the intent and the
 * saved state.
 */
package com.app.core.scan.zxing;

import app.common.log.Logger;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.app.base.BaseActivity;
import com.app.core.scan.zxing.camera.CameraManager;
import com.app.core.scan.zxing.decode.CaptureHandler;
import com.app.core.scan.zxing.decode.DecodeHandler;
import com.app.core.scan.zxing.view.ViewfinderView;
import com.app.module.mine.activity.MinePcScanLoginActivity;
import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;
import app.databinding.ScanCaptureBaseBinding;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 二维码扫描
 */
public class ScannerActivity extends BaseActivity<ScanCaptureBaseBinding> implements SurfaceHolder.Callback, EasyPermissions.PermissionCallbacks, lib.net.request.ApiRequest.LoadCallback {
    /**
     * Rewinds the player after each beep, so the next start() plays the sound from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
    private ScanParam param;
    /**
     * Tracks whether the preview surface currently exists. It is set in surfaceCreated, cleared in
     * surfaceDestroyed and initCamera, and read by onResume to choose between starting the preview
     * now and waiting for the callback.
     */
    private boolean hasSurface;
    /**
     * This field and characterSet are reset to null in each onResume and passed to a newly built
     * DecodeHandler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    /**
     * Created in startPreview only when null, and quit and nulled in onPause, so each resume cycle
     * gets a fresh decoder. It stays null if opening the camera failed.
     */
    private DecodeHandler decoder;
    private CaptureHandler captureHandler;
    /**
     * True only when the ringer mode is normal, as checked in onResume.
     */
    private boolean playBeep;
    private boolean vibrate;
    private MediaPlayer mediaPlayer;
    /**
     * Requested with request code 1, which the permission callbacks below test for.
     */
    private final String[] permissions = new String[]{Manifest.permission.CAMERA};
    /**
     * Whether the camera manager has been set up.
     */
    private boolean cameraInitialized;

    /**
     * Launches the scanner with a default, empty ScanParam.
     */
    public static void start(Context context) {
        ScanParam param = new ScanParam();
        startWithParam(context, param);
    }

    /**
     * Handles a scan result
     */
    private void handleResult(String result) {
        Logger.debug(result);
        // Only text that starts with "http" is treated as a login link. For example, a result
        // whose query holds code=abc starts the scan-login screen with scene id "abc". If the
        // query has no code, getQueryParameter returns null and that null becomes the scene id.
        if (!TextUtils.isEmpty(result) && result.startsWith("http")) {
            Uri url = Uri.parse(result);
            String code = url.getQueryParameter("code");
            MinePcScanLoginActivity.ScanParam param = new MinePcScanLoginActivity.ScanParam();
            param.withSceneId(code);
            MinePcScanLoginActivity.start(this, param);
        }

        // The scanner finishes in every case, whether or not the text matched, so each launch
        // handles a single scan.
        finish();
    }

    public void getLogTag() {
        // Clears the viewfinder's result bitmap.
        binding.viewfinderView.clearResultBitmap();
    }

    public Handler getHandler() {
        // Returns the decode handler. It is null before the preview has started, after onPause, or
        // when opening the camera failed.
        return decoder;
    }

    public ViewfinderView getViewfinderView() {
        return binding.viewfinderView;
    }

    private void prepareBeep() {
        // Builds the player only once, and only when beeping is allowed. On an IOException the
        // player is dropped to null, so playBeepAndVibrate skips the sound but still vibrates.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // Plays the beep at a tenth of full volume on both channels.
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * init camera
     */
    private void initCamera() {
        // init creates the singleton only on its first call; later calls reuse the existing
        // manager.
        CameraManager.init(getApplication());
        // Starts with no surface, so onResume registers the surface callback and waits for
        // surfaceCreated.
        hasSurface = false;
        captureHandler = new CaptureHandler(this);
        // Gates the camera work in onResume, onPause and onDestroy.
        cameraInitialized = true;
    }

    public static void startWithParam(Context context, ScanParam param) {
        Intent intent = new Intent(context, ScannerActivity.class);
        intent.putExtra("key_param", param);
        // Starting an activity from a context that is not an Activity requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scanner_activity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void handleDecode(Result result, Bitmap barcode) {
        // Notifies the capture handler before giving feedback and acting on the text.
        captureHandler.onDecoded();
        playBeepAndVibrate();
        String resultString = result.getText();
        // Empty decoded text shows a failure toast and closes the scanner; any other text goes to
        // handleResult.
        if (TextUtils.isEmpty(resultString)) {
            ToastUtil.showFailedToast(getString(R.string.scan_failed));
            ScannerActivity.this.finish();
        } else {
            handleResult(resultString);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On recreation the param comes from the saved bundle written in onSaveInstanceState;
        // otherwise it comes from the intent extras set by startWithParam. Both use the
        // "key_param" key.
        Bundle extras = bundle == null ? getIntent().getExtras() : bundle;
        param = (ScanParam) extras.getSerializable("key_param");
        binding.titleBar.setListener(this);
        // Permission is requested with code 1, but initCamera runs right away whatever the
        // outcome. If the camera cannot be opened yet, startPreview swallows the error.
        if (!EasyPermissions.hasPermissions(this, this.permissions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.app_need_permission), 1, this.permissions);
        }
        initCamera();
    }

    @Override
    protected void onDestroy() {
        // captureHandler exists only once initCamera has run.
        if (cameraInitialized) {
            captureHandler.shutdown();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraInitialized) {
            // The decoder is quit and nulled so that the next startPreview builds a new one.
            if (decoder != null) {
                decoder.quit();
                decoder = null;
            }
            // Releases the camera while the screen is paused, so the next onResume opens it again
            // through startPreview.
            CameraManager.get().closeDriver();
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] grantResults) {
        super.onRequestPermissionsResult(i, strings, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(i, strings, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraInitialized) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.scanner_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            // If the surface survived the pause, the preview can start now; otherwise the activity
            // registers as the callback and starts it in surfaceCreated.
            if (hasSurface) {
                startPreview(surfaceHolder);
            } else {
                surfaceHolder.addCallback(this);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }

            decodeFormats = null;
            characterSet = null;
            playBeep = true;
            AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Silent or vibrate ringer modes turn the beep off before prepareBeep runs, so no
            // player is built in those modes.
            if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                playBeep = false;
            }
            prepareBeep();
            vibrate = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable("key_param", param);
    }

    private void startPreview(SurfaceHolder surfaceHolder) {
        // openDriver does nothing when a camera is already open. An IOException or
        // RuntimeException returns before any decoder is made, so nothing gets decoded.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException | RuntimeException ignored) {
            return;
        }

        if (decoder == null) {
            decoder = new DecodeHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Guards against a repeated surfaceCreated starting the preview twice.
        if (!hasSurface) {
            hasSurface = true;
            startPreview(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clearing the flag makes the next onResume wait for a new surface rather than use a
        // destroyed one.
        hasSurface = false;
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        // A denial of the camera request (code 1) closes the scanner.
        if (i == 1) {
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        // A partial grant closes the scanner. With the single camera permission, a granted list of
        // size 1 matches the length of 1, so the scanner stays open.
        if (i == 1 && list.size() != this.permissions.length) {
            finish();
        }
    }

    private void playBeepAndVibrate() {
        // Beeps only when allowed and when the player was prepared without error.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }

        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for 200 milliseconds on every decode, because vibrate is set to true in
            // each onResume.
            vibrator.vibrate(200L);
        }
    }

    @Override
    public void onEventData(lib.net.request.ApiRequest request, Object response) {
        request.getApiName();
    }

    @Override
    public void onEventError(lib.net.request.ApiRequest request, int code, String message) {
        request.getApiName();
    }

    @Override
    public void onEvent(lib.net.request.ApiRequest request) {

    }

    /**
     * Carries no fields. It is serialized under "key_param" so the activity always finds a param
     * in its intent or saved state.
     */
    public static class ScanParam implements Serializable {
        public ScanParam() {
        }
    }
}
