/*
 * Abstract base for a video editing screen that exposes eighteen views as public final fields: two
 * ConstraintLayouts, two LinearLayout panels, a Guideline, two image views, two RecyclerViews,
 * four SeekBars and five text views. It declares no bound variables, so its only work is storing
 * the views that a subclass maps and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VideoEditBinding2 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final ConstraintLayout controlLayout;

    public final Guideline guideline;

    public final ImageView playImage;

    public final ImageView fullscreenImage;

    public final RecyclerView thumbList;

    public final RecyclerView effectList;

    public final SeekBar volumeSeek;

    public final SeekBar brightnessSeek;

    public final SeekBar speedSeek;

    public final SeekBar progressSeek;

    public final TextView startText;

    public final TextView endText;

    public final TextView timeText;

    public final TextView durationText;

    public final TextView speedText;

    /**
     * Parameters of one type, such as the four SeekBars and the five TextViews, are matched to
     * fields only by position, so a subclass must pass them in exactly this order.
     */
    protected VideoEditBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , LinearLayout leftPanel
            , LinearLayout rightPanel
            , ConstraintLayout controlLayout
            , Guideline guideline
            , ImageView playImage
            , ImageView fullscreenImage
            , RecyclerView thumbList
            , RecyclerView effectList
            , SeekBar volumeSeek
            , SeekBar brightnessSeek
            , SeekBar speedSeek
            , SeekBar progressSeek
            , TextView startText
            , TextView endText
            , TextView timeText
            , TextView durationText
            , TextView speedText
    ) {
        // The fields are final and set once here, so the set of views held by the binding cannot
        // change after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.controlLayout = controlLayout;
        this.guideline = guideline;
        this.playImage = playImage;
        this.fullscreenImage = fullscreenImage;
        this.thumbList = thumbList;
        this.effectList = effectList;
        this.volumeSeek = volumeSeek;
        this.brightnessSeek = brightnessSeek;
        this.speedSeek = speedSeek;
        this.progressSeek = progressSeek;
        this.startText = startText;
        this.endText = endText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.speedText = speedText;
    }
}
