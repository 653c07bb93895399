/*
 * Injects a presenter into a PushConversationListFragment. The provider is stored at construction.
 * Each injectMembers call takes one presenter from it and passes it, with the fragment, to the
 * same static helper of StoreMVPFragment_MembersInjector that the notice list injector uses.
 */
package com.garlanix.tg.parent.ui.conversation.fragment;

import com.garlanix.tg.parent.ui.conversation.presenter.PushConversationPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushConversationListFragment_MembersInjector implements MembersInjector<PushConversationListFragment> {
    private final Provider<PushConversationPresenter> mPresenterProvider;

    public PushConversationListFragment_MembersInjector(Provider<PushConversationPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PushConversationListFragment> create(Provider<PushConversationPresenter> mPresenterProvider) {
        return new PushConversationListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PushConversationListFragment instance) {
        // get runs once for each injection, so whether presenters are shared across fragments
        // depends on the provider's scope.
        StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
