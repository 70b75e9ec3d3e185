// Stand-in for Tencent LiteAVSDK's TXCloudVideoView (com.tencent.rtmp.ui), whose native renderer does
// not load here: a plain FrameLayout that the player stand-ins attach to.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
