/*
 * Drives SearchActivity against a backend session for user 1001: it launches the screen with a
 * search word, switches among its three tabs and checks which titles appear. Results are read
 * through Screens.describe and find. The last test also reads a goods list's adapter data and a
 * row's like count after an EventBus refresh. Where a list needs real touches, the tests build the
 * MotionEvents by hand, with coordinates made relative to the list.
 */
package com.garlanix.tg.parent.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.activity.SearchActivity;
import com.garlanix.tg.parent.ui.home.bean.ArticleBean;
import com.garlanix.tg.parent.ui.home.bean.MyHomepageRefreshBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The discover search: articles, goods and users found for a word; a new word searches again. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void wordFindsArticlesGoodsAndUsers() {
        screens.launch(SearchActivity.getIntent(app, "孩子", 1));
        String page = screens.describe();
        assertTrue(page, page.contains("运动让孩子更专注") && page.contains("怎样陪孩子写作业"));
        // Only articles that contain 孩子 are expected, so 一起做手工：纸飞机 must be absent.
        assertNull(page, screens.find("一起做手工：纸飞机"));

        // Tab 1 is searched again with 绘本 and tab 2 with 阳光. Each search has its own tap on 搜索 and
        // a half-second wait before the check.
        assertTrue(screens.selectTab(1));
        assertTrue(screens.type("et_search", "绘本"));
        assertTrue(screens.click("搜索"));
        screens.waitFor(Duration.ofMillis(500));
        assertNotNull(screens.describe(), screens.find("儿童绘本阅读套装"));
        assertNull(screens.find("小学数学练习册"));

        assertTrue(screens.selectTab(2));
        assertTrue(screens.type("et_search", "阳光"));
        assertTrue(screens.click("搜索"));
        screens.waitFor(Duration.ofMillis(500));
        assertNotNull(screens.describe(), screens.find("阳光小学"));
    }

    @Test
    public void swipingTheOneGoodsHitKeepsItShown() {
        screens.launch(SearchActivity.getIntent(app, "绘本", 1));
        assertTrue(screens.selectTab(1));
        View list = screens.find("儿童绘本阅读套装");
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        // Down at y 300, move to y 100, up there: a 200 px upward drag in the list's own
        // coordinates, all with downTime 0. The only hit must still be shown afterwards.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 100, 0));
        screens.settle();
        assertNotNull(screens.describe(), screens.find("儿童绘本阅读套装"));
    }

    @Test
    public void wordWithNoHitsTellsSoOnEveryTab() {
        screens.launch(SearchActivity.getIntent(app, "恐龙", 1));
        // Each of tabs 0 to 2 must show the no-results text for 恐龙.
        for (int tab = 0; tab < 3; tab++) {
            assertTrue(screens.selectTab(tab));
            assertNotNull(screens.describe(), screens.find("没有找到相关内容，换个词试试吧"));
        }
    }

    /** The list row that shows the text. */
    private View rowOf(String text) {
        // If the text is not found, or no ancestor is a RecyclerView, the climb ends in an
        // exception rather than returning null.
        View row = screens.find(text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Taps the text in its list row, as a finger does (the list reads where on the screen). */
    private void tapRow(String text) {
        // The tap goes to the centre of the text view itself. The list's screen origin is
        // subtracted because the list reads the event in its own coordinates.
        View v = screens.find(text), list = (View) rowOf(text).getParent();
        int[] at = new int[2], rv = new int[2];
        v.getLocationOnScreen(at);
        list.getLocationOnScreen(rv);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            e.offsetLocation(-rv[0], -rv[1]);
            list.dispatchTouchEvent(e);
        }
        screens.settle();
    }

    /** Rows opened and left without a like stay as they were when a like comes from another item's page. */
    @Test
    public void aLikeFromAnotherPageLeavesTheRowsOpenedBefore() {
        screens.launch(SearchActivity.getIntent(app, "小学", 1));
        // An article from tab 0 and a goods item from tab 1 are each opened and left before the
        // refresh event is posted.
        tapRow("小学数学的三个学习方法");
        assertTrue(screens.followStartedActivities());
        screens.back();
        assertTrue(screens.selectTab(1));
        tapRow("小学数学练习册");
        assertTrue(screens.followStartedActivities());
        screens.back();
        assertTrue(screens.current() instanceof SearchActivity);

        EventBus.getDefault().post(new MyHomepageRefreshBean()); // a like on another item's page
        screens.settle();
        RecyclerView goods = (RecyclerView) rowOf("小学数学练习册").getParent();
        // The goods list's first data item must still be unliked, and the article row's count must
        // still read 11.
        assertFalse(((ArticleBean) ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().get(0)).isLikeBool());
        assertEquals("11", ((TextView) rowOf("小学数学的三个学习方法").findViewById(R.id.tv_like_num)).getText().toString());
    }
}
