/*
 * Wraps a single action of a generic type, given to the constructor.
 */
package com.app.base;

public abstract class ActionHolder<ACTION> {

    protected ACTION action;

    public ActionHolder(ACTION action) {
        this.action = action;
    }

    public ACTION getAction() {
        return action;
    }
}
