/*
 * Drives the share entry on the detail page of goods 5101. The first test clears
 * UMShareAPI.lastShare, shares to WEIXIN, and checks the recorded platform, title and toast. The
 * second registers SavePosterTest.Gallery as the media provider, saves the poster and allows the
 * permission when asked.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.member.SavePosterTest;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/** Sharing goods from their detail page: the poster window (saved to the gallery), and WeChat missing on the device. */
@RunWith(RobolectricTestRunner.class)
public class GoodsShareTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void sharingToWeChatWithoutTheAppSaysSo() {
        // Reset so that only a share made by this test can satisfy the checks below.
        UMShareAPI.lastShare = null;
        screens.launch(GoodsDetailsAct.getIntent(RuntimeEnvironment.getApplication(), "5101"));
        assertTrue(screens.click("rel_share"));
        // A popup must be showing after the share button is clicked.
        assertTrue(screens.popup() != null);
        assertTrue(screens.click("ll_weixin"));
        // lastShare holds the request the click produced: platform WEIXIN and the goods' title.
        assertEquals(SHARE_MEDIA.WEIXIN, UMShareAPI.lastShare.getPlatform());
        assertEquals("儿童绘本阅读套装", UMShareAPI.lastShare.getMedia().getTitle());
        assertEquals("未安装微信应用", Screens.lastToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGoodsPosterIsSavedToTheGallery() {
        // Only this test renders in native graphics mode, as SavePosterTest does. Registering
        // Gallery again runs its onCreate, which clears rows left from other tests.
        Robolectric.setupContentProvider(SavePosterTest.Gallery.class, android.provider.MediaStore.AUTHORITY);
        screens.launch(GoodsDetailsAct.getIntent(RuntimeEnvironment.getApplication(), "5101"));
        assertTrue(screens.click("分享"));
        assertTrue(screens.describe(), screens.click("保存"));
        screens.followStartedActivities();
        // The permission is not granted up front, so screens.allow must succeed before the toast
        // appears.
        assertTrue(screens.allow());
        assertEquals("已保存至系统图库", Screens.lastToast());
    }
}
