/*
 * Presenter for the child screen that adds nothing to RxPresenter; its no-argument constructor is
 * marked for injection.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.ui.home.contract.ChildContract;

import javax.inject.Inject;

public class ChildPresenter extends RxPresenter<ChildContract.View>
    implements ChildContract.Presenter{

    @Inject
    public ChildPresenter() {

    }
}
