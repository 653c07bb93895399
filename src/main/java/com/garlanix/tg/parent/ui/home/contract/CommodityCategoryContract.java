/*
 * Defines the MVP pair for category tags and shop products: the Presenter takes request inputs and
 * the View gets each outcome as a success flag, a result list and an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.home.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.model.HomeShopBean;
import com.garlanix.tg.parent.ui.home.model.LabelsBean;

import java.util.List;

public interface CommodityCategoryContract {
    interface Presenter extends BasePresenter<View> {
        void getQueryTagListByCategory(String uuid);

        /**
         * pageNo and pageSize page the shop detail results, keyed by uuid and shopCode.
         */
        void getShopDetail(String uuid, int pageNo, int pageSize, String shopCode);
    }

    interface View extends BaseView {

        void getQueryTagListByCategoryFinish(boolean isSuccessful, List<LabelsBean> list, ErrorResponse error);

        void getShopDetailFinish(boolean isSuccessful, List<HomeShopBean> list, ErrorResponse error);

    }
}
