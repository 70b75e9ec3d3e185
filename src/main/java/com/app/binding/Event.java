package com.app.binding;

/**
 * A list item that only carries a view type (its code) and, optionally, a payload for the holder
 * of that type, e.g. a section header.
 */
public class Event {
    private final int code;
    private Object payload;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }

    public int getCode() {
        return code;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
