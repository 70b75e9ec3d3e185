package com.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * The "list" payload that every *.InfoList extends; subclasses add their own extra keys.
 */
public class BaseInfoList<T> implements Serializable {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    /**
     * 0 when the list is absent.
     */
    public int getListSize() {
        return list == null ? 0 : list.size();
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
