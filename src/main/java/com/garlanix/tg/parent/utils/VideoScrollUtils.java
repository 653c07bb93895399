/*
 * Chooses which video item in a RecyclerView should play while the list scrolls, and releases the
 * player once it leaves the screen. findVolumeVideo picks the item whose volume layout shows the
 * largest visible fraction, starts it, and records its adapter position in playingIndex.
 * releaseIfOffscreen reads that position to decide whether to release, and both rely on
 * visibleFraction.
 */
package com.garlanix.tg.parent.utils;

import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.device.MmkvStore;

import cn.jzvd.Jzvd;

import com.garlanix.tg.parent.R;

/**
 * 播放视频工具类
 */
public class VideoScrollUtils {

    /**
     * Neither release path here resets it, so findVolumeVideo starts a video only when the best
     * item's position differs from the stored one.
     */
    public static int playingIndex = -1; //正在播放的Item的position

    private VideoScrollUtils() {
    }

    /**
     * find current playing position in the list and return the JzvdStdVolume
     *
     * @param recyclerViewComments
     * @param id
     */
    public static JzvdStdVolume findVolumeVideo(RecyclerView recyclerViewComments, int id, int first, int last, int findVideoViewID) {
        // The adapter range is turned into a count so getChildAt can be indexed from 0. With first
        // 4 and last 7 the loop visits children 0 to 3, and a best child 2 stores position 6.
        last = last - first;

        float per = 0f;
        int currentPlayIndex = -1;
        JzvdStdVolume player = null;
        for (int i = 0; i <= last; i++) {
            View child = recyclerViewComments.getChildAt(i);
            View itemView = child.findViewById(id);
            View imgVolume = child.findViewById(findVideoViewID);
            if (itemView != null && itemView instanceof Jzvd) {
                RelativeLayout layout = (RelativeLayout) imgVolume;
                // per and currentPlayIndex keep the most visible video seen so far; the outcome is
                // decided once all visible children have been seen.
                if (visibleFraction(itemView) > 0 && per < visibleFraction(layout)) {
                    per = visibleFraction(layout);
                    currentPlayIndex = i;
                    player = (JzvdStdVolume) itemView;
                }
            }
        }
        if (currentPlayIndex == -1) {
            Jzvd.releaseAllVideos();
            return null;
        }
        if (playingIndex != currentPlayIndex + first) {
            // The start button is clicked only when the player's state is not 5. The volume icon
            // then follows the stored volumeOpen flag, which defaults to closed.
            if (player.state != 5) {
                player.startButton.performClick();
            }
            playingIndex = currentPlayIndex + first;
            Boolean volumeOpen = MmkvStore.INSTANCE.getBoolean("volumeOpen", false);
            player.getIvVolume().setImageResource(volumeOpen ? R.drawable.ic_volume_open : R.drawable.ic_volume_close);
            return player;
        }
        return null;
    }

    public static float visibleFraction(final View view) {
        if (view == null) {
            return 0f;
        }
        final float height = view.getHeight();
        final Rect rect = new Rect();

        final boolean visible = view.getLocalVisibleRect(rect);
        if (!visible) {
            return 0f;
        }
        // For a view 200 pixels tall whose visible rect runs from 50 to 200, the result is 150 /
        // 200 = 0.75.
        final float visibleHeight = rect.bottom - rect.top;
        return visibleHeight / height;
    }

    /**
     * 当前正在播放的条目
     * 若已出屏幕，且其可见部分小于阈值百分比，则销毁
     * @param first
     * @param last
     * @param release 若出屏幕，其可见部分小于该阈值则销毁
     */
    public static void releaseIfOffscreen(int first, int last, float release) {
        Jzvd jzvd = Jzvd.CURRENT_JZVD;
        if (jzvd == null) {
            return;
        }
        if (playingIndex < 0) {
            return;
        }
        // With first 3 and last 10, positions 3 and below or 9 and above count as off screen. The
        // current player is then released only if less than the release fraction of it is visible.
        boolean offscreen = playingIndex <= first || playingIndex >= last - 1;
        if (!offscreen) {
            return;
        }
        float visibleFraction = visibleFraction(jzvd);
        if (visibleFraction < release) {
            Jzvd.releaseAllVideos();
        }
    }
}
