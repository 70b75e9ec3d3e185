/*
 * Wraps a reply's data object and reports how many list items that data holds.
 */
package com.app.model;

public abstract class BaseResponse<D> {

    private D data;

    public D getData() {
        return data;
    }

    /**
     * Returns 0 unless data is a BaseData whose info is a BaseInfoList. A null data object or a
     * single-object payload therefore counts as empty.
     */
    public int getListSize() {
        if (data instanceof BaseData) {
            Object object = ((BaseData) data).getInfo();
            if (object instanceof BaseInfoList) {
                return ((BaseInfoList) object).getListSize();
            }
        }
        return 0;
    }

    public void setData(D data) {
        this.data = data;
    }
}
