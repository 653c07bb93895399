/*
 * Defines the MVP pair for search screens. The presenter starts location and runs several keyword
 * searches, each driven by a map of parameters, plus a fetch of search labels. The view receives
 * results, labels and location updates back through its callbacks.
 */
package com.garlanix.tg.parent.ui.order.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.order.model.SearchLabelBean;
import com.pelratro.soft.httplibrary.bean.Pager;

import java.util.List;
import java.util.Map;

/**
 * describe ：回传协议
 */

public interface SearchListContract {
    interface Presenter extends BasePresenter<View> {
       //开启定位
        void startLocation();

        //吃货订单，门店订单店铺列表搜索
        void getSearchListInfo(Map<String, Object> map);

        //普通订单店铺&商品列表搜索
        void getSearchStoreListInfo(Map<String, Object> map);

        //获取搜索标签
        void getSearchLabelInfo();

        //独家发售搜索
        void getExclusiveList(Map<String, Object> map);

        //独家发售搜索 -延保
        void getSearchIbsListInfo(Map<String, Object> map);
    }

    /**
     * The list callback takes an int count beside an untyped Pager, so this contract does not fix
     * the element type. updateAddressFinishs carries only a flag and a LocationBean, with no
     * ErrorResponse.
     */
    interface View extends ILoadingViewSuccess {
        //关键字搜索信息
        void getExclusiveListFinish(boolean isSuccess, int account, Pager list, ErrorResponse mErrorResponse);

        //获取搜索标签
        void getSearchLabel(boolean isSuccess, List<SearchLabelBean> labelList, ErrorResponse mErrorResponse);

        //更新地址
        void updateAddressFinishs(boolean isSuccess, LocationBean item);

        /**
         * Reports the view's search type; the contract fixes no set of values for it.
         */
        int getType();
    }

}
