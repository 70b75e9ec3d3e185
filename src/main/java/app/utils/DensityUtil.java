package app.utils;

import android.content.Context;

/**
 * Screen size and dp conversions.
 */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Status bar height in pixels, 0 when the system gives none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Status bar height in dp, the unit a web page lays out in. */
    public static int getStatusBarOffset(Context context) {
        return (int) (getStatusBarHeight(context) / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
