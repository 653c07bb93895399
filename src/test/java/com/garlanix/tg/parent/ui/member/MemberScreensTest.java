/*
 * The tests start from a logged-out session and log in through Session.login where they need an
 * account. They then drive the mine tab, the history screen and the member poster screens through
 * Screens, with backend.db() as the source of truth. Started activities are read from
 * Robolectric's queue, and toasts through Screens.lastToast. tapRow and text are local helpers:
 * tapRow synthesizes touches for rows that ignore clicks, and text reads a TextView by id from the
 * current screen. @Config sets a screen 1600dp tall.
 */
package com.garlanix.tg.parent.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.member.activity.HistoryBrowsActivity;
import com.garlanix.tg.parent.ui.member.activity.MemberCardActivity;
import com.garlanix.tg.parent.ui.member.activity.MemberInviteActivity;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.provider.EventProxyManager;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.J;

/** The "mine" tab, the browsing history (delete chosen entries, then all) and the member card / invite posters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MemberScreensTest {

    /**
     * User 0 starts the session logged out; the logged-out test relies on this, and the other
     * tests log in first.
     */
    private final Backend backend = Session.start(0);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /** Taps the list row that shows the text (rows that take touches, not clicks). */
    private void tapRow(String text) {
        View v = screens.find(text);
        View list = v;
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        int[] at = new int[2], rv = new int[2];
        v.getLocationOnScreen(at);
        list.getLocationOnScreen(rv);
        // The centre of the view is computed in screen coordinates; for example, a 200x50 view at
        // (100, 400) gives (200, 425).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and UP share one timestamp t and carry no meta state, so together they read as
            // a single tap.
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            // dispatchTouchEvent expects the list's own frame, so the list's screen origin is
            // subtracted; with the list at (0, 300), (200, 425) becomes (200, 125).
            e.offsetLocation(-rv[0], -rv[1]);
            list.dispatchTouchEvent(e);
        }
        screens.settle();
    }

    private String text(int id) {
        // The id must name a TextView on the current activity, because the value is cast directly.
        return ((TextView) screens.current().findViewById(id)).getText().toString();
    }

    @Test
    public void theMineTabShowsTheMember() {
        Session.login(backend, 1001);
        screens.launch(MainActivity.getIntent(app, "mine"));
        String page = screens.describe();
        assertTrue(page, page.contains("小明妈妈") && page.contains("王小明") && page.contains("王小红") && !page.contains("还没有添加孩子"));
        // The history count 3 matches the three entries stored for user 1001, which the history
        // test later deletes.
        assertEquals("3", text(R.id.tv_historical_browsing_count));
        // The balance stays hidden until this switch is tapped, and then shows 88.5.
        assertTrue(screens.click("ll_remaining_num_switch"));
        assertEquals("88.5", text(R.id.tv_money));
        assertTrue(screens.click("ll_money"));
        Intent wallet = shadowOf(app).getNextStartedActivity();
        // The wallet opens a Flutter page whose initial route contains /lastTermBalance.
        assertTrue(String.valueOf(wallet), wallet.getStringExtra(FlutterFragmentActivity.EXTRA_INITIAL_ROUTE).contains("/lastTermBalance"));

        // the favourites: the one article collected
        assertEquals("1", text(R.id.tv_collect_count));
        assertTrue(screens.click("tv_collect_count"));
        screens.followStartedActivities();
        page = screens.describe();
        // The favourites list shows only the collected article, not another article from the
        // backend.
        assertTrue(page, page.contains("亲子沟通的五个小技巧") && !page.contains("欢迎新同学加入阳光小学"));
    }

    @Test
    public void theCoinsOpenTheCheckInPageOfTheServer() {
        Session.login(backend, 1001);
        screens.launch(MainActivity.getIntent(app, "mine"));
        assertTrue(screens.click("tv_jin_corn_count"));
        Intent page = shadowOf(app).getNextStartedActivity();
        // The check-in address is the backend's base url plus h5/iconExchange/signCourtesy, so the
        // H5 page points at the server the test runs against.
        assertEquals(backend.url() + "h5/iconExchange/signCourtesy", page.getStringExtra(CommonH5ParentActivity.EXTRA_URL));
    }

    @Test
    public void withoutWeChatTheTabOffersBindingWhichIsNotInstalled() {
        Session.login(backend, 1002);
        screens.launch(MainActivity.getIntent(app, "mine"));
        assertTrue(screens.describe(), screens.describe().contains("果果爸爸"));
        assertTrue(screens.click("tv_wechat_status"));
        // Either wording of the not-installed toast is accepted.
        assertTrue(Screens.lastToast(), Screens.lastToast().contains("没有安装应用") || Screens.lastToast().contains("未安装应用"));
        // No platformUserId was written for user 1002, so the failed binding left the account
        // unchanged.
        assertTrue(!J.has(backend.db().user(1002), "platformUserId"));
    }

    @Test
    public void loggedOutTheTabAsksForALogin() {
        screens.launch(MainActivity.getIntent(app, "mine"));
        assertTrue(screens.click("tv_historical_browsing_count"));
        Intent next = shadowOf(app).getNextStartedActivity();
        // While logged out, tapping the history count starts a LoginActivity instead of the
        // history screen.
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith("LoginActivity"));
    }

    @Test
    public void theServiceMenuOpensTheCustomerChatWhosePhoneActionDials() {
        Session.login(backend, 1001);
        Activity main = screens.launch(MainActivity.getIntent(app, "mine"));
        assertTrue(screens.describe(), screens.click("联系客服"));
        // Opening the service chat passes the logged-in user's id and name to KfStartHelper, and
        // then reports that online service is unavailable.
        assertEquals("1001", KfStartHelper.getInstance().getUserId());
        assertEquals("王丽", KfStartHelper.getInstance().getUserName());
        assertEquals("在线客服暂不可用", Screens.lastToast());
        // the chat's phone action goes to the app's dialer (CustomerHelper.init at the start)
        assertTrue(EventProxyManager.getInstance().getEventProxyManager().callCustomerPhone(main));
        screens.settle();
        // The phone action shows a dialog with the number, which settle lets appear.
        assertTrue(screens.describe(), screens.describe().contains("拨打电话:4000000000"));
    }

    @Test
    public void historyEntriesAreDeletedChosenThenAll() {
        Session.login(backend, 1001);
        screens.launch(HistoryBrowsActivity.getIntent(app));
        String page = screens.describe();
        assertTrue(page, page.contains("如何培养孩子的阅读习惯") && page.contains("小学数学的三个学习方法"));
        // 管理 switches the list into selection mode, where rows take touches rather than clicks, so
        // tapRow is used.
        assertTrue(screens.click("管理"));
        tapRow("如何培养孩子的阅读习惯");
        assertTrue(screens.click("delete_text"));
        // Deleting the chosen entry leaves the other two ids, in stored order.
        assertEquals("[5002,5003]", J.a(backend.db().user(1001), "history").toString());
        assertTrue(screens.describe(), !screens.describe().contains("如何培养孩子的阅读习惯"));

        // select_check_box selects every remaining entry, so the second delete empties the
        // history.
        screens.click("select_check_box");
        screens.click("delete_text");
        assertEquals(0, J.a(backend.db().user(1001), "history").size());
    }

    @Test
    public void theMemberPostersLoadAndWeChatSharingIsNotInstalled() {
        Session.login(backend, 1001);
        Activity card = screens.launch(new Intent(app, MemberCardActivity.class));
        // The second lets the poster load, and the activity still running afterwards shows that
        // loading did not close it.
        screens.waitFor(Duration.ofSeconds(1));
        assertFalse(card.isFinishing());
        screens.click("ll_wechat");
        // Sharing needs the chat app installed, and without it the screen shows this toast.
        assertEquals("未安装微信应用", Screens.lastToast());

        Activity invite = screens.launch(new Intent(app, MemberInviteActivity.class));
        screens.waitFor(Duration.ofSeconds(1));
        // The invite poster screen is opened the same way and must also still be running after
        // loading.
        assertFalse(invite.isFinishing());
    }
}
