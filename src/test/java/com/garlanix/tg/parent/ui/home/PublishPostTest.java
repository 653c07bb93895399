/*
 * The tests drive the discover tab of MainActivity (opened with index 1) through Screens against a
 * backend session for user 1001, and each one starts from a post button. They check the video
 * capture request, the upload of ticked gallery photos followed by the publish route, the name
 * confirmation dialog, and what blocked and banned accounts see. The tests share three things: the
 * backend's db, UploadUtil's upload token, which tearDown clears, and Robolectric's queue of
 * started activities. The queue is read with getNextStartedActivity, which removes each entry it
 * returns.
 */
package com.garlanix.tg.parent.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;

import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.UploadUtil;
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.setting.activity.SettingActivity;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;
import backend.J;

/**
 * Posting from the discover tab: the post button checks the account, then the media chooser asks
 * for photos or videos from storage and the picker lists the phone's gallery; the ticked photos go to
 * the upload host (the stand-in's, set through ReposityUpload.uploadHost) and, after the last one,
 * the publish page opens with their addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        // UploadUtil.INSTANCE is a single shared object, so its token is cleared before the
        // backend that issued it shuts down.
        UploadUtil.INSTANCE.setUploadToken(null);
        backend.shutdown();
    }

    @Test
    public void theVideoOptionStartsACaptureOfNinetySecondsAtMost() {
        // All four permissions are granted up front, so tapping the option leads to the capture
        // request rather than a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        screens.launch(MainActivity.getIntent(app, 1));
        screens.click("mTvPostMsg");
        assertTrue(screens.click("ll_video"));
        // getNextStartedActivity takes the earliest activity started and not yet read, and the
        // capture is expected to be that one.
        Intent capture = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // The default of 0 makes a missing limit extra fail the check instead of passing it.
        assertEquals(90, capture.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
    }

    @Test
    public void twoGalleryPhotosTickedInThePickerAreUploadedThenThePublishPageOpensWithThem() {
        // The token is cleared here as well, so the upload in this test starts without one.
        UploadUtil.INSTANCE.setUploadToken(null);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        screens.launch(MainActivity.getIntent(app, 1));
        // Each camera() call adds one photo to the gallery the picker lists, giving 照片1 to 照片3;
        // ticking 1 and 3 leaves 2 out.
        for (int i = 0; i < 3; i++) screens.camera();
        screens.click("mTvPostMsg");
        screens.click("ll_choose_photo_video");
        // followStartedActivities launches the picker that the chooser requested, so the clicks
        // that follow land on the picker.
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.describe(), screens.click("照片1"));
        assertTrue(screens.click("照片3"));
        // The confirm label carries the tick count, so after two ticks it reads 确定(2).
        assertTrue(screens.click("确定(2)"));
        // Confirming closes the picker and returns to MainActivity, where the uploads run.
        assertTrue(screens.current() instanceof MainActivity);
        // The three seconds give the uploads and the publish launch that follows the last one time
        // to finish.
        screens.waitFor(Duration.ofSeconds(3));

        // Two ticked photos produce two rows in the backend's uploads table.
        assertEquals(2, backend.db().table("uploads").size());
        Intent publish = shadowOf(app).getNextStartedActivity();
        assertNotNull(publish);
        // toUri(0) flattens the intent, extras included, into one string, so both the route and
        // the keys can be checked with contains.
        String route = publish.toUri(0);
        assertTrue(route, route.contains("TGFlutterActivity") && route.contains("publishArticle"));
        for (int i = 0; i < 2; i++) {
            // Each upload's key has to appear in the route, which shows that both uploaded
            // addresses reached the publish page.
            String key = J.s(backend.db().table("uploads").get(i), "key");
            assertTrue(route, route.contains(key));
        }
    }

    @Test
    public void onTheSquareANameNotYetConfirmedIsSavedThenTheChooserOpens() {
        // With plazaInfoConfirmed set to false, the square's post button shows the name dialog
        // before the chooser.
        backend.db().user(1001).addProperty("plazaInfoConfirmed", false);
        screens.launch(MainActivity.getIntent(app, 1));
        assertTrue(screens.click("iv_post_msg"));
        assertTrue(screens.describe(), screens.type("et_nickname", "小明的妈妈"));
        assertTrue(screens.click("tv_confirm"));
        // The typed nickname is stored on the backend's user record before the chooser shows.
        assertEquals("小明的妈妈", J.s(backend.db().user(1001), "nickName"));
        assertTrue(screens.describe(), screens.describe().contains("ll_choose_photo_video"));
    }

    @Test
    public void aNewUsersSavedNameAndPhotoConfirmThemSoTheChooserOpensAndTheNextPostAsksNoMore() {
        // User 1002 gets the nickname dialog without any field being set, and confirming with the
        // prefilled values is enough.
        Session.login(backend, 1002);
        screens.launch(MainActivity.getIntent(app, 1));
        assertTrue(screens.click("mTvPostMsg"));
        assertTrue(screens.describe(), screens.find("et_nickname") != null);
        assertTrue(screens.click("tv_confirm"));
        assertTrue(screens.describe(), screens.describe().contains("ll_choose_photo_video"));
        // Every dialog Robolectric recorded as shown is checked, and a LoadingDialog still showing
        // after the confirmation fails the test.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertFalse("loading dialog left up", d instanceof LoadingDialog && d.isShowing());
        }
        // The chooser is closed and the post button tapped again; the confirmation is now stored,
        // so no nickname field appears.
        assertTrue(screens.click("iv_close"));
        assertTrue(screens.click("mTvPostMsg"));
        assertNull(screens.describe(), screens.find("et_nickname"));
        assertTrue(screens.describe(), screens.describe().contains("ll_choose_photo_video"));
    }

    @Test
    public void aBlockedAccountIsToldUntilWhenAndGetsNoPicker() {
        // blockedUntil is set 86,400,000 ms (one day) after the backend's current time, so the
        // block is still active.
        backend.db().user(1001).addProperty("blockedUntil", backend.db().now() + 86_400_000L);
        screens.launch(MainActivity.getIntent(app, 1));
        assertTrue(screens.click("mTvPostMsg"));
        assertNotNull(screens.describe(), screens.popup());
        assertTrue(screens.describe(), screens.describe().contains("提示"));
        // A null result means neither the picker nor any other activity was started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aBannedAccountIsToldWhyThenLoggedOutToTheSettings() {
        // bannedUntil is likewise set one day ahead of the backend's clock.
        backend.db().user(1001).addProperty("bannedUntil", backend.db().now() + 86_400_000L);
        screens.launch(MainActivity.getIntent(app, 1));
        assertTrue(screens.click("mTvPostMsg"));
        assertTrue(screens.describe(), screens.describe().contains("您的账号已被封禁至"));
        assertTrue(screens.click("确定"));
        // Confirming the ban notice logs the user out and opens SettingActivity, in that order.
        assertFalse(UserLoginManager.getInstance().isLoggedIn());
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
