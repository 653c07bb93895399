/*
 * Launches each web-backed mine screen and reads the URL its WebView last loaded, checking the
 * address and path. webView searches the window's view tree for the WebView, and opened asks the
 * Robolectric shadow for the last URL loaded. The backend session is shut down after the test.
 */
package com.garlanix.tg.parent.ui.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.mine.activity.MerchantSigninActivity;
import com.garlanix.tg.parent.ui.mine.activity.RecommendActivity;
import com.garlanix.tg.parent.ui.mine.activity.RewardActivity;
import com.garlanix.tg.parent.ui.mine.activity.WalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The mine pages that are web pages (wallet, rewards, referral, merchant sign-up) open their page on the server. */
@RunWith(RobolectricTestRunner.class)
public class MineWebPagesTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Depth-first search. It returns the view itself if it is a WebView, otherwise the first
     * WebView found among the children in order, or null when the tree holds none.
     */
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

    private String opened(Activity a) {
        // The lookup starts from the decor view, so a WebView anywhere in the window is found.
        // Only the last load is reported, so a page that loads again reports the later address.
        return shadowOf(webView(a.getWindow().getDecorView())).getLastLoadedUrl();
    }

    @Test
    public void eachPageLoadsItsAddress() {
        String url = opened(screens.launch(WalletActivity.getIntent(app)));
        // Only this check ties the address to backend.url(). The reward and merchant checks look
        // at the path suffix alone, and the referral check looks only at the prefix.
        assertTrue(url, url.startsWith(backend.url()) && url.endsWith("/wallet"));
        url = opened(screens.launch(RewardActivity.getIntent(app)));
        assertTrue(url, url.endsWith("/recommend/myReward"));
        url = opened(screens.launch(MerchantSigninActivity.getIntent(app)));
        // The address must end with this exact query string, so a change in parameter order or an
        // added parameter fails it.
        assertTrue(url, url.endsWith("/app/download/goDownloadPage?downloadType=2"));
        url = opened(screens.launch(RecommendActivity.getIntent(app)));
        assertTrue(url, url.startsWith(backend.url()));
    }
}
