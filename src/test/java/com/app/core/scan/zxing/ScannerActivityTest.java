/*
 * Tests the QR scanner by feeding it synthetic preview frames through Robolectric's camera shadow.
 * backCamera registers one back-facing camera, grants the camera permission and silences the
 * ringer before each test; openScanner then starts the activity and fires its surface callbacks by
 * hand. frameOf draws a QR code into a luminance buffer sized from the preview size, which
 * lastCamera reads from CameraManager's private camera field, so it is called only after
 * openScanner. The tests check that a decoded login link finishes the scanner and opens the PC
 * login screen, and that an empty frame leaves it scanning.
 */
package com.app.core.scan.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.app.core.scan.zxing.camera.CameraManager;
import com.app.manager.UserSession;
import com.app.module.mine.activity.MinePcScanLoginActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zj.startuan.AppTestBase;
import com.zj.startuan.R;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import standin.backend.Store;

public class ScannerActivityTest extends AppTestBase {

    @Before
    public void backCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers the back-facing camera as id 0 in the shadow's camera list.
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Silent ringer: no beep (the media player has no beep sound to play here).
        ((android.media.AudioManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.AUDIO_SERVICE))
                .setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
    }

    /** Opens the scanner as the Mine tab does and lets its preview surface come up. */
    private static ScannerActivity openScanner() {
        ScannerActivity.start(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();
        SurfaceView surface = activity.findViewById(R.id.scanner_view);
        SurfaceHolder holder = surface.getHolder();
        // A SurfaceView gets no real surface under Robolectric, so each callback the activity
        // registered on the fake holder is called directly; the frame helpers read CameraManager's
        // camera only after this step.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return activity;
    }

    /**
     * A landscape camera frame (luminance plane) that shows the text as a QR code inside the
     * viewfinder once turned upright.
     */
    private static byte[] frameOf(String text) throws Exception {
        // The preview size is landscape: x is the preview width and y is the preview height.
        Point size = new Point(ShadowCameraSize.width(), ShadowCameraSize.height());
        Rect box = CameraManager.get().getFramingRectInPreview();
        // The code is a square with the framing rectangle's shorter side, e.g. a 600x400 box gives
        // a 400x400 code drawn from the box's top-left corner.
        int side = Math.min(box.width(), box.height());
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // Turned upright, the picture is size.y pixels wide and size.x rows tall.
        int uprightWidth = size.y;
        // A 4:2:0 frame: width*height luminance bytes plus half as many chroma bytes, e.g.
        // 1280x720 gives 921600 + 460800 = 1382400 bytes.
        byte[] frame = new byte[size.x * size.y * 3 / 2];
        // Starts all white; only the luminance plane is overwritten below, so everything outside
        // the code stays white.
        java.util.Arrays.fill(frame, (byte) 255);
        for (int r = 0; r < size.x; r++) {
            for (int c = 0; c < uprightWidth; c++) {
                // The framing box is taken in upright coordinates: qx is the column offset from
                // its left edge and qy the row offset from its top.
                int qx = c - box.left, qy = r - box.top;
                // A pixel is black only inside the square and where the bit matrix is set.
                boolean black = qx >= 0 && qy >= 0 && qx < side && qy < side && code.get(qx, qy);
                // upright (row r, column c) is landscape (x = r, y = height - 1 - c)
                frame[r + (size.y - 1 - c) * size.x] = black ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    /** The camera's preview size, as chosen by the scanner. */
    private static class ShadowCameraSize {
        /**
         * Reads the camera's live parameters on each call, so the size is whatever the scanner set
         * on the camera.
         */
        static int width() { return lastCamera().getParameters().getPreviewSize().width; }
        static int height() { return lastCamera().getParameters().getPreviewSize().height; }
    }

    private static Camera lastCamera() {
        try {
            // Reads the private field named "camera"; if it is renamed, the failure surfaces as an
            // AssertionError.
            java.lang.reflect.Field f = CameraManager.class.getDeclaredField("camera");
            f.setAccessible(true);
            return (Camera) f.get(CameraManager.get());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aScannedLoginLinkOpensPcScanLoginWhoseConfirmLogsTheCodeIn() throws Exception {
        logInNewUser();
        ScannerActivity activity = openScanner();
        // nanoTime makes the scene code unique, so the scans entry checked below can only come
        // from this test.
        String scene = "scene" + System.nanoTime();
        shadowOf(lastCamera()).invokePreviewCallback(frameOf("https://pc.example.com/login?code=" + scene));
        // Decoding is asynchronous, so the test waits until the scanner finishes.
        waitFor(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MinePcScanLoginActivity.class.getName(), next.getComponent().getClassName());
        // The PC login screen announces the scan of that code to the backend; its confirm logs the code in for this user.
        MinePcScanLoginActivity login = Robolectric.buildActivity(MinePcScanLoginActivity.class, next).setup().get();
        // The Store's private scans map is keyed by scene code; it is read under the store's
        // monitor, as registrationIdOf does with users.
        Field scans = Store.class.getDeclaredField("scans");
        scans.setAccessible(true);
        Store store = backend.getStore();
        Map<?, ?> scanned = (Map<?, ?>) scans.get(store);
        Supplier<Object> state = () -> {
            synchronized (store) {
                return scanned.get(scene);
            }
        };
        // The confirm tap waits until the store holds "1" for this scene.
        waitFor(() -> "1".equals(state.get()));
        tap(login.findViewById(R.id.iv_ok));
        waitFor(login::isFinishing);
        // After the confirm, the entry becomes "login:" followed by the logged-in user's id.
        assertEquals("login:" + UserSession.getInstance().getUser().getId(), state.get());
    }

    @Test
    public void aFrameWithoutACodeKeepsScanning() throws Exception {
        ScannerActivity activity = openScanner();
        Camera camera = lastCamera();
        // An all-zero buffer is a uniformly black frame that holds no code.
        shadowOf(camera).invokePreviewCallback(new byte[ShadowCameraSize.width() * ShadowCameraSize.height() * 3 / 2]);
        // Runs any main-thread work posted for the empty frame before checking that the scanner is
        // still open.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // Nothing decoded: the scanner asks for the next frame, and a readable one is then decoded.
        byte[] next = frameOf("https://pc.example.com/login?code=late");
        // Each poll delivers the readable frame again, so the loop ends once a frame arrives while
        // the scanner is waiting for one and it decodes.
        waitFor(() -> {
            shadowOf(camera).invokePreviewCallback(next);
            return activity.isFinishing();
        });
        // Without any login in this test, the decoded link still leads to the PC login screen.
        assertEquals(MinePcScanLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
