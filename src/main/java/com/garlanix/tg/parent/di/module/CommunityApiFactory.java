/*
 * Supplies CommunityApi from ApiModule.communityApi. The module method builds its own Retrofit, so
 * this factory holds only the module and needs no Retrofit provider.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.community.CommunityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityApiFactory implements Factory<CommunityApi> {
  private final ApiModule module;

  public CommunityApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CommunityApi get() {
    return proxyCommunityApi(module);
  }

  public static CommunityApiFactory create(ApiModule module) {
    return new CommunityApiFactory(module);
  }

  /**
   * A null from the module raises a NullPointerException with this message instead of being
   * injected.
   */
  public static CommunityApi proxyCommunityApi(ApiModule instance) {
    return Preconditions.checkNotNull(instance.communityApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
