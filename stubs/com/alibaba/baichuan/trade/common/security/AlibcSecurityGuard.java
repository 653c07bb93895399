// Stand-in for Alibaba Baichuan trade SDK (not on Maven Central): the security guard. init only
// marks it initialised.
package com.alibaba.baichuan.trade.common.security;

public class AlibcSecurityGuard {
    private static final AlibcSecurityGuard INSTANCE = new AlibcSecurityGuard();
    private boolean initialized;

    public static AlibcSecurityGuard getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        initialized = true;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }
}
