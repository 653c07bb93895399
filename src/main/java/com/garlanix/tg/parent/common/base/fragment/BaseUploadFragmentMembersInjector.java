/*
 * Dagger members injector for BaseUploadFragment; injectMembers fetches a presenter from its
 * Provider and writes it through MVPFragmentMembersInjector.injectMPresenter, the setter for its
 * MVPFragment superclass.
 */
package com.garlanix.tg.parent.common.base.fragment;

import com.garlanix.tg.parent.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseUploadFragmentMembersInjector<T extends BasePresenter>
        implements MembersInjector<BaseUploadFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseUploadFragmentMembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseUploadFragment<T>> create(
            Provider<T> mPresenterProvider) {
        return new BaseUploadFragmentMembersInjector<T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseUploadFragment<T> instance) {
        // The fragment can be passed as an MVPFragment because BaseUploadFragment extends it, so
        // the presenter lands in the mPresenter field reached through that type.
        MVPFragmentMembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
