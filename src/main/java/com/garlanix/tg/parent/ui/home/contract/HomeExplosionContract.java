/*
 * Declares the MVP pair for popular products: the Presenter requests the product list, a member
 * card poster and popular search keys, and the View gets each outcome back.
 */
package com.garlanix.tg.parent.ui.home.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.bean.PopularSearchKeyBean;
import com.garlanix.tg.parent.ui.home.model.HomeExplosionBean;

import java.util.List;
import java.util.Map;

public interface HomeExplosionContract {
    interface View extends ILoadingViewSuccess {
        void getHomeExplosionSuccess(boolean isSuccessful, List<HomeExplosionBean> list, ErrorResponse error);

        void getVipCardPosterFinish(boolean isSuccessful, String memberCardPoster, HomeExplosionBean.PopularProductVoListBean bean);

        void popularSearchKeyFinsh(boolean isSuccessful, PopularSearchKeyBean popularSearchKeyBean);

    }

    interface Presenter extends BasePresenter<View> {
        void getHomeExplosion(Map<String, Object> map);

        /**
         * Takes the product bean so the View's getVipCardPosterFinish can receive it beside the
         * poster string and tie the two together.
         */
        void getMemberCardPoster(HomeExplosionBean.PopularProductVoListBean bean);

        void popularSearchKey();
    }
}
