/*
 * Dagger-style factory for TGFlutterPresenter: create returns the one shared factory, while get
 * and newPresenter each build a new presenter on every call.
 */
package com.garlanix.tg.parent.flutter.presenter;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<TGFlutterPresenter> {
    private static final PresenterFactory INSTANCE = new PresenterFactory();

    public static PresenterFactory create() {
        return INSTANCE;
    }

    public static TGFlutterPresenter newPresenter() {
        return new TGFlutterPresenter();
    }

    @Override
    public TGFlutterPresenter get() {
        return new TGFlutterPresenter();
    }
}
