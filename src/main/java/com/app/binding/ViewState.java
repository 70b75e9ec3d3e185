package com.app.binding;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * The item of an empty-list placeholder. id and count tell which placeholder it is; the holder
 * takes kind as background resource (0 for none), limit as top and level as bottom padding, and
 * the layout takes selectedIndex as its height.
 */
public class ViewState extends BaseObservable {
    private int id;
    private int count;
    private String label;
    private int kind;
    private int limit;
    private int level;
    private int selectedIndex;

    public ViewState(int id) {
        this.id = id;
    }

    public ViewState(int id, int count) {
        this.id = id;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Bindable
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyPropertyChanged(28);
    }
}
