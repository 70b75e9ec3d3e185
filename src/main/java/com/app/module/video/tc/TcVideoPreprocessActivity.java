/*
 * The work runs on a worker thread because ClipManager.prepare is slow and must stay off the main
 * thread. The result is posted back to the main thread, where onPrepared either shows an error and
 * closes, or starts the next screen and closes. When prepare succeeds, ClipManager is left holding
 * the prepared video for the screen that follows.
 */
package com.app.module.video.tc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.module.video.activity.VideoChooseCoverActivity;
import com.app.module.video.activity.VideoVideoClipActivity;

import java.io.Serializable;

/**
 * Loads a video into ClipManager (editor, info, thumbnails) behind a spinner, then opens the cover
 * chooser (type 1) or the clip screen (type 0), and closes.
 */
public class TcVideoPreprocessActivity extends AppCompatActivity {

    /**
     * Serializable so that it travels in the intent extras and the saved state. A type of 1 opens
     * the cover chooser and any other value opens the clip screen. Width and height are the
     * thumbnail size passed to prepare.
     */
    public static class PreprocessParam implements Serializable {
        private int type;
        private String videoPath;
        private int width;
        private int height;

        public PreprocessParam setType(int type) {
            this.type = type;
            return this;
        }

        public PreprocessParam setVideoPath2(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public PreprocessParam setWidth(int width) {
            this.width = width;
            return this;
        }

        public PreprocessParam setHeight(int height) {
            this.height = height;
            return this;
        }
    }

    private PreprocessParam param;
    /**
     * Only started here; onPrepared checks whether the activity is still alive when the result
     * arrives.
     */
    private Thread worker;

    public static void start2(Context context, PreprocessParam param) {
        Intent starter = new Intent(context, TcVideoPreprocessActivity.class);
        starter.putExtra("key_param", param);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated, the saved bundle is used instead of the intent, under
        // the same key that onSaveInstanceState writes.
        param = (PreprocessParam) (savedInstanceState == null ? getIntent().getExtras() : savedInstanceState).getSerializable("key_param");

        FrameLayout root = new FrameLayout(this);
        ProgressBar spinner = new ProgressBar(this);
        root.addView(spinner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        // The application context outlives this activity, which finishes as soon as the work ends.
        final Context appContext = getApplicationContext();
        worker = new Thread(() -> {
            boolean ok = ClipManager.getInstance().prepare(appContext, param.videoPath, param.width, param.height);
            // Only the UI step returns to the main thread; prepare itself stays on the worker.
            runOnUiThread(() -> onPrepared(ok));
        }, "video-preprocess");
        worker.start();
    }

    private void onPrepared(boolean ok) {
        // If the user left during the work, the prepared state stays in ClipManager but no screen
        // is started.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (!ok) {
            Toast.makeText(this, "状态异常，结束编辑", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (param.type == 1) {
            VideoChooseCoverActivity.CoverParam coverParam = new VideoChooseCoverActivity.CoverParam();
            // Each call gives a new, unique cover path in the thumbnail directory.
            coverParam.setCoverPath(OutputPaths.getImagePath());
            VideoChooseCoverActivity.start(this, coverParam);
        } else {
            VideoVideoClipActivity.start(this);
        }
        // Finishing in both branches keeps this spinner screen out of the back stack.
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", param);
    }
}
