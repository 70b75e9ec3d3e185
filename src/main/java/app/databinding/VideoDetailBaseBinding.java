/*
 * Abstract binding base for a video detail screen that exposes each tracked view of the layout as
 * a final public field: containers, a TXCloudVideoView for playback, a DonutProgress and a
 * RecordProgressView, a status-bar placeholder and many TextViews. The constructor stores each
 * argument in the field of the same name and does nothing else; it declares no variables.
 * Subclasses pass mapped views in the exact parameter order, and the long runs of same-typed
 * parameters mean the compiler catches no swap among them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.app.module.common.view.MarqueeTextView;
import com.app.module.video.view.RecordProgressView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.jaltato.bar.StatusBarPlaceHolderView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class VideoDetailBaseBinding extends ViewDataBinding {
    /**
     * bottomArea and centerLayout are both ConstraintLayout, so their argument order must match
     * the subclass casts.
     */
    public final ConstraintLayout bottomArea;
    public final ConstraintLayout centerLayout;
    public final CardView cvImage;
    public final DonutProgress donutProgress;
    /**
     * group and guideline are ConstraintLayout helper types, held here like any other mapped view.
     */
    public final Group group;
    public final Guideline guideline;
    /**
     * Five ImageViews in a row, ivBackHor through ivTurn, are told apart only by argument
     * position.
     */
    public final ImageView ivBackHor;
    public final ImageView ivMoreHor;
    public final ImageView ivScreenHor;
    public final ImageView ivStatus;
    public final ImageView ivTurn;
    public final RecordProgressView recordProgress;
    public final StatusBarPlaceHolderView statusBar;
    /**
     * tvTitle through tvDesc are seven TextViews in a row, and count through sectionTime eleven
     * more; only the order of the constructor arguments tells them apart.
     */
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvDuration;
    public final TextView tvCurrentPositionHor;
    public final TextView tvQuality;
    public final TextView tvSpeed;
    public final TextView tvDesc;
    /**
     * Its MarqueeTextView type is the only break between the two runs of TextViews in the
     * parameter list.
     */
    public final MarqueeTextView tvTitleHor;
    public final TextView count;
    public final TextView name;
    public final TextView sectionName;
    public final TextView sectionSubName;
    public final TextView sectionStatus;
    public final TextView tvCoinTitle;
    public final TextView tvGourdBean;
    public final TextView tvProgress;
    public final TextView tvScore;
    public final TextView tvNeedCoin;
    public final TextView sectionTime;
    /**
     * Three LinearLayouts follow the TextViews in the same order as the constructor parameters.
     */
    public final LinearLayout verticalArea;
    public final LinearLayout verticalAreaHor;
    public final LinearLayout verticalRight;
    public final TXCloudVideoView videoView;
    protected VideoDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bottomArea
        , ConstraintLayout centerLayout
        , CardView cvImage
        , DonutProgress donutProgress
        , Group group
        , Guideline guideline
        , ImageView ivBackHor
        , ImageView ivMoreHor
        , ImageView ivScreenHor
        , ImageView ivStatus
        , ImageView ivTurn
        , RecordProgressView recordProgress
        , StatusBarPlaceHolderView statusBar
        , TextView tvTitle
        , TextView tvSubtitle
        , TextView tvDuration
        , TextView tvCurrentPositionHor
        , TextView tvQuality
        , TextView tvSpeed
        , TextView tvDesc
        , MarqueeTextView tvTitleHor
        , TextView count
        , TextView name
        , TextView sectionName
        , TextView sectionSubName
        , TextView sectionStatus
        , TextView tvCoinTitle
        , TextView tvGourdBean
        , TextView tvProgress
        , TextView tvScore
        , TextView tvNeedCoin
        , TextView sectionTime
        , LinearLayout verticalArea
        , LinearLayout verticalAreaHor
        , LinearLayout verticalRight
        , TXCloudVideoView videoView
    ) {
        // _localFieldCount is passed to ViewDataBinding, which sizes its table of observed-field
        // listeners with it; the assignments below follow the parameter list one to one.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomArea = bottomArea;
        this.centerLayout = centerLayout;
        this.cvImage = cvImage;
        this.donutProgress = donutProgress;
        this.group = group;
        this.guideline = guideline;
        this.ivBackHor = ivBackHor;
        this.ivMoreHor = ivMoreHor;
        this.ivScreenHor = ivScreenHor;
        this.ivStatus = ivStatus;
        this.ivTurn = ivTurn;
        this.recordProgress = recordProgress;
        this.statusBar = statusBar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDuration = tvDuration;
        this.tvCurrentPositionHor = tvCurrentPositionHor;
        this.tvQuality = tvQuality;
        this.tvSpeed = tvSpeed;
        this.tvDesc = tvDesc;
        this.tvTitleHor = tvTitleHor;
        this.count = count;
        this.name = name;
        this.sectionName = sectionName;
        this.sectionSubName = sectionSubName;
        this.sectionStatus = sectionStatus;
        this.tvCoinTitle = tvCoinTitle;
        this.tvGourdBean = tvGourdBean;
        this.tvProgress = tvProgress;
        this.tvScore = tvScore;
        this.tvNeedCoin = tvNeedCoin;
        this.sectionTime = sectionTime;
        this.verticalArea = verticalArea;
        this.verticalAreaHor = verticalAreaHor;
        this.verticalRight = verticalRight;
        this.videoView = videoView;
    }
}
