// Stand-in for Tencent LiteAVSDK's TXVodPlayer (com.tencent.rtmp), whose native decoder does not load
// here. It opens the source (local path, file://, content:// or http(s)), reads the duration from the
// MP4 header, and keeps a play clock that honours pause/resume, seek, start time, rate and loop. It
// reports the events the app waits for on the main thread: prepared (2013), begin (2004, also on
// resume), first frame (2003), progress (2005, every 500 ms, with EVT_PLAY_PROGRESS_MS and
// EVT_PLAY_DURATION_MS), end (2006) and, when the source can't be opened, -2301. Nothing is drawn.
package com.tencent.rtmp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.StandInMedia;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TXVodPlayer {
    private static final long PROGRESS_INTERVAL_MS = 500;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private boolean loop;
    private int renderMode;
    private float rate = 1.0f;
    private float startTimeSeconds;

    /** Bumped by every start and stop, so a late probe of an old source is dropped. */
    private int session;
    private boolean prepared;
    private boolean playing;
    private boolean firstFrameSent;
    private long durationMs;
    /** Position at the moment the clock last (re)started, and that moment. */
    private long basePositionMs;
    private long baseTime;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (!playing || !prepared) {
                return;
            }
            long position = currentPosition();
            if (durationMs > 0 && position >= durationMs) {
                if (loop) {
                    basePositionMs = 0;
                    baseTime = SystemClock.uptimeMillis();
                    position = 0;
                } else {
                    basePositionMs = durationMs;
                    playing = false;
                    sendProgress(durationMs);
                    notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
                    return;
                }
            }
            sendProgress(position);
            mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public TXVodPlayer(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * The mode is only stored and never read in this stub, so it changes nothing, unlike the SDK,
     * where it sets how the video fills the player view.
     */
    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    /** Where the next startPlay begins, in seconds. */
    public void setStartTime(float seconds) {
        this.startTimeSeconds = seconds;
    }

    public void setRate(float rate) {
        if (rate <= 0) {
            return;
        }
        // Rebase the clock so the time played so far keeps its old rate.
        basePositionMs = currentPosition();
        baseTime = SystemClock.uptimeMillis();
        this.rate = rate;
    }

    public int startPlay(final String url) {
        stopClock();
        session++;
        prepared = false;
        firstFrameSent = false;
        durationMs = 0;
        basePositionMs = (long) (startTimeSeconds * 1000);
        startTimeSeconds = 0;
        if (url == null || url.length() == 0) {
            playing = false;
            return -1;
        }
        playing = autoPlay;
        final int current = session;
        Thread probe = new Thread(() -> {
            StandInMedia.Info info = null;
            boolean opened;
            try {
                info = open(url);
                opened = true;
            } catch (IOException e) {
                opened = false;
            }
            final boolean ok = opened;
            final StandInMedia.Info result = info;
            mainHandler.post(() -> onOpened(current, ok, result));
        }, "TXVodPlayer-probe");
        probe.setDaemon(true);
        probe.start();
        return 0;
    }

    private void onOpened(int forSession, boolean ok, StandInMedia.Info info) {
        if (forSession != session) {
            return;
        }
        if (!ok) {
            playing = false;
            notifyEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, new Bundle());
            return;
        }
        prepared = true;
        durationMs = info == null ? 0 : info.durationMs;
        if (durationMs > 0 && basePositionMs > durationMs) {
            basePositionMs = durationMs;
        }
        notifyEvent(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
        if (playing) {
            startClock();
        }
    }

    /** Opens the source and reads its MP4 header; throws when it can't be opened. */
    private StandInMedia.Info open(String url) throws IOException {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        InputStream in;
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                connection.disconnect();
                throw new IOException("HTTP " + code);
            }
            in = connection.getInputStream();
        } else if ("content".equalsIgnoreCase(scheme)) {
            if (context == null) {
                throw new IOException("no context for " + url);
            }
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + url);
            }
        } else {
            String path = "file".equalsIgnoreCase(scheme) ? uri.getPath() : url;
            in = new java.io.FileInputStream(path);
        }
        try {
            return StandInMedia.probe(in);
        } catch (IOException e) {
            // Readable but not an MP4 header: plays without a known duration.
            return null;
        } finally {
            in.close();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        if (!playing) {
            return;
        }
        basePositionMs = currentPosition();
        playing = false;
        stopClock();
    }

    public void resume() {
        if (playing) {
            return;
        }
        playing = true;
        if (prepared) {
            startClock();
        }
    }

    /** Seeks to a position in seconds. */
    public void seek(float seconds) {
        long position = (long) (seconds * 1000);
        if (durationMs > 0 && position > durationMs) {
            position = durationMs;
        }
        basePositionMs = Math.max(0, position);
        baseTime = SystemClock.uptimeMillis();
        if (prepared) {
            sendProgress(basePositionMs);
        }
    }

    /**
     * clearLastFrame is ignored in this stub, which draws nothing, unlike the SDK, where true
     * clears the last shown frame from the player view.
     */
    public int stopPlay(boolean clearLastFrame) {
        session++;
        stopClock();
        playing = false;
        prepared = false;
        basePositionMs = 0;
        return 0;
    }

    private long currentPosition() {
        if (!playing || !prepared) {
            return basePositionMs;
        }
        long elapsed = SystemClock.uptimeMillis() - baseTime;
        return basePositionMs + (long) (elapsed * rate);
    }

    private void startClock() {
        baseTime = SystemClock.uptimeMillis();
        notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        if (!firstFrameSent) {
            firstFrameSent = true;
            notifyEvent(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
        }
        mainHandler.removeCallbacks(progressTask);
        mainHandler.post(progressTask);
    }

    private void stopClock() {
        mainHandler.removeCallbacks(progressTask);
    }

    private void sendProgress(long position) {
        Bundle bundle = new Bundle();
        bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) position);
        bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, (int) durationMs);
        bundle.putFloat(TXLiveConstants.EVT_PLAY_PROGRESS, position / 1000f);
        bundle.putFloat(TXLiveConstants.EVT_PLAY_DURATION, durationMs / 1000f);
        notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, bundle);
    }

    private void notifyEvent(int event, Bundle bundle) {
        if (listener != null) {
            listener.onPlayEvent(this, event, bundle);
        }
    }
}
