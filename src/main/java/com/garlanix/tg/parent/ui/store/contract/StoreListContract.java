/*
 * Store list contract: the presenter loads store items from a parameter map and posts a demand
 * form built from catalog, city, address, free time and mobile. The view receives a Pager of
 * StoreInfoItem with a flag and an ErrorResponse, and a bare flag for the demand post.
 */
package com.garlanix.tg.parent.ui.store.contract;

import com.garlanix.tg.parent.api.store.StoreInfoItem;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.pelratro.soft.httplibrary.bean.Pager;

import java.util.Map;

public interface StoreListContract {

    public interface Presenter extends BasePresenter<View> {

        void getStoreHomeList(Map<String, String> param);

        void postCollectDemand(String catalogId, String cityId, String addressId, String freeTime, String mobile);
    }

    public interface View extends BaseView {

        void onGetStoreHomeListFinish(boolean isSuccess, Pager<StoreInfoItem> data, ErrorResponse error);

        void onPostCollectDemandSuccess(boolean isSuccess);
    }
}
