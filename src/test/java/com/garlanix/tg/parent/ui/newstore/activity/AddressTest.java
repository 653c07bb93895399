/*
 * Drives the address list (ChooseAddressActivity), its edit page and ModifyAddressActivity against
 * a backend session for user 1001. Each test then reads the addresses or orders table to check
 * what was saved. The session holds address 9501 at 文三路100号; tests that need a second address
 * insert it before launching, so the list shows it. The address-agreement flag in AppSettings is
 * set before launch in the tests that reach the edit page, because it decides whether the privacy
 * dialog appears.
 */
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

    /**
     * JUnit creates one instance per test, so each test gets a fresh session and a fresh Screens.
     */
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void anAddressIsEditedAndNeedsItsFields() {
        // The agreement is accepted first, so the edit page opens without the privacy dialog.
        AppSettings.setAddressAgreementAccepted(true);
        screens.launch(new Intent(app, ChooseAddressActivity.class));
        assertTrue(screens.describe(), screens.describe().contains("浙江省杭州市西湖区文三路100号"));
        assertTrue(screens.click("iv_edit"));
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.describe(), screens.describe().contains("编辑地址") && screens.describe().contains("浙江省杭州市西湖区"));
        // Saving with an empty name is refused with 请填写姓名. Only the later save, with a name and a
        // detail, reaches record 9501.
        screens.type("et_name", "");
        screens.click("tv_save");
        assertEquals("请填写姓名", Screens.lastToast());
        screens.type("et_name", "王小丽");
        screens.type("et_details", "文三路188号");
        screens.click("tv_save");
        // The edit page's et_details field is stored under the record's detail key.
        assertEquals("王小丽", J.s(backend.db().find("addresses", 9501), "name"));
        assertEquals("文三路188号", J.s(backend.db().find("addresses", 9501), "detail"));
    }

    @Test
    public void anAddressIsDeletedAndTheOtherStays() {
        backend.db().insert("addresses", J.obj("userId", 1001, "name", "王丽公司", "phone", "13800000001", "province", "浙江省",
                "city", "杭州市", "area", "滨江区", "detail", "江南大道100号", "areaCode", "330108", "isDefault", 0));
        screens.launch(new Intent(app, ChooseAddressActivity.class));
        // Deleting through the 文三路100号 row removes record 9501 from the table and that row from
        // the list, and the inserted address stays shown.
        assertTrue(screens.clickInRow("文三路100号", com.garlanix.tg.parent.R.id.mTvDeleteAddress));
        assertNull(backend.db().find("addresses", 9501));
        String page = screens.describe();
        assertTrue(page, !page.contains("文三路100号") && page.contains("list (2 items)") && page.contains("江南大道100号"));
    }

    @Test
    public void aDefaultThatIsNotSavedSaysWhy() {
        com.google.gson.JsonObject other = backend.db().insert("addresses", J.obj("userId", 1001, "name", "王丽公司", "phone", "13800000001",
                "province", "浙江省", "city", "杭州市", "area", "滨江区", "detail", "江南大道100号", "areaCode", "330108", "isDefault", 0));
        screens.launch(new Intent(app, ChooseAddressActivity.class));
        // The record is deleted in the backend after the list has shown it, so the page still
        // holds a row whose id no longer exists.
        backend.db().delete("addresses", J.l(other, "id", 0)); // deleted meanwhile, e.g. on another phone
        // Ticking the default box on that row must produce 地址不存在 and remove the row from the list.
        assertTrue(screens.clickInRow("江南大道100号", com.garlanix.tg.parent.R.id.mCbAddress));
        assertEquals("地址不存在", Screens.lastToast());
        assertTrue(screens.describe(), !screens.describe().contains("江南大道100号"));
    }

    @Test
    public void aNewAddressAsksForThePrivacyNoticeFirst() {
        AppSettings.setAddressAgreementAccepted(false);
        screens.launch(new Intent(app, ChooseAddressActivity.class));
        assertTrue(screens.click("ll_add_address"));
        assertTrue(screens.followStartedActivities());
        android.app.Activity edit = screens.current();
        assertTrue(screens.describe(), screens.dialog() != null);
        // Declining the notice must finish the edit page.
        assertTrue(screens.click("tv_dialog_negative"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aNewAddressNeedsEachFieldAndListsWithItsRegion() {
        AppSettings.setAddressAgreementAccepted(true);
        screens.launch(new Intent(app, ChooseAddressActivity.class));
        assertTrue(screens.click("ll_add_address"));
        assertTrue(screens.followStartedActivities());
        // Saves are tried in field order: with only a name the phone is asked for, and with a
        // phone the region is asked for. Neither attempt adds a row, so the table still holds one
        // address.
        screens.type("et_name", "李强");
        screens.click("tv_save");
        assertEquals("请填写手机号码", Screens.lastToast());
        screens.type("et_phone", "13800000002");
        screens.click("tv_save");
        assertEquals("请选择所在区域", Screens.lastToast());
        assertEquals(1, backend.db().where("addresses", a -> true).size());

        // the region is picked by its codes; the list then shows its names
        assertTrue(screens.click("tv_code"));
        assertTrue(screens.click("浙江省"));
        assertTrue(screens.click("杭州市"));
        assertTrue(screens.click("滨江区"));
        screens.type("et_details", "江南大道100号");
        screens.click("tv_save");
        assertEquals(2, backend.db().where("addresses", a -> true).size());
        // The list is launched again to read the saved address, which shows province, city,
        // district and detail joined together.
        screens.launch(new Intent(app, ChooseAddressActivity.class));
        assertTrue(screens.describe(), screens.describe().contains("浙江省杭州市滨江区江南大道100号"));
    }

    @Test
    public void anUnshippedOrderTakesAnotherAddress() {
        backend.db().insert("addresses", J.obj("userId", 1001, "name", "王丽公司", "phone", "13800000001", "province", "浙江省",
                "city", "杭州市", "area", "滨江区", "detail", "江南大道100号", "areaCode", "330108", "isDefault", 0));
        // Order 9002 is opened for an address change; submitting before a new address is picked is
        // refused.
        android.app.Activity a = screens.launch(ModifyAddressActivity.getIntent(app, 9002, null));
        assertTrue(screens.describe(), screens.describe().contains("江南大道100号"));
        assertTrue(screens.click("submit_layout"));
        assertEquals("请先选择新的收货地址", Screens.lastToast());
        // Picking the inserted address and submitting writes its name into the order's
        // deliveryAddress and finishes the page.
        assertTrue(screens.tap("浙江省杭州市滨江区江南大道100号"));
        assertTrue(screens.click("submit_layout"));
        assertEquals("王丽公司", J.s(J.o(backend.db().find("orders", 9002), "deliveryAddress"), "name"));
        assertTrue(a.isFinishing());
    }
}
