/*
 * Fills a fragment's presenter field. It keeps a Provider of EditCommentPresenter, and each
 * injectMembers call takes one presenter from it and passes it, with the fragment, to
 * MVPFragmentMembersInjector.injectMPresenter. create is a static factory equivalent to the
 * constructor.
 */
package com.garlanix.tg.parent.ui.comment.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.ui.comment.presenter.EditCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCommentFragment_MembersInjector implements MembersInjector<EditCommentFragment> {
    private final Provider<EditCommentPresenter> mPresenterProvider;

    public EditCommentFragment_MembersInjector(Provider<EditCommentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EditCommentFragment> create(Provider<EditCommentPresenter> mPresenterProvider) {
        return new EditCommentFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EditCommentFragment instance) {
        MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
