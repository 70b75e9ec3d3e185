/*
 * Holds a plain delete-mode flag; setting it notifies nobody, so readers see a change only when
 * they next query it.
 */
package com.app.mine.video;

import com.app.base.BaseViewModel;

public class DeleteModeViewModel extends BaseViewModel {
    private boolean deleteMode;

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    public boolean getDeleteMode() {
        return deleteMode;
    }
}
