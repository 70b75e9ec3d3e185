/*
 * Each field copies one view id from the generated R, so the title bar's child views can be found
 * through constants of this class. These include the left and right image and text, the title and
 * subtitle, the status bar view and the bottom line. The class has no methods or state, and its
 * values are fixed at class initialization.
 */
package com.jaltato.customview.titlebar;

public final class TitleBarIds {
    public static final int img_left = R.id.img_left;            // 左侧图片
    public static final int img_right = R.id.img_right;          // 右侧图片
    public static final int layout_left = R.id.layout_left;        // 左侧
    public static final int layout_main_title = R.id.layout_main_title;  // 主标题
    public static final int layout_right = R.id.layout_right;       // 右侧
    public static final int layout_sub_title = R.id.layout_sub_title;   // 副标题
    public static final int layout_title = R.id.layout_title;
    public static final int tv_sub_title = R.id.tv_sub_title;      // 副标题文字
    public static final int txt_left = R.id.txt_left;           // 左侧文字
    public static final int txt_right = R.id.txt_right;          // 右侧文字
    public static final int txt_title = R.id.txt_title;          // 主标题
    public static final int v_bottom_line = R.id.v_bottom_line;      // 底部线视图
    public static final int vg_title_box = R.id.vg_title_box;
    public static final int view_status = R.id.view_status;        // 沉浸式状态栏视图
}
