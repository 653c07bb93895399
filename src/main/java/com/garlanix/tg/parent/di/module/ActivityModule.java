/*
 * Dagger module that hands back the Activity passed to its constructor, so one module instance
 * binds one Activity for the activity scope.
 */
package com.garlanix.tg.parent.di.module;

import android.app.Activity;

import com.garlanix.tg.parent.common.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    public Activity provideActivity() {
        return activity;
    }

}
