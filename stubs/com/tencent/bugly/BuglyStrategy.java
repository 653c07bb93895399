// Stand-in for Tencent Bugly's BuglyStrategy (crash reporting is a service with native code; not
// loaded here). Keeps what is set.
package com.tencent.bugly;

public class BuglyStrategy {

    private String appChannel;
    private String appVersion;
    private String appPackageName;

    public synchronized BuglyStrategy setAppChannel(String appChannel) {
        this.appChannel = appChannel;
        return this;
    }

    public synchronized BuglyStrategy setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public synchronized BuglyStrategy setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
        return this;
    }

    public synchronized String getAppChannel() {
        return appChannel;
    }

    public synchronized String getAppVersion() {
        return appVersion;
    }

    public synchronized String getAppPackageName() {
        return appPackageName;
    }
}
