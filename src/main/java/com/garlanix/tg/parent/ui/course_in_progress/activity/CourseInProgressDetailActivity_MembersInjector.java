/*
 * Dagger members injector that supplies CourseInProgressDetailActivity with its presenter. The
 * constructor, or create, keeps a Provider. Each injectMembers call asks that provider for a
 * presenter and passes the activity and the presenter to PresenterInjector.inject. Whether
 * separate calls share one presenter depends on how the provider is bound.
 */
package com.garlanix.tg.parent.ui.course_in_progress.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.course_in_progress.presenter.CourseInProgressDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseInProgressDetailActivity_MembersInjector
        implements MembersInjector<CourseInProgressDetailActivity> {
    private final Provider<CourseInProgressDetailPresenter> mPresenterProvider;

    public CourseInProgressDetailActivity_MembersInjector(
            Provider<CourseInProgressDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CourseInProgressDetailActivity> create(
            Provider<CourseInProgressDetailPresenter> mPresenterProvider) {
        return new CourseInProgressDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CourseInProgressDetailActivity instance) {
        PresenterInjector.inject(instance, mPresenterProvider.get());
    }

}
