package com.garlanix.tg.parent.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.search.activity.ScanSearchEntActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Choosing a course at a scanned institution: the institution shows, a care type is required. */
@RunWith(RobolectricTestRunner.class)
public class ScanSearchEntTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void institutionShowsAndSearchNeedsACareType() {
        screens.launch(ScanSearchEntActivity.getIntent(app).putExtra("eId", 3101L).putExtra("eCode", "E3101"));
        String page = screens.describe();
        assertTrue(page, page.contains("阳光托管中心") && page.contains("天河区天河路1号201室"));

        assertTrue(screens.click("btn_search"));
        assertEquals("请选择托管类型", Screens.lastToast());
    }
}
