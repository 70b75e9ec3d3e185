/*
 * The program's start here: runs the stand-in backend on this machine (port 8380, or -Dport=N), points
 * the app's "api.url" setting at it, and starts the app under Robolectric from its launcher activity,
 * through the agreement (and the splash ad and first-run guide, skipped), to the main screen, then
 * prints the texts that screen shows.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package standin.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.module.launch.activity.LaunchActivity;
import com.app.module.main.activity.MainActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static {
        // bindService creates the declared service and hands back its binder, as on a device.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Test
    public void start() throws Exception {
        int port = new BackendServer().start(Integer.getInteger("port", BackendServer.DEFAULT_PORT));
        System.setProperty("api.url", "http://127.0.0.1:" + port + "/");
        System.out.println("stand-in backend on http://127.0.0.1:" + port + "/");

        Activity current = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        System.out.println("on " + current.getClass().getSimpleName());
        click(current, "tv_agree");
        for (int i = 0; i < 60 && !(current instanceof MainActivity); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                current = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("on " + current.getClass().getSimpleName());
            } else {
                click(current, "tv_skip");
            }
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("== " + current.getClass().getSimpleName() + " shows:");
        print(current.getWindow().getDecorView(), "");
    }

    /** Clicks the view of that id in the activity or in one of its (dialog) fragments, if shown. */
    private static void click(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = activity.findViewById(id);
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (v == null && f.getView() != null)
                v = f.getView().findViewById(id);
        if (v != null && v.isShown())
            v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + "[" + ((TextView) view).getText() + "]");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + " ");
    }
}
