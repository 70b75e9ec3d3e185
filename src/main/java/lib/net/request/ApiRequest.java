/*
 * Builds one HTTP call to the backend and reports its outcome on the main thread. execute collects
 * form fields in a TreeMap: service, token and timestamp unless in direct mode, then the caller's
 * non-null params. It sends them as a form body, or as query parameters after setGetMethod, and
 * enqueues the call on a shared OkHttpClient. On OkHttp's worker thread, handleBody checks the
 * envelope code, parses the body into responseClass and lets the ParseListener see it, then posts
 * the ResultCallback and LoadCallback to the main looper. Every failure goes through deliverError,
 * which reaches only the LoadCallback.
 */
package lib.net.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.app.MyApplication;
import com.app.manager.UserSession;
import com.app.model.HttpResponse;
import com.app.module.common.activity.ShadowActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request to the backend. The action ("Module.Method") goes out as the form field "service"
 * next to the caller's params and the session token, to the base URL of the chosen environment.
 * The reply {ret, msg, data:{code, msg, info}} is parsed with Gson into the class given to create;
 * success is decided by HttpResponse. Callbacks run on the main thread. In direct mode the URL
 * set by setUrl is fetched and its body is parsed with no envelope.
 */
public class ApiRequest {

    /** data.code the backend answers when the token sent is no longer valid */
    public static final int CODE_TOKEN_INVALID = 1001;
    /**
     * Used for failures that have no backend reply: -1 for a bad URL, a transport error or a
     * failed body read, and -2 when Gson fails or the reply is empty. HTTP error statuses are
     * passed through as their own code, for example 404.
     */
    public static final int CODE_NETWORK = -1;
    public static final int CODE_PARSE = -2;

    /** Backend environments, chosen in DeveloperActivity. */
    public static final String ENV_DEV = "dev";
    public static final String ENV_CST = "cst";
    public static final String ENV_ONLINE = "online";
    /**
     * Used last by getBaseUrl and getWxUrl, when no system property is set.
     */
    private static final String DEFAULT_URL = "http://127.0.0.1:8380/";
    /**
     * Cached after the first read; null means it has not been read yet.
     */
    private static String environment;

    /**
     * One client is shared by all requests so their connections and threads are pooled: 15 s to
     * connect, 30 s to read.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    private final String apiName;
    private final Map<String, Object> params;
    private final Class<?> responseClass;
    private LoadCallback callback;
    private ResultCallback resultCallback;
    private ParseListener parseListener;
    private Object tag;
    private String url;
    private boolean direct;
    private boolean post = true;
    private Call call;

    private ApiRequest(String apiName, Map<String, Object> params, Class<?> responseClass, LoadCallback callback) {
        this.apiName = apiName;
        // A null map becomes an empty TreeMap so execute can loop without a check; a map that is
        // given is used as it is.
        this.params = params == null ? new TreeMap<>() : params;
        this.responseClass = responseClass;
        this.callback = callback;
    }

    public static ApiRequest create(String apiName, Map<String, Object> params, Class<?> responseClass, LoadCallback callback) {
        return new ApiRequest(apiName, params, responseClass, callback);
    }

    public static ApiRequest createWithTag(String apiName, Map<String, Object> params, Class<?> responseClass, Object tag,
                                           ParseListener parseListener, LoadCallback callback, ResultCallback resultCallback) {
        ApiRequest request = new ApiRequest(apiName, params, responseClass, callback);
        request.tag = tag;
        request.parseListener = parseListener;
        request.resultCallback = resultCallback;
        return request;
    }

    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** The environment picked in DeveloperActivity, kept in the "developer" preferences; online by default. */
    public static synchronized String getEnvironment() {
        // Read once; if the application instance is still null, online is cached and kept until
        // setEnvironment.
        if (environment == null) {
            Context context = MyApplication.getInstance();
            environment = context == null ? ENV_ONLINE
                    : context.getSharedPreferences("developer", Context.MODE_PRIVATE).getString("env", ENV_ONLINE);
        }
        return environment;
    }

