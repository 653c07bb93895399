/*
 * Presenter for one news column's article list; it shows cached articles on first entry and
 * otherwise loads pages from NewsApi. getNewsList chooses the source: the cache is read only on
 * the first refresh of an attached view while isAllowCache() is true. An empty or failed cache
 * read falls through to getNewsListFromServer. Server pages are written back under getCacheKey(),
 * which reads the view's menu id, so the view must be present whenever the cache or server path
 * runs.
 */
package com.garlanix.tg.parent.ui.news.Presenter;

import com.google.gson.reflect.TypeToken;
import com.garlanix.tg.parent.api.news.NewsApi;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.NetworkUtils;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.news.bean.News;
import com.garlanix.tg.parent.ui.news.contract.NewsContract;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Description:每个栏目的文章列表
 */
public class NewsListPresenter extends BasePresenter3<NewsContract.View> implements NewsContract.Presenter {

    NewsApi mNewsApi;
    /**
     * True until the first cache read is started; from then on every getNewsList call goes to the
     * server.
     */
    private boolean mFirstEnter = true;


    @Inject
    public NewsListPresenter(NewsApi api) {
        this.mNewsApi = api;
    }

    /**
     * 保存新闻列表到缓存
     *
     * @param mNewsList
     */
    private void saveNewsList(final List<News> mNewsList) {
        if (ListUtils.isEmpty(mNewsList))
            return;

        // The write runs on the local-task scheduler and is subscribed with no callbacks, so
        // neither success nor failure is reported.
        addSubscribe(Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                CacheManager.getInstance().put(getCacheKey(), mNewsList);
            }
        }).compose(RxSchedulers.forLocalTask()).subscribe());
    }

    protected String getCacheKey() {
        // The key is the simple class name plus "==" plus the menu id, passed through
        // StringUtils.encode; menu id 7 gives NewsListPresenter==7 before encoding. The class
        // literal is fixed, so subclasses use the same key as this class for the same menu.
        return StringUtils.encode(NewsListPresenter.class.getSimpleName() + "==" + mView.getMenuId());
    }

    /**
     * 先去缓存中取，如果缓存中没有再去网络中请求
     *
     * @param page
     * @param pageSize
     */
    @Override
    public void getNewsList(int page, int pageSize) {
        if (isAttach()) {
            // The flag is cleared right after the asynchronous cache read is started, before its
            // result arrives. Any later call, including a second refresh, therefore goes to the
            // server.
            if (mView.isRefresh() && isAllowCache() && mFirstEnter) {
                getNewsListFromCache(page, pageSize);
                mFirstEnter = false;
            } else {
                getNewsListFromServer(page, pageSize);
            }
        }
    }

    /**
     * 缓存请求
     *
     * @param page
     * @param pageSize
     */
    protected void getNewsListFromCache(final int page, final int pageSize) {
        addSubscribe(Observable.create(new Observable.OnSubscribe<List<News>>() {
            @Override
            public void call(Subscriber<? super List<News>> subscriber) {
                subscriber.onNext((List<News>) CacheManager.getInstance().get(getCacheKey(), new TypeToken<List<News>>() {}.getType()));
            }
        }).compose(RxSchedulers.forLocalTask()).subscribe(new Subscriber<List<News>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A cache read error is treated like an empty cache, so the load falls back to the
                // network and no error reaches the view.
                onNext(null);
            }

            @Override
            public void onNext(List<News> mTask) {
                if (isAttach()) {
                    // With an empty or missing cache, the view is reset and the same page is
                    // loaded from the server. Otherwise the cached list is shown and the view is
                    // asked to refresh.
                    if (ListUtils.isEmpty(mTask)) {
                        mView.reset();
                        getNewsListFromServer(page, pageSize);
                    } else {
                        mView.onLoadSuccess(mTask);
                        mView.refresh();
                    }
                }
            }
        }));
    }

    /**
     * 服务端请求
     *
     * @param page
     * @param pageSize
     */
    protected void getNewsListFromServer(final int page, final int pageSize) {
        // When offline, a load failure built from a ConnectException is reported and no request is
        // sent.
        if (!NetworkUtils.isConnected()) {
            if (mView != null) {
                mView.onLoadFailure(ErrorFactory.loadErrorFrom(new ConnectException()));
            }
            return;
        }

        addSubscribe(mNewsApi.getNewsPageList(mView.getMenuId(), page)
                .compose(RxSchedulers.forHttp())
                .subscribe(new HttpSubscribe<HttpResult<HttpPager<News>>>() {

                    @Override
                    public void onSucceed(HttpResult<HttpPager<News>> response) {
                        if (mView != null) {
                            // A null page result is delivered as an empty list, so the view gets a
                            // non-null list on every success.
                            if (response.getResult() == null) {
                                mView.onLoadSuccess(new ArrayList<News>());

                            } else {
                                // Each successful page replaces the cache entry for this menu,
                                // because the key does not include the page. An empty page leaves
                                // the earlier entry in place, since saveNewsList skips empty
                                // lists.
                                saveNewsList(response.getResult().getList());


                                mView.onLoadSuccess(response.getResult().getList());


                            }
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (mView != null) {
                            mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                        }
                    }
                })
        );

    }

    /**
     * 是否允许缓存
     *
     * @return
     */
    protected boolean isAllowCache() {
        // Always true here; subclasses can override this hook to turn off the cache path in
        // getNewsList.
        return true;
    }
}
