package com.app.module.video.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Drops the input method manager's references to a destroyed activity's views, so the activity
 * is not kept alive by them.
 */
class ActivityCleaner {

    static void clean(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                if (view instanceof View && ((View) view).getContext() == activity) {
                    field.set(imm, null);
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // not present on this platform version
            }
        }
    }
}
