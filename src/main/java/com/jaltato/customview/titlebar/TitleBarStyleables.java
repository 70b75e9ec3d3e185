package com.jaltato.customview.titlebar;

public final class TitleBarStyleables {
    /**
     * Forty consecutive attribute ids at positions 0 to 39. A TypedArray read with this array
     * returns the value for position n at index n.
     */
    public static final int[] TitleBar = new int[]{2130969436, 2130969437, 2130969438, 2130969439, 2130969440,
            2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448,
            2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456,
            2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464,
            2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472,
            2130969473, 2130969474, 2130969475};
    // Indices into the TitleBar attribute array
    public static final int TitleBar_tb_backgroupd = 0;
    /**
     * Indices follow alphabetical attribute order and match the array position for position.
     * Adding, removing or reordering an entry shifts every later index, and each shifted index
     * here must change with it.
     */
    public static final int TitleBar_tb_bottom_line_color = 1;
    public static final int TitleBar_tb_bottom_line_height = 2;
    public static final int TitleBar_tb_bottom_line_visible = 3;
    public static final int TitleBar_tb_left_image = 4;
    public static final int TitleBar_tb_left_image_margin_left = 5;
    public static final int TitleBar_tb_left_image_visible = 6;
    public static final int TitleBar_tb_left_margin = 7;
    public static final int TitleBar_tb_left_text = 8;
    public static final int TitleBar_tb_left_text_bold = 9;
    public static final int TitleBar_tb_left_text_color = 10;
    public static final int TitleBar_tb_left_text_margin_left = 11;
    public static final int TitleBar_tb_left_text_size = 12;
    public static final int TitleBar_tb_left_visible = 13;
    public static final int TitleBar_tb_right_image = 14;
    public static final int TitleBar_tb_right_image_visible = 15;
    public static final int TitleBar_tb_right_margin = 16;
    public static final int TitleBar_tb_right_text = 17;
    public static final int TitleBar_tb_right_text_background = 18;
    public static final int TitleBar_tb_right_text_color = 19;
    public static final int TitleBar_tb_right_text_height = 20;
    public static final int TitleBar_tb_right_text_size = 21;
    public static final int TitleBar_tb_right_text_width = 22;
    public static final int TitleBar_tb_right_visible = 23;
    public static final int TitleBar_tb_status_background = 24;
    public static final int TitleBar_tb_status_height = 25;
    public static final int TitleBar_tb_status_visible = 26;
    public static final int TitleBar_tb_sub_title = 27;
    public static final int TitleBar_tb_sub_title_color = 28;
    public static final int TitleBar_tb_sub_title_margin_top = 29;
    public static final int TitleBar_tb_sub_title_size = 30;
    public static final int TitleBar_tb_sub_title_visible = 31;
    /**
     * For example, 32 selects TitleBar[32], which is 2130969436 + 32 = 2130969468.
     */
    public static final int TitleBar_tb_title = 32;
    public static final int TitleBar_tb_title_bold = 33;
    public static final int TitleBar_tb_title_color = 34;
    public static final int TitleBar_tb_title_height = 35;
    public static final int TitleBar_tb_title_margin_horizontal = 36;
    public static final int TitleBar_tb_title_margin_top = 37;
    public static final int TitleBar_tb_title_textsize = 38;
    /**
     * The last index, 39, equals TitleBar.length - 1. Any higher index falls outside the array.
     */
    public static final int TitleBar_tb_title_visible = 39;
}
