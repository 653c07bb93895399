/*
 * Pairs getStoreList(id) with getStoreListSuccess, which delivers a list of NewsStoreBean and an
 * ErrorResponse.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.NewsStoreBean;

import java.util.List;

public interface NewsStoreListContract {
    interface View extends BaseView {


        void getStoreListSuccess(boolean isRefresh, List<NewsStoreBean> list,
                                   ErrorResponse error);

    }

    interface Presenter extends BasePresenter<View> {
        void getStoreList(String id);
    }
}
