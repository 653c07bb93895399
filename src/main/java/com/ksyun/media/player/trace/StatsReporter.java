/*
 * A lazily created process-wide singleton that owns a two-thread pool for background trace work
 * and forwards event text to LogClient, tagged with an app key. The first init() stores the
 * context, builds the key from a version string and starts a StatsUploadTask. Later init() calls
 * only ask LogClient to reinitialise. Until init runs, appKey is null and events are sent with a
 * null key. Report methods drop null events and print any exception LogClient throws.
 */
package com.ksyun.media.player.trace;

import android.content.Context;
import android.os.Handler;

import com.ksy.statlibrary.log.LogClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class StatsReporter {
    private static StatsReporter instance = null;
    private String appKey = null;
    private Context context = null;

    /**
     * At most two tasks run at once, and further DnsTraceTask submissions wait in the pool's
     * queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);
    private boolean started = false;

    public static StatsReporter getInstance() {
        synchronized (StatsReporter.class) {
            if (instance == null) {
                instance = new StatsReporter();
            }
            return instance;
        }
    }

    private StatsReporter() { }

    /**
     * Example: "1.5.2" splits into 1, 5, 2 and gives "ksyplayer_android_152". Dots are dropped
     * with no separator, so "1.52" and "15.2" give the same key.
     */
    private String buildAppKey(String ver) {
        if (ver == null) return null;
        StringBuffer key = new StringBuffer();
        String[] segs = ver.split("\\.");
        key.append("ksyplayer_android_");
        for (int i = 0; i < segs.length; i++) {
            key.append(segs[i]);
        }
        return key.toString();
    }

    public void init(Context ctx, Handler h, String ver) {
        // On a repeated call the new ctx, handler and version are ignored, and started is never
        // reset.
        if (started) {
            LogClient.getInstance().onReinit();
        } else {
            context = ctx;
            appKey = buildAppKey(ver);
            executor.execute(new StatsUploadTask(h, context));
            started = true;
        }
    }

    public void startDnsTrace(Handler h) {
        if (executor != null)
            executor.execute(new DnsTraceTask(h));
    }

    public void reportEvent(String event) {
        if (event == null)
            return;
        try {
            LogClient.getInstance().putLog(event, appKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportJsonEvent(JSONObject event) {
        if (event == null)
            return;
        try {
            LogClient.getInstance().putLog(event.toString(), appKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportEventWithFlag(JSONObject event, boolean flag) {
        if (event == null)
            return;
        try {
            // Same as reportJsonEvent, except that flag is passed through to putLogWithFlag.
            LogClient.getInstance().putLogWithFlag(event.toString(), appKey, flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
