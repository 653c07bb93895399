/*
 * Robolectric tests of SearchActivity against a backend from Session.start(1001). Each test
 * launches the screen with a word and reads the page text through Screens. Tabs 0 to 2 hold the
 * article, goods and user results. Typing into et_search and clicking 搜索 searches the current tab
 * again.
 */
package com.garlanix.tg.parent.ui.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.activity.SearchActivity;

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
    /**
     * The fields are built per test instance, so every test gets its own backend, which tearDown
     * shuts down.
     */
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
        // An article whose title lacks the word must be absent, so the page is a filtered result
        // and not every article.
        assertNull(page, screens.find("一起做手工：纸飞机"));

        assertTrue(screens.selectTab(1));
        assertTrue(screens.type("et_search", "绘本"));
        assertTrue(screens.click("搜索"));
        // The 500 ms wait lets the new search's response arrive before the results are read.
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
        // Down at y 300, then a move to y 100, makes an upward drag of 200 pixels over 100 ms
        // across a list holding a single hit.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 100, 0));
        screens.settle();
        assertNotNull(screens.describe(), screens.find("儿童绘本阅读套装"));
    }

    @Test
    public void wordWithNoHitsTellsSoOnEveryTab() {
        screens.launch(SearchActivity.getIntent(app, "恐龙", 1));
        for (int tab = 0; tab < 3; tab++) {
            assertTrue(screens.selectTab(tab));
            assertNotNull(screens.describe(), screens.find("没有找到相关内容，换个词试试吧"));
        }
    }
}
