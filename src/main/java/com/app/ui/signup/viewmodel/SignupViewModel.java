/*
 * Loads signup categories and activities through the activity API and publishes the results as
 * live data, acting as the request callback itself. Responses are routed by API name: the category
 * list goes to tabList and an activity page to activityList, while selectedTab holds the category
 * chosen in the UI. Each live data field is created on first access, so its getter returns the
 * same instance from then on.
 */
package com.app.ui.signup.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.app.base.BaseViewModel;
import com.app.model.Activit;
import com.app.model.SignupTab;
import com.app.ui.util.ToastUtil;

import lib.net.request.ApiRequest;

public class SignupViewModel extends BaseViewModel {

    /**
     * The result lands in activityList through onSuccess, or as null through onFailure; every page
     * shares that one field, so an observer tells pages apart by its own state.
     */
    public void loadActivities(String listType, String cateId, int page, int pageSize) {
        manager.getActivityApi().getActivityList(listType, cateId, page, pageSize, this);
    }

    public void loadTabs(String listType) {
        manager.getActivityApi().getCateList(listType, this);
    }

    private MutableLiveData<Activit.ResponseList> activityList;
    private MutableLiveData<SignupTab.ResponseList> tabList;
    private MutableLiveData<SignupTab> selectedTab;

    public MutableLiveData<Activit.ResponseList> getActivityList() {
        if (activityList == null) {
            activityList = new MutableLiveData<>();
        }
        return activityList;
    }

    public MutableLiveData<SignupTab.ResponseList> getTabList() {
        if (tabList == null) {
            tabList = new MutableLiveData<>();
        }
        return tabList;
    }

    public MutableLiveData<SignupTab> getSelectedTab() {
        if (selectedTab == null) {
            selectedTab = new MutableLiveData<>();
        }
        return selectedTab;
    }

    @Override
    public void onSuccess(ApiRequest request, Object data) {
        final String m = request.getApiName();
        switch (m) {
            case "Activity.GetCateList": {
                SignupTab.ResponseList res = (SignupTab.ResponseList) data;
                getTabList().setValue(res);
                break;
            }
            case "Activity.GetActivityList": {
                Activit.ResponseList res = (Activit.ResponseList) data;
                getActivityList().setValue(res);
                break;
            }
        }
    }

    @Override
    public void onFailure(ApiRequest request, int code, String msg) {
        final String m = request.getApiName();
        switch (m) {
            case "Activity.GetCateList": {
                // A failed category request only shows a toast; tabList keeps whatever value it
                // had before.
                ToastUtil.showFailedToast(msg);
                break;
            }
            case "Activity.GetActivityList": {
                ToastUtil.showFailedToast(msg);
                // The list's observer takes a null value as a failed load.
                getActivityList().setValue(null);
                break;
            }
        }
    }
}
