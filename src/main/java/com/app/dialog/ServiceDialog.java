/*
 * Bottom dialog listing customer-service entries. It first shows the SystemConfig passed in
 * through the arguments or saved state. It then asks the server for the current config and, on
 * success, replaces the field and redraws. refreshServices is the only path that fills the footer
 * title and the list adapter, and it does nothing while config is null.
 */
package com.app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.base.BaseBottomDialogFragment;
import com.app.model.SystemConfig;
import com.app.common.util.ThrottledClickListener;
import com.app.merge.adapter.MergeAdapter;
import com.zj.startuan.R;

import app.databinding.ListBaseBinding;
import lib.net.request.ApiRequest;

public class ServiceDialog extends BaseBottomDialogFragment<ListBaseBinding> {

    public static ServiceDialog newInstance(SystemConfig config) {

        Bundle args = new Bundle();
        args.putSerializable("key_param", config);

        ServiceDialog fragment = new ServiceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private MergeAdapter adapter;
    private SystemConfig config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        config = (SystemConfig) savedInstanceState.getSerializable("key_param");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", config);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before refreshServices runs, since that method hands it the
        // service list.
        adapter = new MergeAdapter(getActivity());
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.list.setAdapter(adapter);

        binding.titleView.setOnClickListener(new ThrottledClickListener(v -> {
                    dismiss();
                }
        ));

        // Draws the passed-in config right away, so the list is not empty while the request is
        // pending.
        refreshServices();
        account.getSystemApi().getSystemConfig(new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                SystemConfig.Response response = (SystemConfig.Response)data;
                SystemConfig config = response.getData().getInfo();
                // Stored in the field so onSaveInstanceState keeps the newer config rather than
                // the one from the arguments.
                ServiceDialog.this.config = config;
                refreshServices();
            }
        });
    }

    private void refreshServices() {

        // Covers a dialog created with a null config; the list stays empty until the request
        // succeeds.
        if (config == null) {
            return;
        }

        binding.footerText.setText(config.getServiceTitle());
        adapter.setData(config.getServiceList());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_dialogfragment_custom_service;
    }

}
