package com.jaltato.bar;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar and navigation-bar styling of a window (the bar helper of com.jaltato.bar; its
 * callers know it as b.a).
 */
public final class b {

    private b() {
    }

    /**
     * @param window           the window to style
     * @param immersive        lay the content out behind the status bar
     * @param statusColorRes   colour resource of the status bar
     * @param darkStatusIcons  dark status-bar icons (for a light status bar)
     * @param colorNavigation  also colour the navigation bar
     * @param navigationColorRes colour resource of the navigation bar
     * @param darkNavigationIcons dark navigation-bar icons (for a light navigation bar)
     */
    public static void a(Window window, boolean immersive, int statusColorRes, boolean darkStatusIcons,
                         boolean colorNavigation, int navigationColorRes, boolean darkNavigationIcons) {
        if (window == null)
            return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (immersive) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (colorNavigation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (darkNavigationIcons)
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            else
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
        window.setStatusBarColor(color(window, statusColorRes));
        if (colorNavigation)
            window.setNavigationBarColor(color(window, navigationColorRes));
        a(window, darkStatusIcons);
    }

    /**
     * Switches the status-bar icons to dark (true) or light (false).
     */
    public static void a(Window window, boolean darkStatusIcons) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkStatusIcons)
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        else
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    private static int color(Window window, int colorRes) {
        if (colorRes == 0)
            return Color.TRANSPARENT;
        return window.getContext().getResources().getColor(colorRes);
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not say.
     */
    static int statusBarHeight(android.content.Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
