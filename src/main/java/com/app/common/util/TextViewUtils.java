/*
 * Static helpers for text views and layout. They build two-part styled text with color and size
 * spans, set equal left and right margins on ConstraintLayout children, and cut strings down with
 * a trailing ellipsis.
 */
package com.app.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class TextViewUtils {
    /**
     * 设置文本注释样式
     */
    public static void setStyledText(TextView textView, String s, int sTextColor, String s1, int s1Color) {
        // Passing -1 for both sizes adds no size spans, since size spans are only set for values
        // above zero.
        setStyledText(textView, s, sTextColor, -1, s1, s1Color, -1);
    }

    /**
     * 设置文本注释样式 整体两段文本（s+s1）
     * s 作为主文本， s1 作为注释文本 需手动控制 s1 的前后间隔
     */
    public static void setStyledText(TextView textView, String s, int sTextColor, float sTextSize, String s1, int s1Color, float s1TextSize) {
        // Null or empty parts become "" so concatenation and lengths work. When both parts are
        // empty, the method returns without touching the TextView, so its old text stays.
        boolean sEmpty = TextUtils.isEmpty(s);
        boolean s1Empty = TextUtils.isEmpty(s1);
        if (sEmpty) {
            s = "";
        }
        if (s1Empty) {
            s1 = "";
        }
        if (sEmpty && s1Empty) {
            return;
        }

        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(s).append(s1);

        final SpannableString spannableString = new SpannableString(stringBuilder.toString());
        // A color value of 0 means no color span for that part, so that text keeps the TextView's
        // own color.
        if (!sEmpty) {
            if (sTextColor != 0) {
                // indexOf(s) is always 0 here, because s is non-empty and starts the built string.
                final int start = stringBuilder.indexOf(s);
                final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(sTextColor);
                spannableString.setSpan(foregroundColorSpan, start, start + s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (sTextSize > 0) {
                final int start = stringBuilder.indexOf(s);
                // Sizes are applied as pixels (dip false) after truncation, e.g. 14.7f becomes
                // 14px.
                final AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) sTextSize, false);
                spannableString.setSpan(absoluteSizeSpan, start, start + s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        if (!s1Empty) {
            // s1 始终紧跟在 s 之后
            if (s1Color != 0) {
                // s1 begins right where s ends, e.g. s "Price" and s1 " (tax)" put the s1 spans
                // over indices 5 to 11.
                final int start = s.length();
                final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(s1Color);
                spannableString.setSpan(foregroundColorSpan, start, start + s1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (s1TextSize > 0) {
                final int start = s.length();
                final AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) s1TextSize, false);
                spannableString.setSpan(absoluteSizeSpan, start, start + s1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);
    }

    /**
     * The density argument is truncated to int and applied directly as both the left and right
     * margin. Views whose layout params are not ConstraintLayout.LayoutParams are left unchanged;
     * setLayoutParams is needed so the view lays out again.
     */
    public static void setHorizontalMargin(View view, float density) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams) {
            final ConstraintLayout.LayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) params;
            marginLayoutParams.leftMargin = marginLayoutParams.rightMargin = (int) density;
            view.setLayoutParams(marginLayoutParams);
        }
    }

    public static void setEllipsizedText(TextView textView, String nickname) {
        // Nicknames are shown with at most 10 characters before the ellipsis.
        final String display = ellipsize(nickname, 10);
        textView.setText(display);
    }

    /**
     * Keeps the first limit characters and adds "...", e.g. ("abcdefghijkl", 10) gives
     * "abcdefghij...". Strings at or under the limit, and null, are returned as passed.
     */
    public static String ellipsize(String s, int limit) {
        int len = s == null ? 0 : s.length();
        if (len > limit) {
            return s.substring(0, limit) + "...";
        }
        return s;
    }

}
