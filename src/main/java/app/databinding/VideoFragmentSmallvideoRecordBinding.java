/*
 * Abstract base binding for the small-video record layout. It holds public final references to the
 * layout's 27 views, so screen code can reach each control directly. It does no lookup itself: a
 * concrete subclass such as VideoRecordBinding resolves the views from the inflated tree and
 * passes them to the protected constructor. The constructor assigns each argument to the field of
 * the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.module.video.view.RecordProgressView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class VideoFragmentSmallvideoRecordBinding extends ViewDataBinding {
    public final ConstraintLayout controlLayout;
    public final ProgressBar durationProgress;
    public final ImageView imgClose;
    public final ImageView imgClose1;
    public final ImageView imgFlash;
    public final ImageView imgRecord;
    public final ConstraintLayout permissionLayout;
    /**
     * RecordProgressView is the app's own view class, and its type is fixed here, so the layout
     * must declare that class at this view.
     */
    public final RecordProgressView recordProgressView;
    public final TextView tvDel;
    public final TextView tvDuration;
    public final TextView tvFast;
    public final TextView tvFilter;
    public final TextView tvLocal;
    public final TextView tvMusic;
    public final TextView tvMusicIcon;
    public final TextView tvNext;
    public final TextView tvNormal;
    public final TextView tvSlow;
    public final TextView tvSoFast;
    public final TextView tvSoSlow;
    public final TextView tvVpAudio;
    public final TextView tvVpCamera;
    public final TextView tvVpFile;
    public final LinearLayout vgCamera;
    public final LinearLayout vgFlash;
    public final LinearLayout vgMusic;
    public final TXCloudVideoView videoView;
    /**
     * _localFieldCount tells the base class how many observable fields to track, and
     * VideoRecordBinding passes 0. The 27 view arguments are positional, so callers must keep
     * exactly this order; swapping two views of the same type, such as two TextViews, still
     * compiles but wires the wrong control.
     */
    protected VideoFragmentSmallvideoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout controlLayout
        , ProgressBar durationProgress
        , ImageView imgClose
        , ImageView imgClose1
        , ImageView imgFlash
        , ImageView imgRecord
        , ConstraintLayout permissionLayout
        , RecordProgressView recordProgressView
        , TextView tvDel
        , TextView tvDuration
        , TextView tvFast
        , TextView tvFilter
        , TextView tvLocal
        , TextView tvMusic
        , TextView tvMusicIcon
        , TextView tvNext
        , TextView tvNormal
        , TextView tvSlow
        , TextView tvSoFast
        , TextView tvSoSlow
        , TextView tvVpAudio
        , TextView tvVpCamera
        , TextView tvVpFile
        , LinearLayout vgCamera
        , LinearLayout vgFlash
        , LinearLayout vgMusic
        , TXCloudVideoView videoView
    ) {
        // The super call has to come first; after it, each final view field is set exactly once
        // and cannot be reassigned for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.controlLayout = controlLayout;
        this.durationProgress = durationProgress;
        this.imgClose = imgClose;
        this.imgClose1 = imgClose1;
        this.imgFlash = imgFlash;
        this.imgRecord = imgRecord;
        this.permissionLayout = permissionLayout;
        this.recordProgressView = recordProgressView;
        this.tvDel = tvDel;
        this.tvDuration = tvDuration;
        this.tvFast = tvFast;
        this.tvFilter = tvFilter;
        this.tvLocal = tvLocal;
        this.tvMusic = tvMusic;
        this.tvMusicIcon = tvMusicIcon;
        this.tvNext = tvNext;
        this.tvNormal = tvNormal;
        this.tvSlow = tvSlow;
        this.tvSoFast = tvSoFast;
        this.tvSoSlow = tvSoSlow;
        this.tvVpAudio = tvVpAudio;
        this.tvVpCamera = tvVpCamera;
        this.tvVpFile = tvVpFile;
        this.vgCamera = vgCamera;
        this.vgFlash = vgFlash;
        this.vgMusic = vgMusic;
        this.videoView = videoView;
    }
}
