/*
 * Base ViewModel that takes the ComponentHub singleton at construction. It implements
 * ApiRequest.LoadCallback with empty handlers, so subclasses override only the request, error or
 * data callbacks they need.
 */
package com.app.base;

import androidx.lifecycle.ViewModel;

import com.app.manager.ComponentHub;

import lib.net.request.ApiRequest;

public abstract class BaseViewModel extends ViewModel
        implements ApiRequest.LoadCallback {
    
    protected ComponentHub manager;
    
    public BaseViewModel() {
        manager = ComponentHub.getInstance();
    }
    
    @Override
    public void onEvent(ApiRequest request) {
        
    }
    
    @Override
    public void onEventError(ApiRequest api, int code, String message) {
        
    }
    
    @Override
    public void onEventData(ApiRequest request, Object data) {
        
    }
    
    
}
