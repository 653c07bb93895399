/*
 * Two static methods that take a BaseView; both have empty bodies and return at once.
 */
package com.garlanix.tg.parent.common.mvp;

final public class MvpViewUtils {

    public static void showLoadingMessage(BaseView mvpView, String msg) {
    }

    public static void dismissLoading(BaseView mvpView) {
    }

}
