package com.garlanix.tg.parent.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import com.garlanix.tg.parent.common.widget.dialog.LoginDialog;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.store.activity.SignUpActivity;
import com.garlanix.tg.parent.ui.store.activity.StoreInfoActivity;
import com.garlanix.tg.parent.ui.store.model.StoreCourseType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** A care centre's store page: its name, address and care types; sign-up asks a visitor to log in first, and opens a parent's sign-up page. */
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

    @Test
    public void aParentsSignUpOpensTheSignUpPageWithTheCentresCareTypes() {
        Session.login(backend, 1001);
        screens.launch(StoreInfoActivity.getIntent(RuntimeEnvironment.getApplication(), "E3101"));
        String page = screens.describe();
        assertTrue(page, page.contains("午托") && page.contains("晚托") && !page.contains("平台补贴"));
        assertTrue(screens.click("tv_sign_up"));
        Intent signUp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        List<?> types = (List<?>) signUp.getSerializableExtra("types");
        assertEquals(2, types.size());
        assertEquals("2", ((StoreCourseType) types.get(1)).getCourseType());
        assertEquals(0.0, signUp.getDoubleExtra("discount", -1), 0);
    }
}
