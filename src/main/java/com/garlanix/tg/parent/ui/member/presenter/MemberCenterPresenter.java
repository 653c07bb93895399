/*
 * Loads the member-center screen, which needs the user's location first. getMemberCenterInfo sends
 * its request only once a LocationBean is held; otherwise it calls startLocation, which reuses the
 * location cached by LocationManager or asks it to check permissions and locate. The result comes
 * back through onLocationFinish, which stores the location and calls getMemberCenterInfo again.
 * The presenter listens for locations from attachView until detachView, and getExclusiveList picks
 * the course or store list by the view's tab type and reports both through one callback tagged
 * with that type.
 */
package com.garlanix.tg.parent.ui.member.presenter;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.api.member.MemberApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.member.contract.MemberCenterContract;
import com.garlanix.tg.parent.ui.member.model.MemberCenterInfo;
import com.garlanix.tg.parent.ui.member.model.MemberCourse;
import com.garlanix.tg.parent.ui.member.model.MemberStore;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MemberCenterPresenter extends BasePresenter3<MemberCenterContract.View>
        implements MemberCenterContract.Presenter, LocationManager.OnLocationListener {

    private MemberApi mMemberApi;

    /**
     * Null until startLocation or onLocationFinish supplies a location; read by
     * getMemberCenterInfo and by the store branch of getExclusiveList.
     */
    private LocationBean mLocationBean;

    @Inject
    public MemberCenterPresenter(MemberApi memberApi) {
        mMemberApi = memberApi;
    }

    /**
     * After the base detach, the pending location timeout is cancelled and this listener removed,
     * so a later location result no longer reaches this presenter.
     */
    @Override
    public void detachView() {
        super.detachView();
        LocationManager.getInstance()
                       .cancelTimeout();
        LocationManager.getInstance()
                       .removeLocationListener(this);
    }

    /**
     * Dispatches on mView.getType(): 1 requests member courses with params unchanged, 2 adds lat
     * and lon to the caller's map in place and requests member stores, and any other type sends
     * nothing.
     */
    @Override
    public void getExclusiveList(Map<String, Object> params) {
        int type = mView.getType();
        if (type == 1) {  //会员课选项卡
            getMemberCourseList(params);
        } else if (type == 2) {  //商家类目选项卡
            // Needs mLocationBean set before this branch runs, as getMemberCenterInfo arranges
            // through the location flow.
            params.put("lat", mLocationBean.getLat());
            params.put("lon", mLocationBean.getLng());
            getMemberStoreList(params);
        }


    }

    @Override
    public void getMemberCenterInfo() {
        // Without a location no request is sent; once a successful location reaches
        // onLocationFinish, this method runs again and then passes the check, so one call from the
        // view ends in a request.
        if (mLocationBean == null) {
            startLocation();
            return;
        }
        // The location is sent under the keys lat, lon, province and city.
        Map<String, Object> map = new HashMap<>();
        map.put("lat", mLocationBean.getLat());
        map.put("lon", mLocationBean.getLng());
        map.put("province", mLocationBean.getProvince());
        map.put("city", mLocationBean.getCity());

        addSubscribe(mMemberApi.getMemberCenterInfo(map)
                               .compose(RxSchedulers.applySchedulers())
                               .subscribe(new HttpSubscribe<Result<MemberCenterInfo>>() {
                                   @Override
                                   public void onFailed(Throwable e) {
                                       if (isAttach()) {
                                           mView.onLoadingSucceed(false, null, ErrorFactory.loadErrorFrom(e));
                                       }
                                   }

                                   @Override
                                   public void onSucceed(Result<MemberCenterInfo> result) {
                                       if (isAttach()) {
                                           mView.onLoadingSucceed(true, result.getResult(), null);
                                       }
                                   }
                               }));
    }

    /**
     * b tells whether locating succeeded. On success the bean is stored before getMemberCenterInfo
     * runs, so that call passes its null check; on failure the view gets an empty address and a
     * network error through onLoadingSucceed.
     */
    @Override
    public void onLocationFinish(boolean b, LocationBean bean) {
        if (b) {
            this.mLocationBean = bean;
            mView.updateAddressFinish(true, bean.getTitle());
            getMemberCenterInfo();
        } else {
            mView.updateAddressFinish(false, "");
            mView.onLoadingSucceed(false, null, ErrorFactory.networkError());
        }
    }

    /**
     * A cached location wins: it is passed straight to onLocationFinish in the same call, e.g.
     * getMemberCenterInfo → startLocation → onLocationFinish → getMemberCenterInfo → request. Only
     * a null cache starts a fresh locate, whose answer arrives later through the registered
     * listener.
     */
    @Override
    public void startLocation() {
        mLocationBean = LocationManager.getInstance()
                                       .getCachedLocation();
        if (mLocationBean == null) {
            LocationManager.getInstance()
                           .checkPermissionsAndLocate();
        } else {
            onLocationFinish(true, mLocationBean);
        }
    }

    /**
     * Course results are tagged with type 1 so the view can tell them from store results, which
     * use the same getExclusiveListFinish callback with type 2.
     */
    private void getMemberCourseList(Map<String, Object> params) {
        addSubscribe(mMemberApi.getMemberCourseList(params)
                               .compose(RxSchedulers.applySchedulers())
                               .subscribe(new HttpSubscribe<Result<Pager<MemberCourse>>>() {
                                   @Override
                                   public void onFailed(Throwable e) {
                                       if (isAttach()) {
                                           mView.getExclusiveListFinish(false, 1, null,
                                                                        ErrorFactory.loadErrorFrom(e));
                                       }
                                   }

                                   @Override
                                   public void onSucceed(Result<Pager<MemberCourse>> response) {
                                       if (isAttach()) {
                                           mView.getExclusiveListFinish(true, 1, response.getResult(), null);
                                       }
                                   }
                               }));
    }

    /**
     * Same flow as the course list, tagged with type 2.
     */
    private void getMemberStoreList(Map<String, Object> params) {
        addSubscribe(mMemberApi.getMemberStoreList(params)
                               .compose(RxSchedulers.applySchedulers())
                               .subscribe(new HttpSubscribe<Result<Pager<MemberStore>>>() {
                                   @Override
                                   public void onFailed(Throwable e) {
                                       if (isAttach()) {
                                           mView.getExclusiveListFinish(false, 2, null,
                                                                        ErrorFactory.loadErrorFrom(e));
                                       }
                                   }

                                   @Override
                                   public void onSucceed(Result<Pager<MemberStore>> response) {
                                       if (isAttach()) {
                                           mView.getExclusiveListFinish(true, 2, response.getResult(), null);
                                       }
                                   }
                               }));
    }

    /**
     * Registers for location results only while attached; detachView removes the listener again.
     */
    @Override
    public void attachView(MemberCenterContract.View view) {
        super.attachView(view);

        LocationManager.getInstance()
                       .addLocationListener(this);
    }
}
