/*
 * Robolectric tests of MainActivity's home tab (tab 0). They read its feed RecyclerView, click its
 * entries, and check the started intents and the backend rows. Unlike the other test classes,
 * backend and screens are set in open. This lets a test seed a backend before the activity
 * launches, and open must run before tearDown can shut that backend down. listOf, scroll and data
 * work on the feed list: listOf climbs from a text's view to its RecyclerView, scroll moves the
 * list and settles so that paging runs, and data counts only the adapter's data items.
 */
package com.garlanix.tg.parent.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean;
import com.garlanix.tg.parent.ui.update.activity.VersionUpdateActivity2;
import com.garlanix.tg.parent.ui.update.utils.UpdateHelper;
import com.google.gson.JsonArray;

import io.flutter.embedding.android.FlutterFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** The home tab: the selected child's school page (header, menu bars, bill notice, class feed). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;
    private Screens screens;

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private void open(Backend started) {
        backend = started;
        screens = new Screens(backend);
        screens.launch(MainActivity.getIntent(app, 0));
    }

    /** The list that shows the text. */
    private RecyclerView listOf(String text) {
        // The text must be on screen. find returns null otherwise, and the climb then fails.
        View v = screens.find(text);
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        return (RecyclerView) v;
    }

    /** Scrolls the list to position (-1: its end), as the user does. */
    private void scroll(RecyclerView list, int position) {
        // getItemCount counts every row the adapter shows, header rows included, so -1 becomes the
        // very last row.
        list.scrollToPosition(position < 0 ? list.getAdapter().getItemCount() - 1 : position);
        // Lets layout, and any load-more request triggered by reaching the end, run before
        // returning.
        screens.settle();
    }

    private static int data(RecyclerView list) {
        // getData holds only the data items, so header rows are not counted.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void homeShowsTheChildSchoolAndLikingAFeedItemIsStored() {
        open(Session.start(1001));
        String page = screens.describe();
        assertTrue(page, page.contains("王小明") && page.contains("阳光小学") && page.contains("三年级 2班"));
        assertTrue(page, page.contains("报名") && page.contains("缴费") && page.contains("数学思维训练营"));
        assertTrue(page, page.contains("您有１笔账单待缴费"));

        scroll(listOf("王小明"), 1);
        assertTrue(screens.describe(), screens.find("下周三全校大扫除。") != null);
        // Clicks the like view inside the row that holds the text.
        assertTrue(screens.clickInRow("下周三全校大扫除。", R.id.ll_like));
        assertEquals("点赞成功", Screens.lastToast());
        // The like is stored under user 1001's id, as a long.
        assertTrue(J.contains(J.a(backend.db().find("dailies", 6012), "likes"), 1001L));
        // A second like on the same post is refused, and the likes array keeps one entry.
        assertTrue(screens.clickInRow("下周三全校大扫除。", R.id.ll_like));
        assertEquals("您已赞过此条动态啦", Screens.lastToast());
        assertEquals(1, J.a(backend.db().find("dailies", 6012), "likes").size());
    }

    @Test
    public void aPostWithOnePictureShowsThePictureInItsRow() {
        open(Session.start(1001));
        RecyclerView list = listOf("王小明");
        BaseQuickAdapter<?, ?> feed = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Adapter positions start with the header rows. Subtracting the header count turns a
        // position into a data index: with one header, row 1 is data index 0.
        int row = feed.getHeaderLayoutCount();
        while (((HomeKeListBean) feed.getData().get(row - feed.getHeaderLayoutCount())).getId() != 6010) row++;
        scroll(list, row);
        View post = screens.find("科学课小实验：种子发芽。");
        assertNotNull(screens.describe(), post);
        while (post.getParent() != list) post = (View) post.getParent();
        View picture = post.findViewById(R.id.iv_one);
        // A shown picture with a non-zero size means it was laid out in the row, not just present
        // in the view tree.
        assertTrue(picture.isShown() && picture.getWidth() > 0 && picture.getHeight() > 0);
    }

    @Test
    public void theBillNoticeOpensTheBillsTheDailySignInItsPageAndTheSecondBannerItsGoods() {
        open(Session.start(1001));
        assertTrue(screens.click("tv_to_pay"));
        Intent bills = shadowOf(app).getNextStartedActivity();
        // The bill notice opens a Flutter screen whose initial route starts with /finalBill.
        assertTrue(String.valueOf(bills), bills.getStringExtra(FlutterFragmentActivity.EXTRA_INITIAL_ROUTE).startsWith("/finalBill"));
        assertTrue(screens.click("fl_daily_sign"));
        Intent signIn = shadowOf(app).getNextStartedActivity();
        // The check-in page is an H5 URL built on the backend's base URL.
        assertEquals(backend.url() + "h5/iconExchange/signCourtesy", signIn.getStringExtra(CommonH5ParentActivity.EXTRA_URL));

        // The banner's ViewPager is moved to item 1 and settled. The click then goes to the pager
        // child at index 1.
        androidx.viewpager.widget.ViewPager pager = ((com.youth.banner.Banner) screens.current().findViewById(R.id.banner)).getViewPager();
        pager.setCurrentItem(1);
        screens.settle();
        pager.getChildAt(1).performClick();
        Intent goods = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailsAct.class.getName(), goods.getComponent().getClassName());
        // The banner opens the details of goods 5101, passed in the shopId extra.
        assertEquals("5101", goods.getStringExtra("shopId"));
    }

    @Test
    public void aChildsCourseOpensItsDetailWithTheTimetableLinkTheServerFinds() {
        open(Session.start(1001));
        assertTrue(screens.click("数学思维训练营"));
        Intent next = shadowOf(app).getNextStartedActivity();
        // This start carries its route in a plain "route" extra, not in the Flutter initial-route
        // extra. The timetable id 7001 inside it comes from the server.
        String route = next.getStringExtra("route");
        assertTrue(route, route.startsWith("/qualityCourseDetails") && route.contains("\"timetableToQualityId\":7001"));
    }

    @Test
    public void signingUpFirstAsksForTheNewSemesterClass() {
        open(Session.start(1001));
        assertTrue(screens.click("报名"));
        String dialog = screens.describe();
        assertTrue(dialog, screens.dialog() != null && dialog.contains("2026春季学期") && dialog.contains("四年级"));
        assertTrue(screens.click("tv_confirm"));
        // Confirming without a class gives a toast, and the child's grade stays 8, so nothing was
        // written.
        assertEquals("请选择班别", Screens.lastToast());
        assertEquals(8, J.i(backend.db().find("children", 2001), "grade", 0));
    }

    @Test
    public void feedPagesOnFromTheLastItemShown() {
        Backend b = Session.start(1001);
        // Ten older posts at school 3001, with ids 5999 down to 5990, each dated one day
        // (86,400,000 ms) earlier than the one before.
        for (int i = 0; i < 10; i++) {
            b.db().insert("dailies", J.obj("id", 5999 - i, "schoolId", 3001, "content", "旧动态" + i,
                    "dateCreated", 1767000000000L - i * 86400000L, "likes", new JsonArray()));
        }
        open(b);
        RecyclerView list = listOf("王小明");
        // The first page loads 15 data items, and the oldest seeded post is not among them.
        assertEquals(15, data(list));
        assertNull(screens.find("旧动态9"));
        // Two scrolls to the end load more, which brings the list to 22 items, 7 more than the
        // first page.
        scroll(list, -1);
        scroll(list, -1);
        assertEquals(22, data(list));
        assertNotNull(screens.describe(), screens.find("旧动态9"));
    }

    @Test
    public void parentWithoutAChildIsAskedToSignUpAndAnUnreachableServerTells() {
        // User 1002 has no child, so the home tab asks the parent to sign up.
        open(Session.start(1002));
        assertNotNull(screens.describe(), screens.find("报名后即可了解校园动态"));
        assertNotNull(screens.find("立即报名"));
        // With the backend shut down, relaunching makes the requests fail, and the page shows the
        // tap-to-retry text.
        backend.shutdown();
        screens.launch(MainActivity.getIntent(app, 0));
        assertNotNull(screens.describe(), screens.find("加载失败，请点击屏幕重试"));
    }

    /** The home tab read the system config before the login: its check-in page is there all the same. */
    @Test
    public void loggedOutHomeAsksToLogInThenShowsTheChildAndTheDailySignIn() {
        open(Session.start(0));
        assertNotNull(screens.describe(), screens.find("登录后及时了解校园动态"));
        assertTrue(screens.click("登录"));
        // followStartedActivities returns true when it moved the driver onto a started screen.
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.current() instanceof LoginActivity);
        // Switches from the login choice screen to password login.
        screens.click("ll_login_pwd");
        screens.followStartedActivities();
        screens.type("et_phone", "13800000001");
        screens.type("et_password", "pass1234");
        // The agreement box is ticked before the login button is clicked.
        screens.click("checkbox_agree");
        assertTrue(screens.click("rl_login"));
        // After login, the driver is back on MainActivity, which now shows the logged-in home with
        // its bill notice.
        assertTrue(screens.describe(), screens.current() instanceof MainActivity && screens.find("您有１笔账单待缴费") != null);
        assertNull(screens.find("登录后及时了解校园动态"));
        assertTrue(screens.click("fl_daily_sign"));
        Intent signIn = shadowOf(app).getNextStartedActivity();
        // The last toast is passed as the failure message, to help diagnose a missing URL.
        assertEquals(Screens.lastToast(), backend.url() + "h5/iconExchange/signCourtesy", signIn.getStringExtra(CommonH5ParentActivity.EXTRA_URL));
    }
    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateWhichDownloadsThePackage() throws Exception {
        Backend started = Session.start(1001);
        // A non-forced version row for app jtg, whose apk URL is served by the backend. versionNum
        // names the downloaded file.
        started.db().insert("appVersions", J.obj("appName", "jtg", "versionNum", 20260801, "versionCode", "4.61.0",
                "versionDesc", "新增成长记录", "appUrl", started.url() + "apk/jtg-20260801.apk", "ditch", "6", "isForce", 0));
        open(started);
        // Launching the home tab finds the newer version and starts the update screen.
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.current() instanceof VersionUpdateActivity2);
        assertNotNull(screens.describe(), screens.find("新增成长记录"));

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true); // installs from the app allowed in settings
        assertTrue(screens.click("立即更新"));
        File apk = new File(UpdateHelper.CACHE_APK_PATH, "20260801.apk");
        // The download runs on another thread, so this polls for up to 50 x 100 ms (5 s) until the
        // file exists.
        for (int i = 0; i < 50 && !apk.exists(); i++) Thread.sleep(100);
        screens.settle();
        // The backend serves "APK " followed by the version number as the package body.
        assertEquals("APK 20260801", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent shares the file through a FileProvider whose authority is the package
        // name plus ".utilcode.fileprovider".
        assertEquals(app.getPackageName() + ".utilcode.fileprovider", install.getData().getAuthority());
    }
}
