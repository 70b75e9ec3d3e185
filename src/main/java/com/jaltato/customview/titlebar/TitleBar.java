/*
 * Builds a title bar from an inflated layout and styles it once, at construction, from XML
 * attributes. The constructor inflates the layout into this FrameLayout, stores the child views in
 * fields, passes them to applyAttributes, and then routes clicks on the left and right parts to
 * the Listener. applyAttributes reads a single TypedArray through the static helpers styleText,
 * setHeight, setMarginStart and setMargins, each of which changes only what an attribute actually
 * sets. After construction, the public setters change the title, the visibility of each side and
 * the right image at run time.
 */
package com.jaltato.customview.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import static com.jaltato.customview.titlebar.TitleBarStyleables.*;

/**
 * Title bar with a status-bar spacer, a left part (image and text), a main title with an
 * optional sub title, a right part (image and text) and a bottom line. Inflates
 * tb_view_titlebar and styles it from the TitleBar_tb_* attributes. A click on the left part
 * closes the page, a click on the right part goes to onRetry of the listener.
 */
public class TitleBar extends FrameLayout {

    /**
     * Receives the title bar's clicks.
     */
    public interface Listener {
        /** The left (back) part was clicked. */
        void closePage();

        /** The right part was clicked. */
        void onRetry();
    }

    /**
     * Spacer above the title row; its height comes from tb_status_height or, by default, the
     * system status bar height.
     */
    private View viewStatus;
    private View layoutLeft;
    private ImageView imgLeft;
    private TextView txtLeft;
    private View layoutTitle;
    private View layoutMainTitle;
    private TextView txtTitle;
    private View layoutSubTitle;
    private TextView tvSubTitle;
    private View layoutRight;
    private ImageView imgRight;
    private TextView txtRight;
    private View bottomLine;
    /**
     * Looked up like the others, but applyAttributes checks it for null before use.
     */
    private View titleBox;

    /**
     * Read at click time, so it can be set after construction; while it is null, clicks do
     * nothing.
     */
    private Listener listener;

