/*
 * Dagger member injector for the invite screen. injectMembers takes a fresh presenter from the
 * provider and hands it to PresenterInjector, which places it on the activity.
 */
package com.garlanix.tg.parent.ui.member.activity;

import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.ui.member.presenter.MemberInvitePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberInviteActivity_MembersInjector implements MembersInjector<MemberInviteActivity> {

    private final Provider<MemberInvitePresenter> mPresenterProvider;

    public MemberInviteActivity_MembersInjector(Provider<MemberInvitePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MemberInviteActivity> create(Provider<MemberInvitePresenter> mPresenterProvider) {
        return new MemberInviteActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MemberInviteActivity instance) {
        // This call is what fills the mPresenter that initEventAndData uses, so injection must
        // happen before that method runs.
        PresenterInjector.injectPresenter(instance, mPresenterProvider.get());
    }
}
