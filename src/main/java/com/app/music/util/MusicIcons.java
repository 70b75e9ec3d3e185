/*
 * Maps integer play modes and player states to text, compound drawables and image resources for
 * music views. Modes 0, 1 and 2 select the one, random and order variants. Player state 2 shows a
 * pause icon, and states 0, 3 and 4 show a play icon. No switch has a default branch, so any other
 * value leaves the view unchanged.
 */
package com.app.music.util;

import android.widget.ImageView;
import android.widget.TextView;

import com.zj.startuan.R;

public class MusicIcons {
    public static void setMusicModeText(TextView text, int mode) {
        switch (mode) {
            case 0: {
                text.setText(R.string.music_mode_one);
                // The drawable is placed on the left at its intrinsic size, and the zeros clear
                // the top, right and bottom drawables.
                text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.music_one_black, 0, 0, 0);
                break;
            }
            case 1: {
                text.setText(R.string.music_mode_random);
                text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.music_random_black, 0, 0, 0);
                break;
            }
            case 2: {
                text.setText(R.string.music_mode_order);
                text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.music_order_black, 0, 0, 0);
                break;
            }
        }
    }

    public static void setSongPlayIcon(ImageView view, int playerState) {
        switch (playerState) {
            case 0: {
                view.setImageResource(R.drawable.song_play);
                break;
            }
            // State 1 has no case here, so the view keeps whatever icon it showed before.
            case 2: {
                view.setImageResource(R.drawable.song_pause);
                break;
            }
            case 3: {
                view.setImageResource(R.drawable.song_play);
                break;
            }
            case 4: {
                view.setImageResource(R.drawable.song_play);
                break;
            }
        }
    }

    public static void setMusicPlayerIcon(ImageView view, int playerState) {
        switch (playerState) {
            case 0: {
                view.setImageResource(R.drawable.music_player_play);
                break;
            }
            case 2: {
                view.setImageResource(R.drawable.music_player_pause);
                break;
            }
            case 3: {
                view.setImageResource(R.drawable.music_player_play);
                break;
            }
            case 4: {
                view.setImageResource(R.drawable.music_player_play);
                break;
            }
        }
    }

    /**
     * Uses the white or uncoloured mode icons, while setMusicModeText uses the black ones.
     */
    public static void setMusicModeIcon(ImageView view, int mode) {
        switch (mode) {
            case 0: {
                view.setImageResource(R.drawable.music_one_white);
                break;
            }
            case 1: {
                view.setImageResource(R.drawable.music_random);
                break;
            }
            case 2: {
                view.setImageResource(R.drawable.music_order);
                break;
            }
        }
    }

    public static void setColorFilterByState(ImageView imageView, boolean active) {
        if (active) {
            // Active views are tinted with color_f3563b; inactive ones get a transparent filter,
            // which under setColorFilter's default SRC_ATOP mode leaves the image as drawn.
            imageView.setColorFilter(imageView.getResources().getColor(R.color.color_f3563b));
        } else {
            imageView.setColorFilter(imageView.getResources().getColor(android.R.color.transparent));
        }
    }
}
