// Stand-in for Alibaba Baichuan trade SDK (not on Maven Central): trade debug switch.
package com.baichuan.nb_trade.core;

public class AlibcTradeBaseBiz {
    public static boolean isDebug;

    public static void turnOnDebug() {
        isDebug = true;
    }

    public static void turnOffDebug() {
        isDebug = false;
    }
}
