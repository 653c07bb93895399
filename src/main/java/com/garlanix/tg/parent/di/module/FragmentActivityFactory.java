/*
 * Supplies the Activity hosting a fragment by calling FragmentModule.provideActivity() through a
 * static proxy. The proxy null-checks the result, so a fragment not attached to an activity makes
 * get() throw NullPointerException.
 */
package com.garlanix.tg.parent.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentActivityFactory(FragmentModule module) {
    this.module = module;
  }

  public static FragmentActivityFactory create(FragmentModule module) {
    return new FragmentActivityFactory(module);
  }

  public static Activity proxyProvideActivity(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public Activity get() {
    return proxyProvideActivity(module);
  }
}
