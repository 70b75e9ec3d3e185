package com.app.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.base.BaseActivity;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import java.io.Serializable;

import app.databinding.AbstractTitleBarBinding;

/**
 * PC 扫码登录
 * Opened by the scanner with the "code" of a PC login link. On open the code is reported as
 * scanned; the confirm icon logs the PC in with the current account and closes the page.
 */
public class MinePcScanLoginActivity extends BaseActivity<AbstractTitleBarBinding> {
    private ScanParam param;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_pc_scan_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        param = (ScanParam) extras.getSerializable("key_param");
        binding.titleBar.setListener(this);
        // Status "1": the code was scanned and waits for the confirmation on the phone.
        account.getUserApi().updateScan(param.sceneId, "1", null);
        binding.ivRight.setOnClickListener(new ThrottledClickListener(view -> {
            showDefaultLoading();
            account.getUserApi().scanLogin(param.sceneId, new PcScanLoginCallback(this));
        }));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", param);
    }

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
     */
    public static void start(Context context, ScanParam param) {
        Intent intent = new Intent(context, MinePcScanLoginActivity.class);
        intent.putExtra("key_param", param);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static class ScanParam implements Serializable {
        private String sceneId;

        public ScanParam withSceneId(String sceneId) {
            this.sceneId = sceneId;
            return this;
        }
    }
}
