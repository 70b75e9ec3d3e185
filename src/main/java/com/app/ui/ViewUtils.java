/*
 * Static helpers that set a view's height and its enabled, selected and visibility states, place a
 * single compound drawable on a TextView, and toggle password masking on an EditText.
 */
package com.app.ui;

import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

public class ViewUtils {

    /**
     * Changes the existing layout params and applies them again so the view requests a new layout;
     * the view must already have layout params.
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setGoneOrVisible(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void setInvisibleOrVisible(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setTopDrawable(TextView view, Drawable top) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
    }

    /**
     * A null transformation shows plain text and a PasswordTransformationMethod masks it;
     * afterwards the cursor is placed after the last character.
     */
    public static void setPasswordVisible(EditText view, boolean show) {
        if (show)
            view.setTransformationMethod(null);
        else
            view.setTransformationMethod(new PasswordTransformationMethod());
        view.setSelection(view.length());
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * The parameter named top goes into the right slot, and the other three slots are cleared.
     */
    public static void setRightDrawable(TextView view, Drawable top) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, top, null);
    }
}
