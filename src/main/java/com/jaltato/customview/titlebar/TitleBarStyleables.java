/*
 * Exposes the TitleBar attribute array of the generated R together with one index per attribute,
 * so code reading a TypedArray obtained with that array can fetch each title bar setting by name.
 * The array and the indices work only as a pair: an index is meaningful only for a TypedArray
 * obtained with this same array. Each index lies in 0 to TitleBar.length - 1.
 */
package com.jaltato.customview.titlebar;

public final class TitleBarStyleables {
    /**
     * The TitleBar attribute ids of the generated R. A TypedArray read with this array returns
     * the value for position n at index n.
     */
    public static final int[] TitleBar = R.styleable.TitleBar;
    // Indices into the TitleBar attribute array
    public static final int TitleBar_tb_backgroupd = R.styleable.TitleBar_tb_backgroupd;
    /**
     * Indices come from the generated R, so they follow the array position for position.
     */
    public static final int TitleBar_tb_bottom_line_color = R.styleable.TitleBar_tb_bottom_line_color;
    /**
     * An attribute left unset in XML is not an error; a TypedArray getter called with this index
     * then returns the default the caller passes.
     */
    public static final int TitleBar_tb_bottom_line_height = R.styleable.TitleBar_tb_bottom_line_height;
    public static final int TitleBar_tb_bottom_line_visible = R.styleable.TitleBar_tb_bottom_line_visible;
    /**
     * Fields are listed alphabetically by attribute name, so related left image, left text and
     * left visibility entries sit apart; declaration order has no effect on the index values.
     */
    public static final int TitleBar_tb_left_image = R.styleable.TitleBar_tb_left_image;
    public static final int TitleBar_tb_left_image_margin_left = R.styleable.TitleBar_tb_left_image_margin_left;
    public static final int TitleBar_tb_left_image_visible = R.styleable.TitleBar_tb_left_image_visible;
    public static final int TitleBar_tb_left_margin = R.styleable.TitleBar_tb_left_margin;
    public static final int TitleBar_tb_left_text = R.styleable.TitleBar_tb_left_text;
    public static final int TitleBar_tb_left_text_bold = R.styleable.TitleBar_tb_left_text_bold;
    public static final int TitleBar_tb_left_text_color = R.styleable.TitleBar_tb_left_text_color;
    public static final int TitleBar_tb_left_text_margin_left = R.styleable.TitleBar_tb_left_text_margin_left;
    public static final int TitleBar_tb_left_text_size = R.styleable.TitleBar_tb_left_text_size;
    /**
     * The whole-side visibility index is separate from the finer image and text visibility ones,
     * so each has its own slot and can be set independently.
     */
    public static final int TitleBar_tb_left_visible = R.styleable.TitleBar_tb_left_visible;
    public static final int TitleBar_tb_right_image = R.styleable.TitleBar_tb_right_image;
    public static final int TitleBar_tb_right_image_visible = R.styleable.TitleBar_tb_right_image_visible;
    public static final int TitleBar_tb_right_margin = R.styleable.TitleBar_tb_right_margin;
    public static final int TitleBar_tb_right_text = R.styleable.TitleBar_tb_right_text;
    public static final int TitleBar_tb_right_text_background = R.styleable.TitleBar_tb_right_text_background;
    public static final int TitleBar_tb_right_text_color = R.styleable.TitleBar_tb_right_text_color;
    public static final int TitleBar_tb_right_text_height = R.styleable.TitleBar_tb_right_text_height;
    public static final int TitleBar_tb_right_text_size = R.styleable.TitleBar_tb_right_text_size;
    public static final int TitleBar_tb_right_text_width = R.styleable.TitleBar_tb_right_text_width;
    public static final int TitleBar_tb_right_visible = R.styleable.TitleBar_tb_right_visible;
    /**
     * Status entries sit beside TitleBarDimens.tb_status_height, but that is a dimension resource
     * id while these are array positions, so the two must not be swapped.
     */
    public static final int TitleBar_tb_status_background = R.styleable.TitleBar_tb_status_background;
    public static final int TitleBar_tb_status_height = R.styleable.TitleBar_tb_status_height;
    public static final int TitleBar_tb_status_visible = R.styleable.TitleBar_tb_status_visible;
    public static final int TitleBar_tb_sub_title = R.styleable.TitleBar_tb_sub_title;
    public static final int TitleBar_tb_sub_title_color = R.styleable.TitleBar_tb_sub_title_color;
    public static final int TitleBar_tb_sub_title_margin_top = R.styleable.TitleBar_tb_sub_title_margin_top;
    public static final int TitleBar_tb_sub_title_size = R.styleable.TitleBar_tb_sub_title_size;
    public static final int TitleBar_tb_sub_title_visible = R.styleable.TitleBar_tb_sub_title_visible;
    public static final int TitleBar_tb_title = R.styleable.TitleBar_tb_title;
    public static final int TitleBar_tb_title_bold = R.styleable.TitleBar_tb_title_bold;
    public static final int TitleBar_tb_title_color = R.styleable.TitleBar_tb_title_color;
    /**
     * Likewise this is an array position, unlike the resource id TitleBarDimens.tb_title_height;
     * passing one where the other is expected still compiles, since both are plain ints.
     */
    public static final int TitleBar_tb_title_height = R.styleable.TitleBar_tb_title_height;
    public static final int TitleBar_tb_title_margin_horizontal = R.styleable.TitleBar_tb_title_margin_horizontal;
    public static final int TitleBar_tb_title_margin_top = R.styleable.TitleBar_tb_title_margin_top;
    public static final int TitleBar_tb_title_textsize = R.styleable.TitleBar_tb_title_textsize;
    /**
     * A new attribute added to the TitleBar styleable needs a matching field here before it can be
     * read through this class.
     */
    public static final int TitleBar_tb_title_visible = R.styleable.TitleBar_tb_title_visible;
}
