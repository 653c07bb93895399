// Stand-in for Alibaba Baichuan trade SDK (not on Maven Central): debug/error-log switches.
package com.alibaba.baichuan.trade.common;

public class AlibcBaseTradeCommon {
    public static boolean isDebug;
    public static boolean errorLog = true;

    public static void turnOnDebug() {
        isDebug = true;
    }

    public static void turnOffDebug() {
        isDebug = false;
    }

    public static void openErrorLog() {
        errorLog = true;
    }

    public static void closeErrorLog() {
        errorLog = false;
    }
}
