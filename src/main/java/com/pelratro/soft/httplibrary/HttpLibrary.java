/*
 * Keeps the application and an IHttpOperator in static fields so other code can reach them without
 * passing them around; init must run first, because both delegating methods call the stored
 * operator directly.
 */
package com.pelratro.soft.httplibrary;

import android.app.Application;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import rx.Observable;

public class HttpLibrary {

    public static Application application;
    public static IHttpOperator httpOperator;
    public static Application appContext;

    private HttpLibrary() {

    }

    /**
     * Both application and appContext get the same object, so either field may be read.
     */
    public static void init(Application app , IHttpOperator operator){
        application = app;
        appContext = app;
        httpOperator = operator;
    }

    /**
     * Delegates to the operator, so the login request and its result come from whatever
     * implementation init received.
     */
    public static Observable<HttpResult> getLoginOperator(){
        return httpOperator.autoLogin();
    }

    public static void onAutoLoginFailed(){
        httpOperator.onAutoLoginFailed();
    }

}
