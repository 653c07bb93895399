// Stand-in for GSYVideoPlayer's standard player (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer):
// GSYVideoPlayer is not served and its renderer is native. The play logic is in GSYBaseVideoPlayer;
// a subclass gives its own layout through getLayoutId.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The library's own layout is not served; subclasses give theirs. */
    @Override
    public int getLayoutId() {
        return 0;
    }
}
