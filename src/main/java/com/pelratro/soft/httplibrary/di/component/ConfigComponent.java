/*
 * Dagger component with singleton scope that supplies LoggingModule's printer and log level to a
 * RetrofitHelper through inject. It is created by its builder.
 */
package com.pelratro.soft.httplibrary.di.component;

import android.app.Application;

import com.pelratro.soft.httplibrary.di.module.LoggingModule;
import com.pelratro.soft.httplibrary.http.RetrofitHelper;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

/**
 *
 * Retrofit 建造者类的Component
 **/

@Singleton
@Component(modules = {LoggingModule.class})
public interface ConfigComponent {
    /**
     * 将依赖注入到RetrofitHelper
     */
    void inject(RetrofitHelper retrofitHelper);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(Application application);

        /**
         * LoggingModule's constructor is private, so Dagger cannot create it and this must be
         * called before build.
         */
        Builder module(LoggingModule loggingModule);

        ConfigComponent build();
    }
}
