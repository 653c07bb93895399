// Stand-in for Polyv's VOD SDK client (com.easefun.polyv:polyvPlayer, not served; a video
// service): keeps the app id and secret it is configured with.
package com.easefun.polyv.businesssdk.vodplayer;

public class PolyvVodSDKClient {

    private static final PolyvVodSDKClient INSTANCE = new PolyvVodSDKClient();

    private String appId;
    private String appSecret;

    public static PolyvVodSDKClient getInstance() {
        return INSTANCE;
    }

    public void initConfig(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
