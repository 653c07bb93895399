/*
 * Robolectric tests cover the list of classes in progress, the rating form and renewing, each
 * against its own backend session as user 1001 that tearDown shuts down. openRating is the shared
 * way into the form: it launches the list, checks it, clicks the rating link, follows the started
 * screen and returns the form. The rating tests then fill in the overall choice, the score bars
 * and the text, and check either the stored evaluation or the toast that refuses a partial one.
 * The recreate tests build the form directly and rebuild it, and the renewal tests find the new
 * order and follow into payment.
 */
package com.garlanix.tg.parent.ui.course_in_progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.course_in_progress.activity.CourseEvaluateActivity;
import com.garlanix.tg.parent.ui.course_in_progress.activity.CourseInProgressListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.J;

/** Classes in progress: the child's classes of the semester, rating one (all parts are needed), and renewing. */
@RunWith(RobolectricTestRunner.class)
public class CourseInProgressTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private Activity openRating() {
        screens.launch(CourseInProgressListActivity.getIntent(RuntimeEnvironment.getApplication()));
        String page = screens.describe();
        assertTrue(page, page.contains("阳光托管中心") && page.contains("2026春季学期"));
        assertTrue(screens.click("课程评价"));
        // The click only starts the form, and following it launches the form so current() returns
        // it.
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.current() instanceof CourseEvaluateActivity);
        // Returned so the tests can set the rating bars by view id on this activity.
        return screens.current();
    }

    @Test
    public void ratingAClassIsKept() {
        Activity a = openRating();
        assertTrue(screens.click("非常满意"));
        // The three score bars are set in code, not by touch; each one must have a score for
        // submit to pass, as ratingNeedsAnOverallChoiceAndEachScore shows.
        for (int id : new int[]{R.id.rb_course_quality, R.id.rb_platform_serve, R.id.rb_experience}) {
            ((RatingBar) a.findViewById(id)).setRating(5);
        }
        assertTrue(screens.type("说说你的评价", "老师很负责"));
        assertTrue(screens.click("提交"));
        // The first evaluation row is taken with no filter, which works because each test's
        // backend starts with no evaluations, as the last test's size check of 0 also shows.
        JsonObject row = backend.db().first("courseEvaluations", e -> true);
        assertEquals(6101, J.l(row, "studentCourseId", 0));
        assertEquals(1, J.i(row, "evaluation", 0));
        // Submitting also sets evaluated on class record 6101, not only adding the evaluation row.
        assertEquals(1, J.i(backend.db().find("studentCourses", 6101), "evaluated", 0));
    }

    @Test
    public void theRatingFormKeepsItsClassWhenTheScreenIsRecreated() {
        // The first getIntent argument is 0 here and 1 in the next test, matching the new rating
        // form and the user's own rating; setup runs the activity through to resumed.
        ActivityController<CourseEvaluateActivity> rating = Robolectric.buildActivity(CourseEvaluateActivity.class,
                CourseEvaluateActivity.getIntent(RuntimeEnvironment.getApplication(), 0, "6101", "阳光托管中心", "王小明",
                        "2026春季学期", "第一实验小学托管班")).setup();
        // recreate tears the activity down and builds a new one, so the title must come back from
        // the intent or the saved state.
        rating.recreate();
        assertEquals("阳光托管中心", ((TextView) rating.get().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void myRatingKeepsItsClassWhenTheScreenIsRecreated() {
        ActivityController<CourseEvaluateActivity> mine = Robolectric.buildActivity(CourseEvaluateActivity.class,
                CourseEvaluateActivity.getIntent(RuntimeEnvironment.getApplication(), 1, "6101", "阳光托管中心", "王小明",
                        "2026春季学期", "第一实验小学托管班")).setup();
        mine.recreate();
        assertEquals("阳光托管中心", ((TextView) mine.get().findViewById(R.id.tv_title)).getText().toString());
    }

    private JsonObject renewalOrder() {
        // The renewal order is the first order of kind bill with at least one product, so orders
        // with an empty products list are skipped.
        return backend.db().first("orders", o -> "bill".equals(J.s(o, "kind")) && J.a(o, "products").size() > 0);
    }

    @Test
    public void renewingOneClassOpensTheCashierOfItsUnpaidOrder() {
        screens.launch(CourseInProgressListActivity.getIntent(RuntimeEnvironment.getApplication()));
        assertTrue(screens.describe(), screens.click("课程续费"));
        JsonObject order = renewalOrder();
        assertEquals("unpaid", J.s(order, "status"));
        // The stored amount is a string with two decimals: 1200.00 for the single class here,
        // 2000.00 when all classes are ticked.
        assertEquals("1200.00", J.s(order, "amount"));
        assertTrue(screens.followStartedActivities());
        String page = screens.describe();
        // The cashier shows ¥1200.0 with one decimal, unlike the stored 1200.00, and the page must
        // not show the load failure text.
        assertTrue(page, page.contains("收银台") && page.contains("¥1200.0") && !page.contains("加载失败"));
    }

    @Test
    public void renewingTheTickedClassesOpensThePaymentOfOneOrderOfTheirTotal() {
        screens.launch(CourseInProgressListActivity.getIntent(RuntimeEnvironment.getApplication()));
        // The first 续费 click opens selection, 全选 ticks every class, and the second 续费 click places
        // one order for all of them.
        assertTrue(screens.click("续费"));
        assertTrue(screens.click("全选"));
        assertTrue(screens.click("续费"));
        JsonObject order = renewalOrder();
        assertEquals("unpaid", J.s(order, "status"));
        assertEquals("2000.00", J.s(order, "amount"));
        assertTrue(screens.followStartedActivities());
        String page = screens.describe();
        // The payment page is identified by its route and the new order's id in the page
        // description.
        assertTrue(page, page.contains("/orderPayment") && page.contains(String.valueOf(J.l(order, "id", 0)))
                && !page.contains("加载失败"));
    }

    @Test
    public void ratingNeedsAnOverallChoiceAndEachScore() {
        Activity a = openRating();
        // An empty form is refused with a toast, and lastToast reads the text of the most recent
        // toast.
        assertTrue(screens.click("提交"));
        assertEquals("请进行课程评价", Screens.lastToast());
        assertTrue(screens.click("非常满意"));
        ((RatingBar) a.findViewById(R.id.rb_course_quality)).setRating(4);
        // Only the course quality bar was set, so submit now stops at the missing platform service
        // score.
        assertTrue(screens.click("提交"));
        assertEquals("请对平台服务评分", Screens.lastToast());
        // Neither refused submit may store an evaluation.
        assertEquals(0, backend.db().table("courseEvaluations").size());
    }
}
