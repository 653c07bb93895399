package com.tencent.qcloud.im.config;

/**
 * Keys for cached IM state and the SDK AppIds for each environment.
 */
public class ImConstant {

    /**
     * 用户登录缓存
     */
    public static final String SIG_CACHE = "SIG_CACHE";

    /**
     * 取消登录
     */
    public static final String CANCEL_LOGIN_STATUS = "CANCEL_LOGIN_STATUS";
    // 测试环境 SDK AppId（占位值）
    public static final Integer DEV_SDK_APPID = 0;
    // 正式环境 SDK AppId（占位值）
    public static final Integer SDK_APPID = 0;
}
