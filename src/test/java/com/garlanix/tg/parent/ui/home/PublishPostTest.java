package com.garlanix.tg.parent.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * Posting from the discover tab: the post button checks the account, then the media chooser asks
 * for photos or videos from storage (the picker is a stand-in that opens the system's content
 * chooser; what follows it, the upload, goes to the cloud store's own host).
 */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void postButtonOpensTheMediaPickerForPhotosAndVideos() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        screens.launch(MainActivity.getIntent(app, 1));
        assertTrue(screens.click("mTvPostMsg"));
        assertNotNull(screens.describe(), screens.dialog());
        assertTrue(screens.click("ll_choose_photo_video"));

        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("*/*", picker.getType());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    }

    @Test
    public void aBlockedAccountIsToldUntilWhenAndGetsNoPicker() {
        backend.db().user(1001).addProperty("blockedUntil", backend.db().now() + 86_400_000L);
        screens.launch(MainActivity.getIntent(app, 1));
        assertTrue(screens.click("mTvPostMsg"));
        assertNotNull(screens.describe(), screens.popup());
        assertTrue(screens.describe(), screens.describe().contains("提示"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
