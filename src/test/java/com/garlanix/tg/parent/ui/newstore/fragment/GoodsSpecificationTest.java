/*
 * Seeds goods with spec groups into the backend's goods table and opens them through
 * GoodsDetailsAct or ConfirmOrderActivity. Each test then checks the spec picker's price and stock
 * text and, after ordering, the backend's orders and per-spec stock. A spec detail's condition
 * lists one value per group, comma-separated in group order. The picker is expected to show the
 * price and stock of the detail that matches the current choice. Each test gets a fresh backend
 * from the field initialisers, which tearDown shuts down.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.newstore.activity.ConfirmOrderActivity;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** Goods with specs: the detail's buy button opens the spec picker; the chosen spec is what is ordered. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSpecificationTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Inserts goods 5103 with one spec group of two values, each with its own detail price and
     * stock (29.00 and 5, 35.00 and 3). It returns the inserted row so a test can read the spec
     * stock after ordering.
     */
    private JsonObject readers() {
        return backend.db().insert("goods", JsonParser.parseString("{\"id\": 5103, \"title\": \"英语分级读物\", \"price\": \"29.00\","
                + " \"originalPrice\": \"39.00\", \"stock\": 8, \"specs\": [{\"name\": \"级别\", \"values\": [\"一级\", \"二级\"]}],"
                + " \"specDetails\": [{\"id\": 5131, \"condition\": \"一级\", \"price\": \"29.00\", \"stock\": 5},"
                + " {\"id\": 5132, \"condition\": \"二级\", \"price\": \"35.00\", \"stock\": 3}]}").getAsJsonObject());
    }

    @Test
    public void theChosenSpecIsOrderedAtItsPriceAndFromItsStock() {
        JsonObject goods = readers();
        screens.launch(GoodsDetailsAct.getIntent(app, "5103"));
        assertTrue(screens.click("tv_buy"));
        String picker = screens.describe();
        // Before any click the first value is expected to be chosen, so the first detail's 29.00
        // and stock 5 show.
        assertTrue(picker, picker.contains("级别") && picker.contains("29.00") && picker.contains("剩余  5件"));
        assertTrue(screens.click("二级"));
        picker = screens.describe();
        assertTrue(picker, picker.contains("35.00") && picker.contains("剩余  3件"));
        assertTrue(screens.click("tv_commit"));
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.current() instanceof ConfirmOrderActivity);
        assertTrue(screens.describe(), screens.describe().contains("35"));
        // the picker stays open on the detail page below, so the confirm page's own button is pressed
        screens.current().findViewById(com.garlanix.tg.parent.R.id.tv_commit).performClick();
        screens.settle();
        // The order is found by its title; an amount of 35.00 is one unit at the second spec's
        // price.
        JsonObject order = backend.db().first("orders", o -> "英语分级读物".equals(J.s(o, "title")));
        assertEquals("35.00", J.s(order, "amount"));
        // Only the chosen spec's stock drops, so the second detail goes from 3 to 2 and the first
        // stays at 5. The -1 default makes a missing stock field fail rather than match.
        assertEquals(2, J.i(J.a(goods, "specDetails").get(1).getAsJsonObject(), "stock", -1));
        assertEquals(5, J.i(J.a(goods, "specDetails").get(0).getAsJsonObject(), "stock", -1));
    }

    @Test
    public void thePickerComesBackWithItsGoodsWhenTheScreenIsRecreated() {
        readers();
        screens.launch(GoodsDetailsAct.getIntent(app, "5103"));
        assertTrue(screens.click("tv_buy"));
        // Recreating the activity, as on a configuration change, must bring the picker back with
        // the same goods' first-spec price and stock.
        screens.recreate();
        String picker = screens.describe();
        assertTrue(picker, picker.contains("级别") && picker.contains("29.00") && picker.contains("剩余  5件"));
    }

    @Test
    public void aSpecOfThreeGroupsIsChosenByItsOtherGroupsValues() {
        backend.db().insert("goods", JsonParser.parseString("{\"id\": 5104, \"title\": \"手工材料包\", \"price\": \"20.00\", \"stock\": 6,"
                + " \"specs\": [{\"name\": \"颜色\", \"values\": [\"红色\", \"蓝色\"]}, {\"name\": \"尺码\", \"values\": [\"小号\", \"大号\"]},"
                + " {\"name\": \"材质\", \"values\": [\"纸面\", \"布面\"]}], \"specDetails\": [{\"id\": 5141, \"condition\": \"红色,小号,纸面\","
                + " \"price\": \"20.00\", \"stock\": 2}, {\"id\": 5142, \"condition\": \"红色,大号,布面\", \"price\": \"30.00\", \"stock\": 4}]}").getAsJsonObject());
        screens.launch(GoodsDetailsAct.getIntent(app, "5104"));
        assertTrue(screens.click("tv_buy"));
        // Colour is not clicked and is expected to stay on its first value. Picking large and then
        // cloth makes the choice 红色,大号,布面, which is the second detail, so the picker shows 30.00
        // and stock 4.
        screens.click("大号");
        screens.click("布面");
        String picker = screens.describe();
        assertTrue(picker, picker.contains("30.00") && picker.contains("剩余  4件"));
    }

    @Test
    public void goodsWithSpecsAreNotOrderedWithoutOne() {
        readers();
        // Opens the confirm page directly, so no spec has been chosen for goods that do have spec
        // groups.
        screens.launch(ConfirmOrderActivity.getIntent(app, "5103", false, null, "英语分级读物", 0, false));
        screens.click("tv_commit");
        assertEquals("请选择商品规格", Screens.lastToast());
        // The refused commit must leave no order with this title.
        assertEquals(null, backend.db().first("orders", o -> "英语分级读物".equals(J.s(o, "title"))));
    }
}
