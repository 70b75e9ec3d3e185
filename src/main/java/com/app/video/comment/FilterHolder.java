/*
 * Shows one filter choice with its image and label and reports taps to an owner implementing
 * FilterListener. On bind it remembers the item and asks the owner for the current filter to set
 * the label's selected state. markSelected can be called again later to refresh that state.
 */
package com.app.video.comment;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.base.BaseViewHolder;
import com.app.video.local.VideoDimens;
import com.zj.startuan.R;

import app.databinding.SimpleItemBinding;

public class FilterHolder extends BaseViewHolder<VideoDimens, SimpleItemBinding> {
    private TextView effectText;
    private ImageView effectImage;
    /**
     * Holds the item from the last bind. markSelected compares against it, so it must run after at
     * least one bind.
     */
    private VideoDimens selectedFilter;

    public FilterHolder(Context context, ViewGroup parent, Object owner) {
        super(context, R.layout.video_holder_smallvideo_filter, parent, owner);
        effectImage = itemView.findViewById(R.id.img_effect);
        effectText = itemView.findViewById(R.id.tv_effect);
    }

    @Override
    public void bind(int position, VideoDimens item) {
        super.bind(position, item);
        selectedFilter = item;

        if(owner instanceof FilterListener) {
            markSelected(((FilterListener) owner).getFilter());
        }

        // A rotation above 0 is used as a drawable resource id; otherwise the image is cleared.
        if (item.getRotation() > 0) {
            effectImage.setImageResource(item.getRotation());
        } else {
            effectImage.setImageDrawable(null);
        }
        effectText.setText(item.getHeight());

        itemView.setOnClickListener(view -> {
           if(owner instanceof FilterListener) {
               ((FilterListener) owner).onFilterClick(item);
           }
        });
    }

    public void markSelected(VideoDimens filter) {
        if(filter == null) return;

        // Two filters match when both x and y are equal. A null filter leaves the previous
        // selected state as it was.
        boolean isSelected = filter.getX() == selectedFilter.getX() && filter.getY() == selectedFilter.getY();
        effectText.setSelected(isSelected);
    }

    public interface FilterListener {
        VideoDimens getFilter();
        void onFilterClick(VideoDimens filter);
    }
}
