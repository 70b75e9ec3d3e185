/*
 * Abstract binding base for a scan screen, holding a SurfaceView preview, a TitleBar and a
 * ViewfinderView drawn over it, each stored once from the constructor arguments; it declares no
 * variables.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.core.scan.zxing.view.ViewfinderView;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class ScanCaptureBaseBinding extends ViewDataBinding {
    public final SurfaceView previewView;
    public final TitleBar titleBar;
    public final ViewfinderView viewfinderView;
    protected ScanCaptureBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SurfaceView previewView
        , TitleBar titleBar
        , ViewfinderView viewfinderView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewView = previewView;
        this.titleBar = titleBar;
        this.viewfinderView = viewfinderView;
    }
}
