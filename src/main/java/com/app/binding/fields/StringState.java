package com.app.binding.fields;

import androidx.databinding.BaseObservable;

/**
 * An observable text, e.g. the content of an input field bound both ways.
 */
public class StringState extends BaseObservable {
    private String text;

    public StringState() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        if (text != this.text) {
            this.text = text;
            notifyChange();
        }
    }
}
