package com.jaltato.customview.titlebar;

/**
 * The title bar's dimensions, as ids of the generated R.
 */
public final class TitleBarDimens {
    public static final int tb_status_height = R.dimen.tb_status_height;    // 沉浸式状态栏高度
    public static final int tb_title_height = R.dimen.tb_title_height;    // 标题栏高度(不含沉浸式状态栏
}
