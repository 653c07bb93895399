/*
 * Supplies the Activity held by an ActivityModule to Dagger. get() delegates to the static proxy,
 * which calls provideActivity() and turns a null result into a NullPointerException.
 */
package com.garlanix.tg.parent.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  public static ActivityFactory create(ActivityModule module) {
    return new ActivityFactory(module);
  }

  /**
   * Shared by get(). A module built with a null activity fails here instead of injecting null.
   */
  public static Activity proxyProvideActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public Activity get() {
    return proxyProvideActivity(module);
  }
}
