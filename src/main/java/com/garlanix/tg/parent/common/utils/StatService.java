package com.garlanix.tg.parent.common.utils;

/**
 * Page and event statistics under the names the screens call; the work is UmengStats'.
 */
public class StatService extends UmengStats {

    public static void onPageStart(String name) {
        // Static, so callers need no instance. pageStart is inherited from UmengStats.
        pageStart(name);
    }

    public static void onPageEnd(String name) {
        pageEnd(name);
    }
}
