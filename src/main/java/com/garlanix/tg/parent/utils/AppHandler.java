package com.garlanix.tg.parent.utils;

import android.os.Handler;

public class AppHandler {
    private static AppHandler instance;

    /**
     * Lazy and unsynchronized, so the first call should come from the thread that owns the
     * Handler.
     */
    public static AppHandler getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * 创建instance，单例
     */
    public static void createInstance() {
        instance = new AppHandler();
    }

    /**
     * The no-argument Handler binds to the looper of the creating thread, so posted work runs on
     * that thread.
     */
    private Handler handler = new Handler();

    public Handler getHandler() {
        return handler;
    }

    /**
     * Causes the Runnable r to be added to the message queue, to be run
     * after the specified amount of time elapses.
     * The runnable will be run on the thread to which this handler is
     * attached. <br>
     * The time-base is {@link SystemClock#uptimeMillis}.
     * Time spent in deep sleep will add an additional delay to execution.
     *
     * @param r
     *            The Runnable that will be executed.
     * @param delayMillis
     *            The delay (in milliseconds) until the Runnable
     *            will be executed.
     * @return Returns true if the Runnable was successfully placed in to the
     *         message queue.  Returns false on failure, usually because the
     *         looper processing the message queue is exiting.  Note that a
     *         result of true does not mean the Runnable will be processed -- if
     *         the looper is quit before the delivery time of the message
     *         occurs then the message will be dropped.
     */
    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }


    /**
     * Causes the Runnable r to be added to the message queue.
     * The runnable will be run on the thread to which this handler is
     * attached.
     *
     * @param r The Runnable that will be executed.
     */
    public void post(Runnable r) {
        handler.post(r);
    }
}
