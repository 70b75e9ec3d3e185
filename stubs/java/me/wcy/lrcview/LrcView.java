/*
 * Local stand-in for me.wcy.lrcview.LrcView (wangchenyan's lrcview, not served by the registry).
 * A lyrics view: it loads LRC text from a URL (or a local path), parses the "[mm:ss.xx]text" lines,
 * draws them centred with the line for the current time highlighted and scrolled to the middle, and,
 * when draggable, lets the user drag the lyrics and tap the play mark to jump to the line at the
 * centre (reported through OnPlayClickListener). Only the members the app calls are here:
 * setDraggable(boolean, OnPlayClickListener), updateTime(long), loadLrcByUrl(String).
 */
package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends View {

    /** Called when the user taps the play mark after dragging; time is the centre line's start in ms. */
    public interface OnPlayClickListener {
        boolean onPlayClick(LrcView view, long time);
    }

    /** One lyric line: its start time in ms and its text. */
    public static class LrcLine implements Comparable<LrcLine> {
        final long time;
        final String text;

        LrcLine(long time, String text) {
            this.time = time;
            this.text = text;
        }

        public long getTime() {
            return time;
        }

        public String getText() {
            return text;
        }

        @Override
        public int compareTo(LrcLine o) {
            return Long.compare(time, o.time);
        }
    }

    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    private static final long IDLE_RETURN_MS = 3000;

    private final List<LrcLine> lines = new ArrayList<>();
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final float lineHeight;

    private int currentLine;
    private float offset;
    private boolean draggable;
    private boolean dragging;
    private float lastY;
    private float downY;
    private OnPlayClickListener onPlayClickListener;
    private String loadedUrl;

    private final Runnable backToCurrent = () -> {
        dragging = false;
        offset = 0;
        invalidate();
    };

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics());
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(0x99FFFFFF);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(textSize);
        currentPaint.setColor(Color.WHITE);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2);
        lineHeight = textSize * 2.2f;
    }

    /** Turns dragging on or off; the listener hears which time the user picked. */
    public void setDraggable(boolean draggable, OnPlayClickListener listener) {
        this.draggable = draggable;
        this.onPlayClickListener = listener;
    }

    /** Loads LRC text from an http(s) URL or a file path, off the main thread. */
    public void loadLrcByUrl(String url) {
        if (TextUtils.equals(url, loadedUrl)) {
            return;
        }
        loadedUrl = url;
        setLines(Collections.<LrcLine>emptyList());
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(() -> {
            String text = read(url);
            List<LrcLine> parsed = parse(text);
            mainHandler.post(() -> {
                if (TextUtils.equals(url, loadedUrl)) {
                    setLines(parsed);
                }
            });
        }, "lrc-loader").start();
    }

    /** Loads LRC text directly. */
    public void loadLrc(String lrcText) {
        loadedUrl = null;
        setLines(parse(lrcText));
    }

    /** Moves the highlight to the line playing at the given time (ms). */
    public void updateTime(long time) {
        int line = findLine(time);
        if (line != currentLine) {
            currentLine = line;
            if (!dragging) {
                invalidate();
            }
        }
    }

    public boolean hasLrc() {
        return !lines.isEmpty();
    }

    public List<LrcLine> getLines() {
        return Collections.unmodifiableList(lines);
    }

    public int getCurrentLine() {
        return currentLine;
    }

    private void setLines(List<LrcLine> parsed) {
        lines.clear();
        lines.addAll(parsed);
        currentLine = 0;
        offset = 0;
        invalidate();
    }

    private int findLine(long time) {
        int result = 0;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).time <= time) {
                result = i;
            } else {
                break;
            }
        }
        return result;
    }

    /** Parses LRC text; a line may carry several time tags. Lines without tags are skipped. */
    public static List<LrcLine> parse(String lrcText) {
        List<LrcLine> result = new ArrayList<>();
        if (TextUtils.isEmpty(lrcText)) {
            return result;
        }
        for (String raw : lrcText.split("\\r?\\n")) {
            Matcher m = TIME.matcher(raw);
            List<Long> times = new ArrayList<>();
            int end = 0;
            while (m.find() && m.start() == end) {
                long min = Long.parseLong(m.group(1));
                long sec = Long.parseLong(m.group(2));
                long ms = 0;
                if (m.group(3) != null) {
                    String frac = m.group(3);
                    ms = Long.parseLong(frac);
                    if (frac.length() == 1) {
                        ms *= 100;
                    } else if (frac.length() == 2) {
                        ms *= 10;
                    }
                }
                times.add(min * 60000 + sec * 1000 + ms);
                end = m.end();
            }
            if (times.isEmpty()) {
                continue;
            }
            String text = raw.substring(end).trim();
            for (Long t : times) {
                result.add(new LrcLine(t, text));
            }
        }
        Collections.sort(result);
        return result;
    }

    private static String read(String url) {
        InputStream in = null;
        HttpURLConnection conn = null;
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                in = conn.getInputStream();
            } else {
                in = new FileInputStream(new File(url));
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception ignored) {
            }
            if (conn != null) conn.disconnect();
        }
    }

    /** The line whose row sits at the vertical centre while dragging. */
    private int centreLine() {
        int line = currentLine + Math.round(-offset / lineHeight);
        return Math.max(0, Math.min(lines.size() - 1, line));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (lines.isEmpty()) {
            return;
        }
        int highlight = dragging ? centreLine() : currentLine;
        for (int i = 0; i < lines.size(); i++) {
            float y = cy + (i - currentLine) * lineHeight + offset;
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            canvas.drawText(lines.get(i).text, cx, y, i == highlight ? currentPaint : normalPaint);
        }
        if (dragging) {
            canvas.drawLine(lineHeight, cy - lineHeight / 3, getWidth() - lineHeight, cy - lineHeight / 3, markPaint);
            // play mark on the left: a tap on it reports the centre line's time
            canvas.drawCircle(lineHeight / 2, cy - lineHeight / 3, lineHeight / 4, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable || lines.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mainHandler.removeCallbacks(backToCurrent);
                lastY = event.getY();
                downY = lastY;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (dragging || Math.abs(event.getY() - downY) > lineHeight / 4) {
                    dragging = true;
                    offset += dy;
                    float max = currentLine * lineHeight;
                    float min = -(lines.size() - 1 - currentLine) * lineHeight;
                    offset = Math.max(min, Math.min(max, offset));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && event.getX() < lineHeight
                        && Math.abs(event.getY() - (getHeight() / 2f - lineHeight / 3)) < lineHeight) {
                    long time = lines.get(centreLine()).time;
                    if (onPlayClickListener != null && onPlayClickListener.onPlayClick(this, time)) {
                        currentLine = centreLine();
                        backToCurrent.run();
                        return true;
                    }
                }
                if (dragging) {
                    mainHandler.postDelayed(backToCurrent, IDLE_RETURN_MS);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    mainHandler.postDelayed(backToCurrent, IDLE_RETURN_MS);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mainHandler.removeCallbacks(backToCurrent);
        super.onDetachedFromWindow();
    }
}
