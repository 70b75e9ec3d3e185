/*
 * Checks the local files, builds a multipart request whose file parts count bytes as OkHttp writes
 * them, and sends it asynchronously on one shared client. Every outcome goes through finish, which
 * turns it into an UploadResult and posts it to the main thread, as progress events are posted
 * too. Error codes are -1 for a missing video or a network or read failure, the HTTP status for a
 * non-2xx reply, and the server's code when it is not 0. They are -2 when the reply cannot be read
 * as expected.
 */
package com.app.video.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import lib.net.request.ApiRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Uploads a recorded video and its cover with the upload signature from SmallVideo.UpSignature.
 * The file goes to the backend's upload path (POST multipart to "upload/video" under the API base
 * URL; fields "signature", "video" and "cover"). Its reply is the usual envelope, with
 * data.info = {fileId, videoUrl, coverUrl}. UploadResult then carries path = cover URL,
 * taskId = video URL and data = file id; code 0 is success. Progress and the result reach the
 * callback on the main thread.
 */
public class VideoUploader {
    private static final String UPLOAD_PATH = "upload/video";
    private static final MediaType VIDEO_TYPE = MediaType.parse("video/mp4");
    private static final MediaType IMAGE_TYPE = MediaType.parse("image/jpeg");
    /**
     * Static, so every uploader shares one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read on the main thread when each event is delivered, so it can be set or replaced after
     * upload starts; null drops the events.
     */
    private UploadCallback callback;

    public VideoUploader(Context context) {
        this.context = context;
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /** url is the upload signature, title the local video path, coverPath the local cover. */
    public void upload(UploadParams params) {
        File video = new File(params.title);
        if (!video.isFile()) {
            finish(-1, "video file not found: " + params.title, null);
            return;
        }
        // The cover is optional: a null, empty or non-file path sends the request without a cover
        // part.
        File cover = params.coverPath == null || params.coverPath.isEmpty() ? null : new File(params.coverPath);
        if (cover != null && !cover.isFile()) {
            cover = null;
        }
        // For example, a 9,000,000 byte video and a 1,000,000 byte cover give 10,000,000, which
        // the progress count reaches after both parts are written.
        final long total = video.length() + (cover == null ? 0 : cover.length());
        // An array so the lambda can add to it; it sums the chunks of both file bodies on OkHttp's
        // writing thread.
        final long[] sent = {0};
        ProgressListener progress = bytes -> {
            sent[0] += bytes;
            // Copied before posting so each event carries the count at that moment, not a later
            // one.
            final long uploaded = sent[0];
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onProgress(uploaded, total);
                }
            });
        };

        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("signature", params.url == null ? "" : params.url)
                .addFormDataPart("video", video.getName(), new FileBody(video, VIDEO_TYPE, progress));
        if (cover != null) {
            body.addFormDataPart("cover", cover.getName(), new FileBody(cover, IMAGE_TYPE, progress));
        }
        Request request = new Request.Builder()
                .url(ApiRequest.getBaseUrl() + UPLOAD_PATH)
                .post(body.build())
                .build();
        // Both callbacks run on OkHttp's threads, which is why they only report through finish.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(-1, e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try {
                    // The body is read in full and the response closed in finally before the
                    // status check, so error replies are closed too.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    finish(-1, e.getMessage(), null);
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    // For example, a 413 reply gives code 413 and message "HTTP 413".
                    finish(response.code(), "HTTP " + response.code(), null);
                    return;
                }
                try {
                    // A reply that is not an object, or lacks data or data.code, throws a runtime
                    // exception here and ends in the -2 branch.
                    JsonObject data = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("data");
                    int code = data.get("code").getAsInt();
                    if (code != 0) {
                        finish(code, string(data.get("msg")), null);
                        return;
                    }
                    // If data has no info object, the success result carries no URLs or file id.
                    finish(0, "", data.getAsJsonObject("info"));
                } catch (RuntimeException e) {
                    finish(-2, "bad upload reply: " + text, null);
                }
            }
        });
    }

    private static String string(JsonElement element) {
        // Missing and JSON null both give null; an object or array throws, which on the success
        // path is caught in onResponse and becomes -2.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private void finish(int code, String message, JsonObject info) {
        final UploadResult result = new UploadResult();
        result.code = code;
        result.message = message;
        if (info != null) {
            result.path = string(info.get("coverUrl"));
            result.taskId = string(info.get("videoUrl"));
            result.data = string(info.get("fileId"));
        }
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onFinished(result);
            }
        });
    }

    private interface ProgressListener {
        void onSent(long bytes);
    }

    /** A file request body that reports each chunk as it is written. */
    private static final class FileBody extends RequestBody {
        private final File file;
        private final MediaType type;
        private final ProgressListener listener;

        FileBody(File file, MediaType type, ProgressListener listener) {
            this.file = file;
            this.type = type;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Each chunk is reported right after it is written; for example, a 150 KiB file
            // typically reports 65536, 65536 and 22528 bytes.
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    listener.onSent(read);
                }
            }
        }
    }
}
