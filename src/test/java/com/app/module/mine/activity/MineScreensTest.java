/*
 * Robolectric tests that drive the Mine area's screens end to end against an in-process backend
 * store and check both the UI and the store's data. Each test starts screens the way the app does,
 * then uses startedActivity or nextStarted to take the intent Robolectric recorded and build or
 * inspect the activity. Tests change shared state: the logged-in session, the store's seed object
 * and the application's debuggable flag. Where a test changes the seed object or the debuggable
 * flag, it restores it in a finally block. The call helper reads the store directly with the
 * current session token, and waitFor polls until asynchronous work has settled.
 */
package com.app.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.DeveloperActivity;
import com.app.core.scan.zxing.ScannerActivity;
import com.app.dialog.MineFragment;
import com.app.manager.UserSession;
import com.app.module.common.activity.WebViewActivity;
import com.app.module.login.activity.LoginPasswordActivity;
import com.app.module.main.activity.MainActivity;
import com.jaltato.customview.titlebar.TitleBarIds;
import com.google.gson.JsonObject;
import com.zj.startuan.AppTestBase;
import com.zj.startuan.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.Store;

public class MineScreensTest extends MineTestSupport {

    /**
     * Each helper reaches the single Robolectric application through this, so recorded intents and
     * granted permissions are shared within a test.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Builds the activity the app asked to start last. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T startedActivity(Class<T> type) {
        // Taking the intent removes it from Robolectric's queue, so a second call sees the next
        // start or nothing.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent passes its extras to the new activity, and setup()
        // drives it through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns null when nothing has been started since the last call, which the settings test
     * relies on to show that no screen opened.
     */
    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Arguments are read in key/value pairs after the token; for example
     * call("Course.GetHasCoupon", "type", "1") sends {token, type=1}. An odd count throws on kv[i
     * + 1], and a "token" key in kv replaces the session token.
     */
    private static JsonObject call(String service, String... kv) {
        Map<String, String> p = new HashMap<>();
        p.put("token", UserSession.getInstance().getToken());
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return backend.getStore().call(service, p);
    }

