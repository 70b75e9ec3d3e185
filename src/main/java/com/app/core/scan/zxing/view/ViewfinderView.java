/*
 * Draws the scanner overlay on top of the camera preview: a dimmed mask around the framing
 * rectangle, a thin border with thick corner marks, a hint line above it, a moving laser oval and
 * the candidate points found by the decoder. The framing rectangle is fetched from CameraManager
 * on every draw. While no result bitmap is set, onDraw schedules its own redraw every 10 ms, and
 * that redraw is what moves the laser. Candidate points arrive through addPossibleResult, possibly
 * from another thread, and reach onDraw when it swaps the set under the view's lock. All drawing
 * shares one Paint, so each helper sets its own color before use.
 */
package com.app.core.scan.zxing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.app.core.scan.zxing.camera.CameraManager;

import app.binding.Attrs;
import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

public final class ViewfinderView extends View {
    private final Paint paint;
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultMaskColor;
    private final int frameColor;
    private final int laserColor;
    private final int cornerColor;
    private final int pointColor;
    private final int textColor;
    private final String hintText;
    private final float textSize;
    /**
     * Points collected since the last frame; guarded by this view's lock because the decoder
     * callback adds to it while onDraw swaps it out.
     */
    private Collection<ResultPoint> possibleResults;
    /**
     * Points drawn as large dots in the previous frame, drawn once more, faded, in the next.
     */
    private Collection<ResultPoint> lastResults;

    /**
     * Static, so the laser position and its lower limit are shared by every ViewfinderView and
     * outlive any one instance; zero means not yet set, and onDraw fills both from the framing
     * rectangle.
     */
    public static int scanY = 0;
    public static int scanBottom = 0;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by their position in the Attrs.ViewfinderView array, so each index
        // must match that array's order; unset attributes fall back to the literal defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Attrs.ViewfinderView);
        laserColor = typedArray.getColor(5, 0x00FF00);
        cornerColor = typedArray.getColor(0, 0x00FF00);
        frameColor = typedArray.getColor(1, 0xFFFFFF);
        pointColor = typedArray.getColor(8, 0xC0FFFF00);
        maskColor = typedArray.getColor(6, 0x60000000);
        resultMaskColor = typedArray.getColor(7, 0xB0000000);
        textColor = typedArray.getColor(3, 0x90FFFFFF);
        hintText = typedArray.getString(2);
        // Read as a float and passed straight to Paint.setTextSize, which takes pixels; 36 is used
        // when unset.
        textSize = typedArray.getFloat(4, 36);
        paint = new Paint();
        paint.setAntiAlias(true);
        possibleResults = new HashSet<>(5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraManager.get().getFramingRect();
        // Without a framing rectangle nothing is drawn, not even the mask, and no redraw is
        // scheduled, so the loop only resumes when something else invalidates the view.
        if (frame == null) {
            return;
        }
        // Seeds only when a value is zero, so a framing rectangle that changes after the first
        // frame does not move scanBottom.
        if (scanY == 0 || scanBottom == 0) {
            scanY = frame.top;
            scanBottom = frame.bottom;
        }

        drawMask(canvas, frame, canvas.getWidth(), canvas.getHeight());

        // Showing a result bitmap stops the animation, because this branch does not call
        // postInvalidateDelayed.
        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(255);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            drawFrame(canvas, frame);
            drawCorners(canvas, frame);
            drawHint(canvas, frame);
            drawLaser(canvas, frame);

            // Read before the lock so that the points drawn large in the previous frame are the
            // ones faded now, even though lastResults is reassigned inside the block.
            Collection<ResultPoint> currentLast = lastResults;
            synchronized (this) {
                Collection<ResultPoint> currentPossible = possibleResults;
                if (currentPossible.isEmpty()) {
                    // With no new points, lastResults becomes null and the next frame draws no
                    // faded dots.
                    lastResults = null;
                } else {
                    // A fresh set is swapped in rather than the old one cleared, so this frame
                    // keeps currentPossible to itself and points the decoder adds during drawing
                    // go into the next set.
                    possibleResults = new HashSet<>(5);
                    lastResults = currentPossible;
                    paint.setColor(pointColor);
                    paint.setAlpha(255);
                    for (ResultPoint point : currentPossible) {
                        canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
                    }
                }
            }
            if (currentLast != null) {
                paint.setColor(pointColor);
                paint.setAlpha(127);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
                }
            }

