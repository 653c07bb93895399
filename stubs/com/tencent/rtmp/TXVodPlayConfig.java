// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp): LiteAVSDK_Player is not served and
// its decoder is native (arm .so only), so no video is decoded or drawn. The player's cache settings, kept as set.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    private String cacheFolderPath;
    private int maxCacheItems;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public String getCacheFolderPath() {
        return cacheFolderPath;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }

    public int getMaxCacheItems() {
        return maxCacheItems;
    }
}
