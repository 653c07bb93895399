/*
 * Sends the search screen's four store requests through the injected StoreApi and reports each
 * outcome to the attached view. Every method follows the same path: it builds the request, applies
 * the RxSchedulers.io() transformer, subscribes with an HttpSubscribe and passes the subscription
 * to addSubscribe. Each request has its own view callback. On success it is called with true, the
 * payload and null. On failure it is called with false, null and an error from
 * ErrorFactory.loadErrorFrom.
 */
package com.garlanix.tg.parent.ui.search;

import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.newstore.bean.NewSchoolDetailBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter3<SearchContract.View>
        implements SearchContract.Presenter {

    /**
     * All four methods use this request source. The constructor sets it once and nothing reassigns
     * it.
     */
    private StoreApi mStoreApi;

    /**
     * Dagger calls this through SearchPresenter_Factory, which supplies the StoreApi.
     */
    @Inject
    public SearchPresenter(StoreApi storeApi) {
        this.mStoreApi = storeApi;
    }

    @Override
    public void getSchoolDetail(int id, int tgid) {
        // The parameters go out as a map. id is always present, but tgSchoolId is added only for a
        // positive tgid, so tgid 0 or -3 gives {id} and tgid 5 gives {id, tgSchoolId=5}.
        Map<String, Integer> map = new HashMap<>();
        map.put("id", id);
        if (tgid > 0) {
            map.put("tgSchoolId", tgid);
        }
        addSubscribe(mStoreApi.getSchoolDetail(map)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<NewSchoolDetailBean>>() {

                    @Override
                    public void onFailed(Throwable e) {
                        // The response may arrive after the view has gone, so mView is touched
                        // only while isAttach() holds; otherwise the result is dropped.
                        if (isAttach()) {
                            mView.getSchoolDetailSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<NewSchoolDetailBean> response) {
                        if (isAttach()) {
                            mView.getSchoolDetailSuccess(true, response.getResult(), null);
                        }
                    }
                }));
    }

    @Override
    public void getSearchFind() {
        // This request takes no parameters, and its result is a list of strings passed to
        // getSearchFindFinish.
        addSubscribe(mStoreApi.getSearchFind()
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<List<String>>>() {

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getSearchFindFinish(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<List<String>> response) {
                        if (isAttach()) {
                            mView.getSearchFindFinish(true, response.getResult(), null);
                        }
                    }
                }));
    }

    @Override
    public void getSearchList(Map<String, Object> map) {
        // The caller's map is forwarded unchanged as the query, and the whole SearchBean result
        // goes to getSearchListFinish.
        addSubscribe(mStoreApi.getSearchList(map)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<SearchBean>>() {

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getSearchListFinish(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<SearchBean> response) {
                        if (isAttach()) {
                            mView.getSearchListFinish(true, response.getResult(), null);
                        }
                    }
                }));
    }

    @Override
    public void getSearchProductList(Map<String, Object> map) {
        // This follows the same flow as getSearchList, but the result is a list of
        // SearchBean.ProductDataBean handed to getSearchProductListFinish.
        addSubscribe(mStoreApi.getSearchProductList(map)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<List<SearchBean.ProductDataBean>>>() {

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getSearchProductListFinish(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<List<SearchBean.ProductDataBean>> response) {
                        if (isAttach()) {
                            mView.getSearchProductListFinish(true, response.getResult(), null);
                        }
                    }
                }));
    }
}
