/*
 * Multi-type RecyclerView adapter shared by several lists. getItemViewType maps each model class
 * to a number, and onCreateViewHolder maps the same number to a holder, so the two must stay in
 * step. Types 1 and 2 are the empty and loading rows, and anything unmatched falls to the base
 * adapter. The adapter also finds a removal reason or drops a video by id, and makes the empty and
 * loading rows span the full width in a staggered grid.
 */
package com.app.merge.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.base.BaseMultiTypeAdapter;
import com.app.e.holder.EmptyViewHolder;
import com.app.e.holder.LoadViewHolder;
import com.app.model.Bind;
import com.app.model.Navigation;
import com.app.model.RemoveAccountInfo;
import com.app.model.SystemConfig;
import com.app.model.Tab;
import com.app.model.Video;
import com.app.mine.holder.BindAccountHolder;
import com.app.mine.holder.CustomerServiceHolder;
import com.app.mine.holder.NavItemHolder;
import com.app.mine.holder.NotificationHolder;
import com.app.mine.holder.RemoveReasonHolder;
import com.app.mine.holder.SmallVideoHolder;

public class MergeAdapter extends BaseMultiTypeAdapter {

    public MergeAdapter(Context context) {
        super(context);
    }

    public MergeAdapter(Context context, Object owner) {
        super(context, owner);
    }

    /**
     * Scans items in order and returns the first Reason whose logout id equals id. Returns null
     * when none matches or the list is empty. Items of other types are skipped.
     */
    public RemoveAccountInfo.Reason findReasonById(String id) {
        RemoveAccountInfo.Reason r = null;

        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Object itemRow = getItem(i);
            if (itemRow instanceof RemoveAccountInfo.Reason) {
                RemoveAccountInfo.Reason reason = (RemoveAccountInfo.Reason)itemRow;
                // equals is called on the item's value, so a null id argument gives no match
                // rather than an exception.
                if (reason.getLogoutId().equals(id)) {
                    r = reason;
                    break;
                }
            }
        }

        return r;
    }

    /**
     * Removes at most one row: the first Video with a matching id. Nothing happens when none
     * matches.
     */
    public void removeVideoById(String id) {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Object itemRow = getItem(i);
            if (itemRow instanceof Video) {
                Video video = (Video) itemRow;
                if (video.getId().equals(id)) {
                    removeItem(i);
                    // The loop must stop here, since count was read before removeItem and no
                    // longer matches the list.
                    break;
                }
            }
        }
    }

    /**
     * These two numbers sit below the model types 3 to 8, so they never collide with them.
     */
    @Override
    public int getLoadViewType() {
        return 2;
    }

    @Override
    public int getEmptyViewType() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 3:
                holder = new NavItemHolder(context, parent);
                break;
            case 4:
                // Only the video holder gets payload.
                holder = new SmallVideoHolder(context, parent, payload);
                break;
            case 5:
                holder = new NotificationHolder(context, parent);
                break;
            case 6: // 绑定的账户
                holder = new BindAccountHolder(context, parent);
                break;
            case 7: // 客服
                holder = new CustomerServiceHolder(context, parent);
                break;
            case 8: // 注销原因
                holder = new RemoveReasonHolder(context, parent);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(Object object) {
        if (object instanceof Navigation) {
            return 3;
        } else if (object instanceof Video) {
            return 4;
        } else if (object instanceof Tab) {
            return 5;
        } else if (object instanceof Bind) {
            return 6;
        } else if (object instanceof SystemConfig.Service) {
            return 7;
        } else if (object instanceof RemoveAccountInfo.Reason) {
            return 8;
        }
        return super.getItemViewType(object);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Base binding runs first; only the layout params are adjusted afterwards.
        super.onBindViewHolder(holder, position);

        if (holder instanceof LoadViewHolder
            || holder instanceof EmptyViewHolder) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();

            // In a StaggeredGridLayoutManager these rows would otherwise fill one column; with
            // full span they cross all columns. Other layout managers use other params, so nothing
            // changes for them.
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams)params).setFullSpan(true);
            }
        }
    }
}