    public static synchronized void setEnvironment(String env) {
        environment = env;
        Context context = MyApplication.getInstance();
        if (context != null) {
            context.getSharedPreferences("developer", Context.MODE_PRIVATE).edit().putString("env", env).apply();
        }
    }

    /**
     * Base URL of the backend: the system property "api.url.&lt;environment&gt;", else "api.url",
     * else the stand-in backend on this machine.
     */
    public static String getBaseUrl() {
        return withSlash(System.getProperty("api.url." + getEnvironment(), System.getProperty("api.url", DEFAULT_URL)));
    }

    /** Base URL of the WeChat sign-in service: the system property "wx.api.url", else this machine. */
    public static String getWxUrl() {
        return withSlash(System.getProperty("wx.api.url", System.getProperty("api.url", DEFAULT_URL)));
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    public void prepare() {
        post = true;
    }

    public void usePost() {
        post = true;
    }

    public void setGetMethod() {
        post = false;
    }

    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        // setUrl overrides the base URL, which direct mode needs.
        return url != null ? url : getBaseUrl();
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setSuccessListener(SuccessListener successListener) {
        this.resultCallback = successListener;
    }

    public void setParseListener(ParseListener parseListener) {
        this.parseListener = parseListener;
    }

    public String getApiName() {
        return apiName;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /** Drops the callbacks and cancels the call if it is still running. */
    public void finish() {
        // The posted lambdas read these fields when they run, so clearing them here also silences
        // replies already queued on the main looper.
        callback = null;
        resultCallback = null;
        parseListener = null;
        // call is null until execute has run.
        if (call != null) {
            call.cancel();
        }
    }

    public void send() {
        execute();
    }

    public void execute() {
        if (callback != null) {
            // Runs on the caller's thread, before any field is built.
            callback.onStart(this);
        }
        // The TreeMap sorts by key, so the form and query order is alphabetical; caller params are
        // added last and replace service, token or timestamp on an equal key.
        Map<String, String> fields = new TreeMap<>();
        if (!direct) {
            fields.put("service", apiName);
            String token = UserSession.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                fields.put("token", token);
            }
            fields.put("timestamp", getTimestamp());
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Pairs with a null key or value are skipped; the rest go through String.valueOf, so
            // Integer 2 becomes "2".
            if (entry.getKey() != null && entry.getValue() != null) {
                fields.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request.Builder builder = new Request.Builder();
        // HttpUrl.parse returns null for text that is not an http or https URL; the error is still
        // delivered on the main thread.
        HttpUrl httpUrl = HttpUrl.parse(getUrl());
        if (httpUrl == null) {
            deliverError(CODE_NETWORK, "bad url: " + getUrl());
            return;
        }
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                form.add(field.getKey(), field.getValue());
            }
            builder.url(httpUrl).post(form.build());
        } else {
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                query.addQueryParameter(field.getKey(), field.getValue());
            }
            builder.url(query.build()).get();
        }
        // Kept so finish can cancel it; OkHttp reports a cancelled call through onFailure.
        call = client.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(CODE_NETWORK, e.getMessage());
            }

