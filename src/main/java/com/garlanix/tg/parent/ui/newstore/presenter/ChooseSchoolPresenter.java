/*
 * Fetches school data for the school-picker view: one school's detail, the schools near a
 * latitude/longitude pair, and a paged keyword search. Each method builds its request through the
 * injected StoreApi, runs it with RxSchedulers.io() and registers the subscription through
 * addSubscribe. Each request has one view callback, which gets a success flag, the payload or
 * null, and an error built by ErrorFactory or null. Callbacks fire only while isAttach() is true,
 * so a response that arrives at any other time is dropped.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.newstore.bean.NewSchoolDetailBean;
import com.garlanix.tg.parent.ui.newstore.bean.SchoolBean;
import com.garlanix.tg.parent.ui.newstore.contract.ChooseSchoolContract;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ChooseSchoolPresenter extends BasePresenter3<ChooseSchoolContract.View> implements ChooseSchoolContract.Presenter {

    /**
     * Set once in the constructor and shared by all three requests.
     */
    private StoreApi mStoreApi;

    @Inject
    public ChooseSchoolPresenter(StoreApi storeApi){
        mStoreApi = storeApi;
    }

    @Override
    public void getSchoolDetail(int schoolId,int tgSchoolId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("id",schoolId);
        // tgSchoolId is sent only when it is positive. For example, getSchoolDetail(12, 0) sends
        // just {id=12}, while getSchoolDetail(12, 7) sends {id=12, tgSchoolId=7}.
        if (tgSchoolId > 0) {
            map.put("tgSchoolId",tgSchoolId);
        }
        addSubscribe(mStoreApi.getSchoolDetail(map)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<NewSchoolDetailBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getSchoolDetailSuccess(false, null,ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<NewSchoolDetailBean> response) {
                        if (isAttach()) {
                            mView.getSchoolDetailSuccess(true,response.getResult(),null);
                        }
                    }
                }));
    }

    @Override
    public void getSchoolList(String latitude, String longitude) {
        // The coordinates go to the API as the strings they arrive as; nothing here parses or
        // checks them.
        addSubscribe(mStoreApi.getSchoolList(latitude,longitude)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<SchoolBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getSchoolListSuccess(false, null,ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<SchoolBean> response) {
                        if (isAttach()) {
                            mView.getSchoolListSuccess(true,response.getResult(),null);
                        }
                    }
                }));
    }

    @Override
    public void searchSchool(int page, int pageSize, String keyword, String latitude, String longitude) {
        // Unlike getSchoolList, the coordinates go under the keys lat and lon in a map beside page
        // and pageSize. A null keyword is still put into the HashMap, as a null value.
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize",pageSize);
        map.put("keyword",keyword);
        map.put("lat",latitude);
        map.put("lon",longitude);
        addSubscribe(mStoreApi.searchSchool(map)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<HttpPager<SchoolBean.NearBySchoolListBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.searchSchoolSuccess(false, null,ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<HttpPager<SchoolBean.NearBySchoolListBean>> response) {
                        // The payload here is a page wrapper of nearby-school entries, not a whole
                        // SchoolBean.
                        if (isAttach()) {
                            mView.searchSchoolSuccess(true,response.getResult(),null);
                        }
                    }
                }));
    }
}
