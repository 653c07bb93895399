// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp): LiteAVSDK_Player is not served and
// its decoder is native (arm .so only), so no video is decoded or drawn. The player keeps its URL and state and
// reports the SDK's events to its listener on the main thread, as the SDK does: startPlay ->
// PLAY_EVT_VOD_PLAY_PREPARED, and once playing (auto-play, or resume after prepare) ->
// PLAY_EVT_PLAY_BEGIN and PLAY_EVT_RCV_FIRST_I_FRAME.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private TXCloudVideoView playerView;
    private int renderMode;
    private boolean autoPlay = true;
    private boolean mute;
    private String url;
    private boolean prepared;
    private boolean playing;
    private boolean begun;
    private float position;

    public TXVodPlayer(Context context) {
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public String getUrl() {
        return url;
    }

    public int startPlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        url = playUrl;
        prepared = false;
        begun = false;
        playing = false;
        position = 0;
        final String started = playUrl;
        handler.post(() -> {
            if (!started.equals(url)) {
                return;
            }
            prepared = true;
            event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
            if (autoPlay) {
                resume();
            }
        });
        return 0;
    }

    public void resume() {
        if (url == null || !prepared || playing) {
            return;
        }
        playing = true;
        if (!begun) {
            begun = true;
            event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
            event(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        }
    }

    public void pause() {
        playing = false;
    }

    public void seek(int seconds) {
        position = seconds;
    }

    /**
     * The position never advances while playing and no PLAY_EVT_PLAY_PROGRESS or PLAY_EVT_PLAY_END
     * is ever sent, unlike the SDK player; only seek and startPlay change it.
     */
    public float getCurrentPlaybackTime() {
        return position;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        prepared = false;
        playing = false;
        begun = false;
        return 0;
    }

    private void event(int code) {
        if (listener != null) {
            listener.onPlayEvent(this, code, new Bundle());
        }
    }
}
