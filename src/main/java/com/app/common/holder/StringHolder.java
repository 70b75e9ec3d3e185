/*
 * Wraps one string given at construction and hands it back unchanged from getText.
 */
package com.app.common.holder;

public class StringHolder {
    private String string;

    public StringHolder(String string, String preload) {
        this.string = string;
    }

    public String getText() {
        return string;
    }
}
