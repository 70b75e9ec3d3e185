/*
 * Lets the user pick a reason and remove their account. onCreate fetches the reason list and loads
 * it into the adapter. Only after that fetch succeeds does the second button get a click handler.
 * That handler reads the selected reason id from an activity-scoped StringLiveDataViewModel, then
 * asks for confirmation in a dialog. On confirmation it sends the removal request. When the
 * request succeeds, the screen stops playback, wipes local user data, opens
 * MineRemoveAccountResultActivity and finishes itself. If the list fetch or the removal request
 * fails, the screen only drops its loading state and stays open.
 */
package com.app.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.base.BaseActivity;
import com.app.database.AppDatabase;
import com.app.manager.MusicServiceHolder;
import com.app.merge.adapter.MergeAdapter;
import com.app.model.RemoveAccountInfo;
import com.app.module.common.service.MusicPlayService;
import com.app.share.dialog.ConfirmDialog;
import com.zj.startuan.R;

import lib.net.request.ApiRequest;
import lib.net.request.ApiRequest.ResponseCallback;
import app.databinding.GuidelineTitleBinding;

/**
 * 注销原因页
 */

public class MineRemoveAccountActivity extends BaseActivity<GuidelineTitleBinding> {
    /**
     * Fills the reason list and resolves the chosen reason id back to a RemoveAccountInfo.Reason.
     * It is created in onCreate before the network call so the list callback can use it.
     */
    MergeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_remove_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MergeAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // The reason list arrives asynchronously. The confirm button is wired inside onSuccess
        // because its dialog title, content and reason lookup all need this response's info.
        account.getUserApi().getLogoutList(
                new ResponseCallback() {
                    @Override
                    public void onSuccess(ApiRequest request, Object response) {
                        // The response is cast straight to RemoveAccountInfo.Response. The same
                        // info object is captured by the click lambda below and reused every time
                        // the dialog opens.
                        RemoveAccountInfo info = ((RemoveAccountInfo.Response) response).getData().getInfo();
                        adapter.setList(info.getList());
                        // The selection is read at tap time, not when the list loads. The user can
                        // therefore change their choice any number of times before tapping.
                        binding.secondText.setOnClickListener(view -> {
                            // ViewModelProvider(this) returns the same StringLiveDataViewModel for
                            // this activity on every call, so this reads whatever reason id was
                            // last written to its live data. That value is null if nothing has
                            // been written yet.
                            RemoveAccountInfo.Reason reason = adapter.findReasonById(new ViewModelProvider(
                                    MineRemoveAccountActivity.this).get(StringLiveDataViewModel.class)
                                    .getLiveData()
                                    .getValue());
                            // With no matching reason, for example before any choice, the tap does
                            // nothing and no dialog is shown.
                            if (reason != null) {
                                ConfirmDialog.ConfirmParams confirmParams =
                                        new ConfirmDialog.ConfirmParams();
                                confirmParams.setTitle(info.getLogoutTitle());
                                confirmParams.setContent(info.getLogoutListString());
                                ConfirmDialog dialog = ConfirmDialog.newInstance(confirmParams);
                                dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The loading indicator stays up until one of the two
                                        // removal callbacks calls releaseLoading.
                                        showDefaultLoading();
                                        // Sends only the chosen reason's logout id. The title and
                                        // content shown in the dialog are display-only.
                                        account.getUserApi().createLogoutMember(reason.getLogoutId(),
                                                new ResponseCallback() {
                                                    @Override
                                                    public void onSuccess(ApiRequest request,
                                                                          Object response) {
                                                        releaseLoading();
                                                        // The music service holder may hold no service, so
                                                        // playback is paused only when a service is present.
                                                        MusicPlayService service =
                                                                (MusicPlayService) MusicServiceHolder.getInstance()
                                                                        .getService()
                                                                        .getValue();
                                                        if (service != null) {
                                                            service.pauseOnFocusLoss();
                                                        }
                                                        // Local state is cleared in this order: stored
                                                        // settings first, then every row of the music table.
                                                        // This happens before the result screen opens, so
                                                        // that screen starts with no user data left.
                                                        settings.clear();
                                                        AppDatabase.getInstance()
                                                                .musicDao()
                                                                .deleteAll();
                                                        // The result screen is started before finish() so
                                                        // this screen is gone from the back stack. The
                                                        // result screen's back handling then goes straight
                                                        // to MainActivity.
                                                        MineRemoveAccountResultActivity.start(
                                                                MineRemoveAccountActivity.this);
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onFailure(ApiRequest request,
                                                                          int errcode,
                                                                          String errmsg) {
                                                        releaseLoading();
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                dialog.show(getSupportFragmentManager(), "remove-account-sure");
                            }
                        });
                    }

                    // On a failed list fetch nothing happens. The second button keeps no click
                    // handler, and the user can only leave through the first button or the title
                    // bar.
                    @Override
                    public void onFailure(ApiRequest request, int errcode, String errmsg) {

                    }
                });
        // Leaves without removing the account and without calling the server.
        binding.firstText.setOnClickListener(view -> finish());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MineRemoveAccountActivity.class);
        // Starting an activity from a non-Activity context such as an application context requires
        // FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shares the currently selected reason id as a string. Because it is scoped to this activity,
     * any code that obtains it through the same ViewModelProvider sees the same live data.
     */
    public static class StringLiveDataViewModel extends ViewModel {
        private MutableLiveData<String> liveData;

        public MutableLiveData<String> getLiveData() {
            // The live data is created lazily on first access. It then stays the same instance for
            // the ViewModel's life, so observers and readers never end up on different objects.
            if (liveData == null) {
                liveData = new MutableLiveData<>();
            }
            return liveData;
        }
    }
}
