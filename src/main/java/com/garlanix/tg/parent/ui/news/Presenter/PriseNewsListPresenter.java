/*
 * Presenter that loads a single list of prise news from NewsApi, with no paging or cache, and
 * hands it to the view. getPriseNewsList first checks connectivity and reports a
 * ConnectException-based failure when offline. Otherwise the request runs on the HTTP schedulers
 * and its subscription is handed to addSubscribe. Each callback checks mView for null before using
 * it.
 */
package com.garlanix.tg.parent.ui.news.Presenter;

import com.garlanix.tg.parent.api.news.NewsApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.NetworkUtils;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.news.bean.News;
import com.garlanix.tg.parent.ui.news.contract.PriseNewsListContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PriseNewsListPresenter extends BasePresenter3<PriseNewsListContract.View> implements PriseNewsListContract.Presenter {

    NewsApi mNewsApi;

    @Inject
    public PriseNewsListPresenter(NewsApi api) {
        this.mNewsApi = api;
    }

    /**
     * 服务端请求
     */
    @Override
    public void getPriseNewsList() {
        if (!NetworkUtils.isConnected()) {
            if (mView != null) {
                mView.onLoadFailure(ErrorFactory.loadErrorFrom(new ConnectException()));
            }
            return;
        }

        addSubscribe(mNewsApi.getPriseNewsPageList()
                .compose(RxSchedulers.forHttp())
                .subscribe(new HttpSubscribe<HttpResult<List<News>>>() {

                    @Override
                    public void onSucceed(HttpResult<List<News>> response) {
                        if (mView != null) {
                            // A null result becomes an empty list, so a successful load never
                            // passes null to the view.
                            if (response.getResult() == null) {
                                mView.onLoadSuccess(new ArrayList<News>());

                            } else {
                                mView.onLoadSuccess(response.getResult());
                            }
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // The error is printed, then converted by ErrorFactory before it reaches
                        // the view.
                        e.printStackTrace();
                        if (mView != null) {
                            mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                        }
                    }
                })
        );

    }

}
