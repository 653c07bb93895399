/*
 * Defines the view and presenter pair for a paged family-fun list. The presenter takes request
 * parameters plus a data model type. The view gets back a success flag, a page and an error.
 */
package com.garlanix.tg.parent.ui.school.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.pelratro.soft.httplibrary.bean.Pager;

import java.util.Map;

/**
 * Description: <家庭趣玩 合约><br>
 */
public interface FamilyFunContact {

    interface View extends BaseView {

        void getFamilyFunSuccess(boolean isSuccess, Pager pager, ErrorResponse errorResponse);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * FamilyFunFragment passes its catalog's data model type together with the paging and
         * location parameters.
         */
        void getFamilyFun(Map<String, Object> params, String dataModelType);
    }
}
