// Stand-in for Tencent LiteAVSDK's ITXVodPlayListener (com.tencent.rtmp): the VOD player's event
// callback, called by the TXVodPlayer stand-in on the main thread.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
