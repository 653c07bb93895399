/*
 * Checks VideoPlayActivity both through its companion start method and through a hand-built
 * intent. The first test captures the intent that start sends from the application and confirms it
 * is flagged for a new task. It then builds the activity from that same intent, so the title and
 * address arrive as they would in the app. Finally it follows the player through pause, resume,
 * back and destroy while watching GSYVideoManager's shared current player. The second test passes
 * an empty ShareModel and expects the error state and a hidden title.
 */
package com.garlanix.tg.parent.common.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.video.widget.CustomerVideoPlayer;
import com.garlanix.tg.parent.ui.commonUI.model.ShareModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A web page's video (openVideoPlayer) plays full screen with its title; pausing the screen pauses
 * it, back closes it and closing releases the player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void playsTheVideoAndReleasesItWhenClosed() {
        Application app = RuntimeEnvironment.getApplication();
        VideoPlayActivity.Companion.start(app, new ShareModel("晨读好习惯", "http://127.0.0.1:1/files/vlog-62.mp4"));
        Intent started = shadowOf(app).getNextStartedActivity();
        // Starting an activity from an application context rather than an activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the bit must be present in the captured intent.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, started).setup();
        CustomerVideoPlayer player = controller.get().findViewById(R.id.video_player);
        assertEquals("晨读好习惯", player.getTitleTextView().getText().toString());
        assertEquals("http://127.0.0.1:1/files/vlog-62.mp4", player.getOriginUrl());
        // GSYVideoManager.instance() is process-wide, so the player registered here must be the
        // screen's own, and destroying the screen must clear it.
        assertSame(player, GSYVideoManager.instance().getCurrentPlayer());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // The full-screen button stays hidden because this screen already plays full screen.
        assertEquals(View.GONE, player.getFullscreenButton().getVisibility());

        // Pausing and resuming the activity must carry through to the player's state.
        controller.pause();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        controller.resume();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        // Back only marks the activity finishing. The lifecycle still has to be driven through
        // pause, stop and destroy for the release to run, after which the manager holds no player.
        player.getBackButton().performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertNull(GSYVideoManager.instance().getCurrentPlayer());
    }

    @Test
    public void withoutAnAddressTheVideoDoesNotPlay() {
        // The extra is set by hand under EXTRA_SHARE_MODEL instead of going through start, with an
        // empty title and address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra(VideoPlayActivity.EXTRA_SHARE_MODEL, new ShareModel("", ""));
        CustomerVideoPlayer player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get()
                .findViewById(R.id.video_player);
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_ERROR, player.getCurrentState());
        assertEquals(View.GONE, player.getTitleTextView().getVisibility());
    }
}
