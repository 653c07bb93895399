/*
 * Defines the store home screen's presenter and view. The presenter starts location, loads the
 * store list from a query map, loads coupons, a paged school list and the gift package, and posts
 * demand forms. Each of these returns void, so outcomes reach the view through its callbacks. Most
 * callbacks carry a success flag; getGiftPackageSuccess takes only the GiftPackage.
 */
package com.garlanix.tg.parent.ui.store.contract;

import com.garlanix.tg.parent.api.store.StoreInfoItem;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.model.GiftPackage;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.school.model.SchoolInfo;
import com.garlanix.tg.parent.ui.store.model.HomeCouponsBean;
import com.garlanix.tg.parent.ui.store.model.StoreHomeBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;
import java.util.Map;

public interface StoreHomeContract {

    public interface Presenter extends BasePresenter<View> {

        void startLocation();

        /**
         * 获取门店首页列表
         */
        void getStoreHomeList(Map<String, String> queryMap);

        /**
         * 获取首页礼包券列表
         */
        void getHomeCouponsList();

        /**
         * pageIndex and pageSize page through the schools; param carries extra query entries.
         */
        void getSchoolList(int pageIndex, int pageSize, Map<String, String> param);

        void postCollectDemand(String name, String mobile, String brandId, String remark, String tag);

        /**
         * 获取见面礼
         */
        void getGiftPackage();

        /**
         * 领取见面礼
         */
        void receiveGiftPackage();
    }

    public interface View extends BaseView {

        void setTotalCount(int count);

        void onLocationFinish(boolean isSuccess, LocationBean location);

        void onGetStoreHomeListSuccess(boolean isSuccess, StoreHomeBean storeHome, ErrorResponse error);

        /**
         * Receives the whole HttpResult wrapper instead of an unwrapped list, so the view reads
         * the list out of it itself.
         */
        void getHomeCouponsListFinished(boolean isSuccess, HttpResult<List<HomeCouponsBean>> result);

        void getSchoolListFinish(boolean isSuccess, List<SchoolInfo> schoolList, ErrorResponse error);

        /**
         * Gets only a flag, with no ErrorResponse or message.
         */
        void onPostCollectDemandSuccess(boolean isSuccess);

        void getGiftPackageSuccess(GiftPackage giftPackage);

        void receiveGiftPackageFinish(boolean isSuccess,String message);

        /**
         * One page of the stores found for a name near a location.
         */
        void onGetStoreListSuccess(boolean isSuccess, List<StoreInfoItem> data);
    }
}
