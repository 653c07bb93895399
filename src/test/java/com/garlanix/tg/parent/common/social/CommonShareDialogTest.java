/*
 * Drives the post detail screen against a backend session started for user 1001 to check the share
 * panel. openPanel launches post 7001, waits, taps the share control and asserts the panel's text,
 * and both tests start from there. The WeChat pick is checked through UMShareAPI.lastShare, a
 * static field that is read for the platform, address and title, followed by the closed dialog and
 * the toast. lastShare is static and outlives a test, so tearDown clears it as well as shutting
 * the backend down; the cancel test's null check therefore sees only its own share.
 */
package com.garlanix.tg.parent.common.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.community.activity.PostDetailActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * The share panel of a post: it offers WeChat friends and moments under "分享到", a pick shares the
 * post's address from the server and, WeChat not being installed, says so; cancel shares nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CommonShareDialogTest {

    /**
     * Each test instance gets its own backend, and tearDown shuts it down after every test.
     */
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
        UMShareAPI.lastShare = null;
    }

    private void openPanel() {
        screens.launch(PostDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "7001"));
        // The 250 ms wait lets the post screen load before the share control is clicked.
        screens.waitFor(Duration.ofMillis(250));
        assertTrue(screens.click("fl_post_share"));
        String panel = screens.describe();
        // The screen text is passed as the failure message, so a failed check prints what was
        // actually shown.
        assertTrue(panel, panel.contains("CommonShareDialog") && panel.contains("分享到")
                && panel.contains("微信好友") && panel.contains("微信朋友圈"));
    }

    @Test
    public void pickingWeChatSharesThePostAndSaysWeChatIsMissing() {
        openPanel();
        assertTrue(screens.click("微信好友"));
        assertEquals(SHARE_MEDIA.WEIXIN, UMShareAPI.lastShare.getPlatform());
        // The expected address is built from backend.url(), so the check holds whichever address
        // the session runs on.
        assertEquals(backend.url() + "community/post/7001", UMShareAPI.lastShare.getMedia().toUrl());
        assertEquals("孩子挑食怎么办", UMShareAPI.lastShare.getMedia().getTitle());
        assertNull(screens.dialog());
        assertEquals("未安装微信应用", Screens.lastToast());
    }

    @Test
    public void cancelClosesThePanelWithoutSharing() {
        openPanel();
        assertTrue(screens.click("tv_cancel"));
        assertNull(screens.dialog());
        assertNull(UMShareAPI.lastShare);
    }
}
