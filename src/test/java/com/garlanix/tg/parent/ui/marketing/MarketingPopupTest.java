/*
 * Each test opens MarketingAdDialogActivity with a pageType extra, waits for the picture to load,
 * and then looks for a dialog through Screens. With an ads row at position mallPopup1, pageType 1
 * shows the popup, and tapping it both finishes the activity and starts the page its url points
 * to. With nothing for pageType 2, no dialog shows and the activity finishes by itself.
 */
package com.garlanix.tg.parent.ui.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.time.Duration;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.activity.MallHomeActivity;
import com.garlanix.tg.parent.ui.marketing.activity.MarketingAdDialogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** The mall's marketing popup: its picture shows over the page and a tap opens where it points. */
@RunWith(RobolectricTestRunner.class)
public class MarketingPopupTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private Activity open(int pageType) {
        Activity a = screens.launch(new Intent(app, MarketingAdDialogActivity.class).putExtra("pageType", pageType));
        // the picture loads before the popup shows
        screens.waitFor(Duration.ofMillis(500));
        return a;
    }

    @Test
    public void tappingThePopupOpensItsPageAndCloses() {
        // This inserts an active ad (status 1) at position mallPopup1, whose url is an in-app link
        // that the test expects to open MallHomeActivity.
        backend.db().insert("ads", J.obj("id", 4901, "positionCode", "mallPopup1", "sort", 1, "title", "开学季",
                "thumb", "/files/popup-4901.png", "url", "tgparent://openPage?action=xjpIndex", "status", 1));
        Activity popup = open(1);
        assertNotNull(screens.describe(), screens.dialog());
        assertTrue(screens.click("iv_ad"));
        // The tap finishes the popup activity as well as starting the next page.
        assertTrue(popup.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        // The started intent is resolved against MallHomeActivity's class name, which shows the
        // link was handled inside the app.
        assertEquals(MallHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutAPopupForThePageNothingShows() {
        Activity popup = open(2);
        // No dialog was shown, and the activity finishes itself instead of staying up empty.
        assertEquals(null, screens.dialog());
        assertTrue(popup.isFinishing());
    }
}
