/*
 * Fans WeChat sign-in and share results out to whoever is registered at that moment, in two
 * separate lists: login callbacks and share listeners. A screen adds itself while it waits and has
 * to remove itself afterwards, since this process-wide singleton keeps every reference it holds.
 */
package com.app.manager;

import com.app.model.WxUserInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hub for WeChat SDK results. WXEntryActivity reports here; the login screens register a
 * LoginCallback for WeChat sign-in, and share screens a Listener for share results (keyed by the
 * request's transaction).
 */
public class WxLoginCallbacks {

    private static final WxLoginCallbacks INSTANCE = new WxLoginCallbacks();

    /**
     * Copy-on-write lists iterate over a snapshot, so a callback may remove itself while a notify
     * loop is running without disturbing that loop.
     */
    private final List<LoginCallback> loginCallbacks = new CopyOnWriteArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static WxLoginCallbacks getInstance() {
        return INSTANCE;
    }

    public void addLoginCallback(LoginCallback callback) {
        // Adding the same callback twice keeps one entry, so it is not called twice for one
        // result.
        if (!loginCallbacks.contains(callback)) {
            loginCallbacks.add(callback);
        }
    }

    public void removeLoginCallback(LoginCallback callback) {
        loginCallbacks.remove(callback);
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void notifyLoginSuccess(WxUserInfo userInfo) {
        for (LoginCallback callback : loginCallbacks) {
            callback.onLoginSuccess(userInfo);
        }
    }

    public void notifyLoginError(int code, String message) {
        for (LoginCallback callback : loginCallbacks) {
            callback.onLoginError(code, message);
        }
    }

    /** The share went through. */
    public void notifyClosed(String transaction) {
        // Every share listener gets every result; each has to compare the transaction with the one
        // it sent to ignore results that are not its own.
        for (Listener listener : listeners) {
            listener.onShareSuccess(transaction);
        }
    }

    /** The user cancelled the share. */
    public void notifyMessage(String transaction) {
        for (Listener listener : listeners) {
            listener.onCancel(transaction);
        }
    }

    public void notifyError(String transaction, int code, String message) {
        for (Listener listener : listeners) {
            listener.onError(transaction, code, message);
        }
    }

    public interface LoginCallback {
        void onLoginSuccess(WxUserInfo userInfo);

        void onLoginError(int code, String message);
    }

    public interface Listener {
        void onShareSuccess(String transaction);

        void onCancel(String transaction);

        void onError(String transaction, int code, String message);
    }
}
