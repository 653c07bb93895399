/*
 * Drives the older orders screen under Robolectric against a fresh backend started for user 1001.
 * It checks that the paid course order is listed next to the empty unpaid tab, and that switching
 * between tabs several times leaves that order on the paid tab.
 */
package com.garlanix.tg.parent.ui.orders.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The older order list (care and course orders by category): a paid course order; the unpaid tab is empty. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * JUnit creates a new instance for each test, so every test gets its own backend, which
     * tearDown shuts down.
     */
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void thePaidCourseOrderIsListed() {
        screens.launch(OrdersActivity.getIntent(app));
        String page = screens.describe();
        // All three texts must appear on one rendered page, and the whole page is printed when any
        // of them is missing.
        assertTrue(page, page.contains("数学思维训练营") && page.contains("已完成") && page.contains("暂无数据"));
    }

    @Test
    public void thePaidTabKeepsItsOrderWhenTheUserLeavesAndComesBackTwice() {
        screens.launch(OrdersActivity.getIntent(app));
        // Two full rounds, so the paid tab is rebuilt a second time and still checked.
        for (int i = 0; i < 2; i++) {
            assertTrue(screens.click("全部"));
            assertTrue(screens.click("已支付"));
        }
        assertTrue(screens.describe(), screens.describe().contains("数学思维训练营"));
    }
}
