/*
 * Holds simple state for one page: its index, its title and an enabled flag, each read and written
 * through plain accessors.
 */
package com.app.viewmodel;

import com.app.base.BaseViewModel;

public class PageState extends BaseViewModel {
    /**
     * Starts at 0 until setPageIndex is called. enabled starts false and title starts null by Java
     * defaults.
     */
    private int pageIndex = 0;
    private String title;
    private boolean enabled;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
