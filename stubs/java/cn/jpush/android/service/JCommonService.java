/*
 * Local stand-in for cn.jpush.android.service.JCommonService (JPush/JCore SDK, not served). The real
 * service keeps the SDK's connection alive; with no push service here it is a plain Service that binds
 * to nothing and stops when started.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
