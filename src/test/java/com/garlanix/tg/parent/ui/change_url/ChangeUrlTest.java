package com.garlanix.tg.parent.ui.change_url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.garlanix.tg.parent.common.utils.PreferenceHelper;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/**
 * The debug server switch: the chosen address is saved and the login dropped. The screen then
 * exits the process a second later (BaseApplication.exitApp, timed on the computation scheduler):
 * that timer runs on a scheduler of the test whose clock never moves, so the test JVM stays up.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeUrlTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Session.start has already saved this backend's url as "debugUrl", which the first assertions
     * expect to remain unchanged.
     */
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final TestScheduler exitClock = Schedulers.test();

    @Before
    public void holdTheExit() {
        // This is set before each test, so the exit timer lands on exitClock. That clock is never
        // advanced, so the exit never fires.
        RxJavaHooks.setOnComputationScheduler(s -> exitClock);
    }

    @After
    public void tearDown() {
        // This gives later tests in the same JVM the real computation scheduler again.
        RxJavaHooks.reset();
        backend.shutdown();
    }

    private String savedUrl() {
        return new PreferenceHelper(app, "debugUrl").getString("debugUrl", "");
    }

    @Test
    public void typedAddressIsSavedAndTheLoginDropped() {
        screens.launch(new Intent(app, ChangeUrlActivity.class));
        assertTrue(screens.click("确定"));
        // Confirming with no address chosen is refused, and the saved address stays as it was.
        assertEquals("请选择服务器地址", Screens.lastToast());
        assertEquals(backend.url(), savedUrl());

        assertTrue(screens.type("自定义地址", "http://127.0.0.1:9/"));
        assertTrue(screens.click("确定"));
        assertEquals("修改成功，请重新登录", Screens.lastToast());
        // The address is saved exactly as typed, with the trailing slash kept.
        assertEquals("http://127.0.0.1:9/", savedUrl());
        assertFalse(UserLoginManager.getInstance().isLogin());
    }
}
