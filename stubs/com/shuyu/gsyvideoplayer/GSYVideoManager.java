// Stand-in for GSYVideoPlayer's shared player (com.shuyu.gsyvideoplayer.GSYVideoManager):
// GSYVideoPlayer is not served and its ijkplayer renderer is native, so nothing is decoded. It keeps
// the one current player, the mute flag and the player options, and passes pause, resume and
// release on to the current player.
package com.shuyu.gsyvideoplayer;

import java.util.ArrayList;
import java.util.List;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    private boolean needMute;
    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private GSYBaseVideoPlayer current;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public static void onPause() {
        GSYBaseVideoPlayer player = instance().current;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        GSYBaseVideoPlayer player = instance().current;
        if (player != null) {
            player.onVideoResume(seek);
        }
    }

    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = instance().current;
        instance().current = null;
        if (player != null) {
            player.onCompletion();
        }
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList == null ? new ArrayList<>() : optionModelList;
    }

    /** The player that is playing (or paused), or null. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return current;
    }

    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        if (current != null && current != player) {
            current.onCompletion();
        }
        current = player;
    }
}
