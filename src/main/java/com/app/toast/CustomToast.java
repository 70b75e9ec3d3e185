/*
 * Builds a custom toast view once in the constructor: a vertical, padded column with a hidden icon
 * above a white, centred message. Callers can adjust gravity, background and icon before show.
 */
package com.app.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with a background and an optional icon above the message.
 */
public class CustomToast {

    private final Toast toast;
    private final LinearLayout layout;
    private final ImageView iconView;

    /**
     * Padding is 16 dp converted to pixels, for example 48 px at density 3.
     */
    private CustomToast(Context context, String message, int duration, int lines) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        iconView = new ImageView(context);
        // Hidden until setIcon, so a toast without an icon leaves no empty space above the text.
        iconView.setVisibility(View.GONE);
        layout.addView(iconView);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        // Longer messages are cut off after this many lines.
        textView.setMaxLines(lines);
        textView.setText(message);
        layout.addView(textView);
        toast = new Toast(context);
        // Any value other than LENGTH_LONG, including arbitrary ints, becomes LENGTH_SHORT.
        toast.setDuration(duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(layout);
    }

    /**
     * duration is Toast.LENGTH_SHORT or LENGTH_LONG; lines is the most lines the message takes.
     */
    public static CustomToast makeText(Context context, String message, int duration, int lines) {
        return new CustomToast(context, message, duration, lines);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void setBackground(Drawable background) {
        layout.setBackground(background);
    }

    /**
     * Setting an icon also makes the icon view visible; nothing here hides it again.
     */
    public void setIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(View.VISIBLE);
    }

    public void show() {
        toast.show();
    }
}
