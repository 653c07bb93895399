/*
 * Presenter for the goods-specification view, built with an injected NewsStoreApi kept in mApi.
 * Calling getDetails sends no request and makes no view callback.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.newstore.contract.GoodsSpecificationContract;

import javax.inject.Inject;

public class GoodsSpecificationPresenter extends BasePresenter3<GoodsSpecificationContract.View> implements GoodsSpecificationContract.Presenter {

    //1.注入NewsStoreApi,得到mApi实例
    private NewsStoreApi mApi;

    @Inject
    public GoodsSpecificationPresenter(NewsStoreApi api) {
        mApi = api;
    }

    @Override
    public void getDetails(String productId) {

    }

}
