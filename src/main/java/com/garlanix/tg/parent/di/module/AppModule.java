/*
 * Dagger module that exposes the BaseApplication given to its constructor as a singleton binding.
 * DatabaseModule's session provider is one binding that depends on it.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.common.base.BaseApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    BaseApplication provideBaseApplication() {
        return this.application;
    }

}
