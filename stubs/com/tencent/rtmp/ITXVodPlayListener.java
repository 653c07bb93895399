// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp): LiteAVSDK_Player is not served and
// its decoder is native (arm .so only), so no video is decoded or drawn. The player's event listener.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
