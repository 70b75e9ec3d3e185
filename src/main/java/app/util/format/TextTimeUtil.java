/*
 * Text helpers. One masks a four-character run of a string, and the other two turn a count of
 * seconds into hours, minutes and seconds and then into a clock-style string.
 */
package app.util.format;

import android.text.TextUtils;

import java.util.Locale;

public class TextTimeUtil {

    // Replaces four characters beginning at start with mask, but only when text has at least length characters
    public static String maskCharacters(String text, int start, int length, char mask) {
        if (TextUtils.isEmpty(text))
            return text;

        if (text.length() >= length) {
            // The run is four characters long; start and end are only compared with the index, so
            // a start near the end masks fewer characters and never reads past the text. For
            // example, "abcdefgh" with start 2, length 8 and mask '*' gives "ab****gh".
            int end = start + 4;
            char[] chars = text.toCharArray();
            StringBuilder maskFinalText = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                if (i < start || i >= end) {
                    maskFinalText.append(chars[i]);
                } else maskFinalText.append(mask);
            }
            text = maskFinalText.toString();
        }
        return text;
    }

    public static String formatDuration(int second) {
        int[] parts = splitHms(second);
        if (parts[0] > 0) {
            // Hours appear only when non-zero: 3725 seconds splits to 1, 2 and 5 and prints
            // "01:02:05", while 125 seconds prints "02:05".
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", parts[0], parts[1], parts[2]);
        } else
            return String.format(Locale.getDefault(), "%02d:%02d", parts[1], parts[2]);
    }

    public static int[] splitHms(int second) {
        int[] timeParts = new int[3];
        // Each step subtracts the whole units already taken, so for a non-negative input the
        // minutes and seconds parts stay below 60.
        timeParts[0] = second / 3600;
        second = second - timeParts[0] * 3600;
        timeParts[1] = second / 60;
        second = second - timeParts[1] * 60;
        timeParts[2] = second;
        return timeParts;
    }
}
