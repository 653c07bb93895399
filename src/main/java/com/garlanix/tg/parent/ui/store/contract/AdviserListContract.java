/*
 * Ties a store's adviser list screen to its presenter: the presenter is asked with a store id, and
 * the view receives a list of Adviser together with a success flag and an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.store.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.store.model.Adviser;

import java.util.List;

public interface AdviserListContract {

    public interface Presenter extends BasePresenter<View> {

        void getAdviserList(String storeId);
    }

    public interface View extends BaseView {

        void getAdviserListFinish(boolean isSuccess, List<Adviser> adviserList, ErrorResponse error);
    }
}
