/*
 * Injects a presenter into an AfficheListFragment. The provider is kept from construction. Each
 * injectMembers call takes one presenter from the provider and passes it, with the fragment, to a
 * static helper of StoreMVPFragment_MembersInjector.
 */
package com.garlanix.tg.parent.ui.conversation.fragment;

import com.garlanix.tg.parent.ui.conversation.presenter.AfficheListPresenter;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfficheListFragment_MembersInjector implements MembersInjector<AfficheListFragment> {
    private final Provider<AfficheListPresenter> mPresenterProvider;

    public AfficheListFragment_MembersInjector(Provider<AfficheListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AfficheListFragment> create(Provider<AfficheListPresenter> mPresenterProvider) {
        return new AfficheListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AfficheListFragment instance) {
        // get is called once for each injection, so whether fragments share a presenter depends on
        // how the provider is scoped.
        StoreMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
