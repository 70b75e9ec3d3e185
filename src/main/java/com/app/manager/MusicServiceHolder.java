package com.app.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.lifecycle.MutableLiveData;

import com.app.module.common.service.MusicPlayService;

/**
 * Binds MusicPlayService for the whole app and publishes the bound service. The value is null until
 * the connection is made and again after the service disconnects, so callers either read it and
 * check for null or observe it.
 */
public class MusicServiceHolder {

    private static MusicServiceHolder instance;

    private final MutableLiveData<MusicPlayService> service = new MutableLiveData<>();
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service.setValue(((MusicPlayService.LocalBinder) binder).getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service.setValue(null);
        }
    };

    public static MusicServiceHolder getInstance() {
        if (instance == null) {
            synchronized (MusicServiceHolder.class) {
                if (instance == null) {
                    instance = new MusicServiceHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Binds the service with the application context, once; the service then lives as long as the
     * app process.
     */
    public void bind(Context context) {
        if (bound) {
            return;
        }
        Context app = context.getApplicationContext();
        bound = app.bindService(new Intent(app, MusicPlayService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public MutableLiveData<MusicPlayService> getService() {
        return service;
    }
}
