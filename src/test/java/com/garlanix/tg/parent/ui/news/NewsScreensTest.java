/*
 * Opens the news tab screen and checks the first column's articles. It then switches to tab 1 for
 * the second column's article. Finally it follows 我的点赞 into the praised list and checks that one
 * article appears and another does not.
 */
package com.garlanix.tg.parent.ui.news;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.news.activity.NewsTabActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

/** Parenting news: the columns and their articles, and the articles the readers praised. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class NewsScreensTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void columnsShowTheirArticlesAndPraisedOnesAreListed() {
        // The class runs on a 1600dp-tall screen, so lists lay out more rows for describe to read.
        screens.launch(NewsTabActivity.getIntent(RuntimeEnvironment.getApplication()));
        String page = screens.describe();
        assertTrue(page, page.contains("家庭教育") && page.contains("学习方法"));
        assertTrue(page, page.contains("如何和孩子一起制定作息表"));
        // The assertion fails unless selectTab reports that switching to index 1, the second tab,
        // succeeded.
        assertTrue(screens.selectTab(1));
        assertTrue(screens.describe(), screens.describe().contains("错题本的正确用法"));

        assertTrue(screens.click("我的点赞"));
        screens.followStartedActivities();
        page = screens.describe();
        // The page text includes the screen's class name, which confirms PriseNewsListActivity is
        // the screen now shown.
        assertTrue(page, page.contains("PriseNewsListActivity"));
        assertTrue(page, page.contains("周末亲子活动的十个点子"));
        // This article must be left out, so the list is filtered rather than showing every
        // article.
        assertFalse(page, page.contains("孩子发脾气时家长怎么做"));
    }
}
