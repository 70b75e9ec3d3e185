/*
 * Developer screen that shows which backend environment ApiRequest uses and lets the user switch
 * it. onCreate checks the radio button for the current value before installing the change
 * listener. In that order, the initial setChecked cannot fire the listener; otherwise an
 * unrecognised stored value would be rewritten as online. After that, each check writes the new
 * environment to ApiRequest at once. closePage, reached from the title bar, finishes the screen.
 */
package com.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.base.BaseActivity;
import com.zj.startuan.R;

import app.databinding.RadioGroupBinding;
import lib.net.request.ApiRequest;

/**
 * Developer mode: picks the backend environment (dev, cst or online) that requests go to.
 */
public class DeveloperActivity extends BaseActivity<RadioGroupBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.developer_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        // Any value other than dev or cst, including null, is shown as online, because equals is
        // called on the constant.
        String env = ApiRequest.getEnvironment();
        if (ApiRequest.ENV_DEV.equals(env)) {
            binding.devRadio.setChecked(true);
        } else if (ApiRequest.ENV_CST.equals(env)) {
            binding.cstRadio.setChecked(true);
        } else {
            binding.onlineRadio.setChecked(true);
        }
        // A checked id other than the three radio buttons leaves the environment unchanged.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_dev) {
                ApiRequest.setEnvironment(ApiRequest.ENV_DEV);
            } else if (checkedId == R.id.rb_cst) {
                ApiRequest.setEnvironment(ApiRequest.ENV_CST);
            } else if (checkedId == R.id.rb_online) {
                ApiRequest.setEnvironment(ApiRequest.ENV_ONLINE);
            }
        });
    }

    @Override
    public void closePage() {
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DeveloperActivity.class);
        // A non-activity context has no task to launch into, so NEW_TASK is needed there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
