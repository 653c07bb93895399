/*
 * Groups one video player, its render view and the image and text views shown with it as public
 * fields with no accessors; isBegin starts false and pos starts at 0.
 */
package com.garlanix.tg.parent.ui.video.bean;

import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PlayerInfo {
    public TXCloudVideoView txCloudVideoView;
    public ImageView ivCover;
    public ImageView ivLike;
    public ImageView ivStart;
    public TextView tvLike;
    public TextView tvComment;
    public int vId;
    public TXVodPlayer vodPlayer;
    public String playURL;
    public boolean isBegin;
    public int pos;
    public int reviewstatus;//视频是否可以评论
}
