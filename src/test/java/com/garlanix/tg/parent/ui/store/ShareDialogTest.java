/*
 * Opens the online course "5101", shares it to WeChat from the share sheet, and checks what the
 * share library was handed. UMShareAPI.lastShare is a static that records the last share request.
 */
package com.garlanix.tg.parent.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseDetailActivity;
import com.garlanix.tg.parent.ui.store.widget.dialog.ShareDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The share sheet of an online course: sharing to WeChat without the app says so. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void anOnlineCourseIsSharedToWeChatWithItsTitle() {
        // Cleared first, so the assertions below can only see a share made by this test.
        UMShareAPI.lastShare = null;
        screens.launch(OnlineCourseDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "5101"));
        assertTrue(screens.click("ll_btn_share"));
        assertTrue(screens.describe(), screens.dialog() instanceof ShareDialog);
        assertTrue(screens.click("ll_weixin"));
        // The share request goes to the WeChat platform with the course title, even though the app
        // then toasts that WeChat is missing.
        assertEquals(SHARE_MEDIA.WEIXIN, UMShareAPI.lastShare.getPlatform());
        assertEquals("三年级数学思维训练", UMShareAPI.lastShare.getMedia().getTitle());
        assertEquals("未安装微信应用", Screens.lastToast());
    }
}
