/*
 * Builds LocationSelectPresenter instances for Dagger. Each get() passes whatever the DAO provider
 * returns to a new presenter, then runs the members injector on that instance before returning it.
 */
package com.garlanix.tg.parent.ui.map;

import com.garlanix.tg.parent.model.db.RegionEntityDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationSelectPresenter_Factory implements Factory<LocationSelectPresenter> {
  private final MembersInjector<LocationSelectPresenter> locationSelectPresenterMembersInjector;
  private final Provider<RegionEntityDao> mRegionEntityDaoProvider;

  public LocationSelectPresenter_Factory(
      MembersInjector<LocationSelectPresenter> locationSelectPresenterMembersInjector,
      Provider<RegionEntityDao> mRegionEntityDaoProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null argument surfaces
    // later, in get().
    assert locationSelectPresenterMembersInjector != null;
    this.locationSelectPresenterMembersInjector = locationSelectPresenterMembersInjector;
    assert mRegionEntityDaoProvider != null;
    this.mRegionEntityDaoProvider = mRegionEntityDaoProvider;
  }

  @Override
  public LocationSelectPresenter get() {
    return MembersInjectors.injectMembers(
        locationSelectPresenterMembersInjector,
        new LocationSelectPresenter(mRegionEntityDaoProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<LocationSelectPresenter> create(
      MembersInjector<LocationSelectPresenter> locationSelectPresenterMembersInjector,
      Provider<RegionEntityDao> mRegionEntityDaoProvider) {
    return new LocationSelectPresenter_Factory(
        locationSelectPresenterMembersInjector, mRegionEntityDaoProvider);
  }
}
