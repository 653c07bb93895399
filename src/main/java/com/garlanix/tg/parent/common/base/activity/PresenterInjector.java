/*
 * Sets MVPActivity's protected presenter field from outside its subclasses. The three public
 * methods are aliases that make the same single assignment.
 */
package com.garlanix.tg.parent.common.base.activity;

import com.garlanix.tg.parent.common.mvp.BasePresenter;

/**
 * Dagger-style member injection for MVPActivity: writes the presenter a component built.
 */
public final class PresenterInjector {

    private PresenterInjector() {
    }

    public static <T extends BasePresenter> void injectPresenter(MVPActivity<T> instance, T presenter) {
        // Overwrites any presenter already set; if this runs in initInject, onCreate then skips
        // initPresenter.
        instance.mPresenter = presenter;
    }

    public static <T extends BasePresenter> void injectMPresenter(MVPActivity<T> instance, T presenter) {
        injectPresenter(instance, presenter);
    }

    public static <T extends BasePresenter> void inject(MVPActivity<T> instance, T presenter) {
        injectPresenter(instance, presenter);
    }
}
