/*
 * Abstract ViewDataBinding base for a music player layout that exposes five control ImageViews, an
 * LrcView and a ProgressView, plus one Music variable. The views come from a subclass constructor,
 * and the variable is written by the subclass setter and read back through the getter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.app.core.view.ProgressView;
import com.app.model.Music;
import me.wcy.lrcview.LrcView;

public abstract class MusicPlayerBinding extends ViewDataBinding {
    public final ImageView btnMode;
    public final ImageView btnPlaylist;
    public final ImageView btnNext;
    public final ImageView btnPlay;
    public final ImageView btnPrev;
    public final LrcView lrcView;
    public final ProgressView progressView;
    /**
     * Holds the bound Music, named the same as its type. It is null until assigned.
     */
    protected Music Music;
    /**
     * The five ImageView parameters share one type, so their order alone decides which field each
     * lands in.
     */
    protected MusicPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnMode
        , ImageView btnPlaylist
        , ImageView btnNext
        , ImageView btnPlay
        , ImageView btnPrev
        , LrcView lrcView
        , ProgressView progressView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMode = btnMode;
        this.btnPlaylist = btnPlaylist;
        this.btnNext = btnNext;
        this.btnPlay = btnPlay;
        this.btnPrev = btnPrev;
        this.lrcView = lrcView;
        this.progressView = progressView;
    }
    public abstract void setMusic(@Nullable Music Music);
    /**
     * Returns the stored field, which may be null.
     */
    @Nullable
    public Music getMusic() {
        return Music;
    }
}
