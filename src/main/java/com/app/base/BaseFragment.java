/*
 * Base fragment that inflates a data-binding layout from getLayoutRes(), logs lifecycle and
 * visibility changes under a "[life]" tag, and forwards loading, close and back actions to its
 * host activity. Loading calls reach the host only when it is a BaseActivity, and close and back
 * are skipped when there is no host or it is finishing. Before the view is destroyed, each child
 * fragment in the map is removed from the child fragment manager and the map is emptied. The
 * resource helpers return -1, 0 or an empty string when the host is missing or finishing.
 */
package com.app.base;

import app.common.log.Logger;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.manager.ComponentHub;
import com.app.manager.UserSession;
import com.jaltato.customview.titlebar.TitleBar;

import lib.net.request.ApiRequest;
import lib.common.event.ServiceCallbacks;

import java.util.Map;

public abstract class BaseFragment<B extends ViewDataBinding>
        extends Fragment implements TitleBar.Listener, ApiRequest.LoadCallback {

    public B binding;

    protected ServiceCallbacks dataHelper;

    protected ComponentHub account;

    protected UserSession settings;

    /**
     * Created in the constructor, so it is never null; keyed by Long like BaseActivity's fragment
     * map.
     */
    private Map<Long, BaseFragment> childFragments;

    public BaseFragment() {
        super();
        this.dataHelper = ServiceCallbacks.getInstance();
        account = ComponentHub.getInstance();
        settings = UserSession.getInstance();
        this.childFragments = new ArrayMap<>();
    }

    protected abstract int getLayoutRes();

    /**
     * All children are removed in one transaction committed with state loss allowed, and then the
     * map is cleared, so a later call finds it empty and returns without starting a transaction.
     */
    private void removeAllChildFragments() {
        if (childFragments.isEmpty())
            return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : childFragments.values()) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
        childFragments.clear();

        Logger.debug("%s:remove all fragments finished.", getLogTag());
    }

    private String getLogTag() {
        return "[life]" + getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.verbose(getClass().getSimpleName());
        binding = DataBindingUtil.inflate(inflater,
                getLayoutRes(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.verbose("%s,hidden=%b", getLogTag(), hidden);
    }

    @Override
    public void onDestroyView() {
        //先释放前子碎片
        removeAllChildFragments();
        // Children are removed before super.onDestroyView, while this fragment's view still
        // exists.
        super.onDestroyView();
        Logger.verbose(getLogTag());
    }

    /**
     * Shows a non-cancelable loading dialog on the host. It does nothing when the host is not a
     * BaseActivity or is absent, since instanceof is false for null.
     */
    public void showLoading(String message) {
        Object parent = getActivity();
        if (parent instanceof BaseActivity)
            ((BaseActivity) parent).showLoadingDialog(message, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.verbose(getLogTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.verbose(getLogTag());
    }

    /**
     * Returns -1 when the host is missing or finishing, otherwise the colour from this fragment's
     * resources.
     */
    public int getColorRes(int colorRes) {
        Activity parent = getActivity();
        if (parent == null || parent.isFinishing())
            return -1;
        else
            return getResources().getColor(colorRes);
    }

    public float getDimenValue(int dimenRes) {
        Activity parent = getActivity();
        if (parent == null || parent.isFinishing())
            return 0;
        else
            return getResources().getDimension(dimenRes);
    }

    /**
     * Unlike the colour and dimension helpers, this reads through the host's resources; the empty
     * string marks a missing or finishing host.
     */
    public String getStringRes(int stringId) {
        Activity parent = getActivity();
        if (parent == null || parent.isFinishing())
            return "";
        else
            return parent.getResources().getString(stringId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.verbose("%s,isVisibleToUser=%b", getLogTag(), isVisibleToUser);
    }

    /**
     * TitleBar callback that finishes the host activity, skipped when there is none or it is
     * already finishing.
     */
    @Override
    public void closePage() {
        Activity parent = getActivity();
        if (parent == null || parent.isFinishing())
            return;
        parent.finish();
    }

    /**
     * Releases the host's loading dialog through BaseActivity.releaseLoading; it does nothing for
     * other hosts.
     */
    public void hideLoading() {
        Object parent = getActivity();
        if (parent instanceof BaseActivity)
            ((BaseActivity) parent).releaseLoading();
    }

    /**
     * Delegates to the host's onBackPressed, so the activity's own back handling decides what
     * happens.
     */
    public void goBack() {
        Activity parent = getActivity();
        if (parent == null || parent.isFinishing())
            return;
        parent.onBackPressed();
    }

    @Override
    public void onEvent(ApiRequest request) {

    }

    @Override
    public void onEventError(ApiRequest request, int errCode, String errMsg) {

    }

    @Override
    public void onEventData(ApiRequest request, Object data) {

    }

    @Override
    public void onRetry() {
    }
}
