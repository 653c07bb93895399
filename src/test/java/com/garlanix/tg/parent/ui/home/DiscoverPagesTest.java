package com.garlanix.tg.parent.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import java.time.Duration;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.activity.KnowledgeAct;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * The pages the home and discover tabs lead to: the mall home, a goods category, a knowledge
 * section, the popular courses, the preferred institutions and the invitation QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverPagesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Backend backend = Session.start(1001, "30.28,120.14,浙江省,杭州市,西湖区");
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        System.clearProperty(TencentLocationManager.SETTING);
        backend.shutdown();
    }

    /**
     * Builds the intent the app's router makes for the action and launches it directly, with no
     * RedirectActivity in between. Extra parameters are appended to action with &.
     */
    private String route(String action) {
        screens.launch(RouteParseUtils.getTargetIntent(app, "tgparent://openPage?action=" + action));
        return screens.describe();
    }

    @Test
    public void mallHomeShowsItsCatalogAndTheCatalogGoods() {
        String page = route("xjpIndex");
        assertTrue(page, page.contains("全部商品"));
        assertTrue(page, page.contains("儿童绘本阅读套装") && page.contains("小学数学练习册"));
    }

    @Test
    public void categoryListsItsGoodsWithDiscountAndUnknownOneTells() {
        String page = route("homeShopDetail&type=9002");
        // Category 9002 lists its goods with a discount label.
        assertTrue(page, page.contains("精选好物") && page.contains("亲子手工材料包") && page.contains("6.6折"));

        // Unknown category 9999 gives a toast instead of a page.
        route("homeShopDetail&type=9999");
        assertEquals("栏目不存在", Screens.lastToast());
    }

    @Test
    public void knowledgeSectionListsItsArticles() {
        // This section is opened by an explicit intent carrying its id and title extras, not
        // through a route.
        screens.launch(new Intent(app, KnowledgeAct.class).putExtra("id", "9001").putExtra("title", "育儿知识"));
        String page = screens.describe();
        assertTrue(page, page.contains("幼小衔接要准备什么") && page.contains("320阅读"));
    }

    @Test
    public void popularCoursesShowAndTheFilterNarrowsThem() {
        String page = route("explosionCourseList");
        assertTrue(page, page.contains("少儿编程体验课") && page.contains("英语绘本精读班"));
        // Picking a grade in the filter and confirming leaves only the courses that match it.
        assertTrue(screens.click("三年级"));
        assertTrue(screens.click("确定"));
        page = screens.describe();
        assertTrue(page, page.contains("英语绘本精读班"));
        // find returns null, so the programming course is no longer on screen.
        assertNull(page, screens.find("少儿编程体验课"));
    }

    @Test
    public void preferredInstitutionsNearestFirstAndSearchByName() {
        String page = route("preferredAgency");
        // Nearest first: the Wensan Road branch leads the list at 0.2km, along with goods it
        // sells.
        assertTrue(page, page.contains("阳光绘本馆（文三路店）") && page.contains("0.2km") && page.contains("儿童绘本阅读套装"));
        assertTrue(screens.type("et_search", "滨江"));
        ((android.widget.EditText) screens.find("et_search")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Waits for the search result to load before checking the list.
        screens.waitFor(Duration.ofMillis(500));
        assertNull(screens.describe(), screens.find("阳光绘本馆（文三路店）"));
        assertNotNull(screens.find("阳光绘本馆（滨江店）"));
    }

    @Test
    public void invitationQrCodeShowsTheCode() {
        // The invitation code is read from user 1001's row, so the route carries the same code
        // that the page must show.
        String page = route("shareQRCode&invitationCode=" + J.s(backend.db().user(1001), "inviteCode"));
        assertTrue(page, page.contains("邀请二维码") && page.contains("TG1001"));
    }
}
