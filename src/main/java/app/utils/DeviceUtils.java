/*
 * Reads device identity from the system: the telephony device id, with any exception or null
 * result turned into an empty string, and the model name from Build.
 */
package app.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    public static String getDeviceId2(Context context) {
        String itmei = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            itmei = telephonyManager.getDeviceId();
        } catch (Exception e) {
            // 某些device getDeviceId可能抛异常
        }
        return itmei == null ? "" : itmei;
    }

    /**
     * 获取手机型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
