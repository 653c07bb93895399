package com.garlanix.tg.parent.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Method;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The in-app web page: it opens the address it is given, and the page's "back" bridge call closes it. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void pageOpensAndItsBackCallClosesIt() throws Exception {
        String url = backend.url() + "cms/article/3101";
        Activity page = screens.launch(CommonH5ParentActivity.getBrowserIntent(RuntimeEnvironment.getApplication(), url));
        WebView web = webView(page.getWindow().getDecorView());
        assertNotNull(screens.describe(), web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        Object bridge = shadowOf(web).getJavascriptInterface("jsInterface");
        Method back = bridge.getClass().getDeclaredMethod("backImmediately");
        back.setAccessible(true);
        back.invoke(bridge);
        screens.settle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageReadsTheAppVersionAndThePhoneInfo() throws Exception {
        Activity page = screens.launch(CommonH5ParentActivity.getBrowserIntent(RuntimeEnvironment.getApplication(),
                backend.url() + "cms/article/3101"));
        WebView web = webView(page.getWindow().getDecorView());
        Object app = shadowOf(web).getJavascriptInterface("APP");
        assertEquals("4.95.5", app.getClass().getMethod("getAppVersion").invoke(app));
        Object bridge = shadowOf(web).getJavascriptInterface("jsInterface");
        Method info = bridge.getClass().getDeclaredMethod("getPhoneInfo");
        info.setAccessible(true);
        String json = (String) info.invoke(bridge);
        assertTrue(json, json.contains("\"version\":\"4.95.5\""));
    }
}
