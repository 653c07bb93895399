package com.garlanix.tg.parent.ui.newstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** Shipping addresses: the list, editing one (required fields), deleting one. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void anAddressIsEditedAndNeedsItsFields() {
        AppSettings.setAddressAgreementAccepted(true);
        screens.launch(new Intent(app, ChooseAddressActivity.class));
        assertTrue(screens.describe(), screens.describe().contains("浙江省杭州市西湖区文三路100号"));
        android.view.View edit = screens.find("iv_edit");
        System.out.println("EDIT " + edit + " " + (edit == null ? "" : edit.isClickable() + " " + edit.hasOnClickListeners()));
        assertTrue(screens.describe(), screens.click("iv_edit"));
        assertTrue(screens.followStartedActivities());
        System.out.println(screens.describe());
        screens.type("et_name", "");
        screens.click("tv_save");
        assertEquals("请填写姓名", Screens.lastToast());
        screens.type("et_name", "王小丽");
        screens.type("et_details", "文三路188号");
        screens.click("tv_save");
        assertEquals("王小丽", J.s(backend.db().find("addresses", 9501), "name"));
        assertEquals("文三路188号", J.s(backend.db().find("addresses", 9501), "detail"));
    }

    @Test
    public void anAddressIsDeleted() {
        screens.launch(new Intent(app, ChooseAddressActivity.class));
        assertTrue(screens.click("mTvDeleteAddress"));
        System.out.println(screens.describe());
        screens.click("确定");
        assertNull(backend.db().find("addresses", 9501));
        System.out.println(screens.describe());
    }
}
