/*
 * Stand-in for DonutProgress (com.github.lzyzsd:circleprogress). Maven Central serves only 1.1.0,
 * which has setProgress(int) and no setText(String); the app calls setText(String) and
 * setProgress(float). Written from those calls: a ring filled to progress/max with text in the
 * middle.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a grey track and a blue arc sweeping progress/max of a full turn from the top, with
 * optional centred text.
 */
public class DonutProgress extends View {

    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float progress;
    private float max = 100;
    private String text;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes are ignored here, so colours, stroke width and text size stay fixed, whereas
     * the library reads its donut_ attributes.
     */
    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(4 * density);
        unfinishedPaint.setColor(Color.rgb(204, 204, 204));
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(4 * density);
        finishedPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setMax(float max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = finishedPaint.getStrokeWidth();
        ring.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        float sweep = progress / max * 360f;
        canvas.drawArc(ring, -90 + sweep, 360 - sweep, false, unfinishedPaint);
        canvas.drawArc(ring, -90, sweep, false, finishedPaint);
        if (text != null) {
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, y, textPaint);
        }
    }
}
