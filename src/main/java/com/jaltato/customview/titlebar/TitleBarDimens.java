package com.jaltato.customview.titlebar;

/**
 * Literal resource ids are fixed at compile time, so a resource rebuild won't update them.
 */
public final class TitleBarDimens {
    public static final int tb_status_height = 2131165727;    // 沉浸式状态栏高度
    public static final int tb_title_height = 2131165728;    // 标题栏高度(不含沉浸式状态栏
}