    /**
     * Returns null until a dialog with that tag has been added, so callers wrap it in waitFor
     * before reaching for its buttons.
     */
    private static Fragment dialog(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void type(Activity activity, View view, String text) {
        // Fails early if the field is hidden, since text set on an invisible view would pass
        // without the user being able to type it.
        assertTrue("not shown: " + view, view.isShown());
        ((EditText) view).setText(text);
    }

    @Test
    public void mineTabShowsUserListsAndCouponAndOpensHomepage() {
        String phone = logInNewUser();
        MineFragment fragment = mineTab();
        View root = fragment.getView();
        // The nickname is matched on phone.substring(7), which for an 11-character number is its
        // last four characters. The wait also needs the first list filled and the coupon child
        // fragment attached.
        waitFor(() -> fragment.binding.nickName.getText().toString().endsWith(phone.substring(7))
                && ((RecyclerView) root.findViewById(R.id.rcv_1)).getAdapter().getItemCount() > 0
                && fragment.getChildFragmentManager().findFragmentByTag("mine_coupon") != null);
        // Claiming the coupon reaches the backend.
        tap(fragment.getChildFragmentManager().findFragmentByTag("mine_coupon").getView().findViewById(R.id.content));
        // Verifies the claim on the store itself: data.info.isGet turns "1" once the tap's request
        // has been handled.
        waitFor(() -> "1".equals(call("Course.GetHasCoupon", "type", "1").getAsJsonObject("data")
                .getAsJsonObject("info").get("isGet").getAsString()));

        tap(root.findViewById(R.id.vg_dynamic));
        // The tap on the dynamic row must have started the homepage, otherwise startedActivity
        // fails on the class check.
        MineHomepageActivity homepage = startedActivity(MineHomepageActivity.class);
        waitFor(() -> homepage.binding.signText.getText().toString().endsWith(phone.substring(7)));
        assertEquals(2, homepage.binding.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, homepage.binding.editText.getVisibility());
    }

    @Test
    public void mineEntriesOpenTheirOwnPages() throws Exception {
        MainActivity.start(app(), MainActivity.TAB_MINE);
        // Opening main on the Mine tab is enough here; no login precedes it.
        RecyclerView entries = startedActivity(MainActivity.class).findViewById(R.id.rcv_3);
        waitFor(() -> entries.getChildCount() >= 2);
        settle(); // the tab asks for its lists twice (view created, resumed): both have answered
        AppTestBase.tap(entries.getChildAt(0));
        // Web pages receive their address through the serializable "key" extra, so the URL suffix
        // identifies which entry was tapped.
        assertTrue(((WebViewActivity.WebViewParams) nextStarted().getSerializableExtra("key")).getUrl().endsWith("h5/feedback"));
        Thread.sleep(250); // past the app's fast-click window
        AppTestBase.tap(entries.getChildAt(1));
        assertTrue(((WebViewActivity.WebViewParams) nextStarted().getSerializableExtra("key")).getUrl().endsWith("h5/about"));
    }

    @Test
    public void theMineTitleButtonOpensLoginThenSettingsWhoseOfferedUpdateDownloadsThatVersion() throws Exception {
        MineFragment mine = mineTab();
        // With no session yet, the title-bar button leads to the password login instead of
        // settings.
        tap(mine.getView().findViewById(TitleBarIds.layout_right));
        assertEquals(LoginPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The store's private seed is read by reflection and edited in place, so the change is
        // seen by the running backend without rebuilding it.
        Field seed = Store.class.getDeclaredField("seed");
        seed.setAccessible(true);
        JsonObject version = ((JsonObject) seed.get(backend.getStore())).getAsJsonObject("version");
        String url = version.get("updateurl").getAsString();
        // the backend offers a newer version than the app's 1.0.10.1
        version.addProperty("version", "1.0.11");
        version.addProperty("updateurl", url.replace("1.0.10.1", "1.0.11"));
        try {
            logInNewUser();
            tap(mine.getView().findViewById(TitleBarIds.layout_right));
            MineSettingActivity settings = startedActivity(MineSettingActivity.class);
            // The settings hint shows the offered version, so a "V1.0.11" suffix proves the newer
            // seed was read after login.
            waitFor(() -> settings.binding.hintText.getText().toString().endsWith("V1.0.11"));
            tap(settings.findViewById(R.id.ll_checkupdate));
            waitFor(() -> dialog(settings, "update") != null);
            tap(dialog(settings, "update").getView().findViewById(R.id.tv_ok));
            // The expected file name is the version plus ".apk" inside the app's external "update"
            // directory.
            File apk = new File(app().getExternalFilesDir("update"), "1.0.11.apk");
            // The download is a ZIP whose first entry names the release, so the entry name proves
            // the file for 1.0.11 arrived complete.
            waitFor(() -> "app-release-1.0.11.txt".equals(entryOf(apk)));
        } finally {
            // Restores both seed properties even when an assertion fails, so later tests against
            // the same store see the original offer.
            version.addProperty("version", "1.0.10.1");
            version.addProperty("updateurl", url);
        }
    }

    /** The name of the first entry of the ZIP file, or "" while it can't be read. */
    private static String entryOf(File zip) {
        // A missing or half-written file throws IOException, and an archive with no entries throws
        // NoSuchElementException. Both give "", so polling callers simply try again.
        try (ZipFile file = new ZipFile(zip)) {
            return file.entries().nextElement().getName();
        } catch (IOException | java.util.NoSuchElementException e) {
            return "";
        }
    }

    /** The Mine tab of a new main screen. */
    private static MineFragment mineTab() {
        MainActivity.start(app(), MainActivity.TAB_MINE);
        MainActivity main = startedActivity(MainActivity.class);
        // Only fragments already attached to the main activity's manager are searched. If none is
        // a MineFragment, the AssertionError below fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    /** Opens Settings as a user does, through the Mine tab's title-bar button. */
    private static MineSettingActivity openSettings() {
        tap(mineTab().getView().findViewById(TitleBarIds.layout_right));
        return startedActivity(MineSettingActivity.class);
    }

    @Test
    public void homepageFollowsAndUnfollowsAnotherUser() {
        logInNewUser();
        // The first new user's id is kept, and a second login makes another user the viewer, so
        // the homepage shows someone else.
        String otherId = UserSession.getInstance().getUser().getId();
        logInNewUser();
        MineHomepageActivity.start(app(), new MineHomepageActivity.HomepageParam().withUserId(otherId));
        MineHomepageActivity homepage = startedActivity(MineHomepageActivity.class);
        waitFor(() -> homepage.binding.getMerchUserInfo() != null);
        // Is_favorites is a string flag, "0" before following and "1" after.
        assertEquals("0", homepage.binding.getMerchUserInfo().getIs_favorites());

        tap(homepage.binding.commentText);
        waitFor(() -> "1".equals(homepage.binding.getMerchUserInfo().getIs_favorites()));
        // After one follow the count text reads "1", since the followed user starts with no
        // followers.
        assertEquals("1", homepage.binding.likeText.getText().toString());

        // Unfollow asks first; its confirm button sends the toggle.
        tap(homepage.binding.commentText);
        waitFor(() -> dialog(homepage, "unfocus-sure") != null);
        tap(dialog(homepage, "unfocus-sure").getView().findViewById(R.id.tv_sure_delete));
        waitFor(() -> "0".equals(homepage.binding.getMerchUserInfo().getIs_favorites()));
    }

    @Test
    @Config(qualifiers = "h640dp") // a phone tall enough to show every settings row
    public void settingsRowsOpenTheirPagesAndLogoutEndsTheSession() {
        logInNewUser();
        MineSettingActivity settings = openSettings();
        waitFor(() -> settings.binding.hintText.getText().length() > 0);
        // With the seed's version not newer than the app's, the hint shows the newest-version
        // string instead of a version number.
        assertEquals(settings.getString(R.string.newest_version), settings.binding.hintText.getText().toString());

        // The update row only checks (no update here); the feedback row opens the feedback page.
        tap(settings.findViewById(R.id.ll_checkupdate));
        // Checking for updates with nothing newer offered starts no screen.
        assertNull(nextStarted());
        // The tap repeats on each poll, so a tap swallowed by the fast-click window right after
        // the update row is tried again until the feedback page starts.
        waitFor(() -> {
            tap(settings.findViewById(R.id.ll_feedback));
            Intent next = nextStarted();
            return next != null && ((WebViewActivity.WebViewParams) next.getSerializableExtra("key")).getUrl().endsWith("h5/feedback");
        });

        tap(settings.findViewById(R.id.ll_account));
        MineAccountBindSetActivity bindSet = startedActivity(MineAccountBindSetActivity.class);
        waitFor(() -> bindSet.binding.bindList.getAdapter().getItemCount() > 0);

        tap(settings.findViewById(R.id.tv_logout));
        waitFor(() -> !UserSession.getInstance().isLoggedIn());
        // Logging out sends the user back to the main screen.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void changePasswordRejectsMismatchAndWrongCodeThenSucceeds() {
        String phone = logInNewUser();
        MineUpdatePasswordActivity.start(app());
        MineUpdatePasswordActivity activity = startedActivity(MineUpdatePasswordActivity.class);
        View submit = activity.binding.secondLabel;
        // Submit starts disabled and is enabled only once all three fields hold text.
        assertFalse(submit.isEnabled());

        type(activity, activity.binding.firstInput, "secret1");
        type(activity, activity.binding.secondInput, "secret2");
        type(activity, activity.binding.thirdInput, "000000");
        waitFor(submit::isEnabled);
        tap(submit);
        // The mismatch is caught before any request, so "000000" never reaches the backend here.
        assertEquals(activity.getString(R.string.input_diffrent_password), toastText());

        // A real code now exists for this number, so the next submit fails on the wrong code
        // rather than on a missing one.
        codeFor("sms_bind", phone);
        type(activity, activity.binding.secondInput, "secret1");
        tap(submit);
        // Waits until the loading dialog is gone or detached, which marks the request as answered.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("loading_dialog") == null
                || !activity.getSupportFragmentManager().findFragmentByTag("loading_dialog").isAdded());
        assertFalse(activity.isFinishing());
        // The screen stays open and shows the server's wrong-code message.
        assertEquals("验证码错误", toastText());

        // The store's last code for this phone is the correct one, and accepting it closes the
        // screen.
        type(activity, activity.binding.thirdInput, backend.getStore().lastSmsCode(phone));
        tap(submit);
        waitFor(activity::isFinishing);
    }

    @Test
    public void removeAccountEndsTheSessionAndShowsTheResult() {
        logInNewUser();
        MineRemoveAccountActivity.start(app());
        MineRemoveAccountActivity activity = startedActivity(MineRemoveAccountActivity.class);
        RecyclerView reasons = activity.findViewById(R.id.rcv);
        waitFor(() -> reasons.getChildCount() > 0);
        tap(reasons.getChildAt(0));
        tap(activity.findViewById(R.id.tv_sure));
        waitFor(() -> dialog(activity, "remove-account-sure") != null);
        tap(dialog(activity, "remove-account-sure").getView().findViewById(R.id.tv_ok));
        waitFor(() -> !UserSession.getInstance().isLoggedIn());
        assertEquals(MineRemoveAccountResultActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void notificationSwitchesReachTheBackendOrLeadToTheSystemSettings() {
        logInNewUser();
        MineSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.ll_message));
        MineSetNotificationItemActivity items = startedActivity(MineSetNotificationItemActivity.class);
        RecyclerView list = items.findViewById(R.id.rcv);
        // Three notification rows are expected. Each row's second child is its switch.
        waitFor(() -> list.getChildCount() == 3);
        // The third item ("3") starts off; its switch turns it on at the backend.
        CompoundButton third = (CompoundButton) ((ViewGroup) list.getChildAt(2)).getChildAt(1);
        assertFalse(third.isChecked());
        tap(third);
        // Type "12" returns the same rows, and entry 2's status turns 1 once the switch's request
        // has arrived.
        waitFor(() -> call("System.GetTabList", "type", "12").getAsJsonObject("data").getAsJsonObject("info")
                .getAsJsonArray("list").get(2).getAsJsonObject().get("status").getAsInt() == 1);

        // With the app's notifications off, the row leads to the page that opens the system settings.
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        tap(settings.findViewById(R.id.ll_message));
        MineOpenNotificationActivity open = startedActivity(MineOpenNotificationActivity.class);
        tap(open.findViewById(R.id.tv_open_now));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void accountSecurityUnbindsWechatAndChangesTheBoundPhone() {
        String oldPhone = logInNewUser();
        // The binding is created directly at the store, so the account screen lists exactly one
        // bound account.
        call("Third.CreateBind", "type", "wechat", "unionId", "union-" + oldPhone);
        MineAccountBindSetActivity bindSet = startedAccountSecurity();
        RecyclerView list = bindSet.binding.bindList;
        waitFor(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0));
        waitFor(() -> dialog(bindSet, "unbind-sure") != null);
        tap(dialog(bindSet, "unbind-sure").getView().findViewById(R.id.tv_sure_delete));
        // Unbinding keeps the entry but sets its status to "0".
        waitFor(() -> "0".equals(call("Third.GetBindList").getAsJsonObject("data").getAsJsonObject("info")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("status").getAsString()));
        waitFor(() -> bindSet.getString(R.string.unbind_success).equals(toastText()));

        tap(bindSet.binding.phoneText);
        MineUpdateBindedPhoneActivity activity = startedActivity(MineUpdateBindedPhoneActivity.class);
        // No code goes to an empty new number.
        tap(activity.binding.loginButton);
        // No code is requested for an empty new number, and a toast asks for it.
        assertEquals(activity.getString(R.string.please_input_new_bind_mobile), toastText());

        String newPhone = newPhone();
        // The code sent at login is kept, so the wait below can tell a fresh code for the old
        // number apart from it.
        String loginCode = backend.getStore().lastSmsCode(oldPhone);
        tap(activity.binding.registerButton);
        type(activity, activity.binding.codeInput, newPhone);
        tap(activity.binding.loginButton);
        // Both codes must exist before they are typed: a new one for the old number and one for
        // the new number.
        waitFor(() -> !loginCode.equals(backend.getStore().lastSmsCode(oldPhone)) && backend.getStore().lastSmsCode(newPhone) != null);
        type(activity, activity.binding.nickInput, backend.getStore().lastSmsCode(oldPhone));
        type(activity, activity.binding.emailInput, backend.getStore().lastSmsCode(newPhone));
        waitFor(activity.binding.forgotPasswordButton::isEnabled);
        tap(activity.binding.forgotPasswordButton);
        // The change succeeds only when the screen closes and the session's user carries the new
        // number.
        waitFor(() -> activity.isFinishing() && newPhone.equals(UserSession.getInstance().getUser().getMobile()));
    }

    @Test
    public void scanIconOpensTheScannerAndItsLongPressDeveloperModeOnlyInADebuggableBuild() {
        logInNewUser();
        // Marks the app debuggable for the long-press check only. The finally block clears the
        // flag so the rest of the test sees a non-debuggable build.
        app().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        try {
            MainActivity.start(app(), MainActivity.TAB_MINE);
            MainActivity main = startedActivity(MainActivity.class);
            main.findViewById(R.id.iv_scan).performLongClick();
            startedActivity(DeveloperActivity.class);
        } finally {
            app().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        }
        MainActivity.start(app(), MainActivity.TAB_MINE);
        MainActivity main = startedActivity(MainActivity.class);
        // Without the flag the long press is not handled, so performLongClick returns false and no
        // developer screen is queued.
        assertFalse(main.findViewById(R.id.iv_scan).performLongClick());

        // With the camera permission already granted, tapping the icon starts the scanner without
        // a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        tap(main.findViewById(R.id.iv_scan));
        assertEquals(ScannerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static MineAccountBindSetActivity startedAccountSecurity() {
        // Reaches account security the same way a user does, through the Mine tab, settings and
        // the account row.
        tap(openSettings().findViewById(R.id.ll_account));
        return startedActivity(MineAccountBindSetActivity.class);
    }
}
