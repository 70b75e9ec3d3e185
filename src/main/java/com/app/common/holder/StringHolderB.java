/*
 * Specializes ActionHolder to String and forwards the constructor's string argument to the base
 * class.
 */
package com.app.common.holder;

import com.app.base.ActionHolder;

public class StringHolderB extends ActionHolder<String> {
    public StringHolderB(String string) {
        super(string);
    }
}
