package com.garlanix.tg.parent.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.ui.course.activity.FillEnrollInfoActivity;
import com.garlanix.tg.parent.ui.course.bean.EntSearchResultParcelableBean;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.search.activity.ScanSearchEntActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * Choosing a course at a scanned institution: the institution shows, a care type is required; the sign-up form it
 * opens checks the inviter of its first-order offer.
 */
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
        // The scanned institution is given by both its id and its code.
        screens.launch(ScanSearchEntActivity.getIntent(app).putExtra("eId", 3101L).putExtra("eCode", "E3101"));
        String page = screens.describe();
        assertTrue(page, page.contains("阳光托管中心") && page.contains("天河区天河路1号201室"));

        // Searching without a care type is refused with a toast.
        assertTrue(screens.click("btn_search"));
        assertEquals("请选择托管类型", Screens.lastToast());
    }

    /** Opens the picker of the row, turns it to the position and confirms. */
    private void pick(String row, int position) {
        assertTrue(screens.click(row));
        NumberPicker picker = (NumberPicker) screens.find("picker_common");
        // The value is set directly; confirming takes the picker's current value.
        picker.setValue(position);
        assertTrue(screens.click("txt_ensure"));
        // Confirming must close the picker.
        assertEquals(null, screens.popup());
    }

    @Test
    public void pickedCareTypeAndAgeFindTheInstitutionsCourse() {
        screens.launch(ScanSearchEntActivity.getIntent(app).putExtra("eId", 3101L).putExtra("eCode", "E3101"));
        View classSize = screens.current().findViewById(R.id.layout_class_size);
        // Class size stays hidden until a care type that asks for it is chosen.
        assertEquals(View.GONE, classSize.getVisibility());
        pick("layout_care_type", 1);
        assertEquals("晚托", ((android.widget.TextView) screens.find("tv_care_type_name")).getText().toString());
        // evening care asks for the class size and the time point too
        assertEquals(View.VISIBLE, classSize.getVisibility());
        assertTrue(screens.click("btn_search"));
        // Age is checked after care type, so the second refusal names the age.
        assertEquals("请选择托管年龄", Screens.lastToast());
        pick("layout_age", 1);

        assertTrue(screens.click("btn_search"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FillEnrollInfoActivity.class.getName(), next.getComponent().getClassName());
        EntSearchResultParcelableBean found = next.getExtras().getParcelable("response");
        // Care type 1 and age 1 at this institution find course 31012.
        assertEquals("31012", String.valueOf(found.getCourse().getId()));
    }

    @Test
    public void theFirstOrderOfferTakesAnotherUsersMobileAsInviterAndRefusesAnUnknownOne() {
        screens.launch(ScanSearchEntActivity.getIntent(app).putExtra("eId", 3101L).putExtra("eCode", "E3101"));
        pick("layout_care_type", 1);
        pick("layout_age", 1);
        assertTrue(screens.click("btn_search"));
        screens.followStartedActivities();
        // no child chosen yet: no fee quote has said this is not a first order, the offer shows
        CheckBox firstOrder = (CheckBox) screens.find("首单优惠");
        assertTrue(screens.describe(), screens.click("首单优惠"));
        assertTrue(screens.describe(), screens.type("推荐人手机号", "13912345678"));
        assertTrue(screens.click("提交"));
        // A mobile that no user has is refused, and the offer is unticked again.
        assertEquals("推荐人不存在", Screens.lastToast());
        assertFalse(firstOrder.isChecked());

        assertTrue(screens.click("首单优惠"));
        // Another user's mobile is accepted, and the offer stays ticked.
        assertTrue(screens.type("推荐人手机号", "13800000002"));
        assertTrue(screens.click("提交"));
        assertTrue(firstOrder.isChecked());
        // the fee is quoted again with the offer, which first asks for the child
        assertEquals("请先选择报名的小孩", Screens.lastToast());
    }
}
