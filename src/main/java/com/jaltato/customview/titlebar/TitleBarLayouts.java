package com.jaltato.customview.titlebar;

/**
 * Literal layout id that stays fixed even if the generated layout ids move.
 */
public final class TitleBarLayouts {
    public static final int tb_view_titlebar = 2131493072;    // 标题栏布局
}
