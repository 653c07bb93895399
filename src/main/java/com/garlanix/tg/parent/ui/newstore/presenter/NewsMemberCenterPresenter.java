/*
 * Runs a member center screen whose main data depends on the device location. getMemberCenterInfo
 * needs mLocationBean; when it is missing, startLocation either uses the cached fix at once or
 * asks for permissions and a new fix. The result arrives in onLocationFinish, which stores it and
 * calls getMemberCenterInfo again. The presenter registers as a location listener in attachView,
 * and detachView removes it and cancels the locate timeout, so those two calls must be paired.
 * getExclusiveList routes one of three list requests by a numeric type, and each reports to one
 * view callback tagged with that type.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.member.model.MemberCenterInfo;
import com.garlanix.tg.parent.ui.member.model.MemberCourse;
import com.garlanix.tg.parent.ui.member.model.MemberStore;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.newstore.bean.AgeBean;
import com.garlanix.tg.parent.ui.newstore.bean.NewsLBSBean;
import com.garlanix.tg.parent.ui.newstore.bean.NewsStoreInfoBean;
import com.garlanix.tg.parent.ui.newstore.contract.NewsMemberCenterContract;
import com.garlanix.tg.parent.ui.newstore.utils.NewsSharedPreferencesUtils;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NewsMemberCenterPresenter extends BasePresenter3<NewsMemberCenterContract.View> implements NewsMemberCenterContract.Presenter, LocationManager.OnLocationListener {

    private NewsStoreApi mApi;
    /**
     * Location sent with the center info request. It is null until startLocation or
     * onLocationFinish sets it.
     */
    private LocationBean mLocationBean;
    @Inject
    public NewsMemberCenterPresenter(NewsStoreApi api) {
        mApi = api;
    }

    @Override
    public void detachView() {
        super.detachView();
        // onLocationFinish calls mView directly, so removing the listener and cancelling the
        // timeout is what stops location results from reaching it after detach.
        LocationManager.getInstance().cancelTimeout();
        LocationManager.getInstance().removeLocationListener(this);
    }

    @Override
    public void getAge() {
        // Only success reaches the view; a failed request produces no view call.
        addSubscribe(mApi.getAge().compose(RxSchedulers.ioToMain()).subscribe(new HttpSubscribe<Result<List<AgeBean>>>() {
            @Override
            public void onFailed(Throwable e) {


            }

            @Override
            public void onSucceed(Result<List<AgeBean>> response) {
                if (isAttach())
                    mView.getAgeSueess(true,response.getResult());
            }
        }));
    }

    @Override
    public void getExclusiveList(Map<String, Object> params, int type) {
        // Any type other than 1, 2 or 3 sends no request, so the view receives no
        // getExclusiveListFinish for it.
        switch (type) {
            case 1://店铺信息
                getStoreInfoList(params);
                break;
            case 2://LBS列表
                getLBSList(params);
                break;
            case 3://vip场馆list
                getMemberStoreList(params);
                break;
            default:
                break;
        }


    }

    @Override
    public void getMemberCenterInfo() {
        // With a cached fix the round trip is immediate: startLocation calls onLocationFinish,
        // which calls this method again with mLocationBean set. Without one, this method returns
        // and runs again only when the location manager reports back.
        if (mLocationBean == null) {
            startLocation();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("lat", mLocationBean.getLat());
        // The server takes longitude under the key lon, read from getLng.
        map.put("lon", mLocationBean.getLng());
        map.put("province", mLocationBean.getProvince());
        map.put("city", mLocationBean.getCity());
        // The ageType value is read from preferences on each call, so a changed age choice applies
        // to the next load.
        map.put("ageType", NewsSharedPreferencesUtils.getString(BaseApplication.appContext));

        addSubscribe(mApi.getMemberCenterInfo(map).compose(RxSchedulers.ioToMain()).subscribe(new HttpSubscribe<Result<MemberCenterInfo>>() {
            @Override
            public void onFailed(Throwable e) {
                if (isAttach())
                    mView.onCenterInfo(false, null, ErrorFactory.loadErrorFrom(e));
            }

            @Override
            public void onSucceed(Result<MemberCenterInfo> response) {
                if (isAttach())
                    mView.onCenterInfo(true, response.getResult(), null);
            }
        }));
    }

    private void getMemberCourseList(Map<String, Object> params) {
        addSubscribe(
                mApi.getMemberCourseList(params)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(new HttpSubscribe<Result<Pager<MemberCourse>>>() {

                            @Override
                            public void onFailed(Throwable e) {
                                if (!isAttach()) {
                                    return;
                                }
                                mView.getExclusiveListFinish(false, 1,null, ErrorFactory.loadErrorFrom(e));
                            }

                            @Override
                            public void onSucceed(Result<Pager<MemberCourse>> response) {
                                if (!isAttach()) {
                                    return;
                                }
                                mView.getExclusiveListFinish(true, 1, response.getResult(),null);
                            }
                        })
        );
    }

    /**
     * Store info replies carry type code 1, LBS replies 2 and member store replies 3, matching the
     * selector values. Each passes the whole Pager to the view, not just its list.
     */
    private void getStoreInfoList(Map<String, Object> params) {
        addSubscribe(
                mApi.getStoreInfo(params)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(new HttpSubscribe<Result<Pager<NewsStoreInfoBean>>>() {
                            @Override
                            public void onFailed(Throwable e) {
                                if (!isAttach()) {
                                    return;
                                }
                                mView.getExclusiveListFinish(false, 1, null,ErrorFactory.loadErrorFrom(e));
                            }

                            @Override
                            public void onSucceed(Result<Pager<NewsStoreInfoBean>> response) {
                                if (!isAttach()) {
                                    return;
                                }
                                mView.getExclusiveListFinish(true, 1, response.getResult(),null);
                            }
                        })
        );
    }

    private void getLBSList(Map<String, Object> params) {
        addSubscribe(mApi.getLBS(params).compose(RxSchedulers.ioToMain()).subscribe(new HttpSubscribe<Result<Pager<NewsLBSBean>>>() {
            @Override
            public void onFailed(Throwable e) {
                if (!isAttach()) {
                    return;
                }
                mView.getExclusiveListFinish(false, 2, null,ErrorFactory.loadErrorFrom(e));
            }

            @Override
            public void onSucceed(Result<Pager<NewsLBSBean>> response) {
                if (!isAttach()) {
                    return;
                }
                mView.getExclusiveListFinish(true, 2, response.getResult(),null);
            }
        }));
    }


    private void getMemberStoreList(Map<String, Object> params) {
        addSubscribe(
                mApi.getMember(params)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(new HttpSubscribe<Result<Pager<MemberStore>>>() {
                            @Override
                            public void onFailed(Throwable e) {
                                if (!isAttach()) {
                                    return;
                                }
                                mView.getExclusiveListFinish(false, 3, null,ErrorFactory.loadErrorFrom(e));
                            }

                            @Override
                            public void onSucceed(Result<Pager<MemberStore>> response) {
                                if (!isAttach()) {
                                    return;
                                }
                                mView.getExclusiveListFinish(true, 3, response.getResult(),null);
                            }
                        })
        );
    }

    @Override
    public void onLocationFinish(boolean isSuccess, LocationBean locationBean) {
        // A successful fix is stored before getMemberCenterInfo runs, so that call finds
        // mLocationBean set and sends the request instead of locating again. On failure the view
        // gets an empty title and a network error through onLoadingSucceed, whatever the real
        // cause was.
        if (isSuccess) {
            this.mLocationBean = locationBean;
            mView.updateAddressFinish(true, locationBean.getTitle());
            getMemberCenterInfo();
        } else {
            mView.updateAddressFinish(false, "");
            mView.onLoadingSucceed(false, null, ErrorFactory.networkError());
        }
    }

    @Override
    public void startLocation() {

        // Each call overwrites mLocationBean from the cache, so an earlier fix is discarded. If
        // the cache is empty, a fresh locate starts and its answer arrives later in
        // onLocationFinish.
        mLocationBean = LocationManager.getInstance().getCachedLocation();
        if (mLocationBean == null) {
            LocationManager.getInstance().checkPermissionsAndLocate();
        } else {
            onLocationFinish(true,mLocationBean);
        }
    }


    @Override
    public void attachView(NewsMemberCenterContract.View view) {
        super.attachView(view);
        // startLocation depends on this registration to hear about a fix it requests through
        // checkPermissionsAndLocate.
        LocationManager.getInstance().addLocationListener(this);

    }

}
