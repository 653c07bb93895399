/*
 * Generic presenter contract that attaches and detaches a view of any type T.
 */
package com.garlanix.tg.parent.common.mvp;

public interface BaseLightPresenter<T> {

    void attachView(T mvpLightView);

    void detachView();
}
