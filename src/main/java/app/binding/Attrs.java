package app.binding;

import com.zj.startuan.R;

/**
 * Attribute sets of the app's own views, read with obtainStyledAttributes.
 */
public final class Attrs {
    /**
     * ViewfinderView: 0 corner colour, 1 frame colour, 2 hint text, 3 hint text colour, 4 hint
     * text size, 5 laser colour, 6 mask colour, 7 result mask colour, 8 result point colour.
     */
    public static final int[] ViewfinderView = R.styleable.ViewfinderView;
}
