/*
 * Parses a decimal int, returning 0 for null, empty, non-numeric or out-of-range text, so "12a"
 * and "2147483648" both yield 0, the same as "0".
 */
package app.utils;

import android.text.TextUtils;

import app.common.base.BaseUtils;
import app.common.log.Logger;

public class IntParser extends BaseUtils {
    public static int parseIntSafely(String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                return Integer.parseInt(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e);
        }
        return 0;
    }


}