    public TitleBar(Context context) {
        // For views created in code: with no AttributeSet, every attribute falls back to its
        // default.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout to this view, which must happen before the findViewById calls below
        // can find anything.
        LayoutInflater.from(context).inflate(TitleBarLayouts.tb_view_titlebar, this, true);
        viewStatus = findViewById(TitleBarIds.view_status);
        titleBox = findViewById(TitleBarIds.vg_title_box);
        layoutLeft = findViewById(TitleBarIds.layout_left);
        imgLeft = findViewById(TitleBarIds.img_left);
        txtLeft = findViewById(TitleBarIds.txt_left);
        layoutTitle = findViewById(TitleBarIds.layout_title);
        layoutMainTitle = findViewById(TitleBarIds.layout_main_title);
        txtTitle = findViewById(TitleBarIds.txt_title);
        layoutSubTitle = findViewById(TitleBarIds.layout_sub_title);
        tvSubTitle = findViewById(TitleBarIds.tv_sub_title);
        layoutRight = findViewById(TitleBarIds.layout_right);
        imgRight = findViewById(TitleBarIds.img_right);
        txtRight = findViewById(TitleBarIds.txt_right);
        bottomLine = findViewById(TitleBarIds.v_bottom_line);

        // Runs after the lookups because it writes to the view fields.
        applyAttributes(context, attrs, defStyleAttr);

        layoutLeft.setOnClickListener(v -> {
            if (listener != null)
                listener.closePage();
        });
        layoutRight.setOnClickListener(v -> {
            if (listener != null)
                listener.onRetry();
        });
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads the TitleBar attribute set, taking values from defStyleAttr in the theme when the
        // XML leaves them out.
        TypedArray a = context.obtainStyledAttributes(attrs, TitleBar, defStyleAttr, 0);
        try {
            Drawable background = a.getDrawable(TitleBar_tb_backgroupd);
            if (background != null)
                setBackground(background);

            // Status-bar spacer: as high as the system status bar unless set.
            viewStatus.setVisibility(a.getBoolean(TitleBar_tb_status_visible, true) ? VISIBLE : GONE);
            // Without tb_status_height the spacer matches the status bar, for example 24dp, or
            // 72px at density 3.
            setHeight(viewStatus, a.getDimensionPixelSize(TitleBar_tb_status_height, statusBarHeight(context)));
            Drawable statusBackground = a.getDrawable(TitleBar_tb_status_background);
            if (statusBackground != null)
                viewStatus.setBackground(statusBackground);

            // The height is changed only when the attribute is present; otherwise the layout's own
            // height stays.
            if (titleBox != null && a.hasValue(TitleBar_tb_title_height))
                setHeight(titleBox, a.getDimensionPixelSize(TitleBar_tb_title_height, 0));

            // Left part.
            layoutLeft.setVisibility(a.getBoolean(TitleBar_tb_left_visible, true) ? VISIBLE : INVISIBLE);
            // Despite its name, setMarginStart writes leftMargin, and only when the attribute is
            // present.
            setMarginStart(layoutLeft, a, TitleBar_tb_left_margin);
            Drawable leftImage = a.getDrawable(TitleBar_tb_left_image);
            if (leftImage != null)
                imgLeft.setImageDrawable(leftImage);
            // Visible by default even when no tb_left_image is given, in which case the layout's
            // own image stays.
            imgLeft.setVisibility(a.getBoolean(TitleBar_tb_left_image_visible, true) ? VISIBLE : GONE);
            setMarginStart(imgLeft, a, TitleBar_tb_left_image_margin_left);
            CharSequence leftText = a.getText(TitleBar_tb_left_text);
            txtLeft.setText(leftText);
            // Hidden for both null and empty text, so no empty view takes up width.
            txtLeft.setVisibility(leftText == null || leftText.length() == 0 ? GONE : VISIBLE);
            styleText(txtLeft, a, TitleBar_tb_left_text_color, TitleBar_tb_left_text_size);
            // Bold can only be turned on here; false leaves the inflated typeface as it is.
            if (a.getBoolean(TitleBar_tb_left_text_bold, false))
                txtLeft.setTypeface(Typeface.DEFAULT_BOLD);
            setMarginStart(txtLeft, a, TitleBar_tb_left_text_margin_left);

            // Main title and sub title.
            layoutMainTitle.setVisibility(a.getBoolean(TitleBar_tb_title_visible, true) ? VISIBLE : GONE);
            txtTitle.setText(a.getText(TitleBar_tb_title));
            styleText(txtTitle, a, TitleBar_tb_title_color, TitleBar_tb_title_textsize);
            if (a.getBoolean(TitleBar_tb_title_bold, false))
                txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
            // One value is used for both sides: 24px gives left 24 and right 24, and the top
            // margin is kept.
            if (a.hasValue(TitleBar_tb_title_margin_horizontal)) {
                int margin = a.getDimensionPixelSize(TitleBar_tb_title_margin_horizontal, 0);
                setMargins(layoutTitle, margin, null, margin);
            }
            if (a.hasValue(TitleBar_tb_title_margin_top))
                setMargins(layoutMainTitle, null, a.getDimensionPixelSize(TitleBar_tb_title_margin_top, 0), null);
            // The sub title is hidden unless tb_sub_title_visible is true.
            layoutSubTitle.setVisibility(a.getBoolean(TitleBar_tb_sub_title_visible, false) ? VISIBLE : GONE);
            tvSubTitle.setText(a.getText(TitleBar_tb_sub_title));
            styleText(tvSubTitle, a, TitleBar_tb_sub_title_color, TitleBar_tb_sub_title_size);
            if (a.hasValue(TitleBar_tb_sub_title_margin_top))
                setMargins(layoutSubTitle, null, a.getDimensionPixelSize(TitleBar_tb_sub_title_margin_top, 0), null);

            // Right part.
            layoutRight.setVisibility(a.getBoolean(TitleBar_tb_right_visible, false) ? VISIBLE : INVISIBLE);
            if (a.hasValue(TitleBar_tb_right_margin))
                setMargins(layoutRight, null, null, a.getDimensionPixelSize(TitleBar_tb_right_margin, 0));
            Drawable rightImage = a.getDrawable(TitleBar_tb_right_image);
            if (rightImage != null)
                imgRight.setImageDrawable(rightImage);
            // The image is shown only when a drawable is given and the flag is not false; a flag
            // alone shows nothing.
            imgRight.setVisibility(rightImage != null && a.getBoolean(TitleBar_tb_right_image_visible, true) ? VISIBLE : GONE);
            CharSequence rightText = a.getText(TitleBar_tb_right_text);
            txtRight.setText(rightText);
            txtRight.setVisibility(rightText == null || rightText.length() == 0 ? GONE : VISIBLE);
            styleText(txtRight, a, TitleBar_tb_right_text_color, TitleBar_tb_right_text_size);
            Drawable rightTextBackground = a.getDrawable(TitleBar_tb_right_text_background);
            if (rightTextBackground != null)
                txtRight.setBackground(rightTextBackground);
            // getLayoutDimension accepts match_parent (-1), wrap_content (-2) or a size; a side
            // that is not set keeps its current value.
            if (a.hasValue(TitleBar_tb_right_text_width) || a.hasValue(TitleBar_tb_right_text_height)) {
                ViewGroup.LayoutParams lp = txtRight.getLayoutParams();
                if (lp != null) {
                    lp.width = a.getLayoutDimension(TitleBar_tb_right_text_width, lp.width);
                    lp.height = a.getLayoutDimension(TitleBar_tb_right_text_height, lp.height);
                    txtRight.setLayoutParams(lp);
                }
            }

            // Bottom line.
            bottomLine.setVisibility(a.getBoolean(TitleBar_tb_bottom_line_visible, false) ? VISIBLE : GONE);
            if (a.hasValue(TitleBar_tb_bottom_line_color))
                bottomLine.setBackgroundColor(a.getColor(TitleBar_tb_bottom_line_color, 0));
            if (a.hasValue(TitleBar_tb_bottom_line_height))
                setHeight(bottomLine, a.getDimensionPixelSize(TitleBar_tb_bottom_line_height, 1));
        } finally {
            // In finally, so the array is recycled even if a getter throws.
            a.recycle();
        }
    }

