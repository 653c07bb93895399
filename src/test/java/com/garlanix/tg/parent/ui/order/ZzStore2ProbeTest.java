package com.garlanix.tg.parent.ui.order;

import android.app.Application;
import android.content.Intent;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ZzStore2ProbeTest {
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private void show(String name, java.util.function.Supplier<Intent> intent) {
        System.out.println("##### " + name);
        try {
            screens.launch(intent.get());
            screens.print();
        } catch (Throwable t) {
            System.out.println("FAILED " + name + ": " + t);
            t.printStackTrace(System.out);
        }
    }

    static void dump(android.view.View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
                + (v instanceof androidx.recyclerview.widget.RecyclerView ? " lm=" + ((androidx.recyclerview.widget.RecyclerView) v).getLayoutManager() : ""));
        if (v instanceof android.view.ViewGroup && ind.length() < 30) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }

    @Test
    public void probe() {
        android.app.Activity a = screens.launch(com.garlanix.tg.parent.ui.order.activity.MyOrderListActivity.getIntent(app, 0));
        dump(a.getWindow().getDecorView(), "");
        show("ordersOld", () -> com.garlanix.tg.parent.ui.orders.activity.OrdersActivity.getIntent(app));
        show("payNew", () -> com.garlanix.tg.parent.ui.pay.PayMoneyNewActivity.Companion.getIntent(app, "9004", "650.00", 1, 0, 0));
        show("likeCard", () -> com.garlanix.tg.parent.ui.order.activity.LikeCardActivity.getIntent(app));
        show("location", () -> com.garlanix.tg.parent.ui.map.LocationSelectActivity.getIntent(app));
    }
}
