package com.app.manager;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.app.MyApplication;
import com.app.model.SystemConfig;
import com.app.model.User;
import com.google.gson.Gson;

import lib.common.store.KeyValueStore;

/**
 * The signed-in user and its token, kept in KeyValueStore so a login outlives the process, plus
 * the system config of this run.
 */
public class UserSession {

    private static final String KEY_USER = "key_user";

    private static volatile UserSession instance;

    private static SystemConfig systemConfig;

    private User user;
    private boolean loaded;

    private UserSession() {
    }

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null)
                    instance = new UserSession();
            }
        }
        return instance;
    }

    /**
     * Read from the store on first use, since base classes get the session in their constructors.
     */
    private synchronized User load() {
        if (!loaded) {
            loaded = true;
            String json = KeyValueStore.getString(KEY_USER);
            if (!TextUtils.isEmpty(json)) {
                try {
                    user = new Gson().fromJson(json, User.class);
                } catch (RuntimeException ex) {
                    user = null;
                }
            }
        }
        return user;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    public User getUser() {
        return load();
    }

    public User getCurrentUser() {
        return getUser();
    }

    public String getToken() {
        User current = load();
        return current == null ? null : current.getToken();
    }

    /**
     * A user read back from the user-info action carries no token: it keeps the one of the
     * session.
     */
    public synchronized void saveUser(User newUser) {
        if (newUser == null)
            return;
        User current = load();
        if (TextUtils.isEmpty(newUser.getToken()) && current != null)
            newUser.setToken(current.getToken());
        user = newUser;
        KeyValueStore.putString(KEY_USER, new Gson().toJson(newUser));
    }

    public synchronized void logout() {
        user = null;
        loaded = true;
        KeyValueStore.remove(KEY_USER);
    }

    public void clear() {
        logout();
    }

    public static SystemConfig getSystemConfig() {
        return systemConfig;
    }

    public static void setSystemConfig(SystemConfig config) {
        systemConfig = config;
    }

    /**
     * On for a debuggable build.
     */
    public static boolean isDeveloperMode() {
        return (MyApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
