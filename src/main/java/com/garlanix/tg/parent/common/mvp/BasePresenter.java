package com.garlanix.tg.parent.common.mvp;

/**
 * Presenter层实现泛型获取指定的View ,T 必须继承BaseView
 *
 * @param <T>
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T mvpView);

    void detachView();
}
