/*
 * Opens order 9007 from the backend's data and checks how its actions are split between the page
 * and the more menu. A couponCardId is added first so the order has three actions. The page must
 * show two of them as buttons, with logistics kept only in the menu. Tapping the menu entry must
 * close the popup and start LogisticsActivity.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.order.activity.LogisticsActivity;
import com.garlanix.tg.parent.ui.order.activity.OrderDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** An order with more actions than its two buttons keeps the rest in the "more" menu (CornerPopupMenu). */
@RunWith(RobolectricTestRunner.class)
public class CornerPopupMenuTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void theMoreMenuOfADeliveredOrderWithAVoucherOpensTheLogistics() {
        // the delivered order came with a voucher card: receipt, voucher and logistics are three actions
        backend.db().find("orders", 9007).addProperty("couponCardId", "CC9007");
        screens.launch(OrderDetailsActivity.getIntent(app, 9007));
        String page = screens.describe();
        // Logistics must be absent from the page before the menu opens, which shows it lives only
        // in the popup.
        assertTrue(page, page.contains("确认收货") && page.contains("查看核销码") && !page.contains("查看物流"));
        assertTrue(screens.click("iv_more"));
        assertNotNull(screens.popup());
        assertTrue(screens.click("查看物流"));
        // The popup closes when an entry is chosen, before the next screen is checked.
        assertNull(screens.popup());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), next.getComponent().getClassName());
    }
}
