package com.app.binding.fields;

import androidx.databinding.BaseObservable;

/**
 * An observable on/off flag, e.g. whether a password is shown.
 */
public class ToggleState extends BaseObservable {
    private boolean enabled;

    public ToggleState() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (enabled != this.enabled) {
            this.enabled = enabled;
            notifyChange();
        }
    }
}
