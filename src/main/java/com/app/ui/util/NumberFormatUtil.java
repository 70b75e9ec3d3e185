/*
 * Formats doubles as strings with a set rounding mode and number of fraction digits, and strips
 * trailing zeros from numeric strings. The overloads chain down to the four-argument form: scale
 * alone means CEILING rounding, and a mode with a scale means a minimum of 0 fraction digits.
 */
package com.app.ui.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import app.common.log.Logger;

public class NumberFormatUtil {


    /**
     * 格式化double(向上取整)
     * @param paramDouble  要处理的double
     * @param scale 保留的小数位数
     * @return 处理完的数字
     */
    public static String formatDouble(double paramDouble, int scale) {
        // Rounds toward positive infinity. For example, 1.231 at scale 2 gives "1.24", and -1.239
        // gives "-1.23".
        return formatDouble(paramDouble, RoundingMode.CEILING, scale);
    }


    /**
     * 格式化double
     * @param paramDouble  要处理的double
     * @param mode  取舍的规则(例子: RoundingMode.CEILING(向上取整))
     * @param scale 保留的小数位数
     * @return 处理完的数字
     */
    public static String formatDouble(double paramDouble, RoundingMode mode, int scale) {
        // With a minimum of 0 digits, trailing zeros are dropped: 2.5 at scale 2 prints "2.5", not
        // "2.50".
        return formatDouble(paramDouble, mode, 0, scale);
    }

    /**
     * 格式化double
     * @param paramDouble  要处理的double
     * @param minScale 保留的小数最小位数
     * @param maxScale 保留的小数最大位数
     * @param mode  取舍的规则(例子: RoundingMode.CEILING(向上取整))
     * @return 处理完的数字
     */
    public static String formatDouble(double paramDouble, RoundingMode mode, int minScale, int maxScale) {
        try {
            DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
            // Fixing the separator to '.' keeps the output the same in locales that use a comma.
            decimalFormatSymbols.setDecimalSeparator('.');
            decimalFormatSymbols.setGroupingSeparator('.');

            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            decimalFormat.setMinimumFractionDigits(minScale);
            decimalFormat.setMaximumFractionDigits(maxScale);
            // A grouping size of 0 leaves the integer digits ungrouped, so 12345.6 prints
            // "12345.6" and the '.' grouping separator never appears.
            decimalFormat.setGroupingSize(0);

            decimalFormat.setRoundingMode(mode);
            return decimalFormat.format(paramDouble);
        } catch (Exception e) {
            // On any formatting error, the exception is logged and the method returns an empty
            // string.
            Logger.log(e);
        }
        return "";
    }

    /**
     * 处理掉结尾所有的0
     */
    public static String stripZeros(String numStr) {
        // For example, "1.500" becomes "1.5". toPlainString keeps "100" as "100" instead of
        // "1E+2".
        try {
            BigDecimal bigDecimal = new BigDecimal(numStr);
            return bigDecimal.stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            Logger.log(e);
        }
        // Input that isn't a number is logged and returned unchanged.
        return numStr;
    }
}