    private static int statusBarHeight(Context context) {
        // Looks up the platform dimension by name; getIdentifier returns 0 when it is not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0)
            return context.getResources().getDimensionPixelSize(id);
        // Used when the platform has no such dimension.
        return context.getResources().getDimensionPixelSize(TitleBarDimens.tb_status_height);
    }

    /**
     * Changes color and size only for attributes that are present, leaving the layout's values
     * otherwise.
     */
    private static void styleText(TextView view, TypedArray a, int colorIndex, int sizeIndex) {
        if (a.hasValue(colorIndex))
            view.setTextColor(a.getColorStateList(colorIndex));
        // getDimension already returns pixels, so the unit must be PX: passed as sp, 16sp at
        // density 2 (32px) would be scaled again to 64px.
        if (a.hasValue(sizeIndex))
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(sizeIndex, view.getTextSize()));
    }

    /**
     * Does nothing when the view has no layout params yet; setLayoutParams is called so the new
     * height triggers a re-layout.
     */
    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    private static void setMarginStart(View view, TypedArray a, int index) {
        if (a.hasValue(index))
            setMargins(view, a.getDimensionPixelSize(index, 0), null, null);
    }

    /**
     * A null argument keeps the current margin and the bottom margin is always kept: (8, null,
     * null) on 0,4,0,2 gives 8,4,0,2. Views without MarginLayoutParams are left unchanged.
     */
    private static void setMargins(View view, Integer left, Integer top, Integer right) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams mlp = (MarginLayoutParams) lp;
            mlp.setMargins(left != null ? left : mlp.leftMargin, top != null ? top : mlp.topMargin,
                    right != null ? right : mlp.rightMargin, mlp.bottomMargin);
            view.setLayoutParams(mlp);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public void setLeftVisible(boolean visible) {
        // INVISIBLE rather than GONE, so the side keeps its space in the layout.
        layoutLeft.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setRightVisible(boolean visible) {
        layoutRight.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * This makes only the image visible; the right part is INVISIBLE by default, so
     * setRightVisible(true) may also be needed.
     */
    public void setRightImage(int drawableRes) {
        imgRight.setImageResource(drawableRes);
        imgRight.setVisibility(VISIBLE);
    }
}
