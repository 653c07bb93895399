/*
 * Defines the MVP contract for buying a safeguard package. The presenter takes four requests: load
 * the package detail for a shop, fetch a child's insured form, compute a price for a quantity, and
 * submit an order. The view gets the last three results back through matching callbacks, each
 * carrying a success flag, a payload and a message.
 */
package com.garlanix.tg.parent.ui.securebag.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardInsuredFormModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardOrderFormModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardOrderModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardPriceModel;

public interface SecureBagBuyContract {
    /**
     * The insured-info and price callbacks echo the child id, so the view can tie each result to
     * the child it was requested for.
     */
    interface View extends ILoadingViewSuccess {

        /**
         * 获取安全包保险详情
         *
         * @param isSuccess 是否成功
         */
        void getSafeguardInsuredInfoFinish(boolean isSuccess, String childId, SafeguardInsuredFormModel data, String message);

        /**
         * 获取安全包价格结果
         *
         * @param isSuccess 是否成功
         */
        void computeSafeguardPriceFinish(boolean isSuccess, String childId, SafeguardPriceModel data, String message);

        /**
         * 购买保险结果
         *
         * @param isSuccess 是否成功
         */
        void submitSafeguardOrderFinish(boolean isSuccess, SafeguardOrderModel data, String message);
    }

    /**
     * Every request takes the shop id, and the requests that are about a child take the child id
     * as well.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * View declares no matching finish callback for this request.
         */
        void getSecureBagDetail(String shopId);

        /**
         * 获取安全包保险详情
         *
         * @param childId 学生id
         */
        void getSafeguardInsuredInfo(String childId, String shopId);

        /**
         * 获取安全包价格
         */
        void computeSafeguardPrice(String childId, String shopId, String count);

        /**
         * 提交购买表单
         */
        void submitSafeguardOrder(SafeguardOrderFormModel form);
    }
}
