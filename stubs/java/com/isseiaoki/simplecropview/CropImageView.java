/*
 * Local stand-in for com.isseiaoki.simplecropview.CropImageView (SimpleCropView, not served by the
 * registry). Shows an image fitted in the view with a crop frame over it. The frame keeps the chosen
 * ratio (free, custom w:h, or 1:1 with a round guide in CIRCLE mode); dragging inside it moves it and
 * dragging a corner resizes it. getCroppedBitmap() cuts the framed part out of the loaded image and
 * scales it to the output size when one is set.
 * Only the members the app calls are provided.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Images are decoded off the main thread on one shared executor and handed back on the main
 * looper, then fitted into imageRect with frameRect reset inside it; touches move or resize that
 * frame within the image, and getCroppedBitmap maps the frame back to bitmap pixels.
 */
public class CropImageView extends View {

    /**
     * The library's CropMode has more values, such as fixed ratios and SQUARE; this stub offers
     * only these three.
     */
    public enum CropMode {
        /** Any ratio. */
        FREE,
        /** The ratio set with setCustomRatio. */
        CUSTOM,
        /** 1:1, drawn with a round guide. */
        CIRCLE
    }

    private static final int FULL_DECODE_LIMIT = 2048;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private Bitmap bitmap;
    private final RectF imageRect = new RectF();
    private final RectF frameRect = new RectF();
    private CropMode cropMode = CropMode.FREE;
    private int ratioX = 1;
    private int ratioY = 1;
    private int outputWidth;
    private int outputHeight;

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_LEFT_TOP = 2;
    private static final int TOUCH_RIGHT_TOP = 3;
    private static final int TOUCH_LEFT_BOTTOM = 4;
    private static final int TOUCH_RIGHT_BOTTOM = 5;
    private int touchArea = TOUCH_NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Styling from XML is not read: overlay, frame and handle colours are fixed here, whereas the
     * library takes its scv_ attributes.
     */
    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        overlayPaint.setColor(0xBB000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        handlePaint.setColor(0xFFFFFFFF);
    }

