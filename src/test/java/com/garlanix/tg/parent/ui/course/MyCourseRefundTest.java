/*
 * Robolectric tests of refunding a centre course. They open My courses, go to the seeded course's
 * details, fill in the refund form, and check the courseRefunds and entCourses rows. openDetails
 * runs first in both tests. It asserts the list text and returns the details activity, so that
 * returnResult can later deliver the refund screen's result back to it. The second test checks
 * that each missing field stops the request with a toast and leaves no refund row.
 */
package com.garlanix.tg.parent.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.course.activity.CourseDetailsActivity;
import com.garlanix.tg.parent.ui.course.activity.MyCourseActivity;
import com.garlanix.tg.parent.ui.course.activity.RefundCourseActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** My centre courses: the list, one course's details, applying for a refund and cancelling it. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseRefundTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /** Opens my courses, then the seeded course's details; returns the details screen. */
    private Activity openDetails() {
        screens.launch(MyCourseActivity.getIntent(RuntimeEnvironment.getApplication()));
        String page = screens.describe();
        assertTrue(page, page.contains("阳光托管中心") && page.contains("晚托") && page.contains("王小明"));
        // Clicking the order row opens CourseDetailsActivity.
        assertTrue(screens.click("ll_order_info"));
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.current() instanceof CourseDetailsActivity);
        return screens.current();
    }

    @Test
    public void refundIsAppliedForAndCancelled() {
        Activity details = openDetails();
        assertTrue(screens.click("退款申请"));
        // Peeks at the intent the refund click started, without taking it off the queue, so it can
        // later be paired with the result. followStartedActivities then consumes it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        screens.followStartedActivities();
        Activity apply = screens.current();
        assertTrue(apply instanceof RefundCourseActivity);

        assertTrue(screens.click("ll_leave_date"));
        // Confirms the date picker's default, which the later check shows to be tomorrow.
        assertTrue(screens.click("txt_ensure"));
        // from tomorrow to the end of the course 10 days are left: 10 x (1200/30 + 15 lunch)
        assertTrue(screens.describe(), screens.describe().contains("550元"));
        assertTrue(screens.type("et_reason", "孩子转学"));
        assertTrue(screens.click("btn_refund"));
        // Confirms the dialog that opens before the request is sent.
        assertTrue(screens.click("确定"));
        JsonObject refund = backend.db().first("courseRefunds", f -> true);
        assertEquals("孩子转学", J.s(refund, "content"));
        assertEquals(550, J.i(refund, "amount", 0));
        // The course row is flagged with refundStatus 1, which the details screen then shows under
        // the in-progress label.
        assertEquals(1, J.i(backend.db().find("entCourses", 7101), "refundStatus", 0));
        // Delivers the refund screen's result to details, matched by the peeked intent, as the
        // system would once that screen finishes.
        screens.returnResult(details, started, apply);
        assertTrue(screens.describe(), screens.describe().contains("处理中"));

        // the refund's details, then cancelling it
        assertTrue(screens.click("处理中"));
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.describe().contains("申请中") && screens.describe().contains("孩子转学"));
        TextView leaveDate = screens.current().findViewById(R.id.tv_leave_date);
        // The leave date reads as tomorrow in ISO form, which matches the picker's default.
        assertEquals(java.time.LocalDate.now().plusDays(1).toString(), leaveDate.getText().toString());
        assertTrue(screens.click("btn_cancel_refund"));
        // This reads the refund object fetched earlier, so the check relies on the backend
        // updating that same object in place when the refund is cancelled.
        assertEquals(9, J.i(refund, "status", 0));
        assertEquals("已取消", Screens.lastToast());
    }

    @Test
    public void refundNeedsALeaveDateAndAReason() {
        openDetails();
        assertTrue(screens.click("退款申请"));
        screens.followStartedActivities();
        assertTrue(screens.click("btn_refund"));
        assertEquals("请选择退学日期", Screens.lastToast());
        assertTrue(screens.click("ll_leave_date"));
        assertTrue(screens.click("txt_ensure"));
        assertTrue(screens.click("btn_refund"));
        assertEquals("请填写退款原因", Screens.lastToast());
        // Neither failed attempt created a refund row.
        assertEquals(0, backend.db().table("courseRefunds").size());
    }
}
