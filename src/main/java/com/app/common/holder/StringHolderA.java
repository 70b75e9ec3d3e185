/*
 * Specializes ActionHolder to String and passes the given string straight to its constructor.
 */
package com.app.common.holder;

import com.app.base.ActionHolder;

public class StringHolderA extends ActionHolder<String> {
    public StringHolderA(String string) {
        super(string);
    }
}
