package com.app.ui.callback;

/**
 * 有效性回调接口
 */

public interface Availability {

    /**
     * @return 是否有效
     */
    boolean isAvailable();
}
