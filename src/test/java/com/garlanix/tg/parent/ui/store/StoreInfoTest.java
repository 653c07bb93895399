package com.garlanix.tg.parent.ui.store;

import static org.junit.Assert.assertTrue;

import com.garlanix.tg.parent.common.widget.dialog.LoginDialog;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.store.activity.StoreInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** A care centre's store page: its name and address, and sign-up asks a visitor to log in first. */
@RunWith(RobolectricTestRunner.class)
public class StoreInfoTest {

    private final Backend backend = Session.start(0);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void theStorePageShowsTheCentreAndSignUpAsksAVisitorToLogIn() {
        screens.launch(StoreInfoActivity.getIntent(RuntimeEnvironment.getApplication(), "E3101"));
        String page = screens.describe();
        assertTrue(page, page.contains("门店信息") && page.contains("阳光托管中心") && page.contains("天河区天河路1号"));
        assertTrue(screens.click("tv_sign_up"));
        assertTrue(screens.describe(), screens.dialog() instanceof LoginDialog);
    }
}
