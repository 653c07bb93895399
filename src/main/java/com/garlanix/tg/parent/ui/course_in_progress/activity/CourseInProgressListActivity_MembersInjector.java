/*
 * Dagger members injector for CourseInProgressListActivity. It holds a presenter Provider, given
 * to the constructor or to create. On each injectMembers call it fetches a presenter from that
 * Provider and hands the activity and the presenter to PresenterInjector.inject. Whether calls
 * share an instance depends on the provider's binding.
 */
package com.garlanix.tg.parent.ui.course_in_progress.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.course_in_progress.presenter.CourseInProgressListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseInProgressListActivity_MembersInjector
        implements MembersInjector<CourseInProgressListActivity> {
    private final Provider<CourseInProgressListPresenter> mPresenterProvider;

    public CourseInProgressListActivity_MembersInjector(
            Provider<CourseInProgressListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CourseInProgressListActivity> create(
            Provider<CourseInProgressListPresenter> mPresenterProvider) {
        return new CourseInProgressListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CourseInProgressListActivity instance) {
        PresenterInjector.inject(instance, mPresenterProvider.get());
    }

}
