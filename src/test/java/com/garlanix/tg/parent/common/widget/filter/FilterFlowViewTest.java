package com.garlanix.tg.parent.common.widget.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.securebag.activity.SecureBagBuyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * The child filter of the safety pack (framework FilterFlowView, single select): the first child
 * starts selected, picking the other one moves the selection once the server gives that child's
 * form, whose missing ID card then holds the order; tapping the selected child asks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterFlowViewTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void pickingTheOtherChildMovesTheSelectionAndTheOrder() {
        android.app.Activity a = screens.launch(SecureBagBuyActivity.getIntent(app, "3001"));
        // The first child starts selected.
        assertTrue(screens.find("王小明").isSelected());
        assertFalse(screens.find("王小红").isSelected());

        // Tapping the child that is already selected must make no request.
        int before = backend.requestCount();
        assertTrue(screens.click("王小明"));
        assertEquals(before, backend.requestCount());

        assertTrue(screens.click("王小红"));
        // The selection moves only after the server has returned that child's form.
        assertTrue(screens.find("王小红").isSelected());
        assertFalse(screens.find("王小明").isSelected());
        // the form is now the other child's, who has no ID card yet: the order waits for it
        android.widget.EditText name = a.findViewById(R.id.et_child_name);
        // The form now shows the other child's name.
        assertEquals("王小红", name.getText().toString());
        // Paying is refused by a toast, and no safeguard order may be created.
        assertTrue(screens.click("tv_pay"));
        assertEquals("请选择证件类型", Screens.lastToast());
        assertTrue(backend.db().where("orders", o -> "safeguard".equals(J.s(o, "kind"))).isEmpty());
    }
}
