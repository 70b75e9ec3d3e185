/*
 * Base RecyclerView adapter that mixes data items with two special rows: a load-more row holding a
 * RefreshLoadLayout.LoadState and an empty-state row holding a ViewState. getItemViewType(Object)
 * picks the type from the item's class: LoadState maps to getLoadViewType(), Event to its code,
 * ViewState to getEmptyViewType(), and anything else to -1. The position overload falls back to
 * the superclass type on -1. The special rows are found by scanning for those types, and
 * addEmptyItem keeps the empty row ahead of the load-more row.
 */
package com.app.base;

import app.common.log.Logger;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.view.RefreshLoadLayout;
import com.app.binding.Event;
import com.app.binding.ViewState;
import com.app.e.holder.EmptyViewHolder;
import com.app.e.holder.LoadViewHolder;

import shared.widget.recycler.adapter.ItemTypeAdapter;

public abstract class BaseMultiTypeAdapter extends ItemTypeAdapter {

    protected Context context;
    private EmptyViewHolder.OnEmptyClickListener emptyViewFactory;
    /**
     * Read only when a load-more holder is created, so it should be set before that row is first
     * displayed.
     */
    private RefreshLoadLayout.LoadListener loadMoreListener;
    /**
     * Extra object supplied by the two-argument constructor; it is null with the one-argument
     * constructor.
     */
    protected Object payload;

    public BaseMultiTypeAdapter(Context context) {
        this.context = context;
    }

    public BaseMultiTypeAdapter(Context context, Object payload) {
        this.context = context;
        this.payload = payload;
    }

    /**
     * Updates the status of an existing load-more row in place and notifies that single row; if
     * there is none, a row with the status is appended, so repeated calls reuse the same row.
     */
    public void setLoadStatus(int status) {
        if (getDataCount() > 0) {
            int pos = findLoadMorePosition();
            if (pos != -1) {
                ((RefreshLoadLayout.LoadState) getDataItem(pos)).setStatus(status);
                notifyItemChanged(getDataPosition(pos));
            } else {
                addItem(new RefreshLoadLayout.LoadState(status));
            }
        } else {
            addItem(new RefreshLoadLayout.LoadState(status));
        }
    }

    /**
     * The default -1 is also the type given to unknown items; in debug builds an error is logged
     * when a ViewState meets this default.
     */
    public int getEmptyViewType() {
        return -1;
    }

    public int getLoadViewType() {
        return -1;
    }

    public void setLoadMoreListener(RefreshLoadLayout.LoadListener loadListener) {
        this.loadMoreListener = loadListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only the two special types get a holder here; this method returns null for any other
        // type.
        if (viewType == getLoadViewType()) {
            holder = createLoadMoreHolder(parent);
        } else if (viewType == getEmptyViewType()) {
            holder = createEmptyHolder(parent);
        }
        return holder;
    }

    @Override
    public int getItemViewType(Object item) {
        int type;
        // The checks run in order, so an item is tested as LoadState before Event and ViewState.
        if (item instanceof RefreshLoadLayout.LoadState) {
            type = getLoadViewType();
            if (Logger.isDebug() && type == -1) {
                Logger.error("使用加载更多功能，必须再Adapter里面重写getLoadViewType方法，返回对应的viewType");
            }
        } else if (item instanceof Event) {
            type = ((Event) item).getCode();
        } else if (item instanceof ViewState) {
            type = getEmptyViewType();
            if (Logger.isDebug() && type == -1) {
                Logger.error("使用空视图功能，必须再Adapter里面重写getEmptyViewType方法，返回对应的viewType");
            }
        } else {
            type = -1;
            Logger.error("Class %s has no itemType", item.getClass().getName());
        }
        return type;
    }

    /**
     * Linear scan of the data items that returns the first index whose type equals
     * getEmptyViewType(), or -1.
     */
    protected int findEmptyPosition() {
        int count = getDataCount(), type;
        for (int i = 0; i < count; i++) {
            type = getItemViewType(getDataItem(i));
            if (type == getEmptyViewType()) {
                return i;
            }
        }
        return -1;
    }

    protected int findLoadMorePosition() {
        int pos = -1, count = getDataCount(), type;
        for (int i = 0; i < count; i++) {
            type = getItemViewType(getDataItem(i));
            if (type == getLoadViewType()) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Replaces an existing empty row in place; otherwise it inserts the row before the load-more
     * row so that row stays last, or appends it. Example: data [A, B, load] becomes [A, B, empty,
     * load], and a second call replaces the item at index 2.
     */
    public void addEmptyItem(ViewState state) {
        if (getDataCount() > 0) {
            int pos = findEmptyPosition();
            if (pos != -1) {
                setItem(pos, state);
            } else {
                pos = findLoadMorePosition();
                if (pos == -1) {
                    addItem(state);
                } else {
                    insertData(pos, state);
                }
            }
        } else {
            addItem(state);
        }
    }

    /**
     * Removes only the first empty row found and does nothing when there is none; removeLoadMore
     * works the same way for the load-more row.
     */
    public void removeEmptyView() {
        int pos = findEmptyPosition();
        if (pos != -1) {
            removeItem(pos);
        }
    }

    public void removeLoadMore() {
        int pos = findLoadMorePosition();
        if (pos != -1) {
            removeItem(pos);
        }
    }

    private LoadViewHolder createLoadMoreHolder(ViewGroup parent) {
        return new LoadViewHolder(context, parent, loadMoreListener);
    }

    private EmptyViewHolder createEmptyHolder(ViewGroup parent) {
        return new EmptyViewHolder(context, parent, emptyViewFactory);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that are not BaseViewHolder are not bound here.
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            Object item = getItem(position);
            viewHolder.bind(position,
                    item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        int type = getItemViewType(item);
        return type == -1 ? super.getItemViewType(position) : type;
    }
}
