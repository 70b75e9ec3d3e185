/*
 * Row for one playback speed. It shows the value with an "x" suffix and reports throttled taps to
 * the owner when the owner implements OnSpeedClickListener.
 */
package com.app.section.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.common.util.ThrottledClickListener;
import com.app.ui.util.NumberFormatUtil;
import com.zj.startuan.R;

import app.databinding.TextBinding;

public class SpeedHolder extends BaseViewHolder<SpeedHolder.Speed, TextBinding> {

    public interface OnSpeedClickListener {
        void onSpeedClick(SpeedHolder.Speed speed);
    }

    public static class Speed {

        /**
         * The no-argument constructor leaves this at 0.
         */
        private float speed;

        public Speed() {
        }

        public Speed(float speed) {

            this.speed = speed;
        }

        public float getSpeed() {

            return speed;
        }
    }

    public SpeedHolder(Context context, ViewGroup parent, Object owner) {

        super(context, R.layout.video_player_holder_speed_item, parent, owner);
    }

    @Override
    public void bind(int index, Speed item) {
        super.bind(index, item);
        // Float concatenation gives text such as "1.5", or "2.0" for 2f; stripZeros gets that
        // string before "x" is appended.
        binding.textView.setText(NumberFormatUtil.stripZeros(item.speed+"")+"x");

        itemView.setOnClickListener(new ThrottledClickListener(v -> {
            // Any other owner, null included, gets no callback, and the tap is ignored.
            if (owner instanceof OnSpeedClickListener) {
                ((OnSpeedClickListener)owner).onSpeedClick(item);
            }
        }));
    }
}
