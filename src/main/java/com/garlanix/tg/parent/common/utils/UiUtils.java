package com.garlanix.tg.parent.common.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Small view helpers: text checks, status bar, web views, tabs.
 */
public class UiUtils {

    public static boolean isTextEmpty(TextView textView) {
        // A null view counts as empty, and so does text of only spaces.
        return textView == null || TextUtils.isEmpty(textView.getText().toString().trim());
    }

    public static String getTextTrimmed(TextView textView) {
        // Unlike isTextEmpty, this throws for a null view.
        return textView.getText().toString().trim();
    }

    public static void hideSoftInput(Activity activity) {
        KeyboardUtils2.hideKeyboard(activity);
    }

    /** Dark status bar icons on a light bar when dark is true, light icons otherwise. */
    public static void setDarkStatusBar(Activity activity, boolean dark) {
        ImmersionBar.with(activity).statusBarDarkFont(dark).init();
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimen by name, and gives 0 when the resource is missing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Colours the status bar area of the activity with color, leaving content below it. */
    public static void addStatusBarPlaceholder(Activity activity, int color) {
        ImmersionBar.with(activity).statusBarColorInt(color).fitsSystemWindows(true).init();
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // Removed from its parent first, because destroy is meant for a WebView that is no
            // longer in the view hierarchy.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            // stopLoading before destroy ends any page load still in progress.
            webView.stopLoading();
            webView.destroy();
        }
    }

    public static void pauseWebView(WebView webView) {
        if (webView != null) {
            // onPause pauses animations and geolocation, but not the page's JavaScript.
            webView.onPause();
        }
    }

    public static void resumeWebView(WebView webView) {
        if (webView != null) {
            webView.onResume();
        }
    }

    /** Removes the side padding of each tab so tab texts sit close together. */
    public static void adjustTabTextPadding(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Only left and right padding are zeroed. Tabs added later keep theirs, so call this
            // after all tabs exist.
            if (tab != null && tab.view != null) {
                tab.view.setPadding(0, tab.view.getPaddingTop(), 0, tab.view.getPaddingBottom());
            }
        }
    }

    public static void ellipsizeToThreeLines(TextView textView) {
        textView.setMaxLines(3);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /** The view's measured height, measuring it first when it has not been laid out. */
    public static int getViewHeight(View view) {
        // A laid-out height wins. Otherwise UNSPECIFIED measures the natural height with no limit
        // from the parent.
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
