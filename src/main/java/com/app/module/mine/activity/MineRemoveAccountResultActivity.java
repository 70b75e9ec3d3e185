/*
 * Shows the account-removal result. Every exit path, whether the title bar, the confirm button or
 * system back, goes through onBackPressed and lands on MainActivity.
 */
package com.app.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.base.BaseActivity;
import com.app.module.main.activity.MainActivity;
import com.zj.startuan.R;

import app.databinding.TitleBarBaseBinding2;

public class MineRemoveAccountResultActivity extends BaseActivity<TitleBarBaseBinding2> {

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_remove_account_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        binding.ivSure.setOnClickListener(
                view -> onBackPressed());
    }

    @Override
    public void closePage() {
        // The title bar's close action is routed to the same back handling, so it cannot just pop
        // this screen.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The screen instead opens MainActivity and finishes
        // itself, so going back never returns to the removal flow.
        MainActivity.start(this);
        finish();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, MineRemoveAccountResultActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
