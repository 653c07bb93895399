/*
 * Pairs the interaction-message list screen with a presenter whose single request,
 * getInteractMsgList, answers through onLoadSuccess or onLoadFailure.
 */
package com.garlanix.tg.parent.ui.community.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.util.List;

public interface InteractMsgContract {

    interface View extends BaseView {

        void onLoadSuccess(List list);

        void onLoadFailure(ErrorResponse error);
    }

    interface Presenter extends BasePresenter<View> {

        void getInteractMsgList(int interactType, int page, int pageSize);
    }

}
