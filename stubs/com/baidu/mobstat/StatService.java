// Stand-in for Baidu Mobile Stat (com.baidu.mobstat.StatService): an analytics service, not reachable
// here. Keeps its settings and the events in memory; nothing is sent.
package com.baidu.mobstat;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StatService {

    public static boolean authorized;
    public static boolean autoTrace;
    public static boolean debugOn;
    public static String appChannel;
    public static final List<String> events = new ArrayList<>();

    public static void setAuthorizedState(Context context, boolean state) {
        authorized = state;
    }

    public static void autoTrace(Context context, boolean autoTraceEnabled, boolean trackFragment) {
        autoTrace = autoTraceEnabled;
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannel) {
        appChannel = channel;
    }

    /**
     * Unlike Baidu Mobile Stat, which reports events, this stub only appends
     * eventId:label:attributes to the in-memory list, ignoring context and acc.
     */
    public static synchronized void onEvent(Context context, String eventId, String label, int acc, Map<String, String> attributes) {
        events.add(eventId + ":" + label + ":" + attributes);
    }

    public static void setContentTitle(View view, String title) {
    }

    public static void setListName(View view, String name) {
    }

    public static void trackWebView(Context context, WebView webView, WebChromeClient client) {
    }
}
