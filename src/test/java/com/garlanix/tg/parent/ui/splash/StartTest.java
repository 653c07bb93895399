/*
 * Starts the program the way the system does, from the package's launcher intent, and follows the
 * activities it opens. The licence dialog decides whether the SDKs start, which shows as
 * AccountManager.httpOperator becoming non-null. Several tests start twice: once to accept the
 * licence, then a later start that skips the dialog and shows the splash ad. Program-wide statics
 * are reset before each test, so every test begins as a fresh install. The route test instead sets
 * the program up by hand and opens the main tabs through route URIs.
 */
package com.garlanix.tg.parent.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.news.activity.NewsTabActivity;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.garlanix.tg.parent.ui.splash.dialog.UserLicenseDialog;
import com.google.android.material.tabs.TabLayout;
import com.pelratro.soft.httplibrary.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The program's start from the manifest's launcher: the licence is asked for until the user accepts
 * it (only then do the SDKs start), then the splash leads to the main tabs; rejecting leaves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * Assigned in setUp, so each test gets its own backend, screen driver and application handle.
     */
    private Backend backend;
    private Screens screens;
    private Application app;

    @Before
    public void setUp() {
        backend = Session.start();
        screens = new Screens(backend);
        app = RuntimeEnvironment.getApplication();
        // a fresh install: statics of earlier tests in this JVM are not left over
        AccountManager.httpOperator = null;
        AppSettings.setUserLicenseAccepted(false);
        // Glide is torn down too, so image loading starts again for this test.
        Glide.tearDown();
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Launches whatever activity the manifest marks as launcher, then follows started activities
     * for at most five rounds, settling after each. It stops early once a round starts nothing,
     * and returns the first activity, not the last.
     */
    private Activity start() {
        Activity splash = screens.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int i = 0; i < 5 && screens.followStartedActivities(); i++) {
            screens.settle();
        }
        return splash;
    }

    @Test
    public void firstStartAsksForTheLicenceAndAcceptOpensTheMainTabs() {
        assertTrue(app instanceof BaseApplication);
        Activity splash = start();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(screens.dialog() instanceof UserLicenseDialog);
        // Still null before consent: the SDKs have not started.
        assertNull(AccountManager.httpOperator);

        assertTrue(screens.click("同意"));
        // The splash waits before moving on, so five seconds pass before the started main screen
        // is followed.
        screens.waitFor(Duration.ofSeconds(5));
        screens.followStartedActivities();

        assertTrue(AppSettings.isUserLicenseAccepted());
        assertNotNull(AccountManager.httpOperator);
        assertTrue(splash.isFinishing());
        assertTrue(screens.current() instanceof MainActivity);
        TabLayout tabs = screens.tabs();
        // The main screen has exactly three tabs, in this order.
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTabAt(0).getText());
        assertEquals("发现", tabs.getTabAt(1).getText());
        assertEquals("我的", tabs.getTabAt(2).getText());
    }

    @Test
    public void rejectingTheLicenceLeavesWithoutStartingAnything() {
        Activity splash = start();
        assertTrue(screens.click("不同意"));

        assertTrue(splash.isFinishing());
        assertFalse(AppSettings.isUserLicenseAccepted());
        assertNull(AccountManager.httpOperator);
        // False here means the rejection started no further activity.
        assertFalse(screens.followStartedActivities());
    }

    @Test
    public void aLaterStartSkipsTheLicenceDialog() {
        start();
        screens.click("同意");
        screens.waitFor(Duration.ofSeconds(5));
        screens.followStartedActivities();
        // Closing the main screen leaves the accepted licence stored, so the next start counts as
        // a later start.
        screens.current().finish();

        Activity splash = start();
        assertNull(screens.dialog());
        screens.waitFor(Duration.ofSeconds(5));
        screens.followStartedActivities();
        assertTrue(splash.isFinishing());
        assertTrue(screens.current() instanceof MainActivity);
    }

    @Test
    public void routesOpenTheTabTheyNameAndTheDiscoverGuideClosesOnTap() {
        // Sets the program up without the splash: Utils gets the application, the component is
        // cleared, the licence is marked accepted, and only then are the SDKs started.
        Utils.init(app);
        BaseApplication.appComponent = null;
        AppSettings.setUserLicenseAccepted(true);
        BaseApplication.getInstance().initSdks();

        // The route's index=2 selects the third tab.
        screens.launch(RouteParseUtils.getTargetIntent(app, "tgparent://openPage?action=homeTag&index=2"));
        assertEquals(2, screens.tabs().getSelectedTabPosition());

        // This route selects the first tab and shows the discover guide over it.
        Activity main = screens.launch(RouteParseUtils.getTargetIntent(app, "tgparent://openPage?action=xjpGuidePopup"));
        assertEquals(0, screens.tabs().getSelectedTabPosition());
        View guide = main.findViewById(R.id.find_guide);
        assertTrue(guide.isShown());
        guide.performClick();
        assertFalse(guide.isShown());
    }

    @Test
    public void laterStartsShowTheSplashAdUntilSkipped() {
        start();
        screens.click("同意");
        screens.waitFor(Duration.ofSeconds(5));
        screens.followStartedActivities();
        screens.current().finish();

        Activity splash = start();
        View ad = splash.findViewById(R.id.iv_splash_ad);
        // The ad loads asynchronously; up to 20 settle rounds are given for it to show.
        for (int i = 0; i < 20 && !ad.isShown(); i++) {
            screens.settle();
        }
        assertTrue(ad.isShown());
        // The content description carries the title of the ad the backend serves.
        assertEquals("春季课程报名开始", ad.getContentDescription());
        assertTrue(screens.click("tv_splash_skip"));
        screens.followStartedActivities();

        assertTrue(splash.isFinishing());
        assertTrue(screens.current() instanceof MainActivity);
    }

    @Test
    public void tappingTheSplashAdOpensItsPageAboveTheMainTabs() {
        start();
        screens.click("同意");
        screens.waitFor(Duration.ofSeconds(5));
        screens.followStartedActivities();
        screens.current().finish();

        Activity splash = start();
        View ad = splash.findViewById(R.id.iv_splash_ad);
        for (int i = 0; i < 20 && !ad.isShown(); i++) {
            screens.settle();
        }
        ad.performClick();

        List<String> started = new ArrayList<>();
        // Drains every intent the application has started, so the order in which they were started
        // does not matter.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        // Both screens were started: the ad's page opens above the main tabs rather than in their
        // place.
        assertTrue(started.toString(), started.contains(MainActivity.class.getName())
                && started.contains(NewsTabActivity.class.getName()));
        assertTrue(splash.isFinishing());
    }
}
