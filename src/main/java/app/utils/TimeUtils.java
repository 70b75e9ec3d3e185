/*
 * Formats timestamps for display: relative phrases such as minutes or hours ago read from string
 * resources, short and full date-time patterns, and hour-minute-second splits. setApplication must
 * run before formatRelativeTime, which reads resources through the stored Application. The current
 * time comes from getNow, which uses the Application's own clock when it implements TimeProvider
 * and the system clock otherwise.
 */
package app.utils;

import android.app.Application;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    /**
     * Lets the Application supply the current time in milliseconds; getNow detects it with
     * instanceof.
     */
    public interface TimeProvider {
        long getCurrentTime();
    }

    private static Application appContext;

    public static void setApplication(Application application) {
        appContext = application;
    }

    /**
     * 格式化相对时间
     *
     * @param time 时间戳
     * @return 1分钟前（默认），或X分钟前、X小时前
     */
    public static String formatRelativeTime(long time) {
        return formatRelativeTime(time, null);
    }

    /**
     * 格式化完整时间
     *
     * @param time 时间戳
     * @return yyyy-MM-dd HH:mm
     */
    public static String formatFullTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    /**
     * 转换到 时、分、秒
     *
     * @param milliSeconds 毫秒数
     * @return {0: h, 1: m, 2: s}
     */
    public static int[] toHms(long milliSeconds) {
        // Example: 3725000 ms gives 3725 s, then 1 h, 2 m and 5 s; the hour is not wrapped at 24.
        int seconds = (int) (milliSeconds / 1000);
        int hour = seconds / 3600;
        int minute = (seconds - hour * 3600) / 60;
        int second = seconds % 60;
        return new int[]{hour, minute, second};
    }

    /**
     * 是否同一年
     */
    public static boolean isSameYear(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year1 = calendar.get(Calendar.YEAR);
        int year2 = Calendar.getInstance().get(Calendar.YEAR);
        // Years are compared in the default time zone and calendar.
        return year1 - year2 == 0;
    }

    /**
     * 格式化相对时间
     *
     * @param time        时间戳
     * @param fallbackSdf 当时间超过24小时且在同一年时的时间格式化规则，为空时使用默认format(MM-dd HH:mm)
     * @return 1分钟前（默认），或X分钟前、X小时前；不在同一年时返回空字符串
     */
    public static String formatRelativeTime(long time, SimpleDateFormat fallbackSdf) {
        String str;
        if (time <= 0) {//时间还没初始化回来当作在1分钟
            return appContext.getResources().getString(ResourceIds.util_minute_ago);
        }
        long now = getNow();
        // A timestamp in the future gives a negative duration, which falls into the first branch.
        long duration = now - time;

        if (duration / 1000 < 60) {
            str = appContext.getResources().getString(ResourceIds.util_minute_ago);
        } else if (duration / (1000 * 60) < 60 && duration / (1000 * 60) > 0) {
            // Under 60 minutes the remainder by one hour equals the whole duration, so mins is the
            // floor of the minutes: 150000 ms gives 2.
            long mins = (duration % (1000 * 60 * 60) / (1000 * 60));
            str = String.format(appContext.getResources().getString(ResourceIds.util_minute_ago_format),
                    (int) mins);
        } else if (duration / (1000 * 3600) < 24 && duration / (1000 * 3600) > 0) {
            // Hours are truncated: 5400000 ms, which is 90 minutes, gives 1.
            long hours = duration / (1000 * 3600);
            str = String.format(appContext.getResources().getString(ResourceIds.util_hour_ago_format),
                    (int) hours);
        } else {
            // 不显示年信息
            if (isSameYear(time)) {
                // Older than 24 hours in the same year shows the date through fallbackSdf or MM-dd
                // HH:mm; a different year yields an empty string.
                if (fallbackSdf != null) {
                    str = fallbackSdf.format(new Date(time));
                } else {
                    str = formatShortTime(time);
                }
            } else {
                formatFullTime(time);
                str = "";
            }
        }

        return str;
    }

    /**
     * 格式化短日期时间
     *
     * @param time 时间戳
     * @return MM-dd HH:mm
     */
    public static String formatShortTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        // A new formatter per call, using the default locale and time zone.
        return sdf.format(time);
    }

    private static long getNow() {
        long now;
        if (appContext instanceof TimeProvider) {
            now = ((TimeProvider) appContext).getCurrentTime();
        } else {
            now = System.currentTimeMillis();
        }
        return now;
    }

}
