/*
 * Shows one share option as a label with an icon above it. Taps go through a
 * ThrottledClickListener and then to the owner, if the owner implements OnShareClickListener.
 * ShareItem pairs the label text with a drawable resource ID.
 */
package com.app.ui.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import app.databinding.SingleTextBinding;

public class ShareHolder extends BaseViewHolder<ShareHolder.ShareItem, SingleTextBinding> {

    public ShareHolder(Context context, ViewGroup parent, Object owner) {
        super(context, R.layout.share_holder_item, parent, owner);
    }

    @Override
    public void bind(int position, ShareItem data) {
        super.bind(position, data);
        binding.label.setText(item.text);
        // The icon goes in the top drawable slot; a 0 in the other three slots means no drawable
        // there.
        binding.label.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
        // The owner is checked at tap time, so an owner that doesn't implement the listener makes
        // taps do nothing.
        itemView.setOnClickListener(new ThrottledClickListener(v -> {
            if (owner instanceof OnShareClickListener) {
                ((OnShareClickListener) owner).onShareClick(item);
            }
        }));
    }

    public static class ShareItem {

        private String text;
        private int iconRes;

        public ShareItem(String text, int iconRes) {
            this.text = text;
            this.iconRes = iconRes;
        }

        public String getText() {
            return text;
        }
    }

    public interface OnShareClickListener {
        void onShareClick(ShareItem item);
    }
}
