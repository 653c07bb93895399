/*
 * Checks the app update flow on a device that does not yet allow installs from this app. The
 * helper inserts an update offer into the backend and lets the main screen open the update page.
 * It then downloads, answers the install prompt, allows the permission in settings and returns
 * with the install intent started. The two tests differ only in the offer's isForce value, which
 * decides whether the update page closes or stays usable.
 */
package com.garlanix.tg.parent.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.update.activity.VersionUpdateActivity2;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * The app update on a phone that doesn't yet allow installs from this app: after the download the
 * install prompt shows; once the user allows it in settings and comes back, the install goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This session is started with a location string as well as the user id.
     */
    private final Backend backend = Session.start(1001, "30.281,120.141");
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
        // Clears the system property under TencentLocationManager.SETTING, so a later test in the
        // same JVM does not inherit it.
        System.clearProperty(TencentLocationManager.SETTING);
    }

    /** Opens the update the server offers, downloads it and follows the prompt to settings and back. */
    private Activity updateAndAllowInSettings(int isForce) throws InterruptedException {
        // The update offer the main screen finds on start; its appUrl points at this backend, so
        // the download is served locally.
        backend.db().insert("appVersions", J.obj("appName", "jtg", "versionNum", 20260801, "versionCode", "4.61.0",
                "versionDesc", "新增成长记录", "appUrl", backend.url() + "apk/jtg-20260801.apk", "ditch", "6", "isForce", isForce));
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false); // a new phone's default
        screens.launch(MainActivity.getIntent(app, 0));
        screens.followStartedActivities();
        Activity update = screens.current();
        // Opening the main screen is expected to start the update page at once.
        assertTrue(screens.describe(), update instanceof VersionUpdateActivity2);
        assertTrue(screens.click("立即更新"));
        String prompt = "需要打开允许来自此来源，请去设置中开启此权限";
        // The download runs off the main thread, so this polls in real time: up to 50 rounds of
        // 100 ms, about five seconds.
        for (int i = 0; i < 50 && screens.find(prompt) == null; i++) {
            Thread.sleep(100);
            screens.settle();
        }
        assertNotNull(screens.describe(), screens.find(prompt));
        assertTrue(screens.click("确定"));
        screens.followStartedActivities();
        // Grants the install permission in the settings screen that was followed.
        assertTrue(screens.allow());
        Intent install = shadowOf(app).getNextStartedActivity();
        // With the permission granted, the app starts an install intent for an APK, identified by
        // its MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        return update;
    }

    @Test
    public void theInstallPromptShowsAndTheInstallGoesOnOnceAllowed() throws Exception {
        Activity update = updateAndAllowInSettings(0);
        // A non-forced update (isForce 0) closes the update page once the install starts.
        assertTrue(update.isFinishing());
    }

    @Test
    public void aForcedUpdateCanBeStartedAgainAfterSettings() throws Exception {
        Activity update = updateAndAllowInSettings(2);
        // A forced update (isForce 2) keeps its page on top with the update button enabled again.
        assertTrue(screens.current() == update && screens.find("立即更新").isEnabled());
    }
}
