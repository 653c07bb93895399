/*
 * Dagger factory that builds VideoListPresenter from a provider of NewsStoreApi; create wraps the
 * provider, and newInstance calls the injecting constructor directly.
 */
package com.garlanix.tg.parent.ui.video.presenter;

import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListPresenter_Factory implements Factory<VideoListPresenter> {

    private final Provider<NewsStoreApi> apiProvider;

    public VideoListPresenter_Factory(Provider<NewsStoreApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static VideoListPresenter_Factory create(Provider<NewsStoreApi> apiProvider) {
        return new VideoListPresenter_Factory(apiProvider);
    }

    public static VideoListPresenter newInstance(NewsStoreApi api) {
        return new VideoListPresenter(api);
    }

    @Override
    public VideoListPresenter get() {
        // Asks the provider for an API on every call and returns a new presenter each time, with
        // no caching here.
        return newInstance(apiProvider.get());
    }


}
