/*
 * Downloads each enqueued URL into a file on one worker thread, so tasks run one after another in
 * the order they were enqueued. enqueue works out the target path on the caller's thread. download
 * streams the response body into a ".part" file next to the target and then renames it over the
 * target. post hands every Progress, Completed or Failed event to the main thread. There the
 * listeners see it in the order they registered, until one of them returns true.
 */
package shared.support.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads URLs to files, one task at a time on a background thread, and reports progress,
 * completion and failure to the registered listeners on the main thread.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    /**
     * A copy-on-write list lets post iterate on the main thread while other threads register or
     * unregister. A listener that unregisters itself inside onDownloadEvent does not break the
     * loop.
     */
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * One thread means one download at a time, taken first in, first out. A long download delays
     * every task queued behind it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * The contains check keeps a listener from being called twice for one event. Sameness is
     * judged by equals.
     */
    public void register(DownloadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(DownloadListener listener) {
        listeners.remove(listener);
    }

    public void enqueue(final DownloadTask task) {
        // The path is set before the task goes to the executor, so getFilePath is non-null as soon
        // as enqueue returns. The executor hand-off makes this write visible to the worker thread.
        task.filePath = task.getLocalPath(MyApplication.getInstance());
        executor.execute(() -> download(task));
    }

    private void download(DownloadTask task) {
        File file = new File(task.filePath);
        // The body goes to the ".part" file first, so an existing file at the target stays whole
        // until a full body has arrived.
        File part = new File(task.filePath + ".part");
        HttpURLConnection connection = null;
        try {
            file.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(task.url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            // For example, 200 and 206 pass because code / 100 is 2, while 304 or 404 throw. The
            // throw takes the Failed path.
            if (code / 100 != 2) {
                throw new java.io.IOException("HTTP " + code);
            }
            // getContentLength gives -1 when the response carries no length.
            long total = connection.getContentLength();
            long loaded = 0;
            long lastPost = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    loaded += n;
                    long now = System.currentTimeMillis();
                    // lastPost starts at 0, so the first chunk always posts. After that, at most
                    // one Progress goes out per 100 ms: reads 40 and 90 ms after a post are
                    // skipped, and one at 110 ms posts.
                    if (now - lastPost >= 100) {
                        lastPost = now;
                        post(new DownloadEvent.Progress(task, loaded, total));
                    }
                }
            }
            // The final count is always posted, even when the last chunk was throttled. A total of
            // zero or less is replaced by loaded, so 5000 bytes with no length reads as 5000 of
            // 5000.
            post(new DownloadEvent.Progress(task, loaded, total > 0 ? total : loaded));
            if (file.exists()) {
                file.delete();
            }
            // renameTo reports failure by returning false, so it is turned into an exception to
            // reach the Failed path.
            if (!part.renameTo(file)) {
                throw new java.io.IOException("rename failed: " + file);
            }
            post(new DownloadEvent.Completed(task));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, runtime ones included, removes the partial file before listeners hear
            // of the failure.
            part.delete();
            post(new DownloadEvent.Failed(task, e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Each listener in turn until one returns true (handled). */
    private void post(final DownloadEvent event) {
        // Every event goes through this one main-thread handler in posting order, so a task's
        // Progress events arrive before its Completed or Failed.
        mainHandler.post(() -> {
            for (DownloadListener listener : listeners) {
                // When one listener returns true, the listeners registered after it never see this
                // event.
                if (listener.onDownloadEvent(event)) {
                    break;
                }
            }
        });
    }

    public interface DownloadListener {
        /** True when the event was handled. */
        boolean onDownloadEvent(DownloadEvent event);
    }

    /**
     * A URL to download into a file named fileName under the app's directory dirName. type tells
     * what the file is for, so a listener picks its own tasks; tag carries the caller's data.
     */
    public static class DownloadTask {
        private final String url;
        private final String dirName;
        private final String fileName;
        private int type;
        private Object tag;
        private String filePath;

        private DownloadTask(String url, String dirName, String fileName) {
            this.url = url;
            this.dirName = dirName;
            this.fileName = fileName;
        }

        public static DownloadTask create(String url, String dirName, String fileName) {
            return new DownloadTask(url, dirName, fileName);
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        /** Where the file is (or will be) saved. */
        public String getLocalPath(Context context) {
            // getExternalFilesDir returns null when external storage is unavailable. The fallback
            // is dirName under internal storage, so the path depends on storage state at the time
            // of the call.
            File dir = context.getExternalFilesDir(dirName);
            if (dir == null) {
                dir = new File(context.getFilesDir(), dirName);
            }
            return new File(dir, fileName).getAbsolutePath();
        }

        /** The saved file's path, set once the task is enqueued. */
        public String getFilePath() {
            return filePath;
        }
    }

    /**
     * Listeners tell the three event kinds apart with instanceof. The constructors are
     * package-private, so only this package creates events.
     */
    public static class DownloadEvent {
        private final DownloadTask task;

        DownloadEvent(DownloadTask task) {
            this.task = task;
        }

        public DownloadTask getTask() {
            return task;
        }

        public static class Progress extends DownloadEvent {
            private final long loaded;
            private final long total;

            Progress(DownloadTask task, long loaded, long total) {
                super(task);
                this.loaded = loaded;
                this.total = total;
            }

            public long getLoaded() {
                return loaded;
            }

            /** 0 when the server did not give a length. */
            public long getTotal() {
                return total;
            }
        }

        public static class Completed extends DownloadEvent {
            Completed(DownloadTask task) {
                super(task);
            }
        }

        public static class Failed extends DownloadEvent {
            private final Exception error;

            Failed(DownloadTask task, Exception error) {
                super(task);
                this.error = error;
            }

            public Exception getError() {
                return error;
            }
        }
    }
}