            // Asks for a redraw of only the framing rectangle after 10 ms; repeated every frame,
            // this moves the laser 5 px per tick.
            postInvalidateDelayed(10L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    private void drawFrame(Canvas canvas, Rect frame) {
        paint.setColor(frameColor);
        // Each edge is 2 px thick; the right and bottom edges run from one pixel inside to one
        // pixel past right and bottom, matching the +1 gap the mask leaves.
        canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2, paint);
        canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1, paint);
        canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, paint);
        canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1, paint);
    }

    private void drawLaser(Canvas canvas, Rect frame) {
        paint.setColor(laserColor);
        // Only shaderX below is set on the paint: a radial gradient centered on the laser that
        // runs from the full laser color to the dimmed one over a 360 px radius and mirrors beyond
        // it.
        LinearGradient shaderY = new LinearGradient(frame.left, scanY, frame.left, (scanY + 10), dimColor(laserColor), laserColor, Shader.TileMode.MIRROR);

        RadialGradient shaderX = new RadialGradient(frame.left + frame.width()/2, scanY + 5, 360, laserColor, dimColor(laserColor), Shader.TileMode.MIRROR);
        SweepGradient sg = new SweepGradient(frame.left + frame.width()/2, scanY + 10, dimColor(laserColor), laserColor);
        ComposeShader shader = new ComposeShader(shaderX, shaderY, PorterDuff.Mode.ADD);
        paint.setShader(shaderX);
        // The oval moves 5 px down per frame until scanY passes scanBottom, and that frame draws
        // nothing and resets to the top; with top 100 and bottom 400 it is drawn at 100, 105, up
        // to 400, skipped at 405, then restarts at 100.
        if (scanY <= scanBottom) {
            // Inset 20 px from each side of the frame and 10 px tall.
            RectF rectf = new RectF(frame.left + 20, scanY, frame.right - 20, 10 + scanY);
            canvas.drawOval(rectf, paint);
            scanY = scanY + 5;
        } else {
            scanY = frame.top;
        }
        // Cleared because the paint is shared; otherwise the next frame's mask and border would be
        // drawn with the gradient.
        paint.setShader(null);
    }

    private void drawCorners(Canvas canvas, Rect frame) {
        // Each corner gets two bars 8 px thick and 40 px long, drawn inside the frame and
        // overlapping at the corner point.
        int sizeLength = 40;
        int strokeWidth = 8;
        paint.setColor(cornerColor);
        canvas.drawRect(frame.left, frame.top, (frame.left + strokeWidth), (frame.top + sizeLength), paint);
        canvas.drawRect(frame.left, frame.top, (frame.left + sizeLength), (frame.top + strokeWidth), paint);
        canvas.drawRect((frame.right - strokeWidth), frame.top, frame.right, (frame.top + sizeLength), paint);
        canvas.drawRect((frame.right - sizeLength), frame.top, frame.right, (frame.top + strokeWidth), paint);
        canvas.drawRect(frame.left, (frame.bottom - strokeWidth), (frame.left + sizeLength), frame.bottom, paint);
        canvas.drawRect(frame.left, (frame.bottom - sizeLength), (frame.left + strokeWidth), frame.bottom, paint);
        canvas.drawRect((frame.right - strokeWidth), (frame.bottom - sizeLength), frame.right, frame.bottom, paint);
        canvas.drawRect((frame.right - sizeLength), (frame.bottom - strokeWidth), frame.right, frame.bottom, paint);
    }

    private void drawHint(Canvas canvas, Rect frame) {
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centered on the frame horizontally, with its baseline 40 px above the frame's top; the
        // CENTER alignment stays set on the shared paint.
        canvas.drawText(hintText, (frame.left + frame.width() / 2), (frame.top - 40), paint);
    }

    /**
     * Keeps the RGB bytes and replaces the alpha byte with hex 20 through string handling:
     * 0xFF00FF00 formats as ff00ff00, the first two digits are dropped and 20 is put in front,
     * giving 0x2000FF00. The new top digit is 2, so the result always fits in a positive int.
     */
    public int dimColor(int color) {
        String hexColor = String.format("%08x", color);
        hexColor = hexColor.substring(2, hexColor.length());
        hexColor = "20" + hexColor;
        return Integer.valueOf(hexColor, 16);
    }

    private void drawMask(Canvas canvas, Rect frame, int width, int height) {
        // The separate resultMaskColor is used while a result bitmap is shown.
        paint.setColor(resultBitmap != null ? resultMaskColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        // The side bands reach frame.bottom + 1 and the right band starts at frame.right + 1,
        // leaving the frame plus a one-pixel right and bottom edge unmasked.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
    }

    public void clearResultBitmap() {
        resultBitmap = null;
        // invalidate leads to onDraw taking the animation branch again, which restarts the 10 ms
        // redraw loop.
        invalidate();
    }

    //记录扫描识别到的点
    public void addPossibleResult(ResultPoint point) {
        // Same lock as the swap in onDraw, so a point is never added to a set that onDraw is
        // iterating.
        synchronized (this) {
            possibleResults.add(point);
        }
    }

}
