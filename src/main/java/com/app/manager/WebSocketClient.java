package com.app.manager;

import android.text.TextUtils;

import com.app.model.SystemConfig;

import app.common.log.Logger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The app's one WebSocket connection, opened to the address the system config gives
 * (SystemConfig.wssIpUrl) once the home page has stored the config.
 */
public class WebSocketClient extends WebSocketListener {

    private static volatile WebSocketClient instance;

    private final OkHttpClient client = new OkHttpClient();

    private WebSocket webSocket;

    private WebSocketClient() {
    }

    public static WebSocketClient getInstance() {
        if (instance == null) {
            synchronized (WebSocketClient.class) {
                if (instance == null)
                    instance = new WebSocketClient();
            }
        }
        return instance;
    }

    /**
     * Does nothing while a connection is open, or when no config or no address has been stored.
     */
    public synchronized void connect() {
        SystemConfig config = UserSession.getSystemConfig();
        if (webSocket != null || config == null || TextUtils.isEmpty(config.getWssIpUrl())) {
            return;
        }
        webSocket = client.newWebSocket(new Request.Builder().url(config.getWssIpUrl()).build(), this);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        Logger.debug("[socket]%s", text);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        clear(webSocket);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Logger.error(t);
        clear(webSocket);
    }

    private synchronized void clear(WebSocket closed) {
        if (webSocket == closed) {
            webSocket = null;
        }
    }
}
