/*
 * Runs the three setup steps in a fixed order: AccountManager and HttpLibrary receive the app and
 * operator before the common headers are set.
 */
package com.pelratro.soft.httplibrary;

import android.app.Application;

/**
 * 网络库初始化：保存 Application 与自动登录操作，并设置公共请求头
 */
public class HttpInitializer {

    public static void init(Application app, IHttpOperator operator) {
        AccountManager.init(app, operator);
        HttpLibrary.init(app, operator);
        AccountManager.initCommonHeaders();
    }
}
