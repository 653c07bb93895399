/*
 * Keeps every server base address in a mutable static. All of them start as the local address, and
 * setServerUrl moves them all to one url.
 */
package com.garlanix.tg.parent.common.base.config;

/**
 * 服务器地址。没有已知的外部地址：默认指向本机，启动命令与测试用 setServerUrl 指向本地的替身服务器。
 */
public class ApiConfig {

    public static String APP_URL = "http://127.0.0.1:18080/";
    /**
     * Each of these copies APP_URL's value at class load, so assigning APP_URL alone later does
     * not reach them; only setServerUrl moves them together.
     */
    public static String APP_URL_DEBUG = APP_URL;
    public static String APP_URL_ALT_1 = APP_URL;
    public static String APP_URL_ALT_2 = APP_URL;
    public static String BASE_URL = APP_URL;
    public static String MALL_BASE_URL = APP_URL;
    public static String COMMUNITY_BASE_URL = APP_URL;
    public static String RELEASE_URL = APP_URL;
    public static String RELEASE03_URL = APP_URL;
    public static String DEBUG_URL = APP_URL;
    public static String DEV_URL = APP_URL;
    public static String DEV_URL2 = APP_URL;

    /**
     * 把所有地址指向 url（以 / 结尾）
     */
    public static void setServerUrl(String url) {
        APP_URL = APP_URL_DEBUG = APP_URL_ALT_1 = APP_URL_ALT_2 = BASE_URL = MALL_BASE_URL = COMMUNITY_BASE_URL
                = RELEASE_URL = RELEASE03_URL = DEBUG_URL = DEV_URL = DEV_URL2 = url;
    }
}
