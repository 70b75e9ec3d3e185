/*
 * Base activity that inflates a data-binding layout, logs its lifecycle callbacks under a "[life]"
 * tag, and manages two pieces of per-activity state: a priority-keyed set of fragments and one
 * reusable loading dialog. Fragments are registered with addFragment and displayed with
 * showFragment, which first hides every other registered visible fragment and then adds and shows
 * the chosen one in getContainerId(). The loading dialog is created lazily by showLoadingDialog,
 * reused while it exists, and dropped by releaseLoading. A pointer-down outside the focused
 * EditText clears its focus, hides the keyboard and calls onTapOutside.
 */
package com.app.base;

import app.common.log.Logger;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransaction;

import com.app.manager.ComponentHub;
import com.app.manager.UserSession;
import com.app.e.loading.LoadingFragment;
import com.jaltato.customview.titlebar.TitleBar;
import lib.common.event.ServiceCallbacks;
import com.zj.startuan.R;

import java.util.Map;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener,
        lib.net.request.ApiRequest.LoadCallback, ServiceCallbacks.PlayerLifecycle, TitleBar.Listener {

    /**
     * Maps priority to fragment. It is created on the first addFragment, so null means nothing was
     * ever registered. The same key both shows a fragment and exempts it from hiding.
     */
    private Map<Long, BaseFragment> fragmentMap;

    public B binding;

    protected ServiceCallbacks dataHelper;

    public UserSession settings;
    public ComponentHub account;

    /**
     * The one loading dialog of this activity. It is non-null from its first showLoadingDialog
     * until releaseLoading dismisses it without error.
     */
    private LoadingFragment loadingDialog;

    /**
     * The shared helpers come from their getInstance() singletons when the activity object is
     * constructed, before onCreate runs.
     */
    public BaseActivity() {
        this.dataHelper = ServiceCallbacks.getInstance();
        settings = UserSession.getInstance();
        account = ComponentHub.getInstance();
    }

    /**
     * Hides, in one transaction, each registered fragment whose key differs from priority and that
     * is currently visible; fragments that are not visible stay out of the transaction.
     */
    private void hideOtherFragments(long priority) {
        if (fragmentMap == null || fragmentMap.isEmpty())
            return;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Map.Entry<Long, BaseFragment> entry : fragmentMap.entrySet()) {
            // The Long key is unboxed to compare with the primitive priority, so values are
            // compared, not references.
            if (entry.getKey() != priority) {
                BaseFragment fragment = entry.getValue();
                if (fragment.isVisible()) {
                    Logger.debug("hide fragment %s", fragment.getClass().getSimpleName());
                    transaction.hide(fragment);
                }
            }
        }
        // Committing with state loss allowed lets this run after onSaveInstanceState without
        // throwing, but the hide is then not part of the saved state.
        transaction.commitAllowingStateLoss();
    }

    private String getLogTag() {
        return "[life]" + getClass().getSimpleName();
    }

    /**
     * showFragment passes this id to FragmentTransaction.add; the default 0 names no container
     * view.
     */
    protected int getContainerId() {
        return 0;
    }

    public int getColorRes(int colorRes) {
        return getResources().getColor(colorRes);
    }

    public float getDimenValue(int dimenRes) {
        return getResources().getDimension(dimenRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent touchEvent) {
        // 点击输入框以外的区域时清除焦点并收起键盘
        if (touchEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the pointer-down is inspected, so a drag that starts inside the field and ends
            // outside keeps the focus.
            View currentView = getCurrentFocus();
            // When nothing has focus, or the focus is not an EditText, the check returns false and
            // the touch passes through untouched.
            if (isTouchOutsideEditText(currentView, touchEvent)) {
                currentView.clearFocus();
                hideKeyboard(currentView.getWindowToken());
                onTapOutside();
            }
        }
        // Any exception from normal dispatch is caught here and the event is reported as not
        // handled.
        try {
            return super.dispatchTouchEvent(touchEvent);
        } catch (Exception ex) {
            return false;
        }
    }

    public String getStringRes(int stringRes) {
        return getResources().getString(stringRes);
    }

    /**
     * Passes cancelable false, which only takes effect if this call creates the dialog.
     */
    public void showLoadingRes(int resId) {
        showLoadingDialog(getStringRes(resId), false);
    }

    @Override
    public void finish() {
        super.finish();
    }

    protected abstract int getLayoutId();

    @Override
    public void closePage() {
        finish();
    }

    /**
     * After this the next showLoadingDialog creates a new dialog. If the dismiss throws, the error is
     * only logged and the old reference is kept.
     */
    public void releaseLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
                loadingDialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.error(ex);
        }
    }

    @Override
    public void onEvent(lib.net.request.ApiRequest request) {
    }

    @Override
    public void onEventError(lib.net.request.ApiRequest request, int errCode, String errMsg) {
    }

    @Override
    public void onEventData(lib.net.request.ApiRequest request, Object data) {
    }

    @Override
    public void onData(Object data) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        Logger.verbose(getLogTag());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.verbose(getLogTag());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.verbose(getLogTag());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupStatusBar runs before super.onCreate, and the layout from getLayoutId() is bound
        // only afterwards, so binding stays null until onCreate has run.
        setupStatusBar();
        super.onCreate(savedInstanceState);
        Logger.verbose(getLogTag());
        binding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.verbose(getLogTag());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.verbose(getLogTag());
    }


    @Override
    protected void onPause() {
        super.onPause();
        Logger.verbose(getLogTag());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.verbose(getLogTag());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.verbose(getLogTag());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.verbose(getLogTag());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.verbose(getLogTag());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.verbose(getLogTag());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.verbose(getLogTag());
    }

    /**
     * Public so subclasses can call or override it; onCreate calls it before super.onCreate with
     * the statusColor and navigationColor resources.
     */
    public void setupStatusBar() {
        Logger.verbose(getLogTag());
        com.jaltato.bar.b.a(getWindow(), true, R.color.statusColor,
                true, true, R.color.navigationColor, true);
    }

    public void showDefaultLoading() {
        showLoadingDialog("", false);
    }

    /**
     * Registers the fragment under priority without showing it. A key that already holds a
     * non-null fragment keeps that one and only logs a warning, while a key mapped to null is
     * overwritten. Example: addFragment(1, A) then addFragment(1, B) leaves A under key 1.
     */
    public void addFragment(long priority, BaseFragment fragment) {
        if (fragmentMap == null)
            fragmentMap = new ArrayMap<>();

        boolean contain = fragmentMap.containsKey(priority);
        if (contain && fragmentMap.get(priority) != null) {
            Logger.warn("碎片%d已经存在", priority);
        } else {
            fragmentMap.put(priority, fragment);
        }
    }

    /**
     * An unknown priority only logs. The fragment is added to getContainerId() only when
     * fragment.isAdded() is false, then shown after the others were hidden.
     */
    public void showFragment(long priority) {
        if (fragmentMap == null || fragmentMap.isEmpty())
            return;
        BaseFragment fragment = fragmentMap.get(priority);
        if (fragment != null) {
            // Hiding is committed in its own transaction before the add and show transaction
            // below.
            hideOtherFragments(priority);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!fragment.isAdded()) {
                Logger.debug("addCommonParams fragment %s", fragment.getClass().getSimpleName());
                transaction.add(getContainerId(), fragment);
            }
            Logger.debug("show fragment %s", fragment.getClass().getSimpleName());
            transaction.show(fragment);
            // Also committed with state loss allowed, so it can run after the activity saved its
            // state.
            transaction.commitAllowingStateLoss();
        } else {
            Logger.error("no fragment for id %d", priority);
        }
    }

    public void showLoading(String msg) {
        showLoadingDialog(msg, false);
    }

    public void showLoadingDialog(String message, boolean cancelable) {
        // With an existing dialog only the title changes, and the cancelable argument is ignored,
        // so a reused dialog keeps the flag it was created with.
        if (loadingDialog != null) {
            loadingDialog.setTitle(message);
            // Pending transactions run first so isAdded reflects a show or dismiss that was
            // committed but not yet executed, which keeps a second show under the "loading_dialog"
            // tag from being made.
            getSupportFragmentManager().executePendingTransactions();
            if (!loadingDialog.isAdded())
                loadingDialog.show(getSupportFragmentManager(), "loading_dialog");
        } else {
            loadingDialog = LoadingFragment.newInstance(message);
            loadingDialog.setCancelableFlag(cancelable);
            loadingDialog.show(getSupportFragmentManager(), "loading_dialog");
        }
    }

    /**
     * Returns true only for a focused EditText and a touch outside its rectangle, which is built
     * from getLocationInWindow plus the view's width and height and compared with the event's x
     * and y.
     */
    private boolean isTouchOutsideEditText(View focusView, MotionEvent touchEvent) {
        if (focusView != null) {
            if (focusView instanceof EditText) {
                int offsets[] = {0, 0};
                focusView.getLocationInWindow(offsets);
                // Example: a field at window position (40, 100) sized 200x50 gives left 40, top
                // 100, right 240 and bottom 150, so a touch at (300, 120) is outside.
                int left = offsets[0],
                        top = offsets[1],
                        bottom = top + focusView.getHeight(),
                        right = left + focusView.getWidth();
                // The comparisons are strict, so a touch exactly on an edge, such as x = 40 in the
                // example above, counts as outside.
                return !(touchEvent.getX() > left && touchEvent.getX() < right
                        && touchEvent.getY() > top && touchEvent.getY() < bottom);
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null window token skips the call; HIDE_NOT_ALWAYS hides the keyboard unless it was
        // shown with SHOW_FORCED.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Hook called after a touch outside the focused EditText has cleared its focus and hidden the
     * keyboard; empty by default.
     */
    public void onTapOutside() {

    }
}
