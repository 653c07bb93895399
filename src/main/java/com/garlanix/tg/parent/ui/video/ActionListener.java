/*
 * Callbacks a video item view uses to ask its host to toggle playback, show or write comments, and
 * like.
 */
package com.garlanix.tg.parent.ui.video;

import android.widget.ImageView;
import android.widget.TextView;

public interface ActionListener {
    void videoStartOrPause(ImageView ivPlay);
    void showComment(int position);
    void playLike(int position, ImageView ivLike, TextView tvLike, int likeNum, boolean liked);
    void writeComment(int position, TextView ivComment, int replayType);
}
