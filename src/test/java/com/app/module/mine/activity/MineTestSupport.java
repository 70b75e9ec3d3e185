package com.app.module.mine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zj.startuan.AppTestBase;

import org.robolectric.shadows.ShadowToast;

/**
 * What the Mine screens' tests share: taps past the fast-click window and the app's toast text.
 */
abstract class MineTestSupport extends AppTestBase {

    /** Clicks the view again as a user would, after the app's 200 ms fast-click window has passed. */
    protected static void tap(View view) {
        waitFor(() -> true);
        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppTestBase.tap(view);
    }

    /** The text of the latest toast (the app's toasts carry their text in a custom view). */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        ViewGroup group = (ViewGroup) toast.getView();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                return ((TextView) group.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }
}
