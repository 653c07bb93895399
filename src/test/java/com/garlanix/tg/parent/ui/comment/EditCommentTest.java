/*
 * Tests EditCommentActivity, opened for order 9003. It checks that a rated review is written to
 * the reviews table and marks the order reviewed, and that submitting with no rating leaves no
 * review row. Rows are found through backend.db().first with a predicate on orderId.
 */
package com.garlanix.tg.parent.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.comment.activity.EditCommentActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** Reviewing an order: stars and words are kept with the order; a review without stars is refused. */
@RunWith(RobolectricTestRunner.class)
public class EditCommentTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private void open() {
        // The order id is passed as the string "9003", which is why the lookups below compare
        // J.s(r, "orderId") with a string and not a number.
        screens.launch(EditCommentActivity.getIntent(RuntimeEnvironment.getApplication(), "", "阳光托管中心", "9003", false));
        assertTrue(screens.describe(), screens.describe().contains("阳光托管中心"));
    }

    @Test
    public void reviewIsKeptWithTheOrder() {
        open();
        // The rating is set in code, and then the bar's listener is called by hand with fromUser
        // true. This is how a user's touch would report it, so the activity records four stars.
        RatingBar stars = screens.current().findViewById(R.id.general_star);
        stars.setRating(4);
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4, true);
        assertTrue(screens.type("说说你的感受吧", "老师很耐心"));
        assertTrue(screens.click("提交评价"));
        JsonObject review = backend.db().first("reviews", r -> "9003".equals(J.s(r, "orderId")));
        assertEquals("老师很耐心", J.s(review, "comment"));
        // J.i falls back to 0 when the field is missing, so a review saved without a score would
        // fail this check rather than throw.
        assertEquals(4, J.i(review, "score", 0));
        // Besides the review row, the order itself must carry reviewed=true. The default false
        // means an absent flag counts as not reviewed.
        assertTrue(J.b(backend.db().find("orders", 9003), "reviewed", false));
    }

    @Test
    public void reviewWithoutStarsIsRefused() {
        open();
        assertTrue(screens.click("提交评价"));
        assertEquals("请给商家打分", Screens.lastToast());
        // first returns null when no row matches, so this proves nothing was written for order
        // 9003.
        assertNull(backend.db().first("reviews", r -> "9003".equals(J.s(r, "orderId"))));
    }
}
