package com.garlanix.tg.parent.ui.store.fragment;

import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.mvp.BasePresenter;

/**
 * MVP fragment of the store lists; StoreMVPFragment_MembersInjector fills mPresenter.
 */
public abstract class StoreMVPFragment<T extends BasePresenter> extends MVPFragment<T> {
}