            @Override
            public void onResponse(Call c, Response response) {
                String body;
                try {
                    // The body is read in full and closed in finally before the status check, so
                    // the response is released on every path.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliverError(CODE_NETWORK, e.getMessage());
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    deliverError(response.code(), response.message());
                    return;
                }
                handleBody(body);
            }
        });
    }

    private void handleBody(String body) {
        String message = null;
        if (!direct) {
            HttpResponse result;
            try {
                // The body is parsed twice: first as the envelope for code and message, then into
                // responseClass. Gson throws a RuntimeException on bad JSON and returns null for
                // an empty body.
                result = gson.fromJson(body, HttpResponse.class);
            } catch (RuntimeException e) {
                deliverError(CODE_PARSE, e.getMessage());
                return;
            }
            if (result == null) {
                deliverError(CODE_PARSE, "empty response");
                return;
            }
            int code = result.getCode();
            // Any code other than 0 counts as failure and stops here.
            if (code != 0) {
                // Only while logged in: ShadowActivity is started on the main thread with the
                // application context, and the error is still delivered.
                if (code == CODE_TOKEN_INVALID && UserSession.getInstance().isLoggedIn()) {
                    mainHandler.post(() -> ShadowActivity.launch(MyApplication.getInstance(), ShadowActivity.ShadowReason.TOKEN_INVALID));
                }
                deliverError(code, result.getMessage());
                return;
            }
            message = result.getMessage();
        }
        Object data;
        try {
            // The ParseListener runs on OkHttp's worker thread, not the main thread; anything it
            // throws is reported as CODE_PARSE.
            data = gson.fromJson(body, responseClass);
            if (parseListener != null) {
                parseListener.onParsed(this, data, body);
            }
        } catch (RuntimeException e) {
            deliverError(CODE_PARSE, e.getMessage());
            return;
        }
        final String msg = message;
        // The ResultCallback runs first, then the LoadCallback, both with the same parsed object.
        mainHandler.post(() -> {
            if (resultCallback != null) {
                resultCallback.onSuccess(this, data, msg);
            }
            if (callback != null) {
                callback.onSuccess(this, data);
            }
        });
    }

    private void deliverError(int code, String message) {
        // Errors reach only the LoadCallback; the ResultCallback is never told about a failure.
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onError(this, code, message);
            }
        });
    }

    /** The reply envelope as a success decision. */
    public interface Result {
        int getCode();

        String getMessage();
    }

    /**
     * Callbacks of a request: start, data and error. Each slot goes by several names; a request
     * calls onStart, onSuccess and onError, and each name hands on to the next, so an override of
     * any one of them is reached.
     */
    public interface LoadCallback {
        /**
         * Each default passes on to the next name, onStart through onEvent, so overriding any one
         * catches the event; the chain stops there unless the override calls on.
         */
        default void onStart(ApiRequest request) { onRequestStart(request); }
        default void onRequestStart(ApiRequest request) { onFinish(request); }
        default void onFinish(ApiRequest request) { onFilterSelected(request); }
        default void onFilterSelected(ApiRequest request) { onPraiseFinish(request); }
        default void onPraiseFinish(ApiRequest request) { onEvent(request); }
        default void onEvent(ApiRequest request) { }

        /**
         * The success chain runs onSuccess, onResponse, onPraiseSuccess, then onEventData.
         */
        default void onSuccess(ApiRequest request, Object data) { onResponse(request, data); }
        default void onResponse(ApiRequest request, Object data) { onPraiseSuccess(request, data); }
        default void onPraiseSuccess(ApiRequest request, Object data) { onEventData(request, data); }
        default void onEventData(ApiRequest request, Object data) { }

        /**
         * The error chain runs onError, onFailure, onPraiseFailure, then onEventError.
         */
        default void onError(ApiRequest request, int code, String message) { onFailure(request, code, message); }
        default void onFailure(ApiRequest request, int code, String message) { onPraiseFailure(request, code, message); }
        default void onPraiseFailure(ApiRequest request, int code, String message) { onEventError(request, code, message); }
        default void onEventError(ApiRequest request, int code, String message) { }
    }

    /** A LoadCallback to override in part. */
    public static class ResponseCallback implements LoadCallback {
    }

    /** Runs on success before the LoadCallback. */
    public static class ResultCallback {
        /**
         * Does nothing by default; subclasses override it to get the data together with the
         * envelope message, which is null in direct mode.
         */
        public void onSuccess(ApiRequest request, Object data, String message) {
        }
    }

    public static class SuccessListener extends ResultCallback {
    }

    /** Runs on the parsed reply before any callback; it may amend it. */
    public interface ParseListener {
        void onParsed(ApiRequest request, Object data, String src);
    }
}
