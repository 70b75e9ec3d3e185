/*
 * Couples the refresh spinner with a load-more footer. The list is found lazily, on attach or on
 * the first status change, and only then gets the scroll listener. A forward scroll to the last
 * row, or the adapter calling the footer listener, goes through startLoad. startLoad lets only one
 * load run at a time and needs a LOADING status for a scroll-triggered load. The loading flag
 * stays set until loadComplete. Status changes are stored here and pushed to a
 * BaseMultiTypeAdapter as its footer.
 */
package com.app.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.base.BaseMultiTypeAdapter;
import com.app.core.util.RecyclerViewUtil;
import com.zj.startuan.R;

/**
 * Pull-to-refresh (SwipeRefreshLayout) around a list, plus load-more: scrolling the list to its
 * last row calls the LoadListener, and the list's adapter shows a LoadState footer row (loading,
 * no more data, failed). A tap on a failed footer calls the LoadFailedListener.
 */
public class RefreshLoadLayout extends SwipeRefreshLayout {

    /**
     * A copy of the superclass's listener, kept so that setRefreshing can run it for refreshes
     * started from code.
     */
    private OnRefreshListener refreshListener;
    private LoadListener loadListener;
    private LoadFailedListener loadFailedListener;
    private boolean loadEnabled = true;
    /**
     * True from a started load until loadComplete; while it is set, further scroll or retry
     * triggers are ignored.
     */
    private boolean loading;
    /**
     * The last status given to setStatus; startLoad reads it to decide whether a next page exists.
     */
    private int status = LoadState.NONE;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            // Only forward scrolls count; scrolling back up to the end never triggers a load.
            if ((dy > 0 || dx > 0) && RecyclerViewUtil.isLastItemVisible(rv)) {
                startLoad(false);
            }
        }
    };

    /**
     * Handed to the adapter in setStatus; the adapter's calls come back here as a retry.
     */
    private final LoadListener footerListener = new LoadListener() {
        @Override
        public void onLoad() {
            startLoad(true);
        }
    };

    public RefreshLoadLayout(@NonNull Context context) {
        super(context);
    }

    public RefreshLoadLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(@Nullable OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        this.refreshListener = listener;
    }

    public void setOnLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setOnLoadFailedListener(LoadFailedListener loadFailedListener) {
        this.loadFailedListener = loadFailedListener;
    }

    /**
     * Starting the spinner from code also runs the refresh listener, as a pull does; screens start
     * their first load this way.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        // Read before the super call, which changes isRefreshing, so setRefreshing(true) while the
        // spinner already runs does not call the listener a second time.
        boolean start = refreshing && !isRefreshing();
        super.setRefreshing(refreshing);
        if (start && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setLoadEnabled(boolean loadEnabled) {
        this.loadEnabled = loadEnabled;
    }

    public void setStatusLoading(boolean show) {
        setStatus(show ? LoadState.LOADING : LoadState.NONE);
    }

    public void setStatusNoMoreData(boolean show) {
        setStatus(show ? LoadState.NO_MORE : LoadState.NONE);
    }

    public void setStatusFailed(boolean show) {
        setStatus(show ? LoadState.FAILED : LoadState.NONE);
    }

    /**
     * Ends a load: stops the refresh spinner after a first page and lets the next scroll to the end
     * load again.
     */
    public void loadComplete(boolean isFirstPage) {
        loading = false;
        if (isFirstPage) {
            // Calls the superclass directly; after a later page the spinner is left as it is.
            super.setRefreshing(false);
        }
    }

    public void finishLoading(boolean isFirstPage) {
        // Same as loadComplete, as are finishLoad and finishRefresh.
        loadComplete(isFirstPage);
    }

    public void finishLoad(boolean isFirstPage) {
        loadComplete(isFirstPage);
    }

    public void finishRefresh(boolean isFirstPage) {
        loadComplete(isFirstPage);
    }

    private void startLoad(boolean retry) {
        // A refresh in progress blocks load-more, so a first page and a next page never load
        // together.
        if (!loadEnabled || loading || isRefreshing()) {
            return;
        }
        if (!retry && status != LoadState.LOADING) {
            // Only a "loading" footer means there is a next page; after a failure the footer tap
            // retries.
            return;
        }
        // Set before any listener runs; with no listener set, it still stays true until
        // loadComplete.
        loading = true;
        if (retry && loadFailedListener != null) {
            loadFailedListener.onRetryLoad();
        } else if (loadListener != null) {
            loadListener.onLoad();
        }
    }

    private void setStatus(int status) {
        // Stored even when no list or no suitable adapter is found, so startLoad still sees it.
        this.status = status;
        RecyclerView list = findList();
        if (list == null || !(list.getAdapter() instanceof BaseMultiTypeAdapter)) {
            return;
        }
        BaseMultiTypeAdapter adapter = (BaseMultiTypeAdapter) list.getAdapter();
        adapter.setLoadMoreListener(footerListener);
        // The footer is re-added at the end, so rows added since stay above it.
        adapter.removeLoadMore();
        // A NONE status, or load-more turned off, leaves the list with no footer.
        if (status != LoadState.NONE && loadEnabled) {
            adapter.setLoadStatus(status);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Finds the list early, so scroll-triggered loads work before any status is set.
        findList();
    }

    private RecyclerView findList() {
        // The search is repeated until a list is found; the result is then cached, so the scroll
        // listener is added only once.
        if (recyclerView == null) {
            recyclerView = findVerticalList(this);
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
        return recyclerView;
    }

    /** The first RecyclerView inside that scrolls vertically, else the first one. */
    private static RecyclerView findVerticalList(ViewGroup group) {
        RecyclerView first = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            RecyclerView found = null;
            if (child instanceof RecyclerView) {
                found = (RecyclerView) child;
            } else if (child instanceof ViewGroup) {
                // A nested group yields its own vertical list if it has one, else its first list;
                // a RecyclerView's own children are not searched.
                found = findVerticalList((ViewGroup) child);
            }
            if (found != null) {
                RecyclerView.LayoutManager lm = found.getLayoutManager();
                // E.g. a horizontal list followed by a vertical one returns the vertical one; two
                // horizontal lists return the first.
                if (lm != null && lm.canScrollVertically()) {
                    return found;
                }
                if (first == null) {
                    first = found;
                }
            }
        }
        return first;
    }

    public interface LoadListener {
        void onLoad();
    }

    public interface LoadFailedListener {
        void onRetryLoad();
    }

    /**
     * The footer row's state; the footer's binding observes it.
     */
    public static class LoadState extends BaseObservable {
        public static final int NONE = 0;
        public static final int LOADING = 1;
        public static final int NO_MORE = 2;
        public static final int FAILED = 3;

        private int status;

        public LoadState(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
            // notifyChange refreshes every binding on this object, not only the status one.
            notifyChange();
        }

        public static String getStatusText(Context context, int status) {
            switch (status) {
                case LOADING:
                    return context.getString(R.string.load_status_loading);
                case NO_MORE:
                    return context.getString(R.string.load_status_no_more);
                case FAILED:
                    return context.getString(R.string.load_status_failed);
                default:
                    // NONE and unknown values give an empty text.
                    return "";
            }
        }

        public static boolean isRetryable(int status) {
            return status == FAILED;
        }

        /** Whether the footer's progress bar shows. */
        public static boolean isVisible(int status) {
            return status == LOADING;
        }

        public static void markLoading(LoadState state) {
            state.setStatus(LOADING);
        }
    }
}
