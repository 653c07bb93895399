/*
 * Pairs an empty Presenter bound to its View with an empty View, adding nothing to their base MVP
 * types.
 */
package com.garlanix.tg.parent.ui.home.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

public interface ChildContract {

    interface Presenter extends BasePresenter<View>{

    }

    interface View extends BaseView{

    }
}
