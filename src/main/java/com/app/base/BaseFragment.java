package com.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.manager.ComponentHub;
import com.app.manager.UserSession;
import com.jaltato.customview.titlebar.TitleBar;

import g.c.a.b;
import g.f.a.a;

import java.util.Map;

/**
 * Base for data-binding fragments. It logs lifecycle callbacks and reports loading through a
 * BaseActivity host.
 */
public abstract class BaseFragment<B extends ViewDataBinding>
        extends Fragment implements TitleBar.b, b.g_2 {

    public B binding;

    protected a dataHelper;

    protected ComponentHub account;

    protected UserSession settings;

    /**
     * Created in the constructor, so it is never null.
     */
    private Map<Long, BaseFragment> childFragments;

    public BaseFragment() {
        super();
        this.dataHelper = a.a();
        g.f.g.a.b();
        account = ComponentHub.getInstance();
        settings = UserSession.getInstance();
        this.childFragments = new d.d.a<>();
    }

    protected abstract int getLayoutRes();

    /**
     * Removes every tracked child in one transaction, then empties the map, so a second call
     * returns early.
     */
    private void removeAllChildFragments() {
        if (childFragments.isEmpty())
            return;
        FragmentTransaction transaction = s().b();
        for (Fragment fragment : childFragments.values()) {
            transaction.d(fragment);
        }
        transaction.b();
        childFragments.clear();

        g.f.c.a.f.a("%s:remove all fragments finished.", getLogTag());
    }

    private String getLogTag() {
        return "[life]" + getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        g.f.c.a.f.d(getClass().getSimpleName());
        binding = DataBindingUtil.inflate(inflater,
                getLayoutRes(), container, false);
        return binding.c();
    }

    @Override
    public void b(boolean hidden) {
        g.f.c.a.f.d("%s,hidden=%b", getLogTag(), hidden);
    }

    @Override
    public void c0() {
        //先释放前子碎片
        removeAllChildFragments();
        super.c0();
        g.f.c.a.f.d(getLogTag());
    }

    /**
     * Shows nothing unless the host is a BaseActivity.
     */
    public void showLoading(String message) {
        Object parent = k();
        if (parent instanceof BaseActivity)
            ((BaseActivity) parent).showLoadingDialog(message, false);
    }

    @Override
    public void e0() {
        super.e0();
        g.f.c.a.f.d(getLogTag());
    }

    @Override
    public void f0() {
        super.f0();
        g.f.c.a.f.d(getLogTag());
    }

    /**
     * Returns -1 when the host is gone or finishing, which is also opaque white.
     */
    public int getColorRes(int colorRes) {
        Activity parent = k();
        if (parent == null || parent.isFinishing())
            return -1;
        else
            return F().getColor(colorRes);
    }

    /**
     * Returns 0 when the host is gone or finishing.
     */
    public float getDimenValue(int dimenRes) {
        Activity parent = k();
        if (parent == null || parent.isFinishing())
            return 0;
        else
            return F().getDimension(dimenRes);
    }

    /**
     * Returns an empty string when the host is gone or finishing.
     */
    public String getStringRes(int stringId) {
        Activity parent = k();
        if (parent == null || parent.isFinishing())
            return "";
        else
            return parent.getResources().getString(stringId);
    }

    @Override
    public void j(boolean isVisibleToUser) {
        super.j(isVisibleToUser);
        g.f.c.a.f.d("%s,isVisibleToUser=%b", getLogTag(), isVisibleToUser);
    }

    @Override
    public void n() {
        // Does nothing when the host is gone or already finishing.
        Activity parent = k();
        if (parent == null || parent.isFinishing())
            return;
        parent.finish();
    }

    public void hideLoading() {
        // Does nothing unless the host is a BaseActivity.
        Object parent = k();
        if (parent instanceof BaseActivity)
            ((BaseActivity) parent).releaseLoading();
    }

    public void goBack() {
        // Does nothing when the host is gone or finishing.
        Activity parent = k();
        if (parent == null || parent.isFinishing())
            return;
        parent.onBackPressed();
    }

    @Override
    public void a(b request) {

    }

    @Override
    public void a(b request, int errCode, String errMsg) {

    }

    @Override
    public void a(b request, Object data) {

    }

    @Override
    public void i() {
    }

    @Override
    public void l() {
    }
}
