/*
 * Runs institution searches through MainApi.searchEnts and hands the first result to the view.
 * searchCourseByEnt sends the caller's filter map unchanged and reports whether that entry has a
 * course; getEntInfo builds the map from an id and/or code and shows the entry's details. Both
 * subscriptions are registered with addSubscribe, and each callback checks isAttach before
 * touching mView.
 */
package com.garlanix.tg.parent.ui.search.presenter;

import com.garlanix.tg.parent.api.home.MainApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.course.bean.EntSearchResultParcelableBean;
import com.garlanix.tg.parent.ui.search.contract.ScanSerachEntContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the one-institution course search: both calls go through the institution search
 * (MainApi.searchEnts) filtered to the institution, whose first entry carries the institution and
 * the course that matches the chosen filters.
 */
public class ScanSearchEntPresenter extends BasePresenter3<ScanSerachEntContract.View>
        implements ScanSerachEntContract.Presenter {

    private final MainApi mMainApi;

    @Inject
    public ScanSearchEntPresenter(MainApi mainApi) {
        this.mMainApi = mainApi;
    }

    @Override
    public void searchCourseByEnt(Map<String, Object> params) {
        // Unlike getEntInfo, this subscriber is constructed with mView.
        addSubscribe(mMainApi.searchEnts(params)
                .compose(RxUtil.<HttpResult<ArrayList<EntSearchResultParcelableBean>>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<ArrayList<EntSearchResultParcelableBean>>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<ArrayList<EntSearchResultParcelableBean>> response) {
                        if (!isAttach()) {
                            return;
                        }
                        EntSearchResultParcelableBean ent = first(response.getResult());
                        // A null list, an empty list and an entry without a course all count as no
                        // match, with the server's message as the reason; a match passes the
                        // course with a null message.
                        if (ent == null || ent.getCourse() == null) {
                            mView.searchSuccessed(false, null, response.getMsg());
                        } else {
                            mView.searchSuccessed(true, ent.getCourse(), null);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // A failure reports like no match, with the exception's message,
                            // possibly null, as the reason.
                            mView.searchSuccessed(false, null, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void getEntInfo(Long eId, String ecode) {
        Map<String, Object> params = new HashMap<>();
        // Null and zero ids are left out, as are null or empty codes; getEntInfo(0L, "abc") sends
        // only eCode, and with neither given the request carries an empty map.
        if (eId != null && eId != 0) {
            params.put("eId", eId);
        }
        if (ecode != null && !ecode.isEmpty()) {
            params.put("eCode", ecode);
        }
        addSubscribe(mMainApi.searchEnts(params)
                .compose(RxUtil.<HttpResult<ArrayList<EntSearchResultParcelableBean>>>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<ArrayList<EntSearchResultParcelableBean>>>() {
                    @Override
                    public void onSucceed(HttpResult<ArrayList<EntSearchResultParcelableBean>> response) {
                        EntSearchResultParcelableBean ent = first(response.getResult());
                        // No entry leaves the view unchanged, unlike a failure, which shows a
                        // toast.
                        if (isAttach() && ent != null) {
                            mView.setEntInfo(ent);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.showToast(e.getMessage());
                        }
                    }
                }));
    }

    private static EntSearchResultParcelableBean first(List<EntSearchResultParcelableBean> list) {
        // Null and empty lists both give null, so callers test one value.
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
