/*
 * Opens a homework answer's detail page and checks that tapping its audio row plays the voice clip
 * attached to that answer. The clip is added to answer 7201 in the backend's state, with an
 * address on the backend's own HTTP server. The test then asserts that VoicePlayer reports this
 * address as current and playing, and that the file MediaPlayTools plays has content.
 */
package com.garlanix.tg.parent.ui.work;

import static org.junit.Assert.assertTrue;

import com.garlanix.tg.parent.common.record.component.VoicePlayer;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.work.activity.HomeworkCommitDetailActivity;
import com.m7.imkfsdk.utils.MediaPlayTools;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.Backend;
import backend.J;

/** A voice clip handed in with a homework answer plays from the answer's page. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkVoiceTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        VoicePlayer.getInstance().reset();
        backend.shutdown();
    }

    @Test
    public void answersVoiceClipIsFetchedFromTheStandInAndPlays() {
        // The clip as an earlier hand-in stored it: the address its upload answered with.
        String url = backend.url() + "files/voice-7201.amr";
        // Backend handlers change this same state under this lock on server threads, so the edit
        // takes the lock too.
        synchronized (backend.db()) {
            backend.db().find("homeworkCommits", 7201).getAsJsonArray("audioList").add(J.obj("url", url, "playTime", 3));
        }
        // Every data source is reported as 3000 ms long with no preparation delay, so
        // Robolectric's shadow player can prepare and start any clip.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        screens.launch(HomeworkCommitDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "7102", "7002"));
        assertTrue(screens.describe(), screens.click("rl_audio_container"));
        screens.waitFor(Duration.ofMillis(1500));

        assertTrue(VoicePlayer.getInstance().isCurrent(url) && VoicePlayer.getInstance().isPlaying());
        // The player works from a local path, so a non-empty file there means the clip's bytes
        // arrived.
        File played = new File(MediaPlayTools.getInstance().getPlayingPath());
        assertTrue(played.getPath(), played.length() > 0);
    }
}
