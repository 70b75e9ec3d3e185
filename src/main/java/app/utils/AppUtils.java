/*
 * Static helpers for UI and system chores: suppressing repeated clicks, hiding or showing the soft
 * keyboard, copying text, asking the media scanner to index a file, and turning byte counts into
 * readable sizes. The only shared state is the last-click pair used by isFastClick; the other
 * methods each fetch their system service from the given context.
 */
package app.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import app.common.log.Logger;

public class AppUtils {
    /**
     * Time and view id of the last accepted click, shared by every caller, so a click on another
     * id restarts the comparison.
     */
    private static long lastClickTime;
    private static int lastClickId;

    static {
        Pattern.compile("\\d+"); // 数字
        Pattern.compile("[a-zA-Z+]"); // 英文
        Pattern.compile("[^0-9a-zA-Z+]"); // 除了英文、数字之外的其他字符
    }

    /**
     * Uses a 200 ms window.
     */
    public static boolean isFastClick(int clickViewId) {
        return isFastClick(clickViewId, 200);
    }

    /**
     * 判断在 延长时间 内是否连续点击
     *
     * @param clickViewId     点击View的id 或 自行定义
     * @param prolongInterval 延长时间
     */
    public static boolean isFastClick(int clickViewId, long prolongInterval) {
        String format = "yyyy-MM-dd HH:mm:ss SSS";
        long interval = prolongInterval;
        long time = System.currentTimeMillis();
        // A repeat inside the window returns true without updating lastClickTime, so the window is
        // measured from the last accepted click: with 200 ms, clicks on one id at 0, 150 and 250
        // ms give false, true, false.
        if (clickViewId == lastClickId) {
            if (time - lastClickTime < interval) {
                SimpleDateFormat formatter = new SimpleDateFormat(format);
                Logger.warn("you click too fast!!!, time:%s, lastTime:%s, duration：%d",
                        formatter.format(new Date(time)), formatter.format(new Date(lastClickTime)), interval);
                return true;
            }
        } else {
            lastClickId = clickViewId;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 强行隐藏虚拟键盘
     */
    public static void hideKeyboard(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The cast requires context to be an Activity; its focused view supplies the window token
        // that hideSoftInputFromWindow needs, and without a focused view nothing happens.
        View currentFocus = ((Activity) context).getCurrentFocus();
        if (currentFocus != null) {
            IBinder windowToken = currentFocus.getWindowToken();
            if (inputManager != null && windowToken != null) {
                inputManager.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    /**
     * 弹出虚拟键盘
     */
    public static void showKeyboard(Context context, View focusedView) {
        if (context == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard for focusedView, then toggles the input method with a forced show
        // as a second request.
        inputManager.showSoftInput(focusedView, InputMethodManager.SHOW_FORCED);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 系统操作：复制文本到剪切板
     */
    public static void copyToClipboard(Context context, String txtContent) {
        if (context == null) return;
        if (TextUtils.isEmpty(txtContent)) return;
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);
        // The clip gets an empty label; null or empty text returns early and leaves the clipboard
        // unchanged.
        ClipData clip = ClipData.newPlainText("", txtContent);
        clipboardManager.setPrimaryClip(clip);
    }

    // 发送扫描特定位置文件的广播，通知媒体库进行扫描
    public static void scanMediaFile(Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri fileContentUri = Uri.fromFile(file);
        mediaScanIntent.setData(fileContentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * 格式化文件大小
     */
    public static String formatFileSize(double fileSize) {
        // The value steps by 1024 through each unit until it drops below 1, and zero returns an
        // empty string. Example: 1536 gives kb 1.5 and mb under 1, so "1.50KB"; 500 stays in bytes
        // as "500.0Byte" because the double is concatenated as is.
        double kb = fileSize / 1024;
        if (kb == 0) {
            return "";
        }
        if (kb < 1) {
            return fileSize + "Byte";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // Going through Double.toString makes BigDecimal round the printed decimal value, half
            // up to two places.
            return new BigDecimal(Double.toString(kb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(Double.toString(mb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double tb = gb / 1024;
        if (tb < 1) {
            return new BigDecimal(Double.toString(gb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        } else {
            return new BigDecimal(tb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }
    }
}
