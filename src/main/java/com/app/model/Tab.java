/*
 * Represents a tab with a type, title, thumbnail, status and a selected flag, and lets a list
 * response find or set the selected tab. Changes to selection and status notify data-binding
 * observers, so bound views refresh.
 */
package com.app.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

public class Tab extends BaseObservable implements Serializable {
    private String type;
    private String title;
    private String thumb;
    private int status;
    private boolean mSelected;

    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {
        /**
         * Returns the first tab in list order whose flag is set. Returns null when no tab is
         * selected or when getListSize() is not positive.
         */
        public Tab getSelectedTab() {
            if (getListSize() > 0) {
                List<Tab> list = getData().getInfo().getList();
                for (Tab item : list) {
                    if (item.isSelected()) {
                        return item;
                    }
                }
            }
            return null;
        }

        /**
         * Sets only the first tab and leaves the other tabs' flags as they are. If another tab was
         * already selected, two end up selected, and getSelectedTab returns the first.
         */
        public void selectFirst() {
            if (getListSize() > 0) {
                getData().getInfo().getList().get(0).setSelected(true);
            }
        }

        /**
         * Compares by reference, so only the exact instance held in the list becomes selected.
         * Passing null or an equal copy clears every tab.
         */
        public void selectTab(Tab tab){
            if (getListSize() > 0) {
                List<Tab> list = getData().getInfo().getList();
                for (Tab item : list) {
                    item.setSelected(item == tab);
                }
            }
        }
    }

    public static class InfoList extends BaseInfoList<Tab> {
    }

    public int getStatus() {
        return status;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return mSelected;
    }

    /**
     * Stores the flag before notifying, so observers that rebind read the new value.
     */
    public void setSelected(boolean selected) {
        mSelected = selected;
        notifyPropertyChanged(77);
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(84);
    }
}
