/*
 * Shows notification settings items as a list. The list comes from a single tab-list request that
 * runs once in onCreate.
 */
package com.app.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.base.BaseActivity;
import com.app.merge.adapter.MergeAdapter;
import com.app.model.Tab;
import com.zj.startuan.R;

import lib.net.request.ApiRequest;
import lib.net.request.ApiRequest.ResponseCallback;
import app.databinding.TitleRecyclerBinding;

public class MineSetNotificationItemActivity extends BaseActivity<TitleRecyclerBinding> {
    private MergeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_set_notification_item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MergeAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // Requests the tab list with the fixed argument "12". Only success is handled here, so the
        // list stays empty if the request fails.
        account.getSystemApi().getTabList("12", new ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object response) {
                // The response is unwrapped in three steps. The payload is cast to
                // Tab.ResponseList, its info to Tab.InfoList, and that list is handed to the
                // adapter.
                adapter.setList(((Tab.InfoList) ((Tab.ResponseList) response).getData()
                        .getInfo()).getList());
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MineSetNotificationItemActivity.class);
        // Adds FLAG_ACTIVITY_NEW_TASK when started from a non-Activity context, as Android
        // requires.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }
}
