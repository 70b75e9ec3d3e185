package com.app.binding.fields;

import androidx.databinding.BaseObservable;

/**
 * An observable int, e.g. a countdown or a player state.
 */
public class IntState extends BaseObservable {
    private int value;

    public IntState() {
    }

    public IntState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
