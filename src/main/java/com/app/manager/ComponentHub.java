/*
 * Lazily creates one process-wide hub whose seven API objects are built once, together with it,
 * and are never replaced, so every caller shares the same API instances for the life of the
 * process.
 */
package com.app.manager;

import com.app.api.ActivityApi;
import com.app.api.CourseApi;
import com.app.api.MerchApi;
import com.app.api.MusicApi;
import com.app.api.RequestApi;
import com.app.api.SystemApi;
import com.app.api.UserApi;
import com.app.api.impl.ActivityApiImpl;
import com.app.api.impl.CourseApiImpl;
import com.app.api.impl.MerchApiImpl;
import com.app.api.impl.MusicApiImpl;
import com.app.api.impl.SmallVideoServiceImpl;
import com.app.api.impl.SystemApiImpl;
import com.app.api.impl.UserApiImpl;

/**
 * Hands out the one instance of each backend API. The base classes keep it as "account" or
 * "manager".
 */
public class ComponentHub {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built hub, fields
     * included, to other threads.
     */
    private static volatile ComponentHub instance;

    private final UserApi userApi = new UserApiImpl();
    private final SystemApi systemApi = new SystemApiImpl();
    private final MusicApi musicApi = new MusicApiImpl();
    private final CourseApi courseApi = new CourseApiImpl();
    private final ActivityApi activityApi = new ActivityApiImpl();
    private final MerchApi merchApi = new MerchApiImpl();
    /**
     * Declared as RequestApi, so callers of getVideoApi see only that interface and not the
     * implementing class.
     */
    private final RequestApi videoApi = new SmallVideoServiceImpl();

    private ComponentHub() {
    }

    /**
     * The unsynchronized first check skips the lock once the hub exists; the second check inside
     * the lock stops two racing threads from each building a hub.
     */
    public static ComponentHub getInstance() {
        if (instance == null) {
            synchronized (ComponentHub.class) {
                if (instance == null)
                    instance = new ComponentHub();
            }
        }
        return instance;
    }

    public UserApi getUserApi() {
        return userApi;
    }

    public SystemApi getSystemApi() {
        return systemApi;
    }

    public MusicApi getMusicApi() {
        return musicApi;
    }

    public CourseApi getCourseApi() {
        return courseApi;
    }

    public ActivityApi getActivityApi() {
        return activityApi;
    }

    public MerchApi getMerchApi() {
        return merchApi;
    }

    /** Small videos, comments, background music and uploads. */
    public RequestApi getVideoApi() {
        return videoApi;
    }
}
