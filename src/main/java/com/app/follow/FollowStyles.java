/*
 * Static helpers that restyle a TextView from string codes. One sets the follow button's text,
 * colors, background and left icon; the other sets a gender icon on the right side.
 */
package com.app.follow;

import android.widget.TextView;

import com.zj.startuan.R;

public class FollowStyles {

    public static void applyFollowState(TextView textView, String status) {
        // Only "0", "1" and "2" are handled; any other status, null included, leaves the view as
        // it was. Each branch sets all four compound drawables, so no icon from an earlier state
        // remains.
        if ("0".equals(status)) {
            textView.setText("+ " + textView.getResources().getString(R.string.attention));
            textView.setTextColor(textView.getResources().getColor(R.color.color_333333));
            textView.setBackgroundResource(R.drawable.bg_primary_state_r18);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if ("1".equals(status)) {
            textView.setText(R.string.attentioned);
            textView.setTextColor(textView.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.bg_white33_r18);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if ("2".equals(status)) {
            textView.setText(R.string.attentioned_eachother);
            textView.setTextColor(textView.getResources().getColor(R.color.color_f3563b));
            textView.setBackgroundResource(R.drawable.bg_white_r18);
            // The left slot gets the mutual-follow icon and the other slots stay empty.
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.focus_eachother , 0, 0, 0);
        }
    }

    public static void applyGenderIcon(TextView textView, String genderId) {
        // "1" and "2" pick an icon on the right. Any other value, null included, clears all
        // compound drawables.
        if ("1".equals(genderId)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sex_man, 0);
        } else if ("2".equals(genderId)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sex_woman, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
