package com.jaltato.customview.titlebar;

/**
 * The title bar's layout, as an id of the generated R.
 */
public final class TitleBarLayouts {
    public static final int tb_view_titlebar = R.layout.tb_view_titlebar;    // 标题栏布局
}
