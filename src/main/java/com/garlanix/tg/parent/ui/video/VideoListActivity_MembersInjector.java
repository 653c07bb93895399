/*
 * Dagger members injector for VideoListActivity: each injectMembers call takes a
 * VideoListPresenter from the held provider and passes it, with the activity, to
 * PresenterInjector.injectPresenter.
 */
package com.garlanix.tg.parent.ui.video;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.video.presenter.VideoListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListActivity_MembersInjector implements MembersInjector<VideoListActivity> {
    private final Provider<VideoListPresenter> mPresenterProvider;

    public VideoListActivity_MembersInjector(Provider<VideoListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory matching the constructor; it returns a new injector bound to the given
     * provider.
     */
    public static MembersInjector<VideoListActivity> create(Provider<VideoListPresenter> mPresenterProvider) {
        return new VideoListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VideoListActivity instance) {
        PresenterInjector.injectPresenter(instance, mPresenterProvider.get());
    }


}
