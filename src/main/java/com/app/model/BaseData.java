/*
 * Holds a server reply's code, message and info payload. Only info can be set after construction,
 * through either the one-argument constructor or setInfo.
 */
package com.app.model;

import java.io.Serializable;

public class BaseData<Info> implements Serializable {
    private int code;
    private String msg;
    private Info info;

    public int getCode() {
        return code;
    }

    public Info getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public BaseData() {
    }

    public BaseData(Info info) {
        this.info = info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }
}
