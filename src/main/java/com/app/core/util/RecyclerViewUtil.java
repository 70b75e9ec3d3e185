/*
 * Tells whether a RecyclerView shows its last item, or any of a given number of items before it.
 * isLastItemVisible is the zero-margin case of isItemVisibleFromEnd, which compares the last
 * visible adapter position with the item count minus 1 minus the margin, per layout manager type.
 */
package com.app.core.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewUtil {

    /**
     * 列表是否滑到底部
     */
    public static boolean isLastItemVisible(RecyclerView recyclerView) {
        // An offset of 0 compares against getItemCount() - 1 only.
        return isItemVisibleFromEnd(recyclerView, 0);
    }

    /**
     * 列表是否滑到最后几项
     */
    public static boolean isItemVisibleFromEnd(RecyclerView recyclerView, int itemCount) {
        // The RecyclerView must already have a layout manager when this is called.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Returns false at once when getItemCount() is 0.
        if (layoutManager.getItemCount() == 0) {
            return false;
        }
        // A margin at least as large as the item count makes the threshold negative, so the check
        // passes even when findLastVisibleItemPosition returns -1 because nothing is visible.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // This is a threshold match. With getItemCount() at 20 and itemCount 2, it is true
            // when findLastVisibleItemPosition() is 17, 18 or 19.
            if (linearLayoutManager.getItemCount() - 1 - itemCount <= linearLayoutManager.findLastVisibleItemPosition())
                return true;
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            if (gridLayoutManager.getItemCount() - 1 - itemCount <= gridLayoutManager.findLastVisibleItemPosition())
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Passing null lets the manager allocate an array with one entry per span; reaching
            // the threshold in any one span is enough.
            int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions((int[]) null);
            for (int lastPosition : lastPositions) {
                if (staggeredGridLayoutManager.getItemCount() - 1 - itemCount <= lastPosition) {
                    return true;
                }
            }
        }
        // Also the result for layout managers of any type other than the three checked.
        return false;
    }
}
