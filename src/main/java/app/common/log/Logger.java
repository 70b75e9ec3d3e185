package app.common.log;

import android.util.Log;

import java.util.Locale;

/**
 * The app's one logger. Every level takes a format and its arguments (String.format style);
 * throwables are logged with their stack trace. The instance fields exist for callers that write
 * Logger.INSTANCE.w(...), Logger.DEFAULT.info(...) or Logger.instance.debug(...): the methods are
 * static, so all of them end here.
 */
public final class Logger {

    private static final String TAG = "startuan";

    public static final Logger INSTANCE = new Logger();
    public static final Logger DEFAULT = INSTANCE;
    public static final Logger instance = INSTANCE;

    /**
     * Set by the application from its debuggable flag. Debug and verbose lines are written only
     * when it is on.
     */
    private static boolean debug = true;

    private Logger() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    private static String format(String format, Object... args) {
        if (format == null)
            return "null";
        if (args == null || args.length == 0)
            return format;
        try {
            return String.format(Locale.getDefault(), format, args);
        } catch (RuntimeException ex) {
            // A format that does not fit its arguments is still logged, unformatted.
            return format;
        }
    }

    public static void verbose(String format, Object... args) {
        if (debug)
            Log.v(TAG, format(format, args));
    }

    public static void debug(String format, Object... args) {
        if (debug)
            Log.d(TAG, format(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void error(Throwable tr) {
        Log.e(TAG, String.valueOf(tr), tr);
    }

    public static void json(String json) {
        debug("%s", json);
    }

    // Other spellings of the same levels used across the code.

    public static void v(String format, Object... args) {
        verbose(format, args);
    }

    public static void d(String format, Object... args) {
        debug(format, args);
    }

    public static void d(Throwable tr) {
        error(tr);
    }

    public static void i(String format, Object... args) {
        info(format, args);
    }

    public static void w(String format, Object... args) {
        warn(format, args);
    }

    public static void e(String format, Object... args) {
        error(format, args);
    }

    public static void logVerbose(String format, Object... args) {
        verbose(format, args);
    }

    public static void logDebug(String format, Object... args) {
        debug(format, args);
    }

    public static void logFormatted(String format, Object... args) {
        debug(format, args);
    }

    public static void logInfo(String format, Object... args) {
        info(format, args);
    }

    public static void logWarning(String format, Object... args) {
        warn(format, args);
    }

    public static void exception(Throwable tr) {
        error(tr);
    }

    public static void logException(Throwable tr) {
        error(tr);
    }

    public static void log(Throwable tr) {
        error(tr);
    }
}