    public LoadRequest load(Uri sourceUri) {
        return new LoadRequest(this, sourceUri);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    /** Switches to CUSTOM mode with the ratio x:y. */
    public void setCustomRatio(int x, int y) {
        if (x <= 0 || y <= 0) {
            return;
        }
        ratioX = x;
        ratioY = y;
        cropMode = CropMode.CUSTOM;
        resetFrame();
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    /**
     * The framed part of the loaded image, scaled to the output size (both set: exactly that size;
     * one set: that side, the other from the frame's ratio). Null when nothing is loaded.
     */
    public Bitmap getCroppedBitmap() {
        // In CIRCLE mode this stub still returns the rectangular crop, while the library returns a
        // circular bitmap.
        Bitmap source = bitmap;
        if (source == null || imageRect.width() <= 0 || frameRect.width() <= 0) {
            return null;
        }
        float scale = source.getWidth() / imageRect.width();
        int left = Math.round((frameRect.left - imageRect.left) * scale);
        int top = Math.round((frameRect.top - imageRect.top) * scale);
        int width = Math.round(frameRect.width() * scale);
        int height = Math.round(frameRect.height() * scale);
        left = clamp(left, 0, source.getWidth() - 1);
        top = clamp(top, 0, source.getHeight() - 1);
        width = clamp(width, 1, source.getWidth() - left);
        height = clamp(height, 1, source.getHeight() - top);
        Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);

        int outW = outputWidth;
        int outH = outputHeight;
        if (outW > 0 && outH <= 0) {
            outH = Math.max(1, Math.round(outW * (float) height / width));
        } else if (outH > 0 && outW <= 0) {
            outW = Math.max(1, Math.round(outH * (float) width / height));
        }
        if (outW > 0 && outH > 0 && (outW != width || outH != height)) {
            Bitmap scaled = Bitmap.createScaledBitmap(cropped, outW, outH, true);
            if (scaled != cropped && cropped != source) {
                cropped.recycle();
            }
            cropped = scaled;
        }
        return cropped;
    }

    void loadAsync(final Uri uri, final boolean useThumbnail, final LoadCallback callback) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        final int limit = useThumbnail ? Math.max(dm.widthPixels, dm.heightPixels) : FULL_DECODE_LIMIT;
        final Context context = getContext().getApplicationContext();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap decoded = decode(context, uri, limit);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            setImageBitmap(decoded);
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    });
                } catch (final Throwable e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }
                    });
                }
            }
        });
    }

    private static Bitmap decode(Context context, Uri uri, int limit) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Cannot decode image: " + uri);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= limit) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IOException("Cannot decode image: " + uri);
        }
        int degrees = exifRotation(uri);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            if (rotated != decoded) {
                decoded.recycle();
            }
            decoded = rotated;
        }
        return decoded;
    }

    private static int exifRotation(Uri uri) {
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(uri.getPath());
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Private here; in the library CropImageView extends ImageView, so setImageBitmap is public
     * and the other ImageView methods can be called.
     */
    private void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Fits the image in the view (centred) and puts a fresh frame on it. */
    private void layoutImage() {
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || viewW <= 0 || viewH <= 0) {
            imageRect.setEmpty();
            frameRect.setEmpty();
            return;
        }
        float scale = Math.min(viewW / (float) bitmap.getWidth(), viewH / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (viewW - w) / 2;
        float top = getPaddingTop() + (viewH - h) / 2;
        imageRect.set(left, top, left + w, top + h);
        resetFrame();
    }

    private float ratio() {
        switch (cropMode) {
            case CIRCLE:
                return 1f;
            case CUSTOM:
                return ratioX / (float) ratioY;
            default:
                return 0f;
        }
    }

    /** The largest frame of the current ratio that fits in the image, centred (80% of it when free). */
    private void resetFrame() {
        if (imageRect.isEmpty()) {
            return;
        }
        float ratio = ratio();
        float w;
        float h;
        if (ratio <= 0) {
            w = imageRect.width() * 0.8f;
            h = imageRect.height() * 0.8f;
        } else if (imageRect.width() / imageRect.height() > ratio) {
            h = imageRect.height();
            w = h * ratio;
        } else {
            w = imageRect.width();
            h = w / ratio;
        }
        float cx = imageRect.centerX();
        float cy = imageRect.centerY();
        frameRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), imageRect, bitmapPaint);

        Path overlay = new Path();
        overlay.addRect(imageRect, Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE) {
            overlay.addCircle(frameRect.centerX(), frameRect.centerY(), frameRect.width() / 2, Path.Direction.CCW);
        } else {
            overlay.addRect(frameRect, Path.Direction.CCW);
        }
        canvas.drawPath(overlay, overlayPaint);

        if (cropMode == CropMode.CIRCLE) {
            canvas.drawCircle(frameRect.centerX(), frameRect.centerY(), frameRect.width() / 2, framePaint);
        }
        canvas.drawRect(frameRect, framePaint);
        float r = 4 * density;
        canvas.drawCircle(frameRect.left, frameRect.top, r, handlePaint);
        canvas.drawCircle(frameRect.right, frameRect.top, r, handlePaint);
        canvas.drawCircle(frameRect.left, frameRect.bottom, r, handlePaint);
        canvas.drawCircle(frameRect.right, frameRect.bottom, r, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || frameRect.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchArea = hitTest(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                if (touchArea != TOUCH_NONE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return touchArea != TOUCH_NONE;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                if (touchArea == TOUCH_MOVE) {
                    moveFrame(dx, dy);
                } else if (touchArea != TOUCH_NONE) {
                    resizeFrame(dx, dy);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchArea = TOUCH_NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return false;
        }
    }

    private int hitTest(float x, float y) {
        float slop = 24 * density;
        if (near(x, y, frameRect.left, frameRect.top, slop)) return TOUCH_LEFT_TOP;
        if (near(x, y, frameRect.right, frameRect.top, slop)) return TOUCH_RIGHT_TOP;
        if (near(x, y, frameRect.left, frameRect.bottom, slop)) return TOUCH_LEFT_BOTTOM;
        if (near(x, y, frameRect.right, frameRect.bottom, slop)) return TOUCH_RIGHT_BOTTOM;
        if (frameRect.contains(x, y)) return TOUCH_MOVE;
        return TOUCH_NONE;
    }

    private static boolean near(float x, float y, float px, float py, float slop) {
        return Math.abs(x - px) <= slop && Math.abs(y - py) <= slop;
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(imageRect.left - frameRect.left, Math.min(dx, imageRect.right - frameRect.right));
        dy = Math.max(imageRect.top - frameRect.top, Math.min(dy, imageRect.bottom - frameRect.bottom));
        frameRect.offset(dx, dy);
    }

    /** Moves the touched corner; the opposite corner stays. A fixed ratio follows the larger move. */
    private void resizeFrame(float dx, float dy) {
        float minSize = 48 * density;
        RectF r = new RectF(frameRect);
        boolean left = touchArea == TOUCH_LEFT_TOP || touchArea == TOUCH_LEFT_BOTTOM;
        boolean top = touchArea == TOUCH_LEFT_TOP || touchArea == TOUCH_RIGHT_TOP;
        float ratio = ratio();
        if (ratio > 0) {
            float sx = left ? -dx : dx;
            float sy = top ? -dy : dy;
            float grow = Math.abs(sx) > Math.abs(sy * ratio) ? sx : sy * ratio;
            dx = left ? -grow : grow;
            dy = top ? -grow / ratio : grow / ratio;
        }
        if (left) r.left += dx; else r.right += dx;
        if (top) r.top += dy; else r.bottom += dy;
        if (r.width() < minSize || r.height() < minSize || !imageRect.contains(r)) {
            return;
        }
        frameRect.set(r);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
