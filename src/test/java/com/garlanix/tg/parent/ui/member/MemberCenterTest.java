/*
 * MemberCenterFragment is hosted in a bare BaseActivity, added by hand and marked visible the way
 * a tab pager would mark it, and the page text is read once everything settles. Session.start
 * receives user 1001 and a location string, and tearDown clears the location property and the
 * backend after each test. The first test checks the member courses and then the stores tab. The
 * second gives the user an expired card and checks the card area. @Config sets a screen 1600dp
 * tall.
 */
package com.garlanix.tg.parent.ui.member;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.member.fragment.MemberCenterFragment;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

/** The member center (a tab nothing hosts now): member courses, then the member stores; a member sees the card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MemberCenterTest {

    /**
     * The second argument is a comma-separated location near 文三路, which the stores list is checked
     * against below.
     */
    private final Backend backend = Session.start(1001, "30.28,120.14,浙江省,杭州市,,,,文三路");
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        System.clearProperty(TencentLocationManager.SETTING);
        backend.shutdown();
    }

    private String open() {
        Activity host = screens.launch(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        MemberCenterFragment tab = new MemberCenterFragment();
        ((AppCompatActivity) host).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true); // as a tab pager shows it
        screens.settle();
        return screens.describe();
    }

    @Test
    public void memberCoursesThenMemberStoresAreListed() {
        String page = open();
        assertTrue(page, page.contains("立即开通") && page.contains("三年级数学思维训练") && page.contains("会员价 ¥79"));
        assertTrue(screens.click("tv_member_store"));
        page = screens.describe();
        // The store list must include the 文三路 branch and leave out the 滨江 branch.
        assertTrue(page, page.contains("阳光绘本馆（文三路店）") && page.contains("今喜卡 9.5 折起") && !page.contains("阳光绘本馆（滨江店）"));
    }

    @Test
    public void aMemberSeesTheirCardExpired() {
        // A card flag of 1, a card number and an expiry 1000 ms before the backend's clock make
        // the card expired as the page opens.
        backend.db().user(1001).addProperty("vipCard", 1);
        backend.db().user(1001).addProperty("vipCardNum", "VIP20260001");
        backend.db().user(1001).addProperty("vipExpiredTime", backend.db().now() - 1000);
        String page = open();
        assertTrue(page, page.contains("VIP20260001") && page.contains("您的会员卡已到期") && page.contains("立即续费"));
    }
}
