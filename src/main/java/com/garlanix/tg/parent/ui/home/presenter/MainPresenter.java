/*
 * Runs three independent requests for the main screen: an app-version check, a child-list fetch
 * that seeds the default child, and a corner-mark settings query built from the user's location.
 * The version and child requests use the two injected APIs, while the mark request creates an
 * ActivitiesUpdateApi service through ApiFactory on each call. Results of the version and mark
 * requests go to the view. The child request only writes to the DefaultChildManager singleton and
 * never calls the view.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.api.app.ActivitiesUpdateApi;
import com.garlanix.tg.parent.api.app.AppVersionApi;
import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.model.user.DefaultChildManager;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.home.contract.MainContract;
import com.garlanix.tg.parent.ui.home.model.CornerMarkSettingBean;
import com.garlanix.tg.parent.ui.home.utils.DataUtil;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.update.model.UpdateAppInfoVo;
import com.garlanix.tg.parent.ui.update.utils.UpdateHelper;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpResultSubscribe;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter3<MainContract.View> implements MainContract.Presenter {

    private AppVersionApi mAppVersionApi;
    private ChildApi mChildApi;

    @Inject
    public MainPresenter(AppVersionApi appVersionApi, ChildApi childApi) {
        mAppVersionApi = appVersionApi;
        mChildApi = childApi;
    }

    @Override
    public void checkVersion() {
        // The same integer literal is sent here and used as the local side of the comparison
        // below, so changing one without the other makes the check disagree with the request.
        addSubscribe(mAppVersionApi.checkAppVersion("jtg", 20260723)
                .compose(RxSchedulers.io())
                .subscribe(new
                                        HttpResultSubscribe<UpdateAppInfoVo>() {

                                            @Override
                                            public void onSuccess(UpdateAppInfoVo updateAppInfoVo) {
                                                // versionNum is turned into a string for
                                                // UpdateHelper.hasNewerVersion, and how the two
                                                // values are compared is decided inside that helper.
                                                final boolean hasNewVersion =
                                                        UpdateHelper.hasNewerVersion(20260723,
                                                                String.valueOf(updateAppInfoVo.getVersionNum()));
                                                if (hasNewVersion) {
                                                    mView.downloadApp(updateAppInfoVo);
                                                } else {
                                                    // downloadApp receives null both when no newer
                                                    // version exists and when the request fails, so the
                                                    // view cannot tell those cases apart. A non-null
                                                    // argument always means the helper reported a newer
                                                    // version.
                                                    mView.downloadApp(null);
                                                }
                                            }

                                            @Override
                                            public void onFailed(Throwable throwable) {
                                                mView.downloadApp(null);
                                            }
                                        }));
    }

    @Override
    public void getChildList() {
        addSubscribe(mChildApi.queryChildrenList(0)
                .compose(RxSchedulers.io())
                .subscribe(new HttpResultSubscribe<List<ChildInfo>>() {
                    @Override
                    public void onSuccess(List<ChildInfo> list) {
                        // Only fills the default child when none is stored yet. With a saved
                        // default, a fresh list leaves it unchanged. With none, the first list
                        // entry becomes the default. An empty list changes nothing.
                        if (!ListUtils.isEmpty(list)) {
                            if (DefaultChildManager.getInstance().getDefaultChild() == null) {
                                DefaultChildManager.getInstance().saveDefaultChild(list.get(0));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @Override
    public void getMarkSetting() {
        Map<String, String> map = new HashMap<>();

        // Falls back to DataUtil's default location so the request carries coordinates and region
        // fields even when no cached location exists.
        LocationBean locationBean = LocationManager.getInstance().getCachedLocation();
        if (locationBean == null) {
            locationBean=DataUtil.getDefaultLocation();
        }
        // Coordinates are stringified by concatenation, so a latitude of 30.5 becomes "30.5".
        // Province, city and area go in as stored.
        map.put("lat", locationBean.getLat() + "");
        map.put("lon", locationBean.getLng() + "");
        map.put("province", locationBean.getProvince());
        map.put("city", locationBean.getCity());
        map.put("district", locationBean.getArea());
        addSubscribe(ApiFactory.createService(ActivitiesUpdateApi.class)
                .getMarkSetting(map)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<CornerMarkSettingBean>>() {
                    @Override
                    public void onSucceed(Result<CornerMarkSettingBean> result) {
                        // A null result counts as failure and is reported with an empty message,
                        // while a transport failure carries the throwable's message.
                        if (result.getResult() != null) {
                            mView.getMarkSettingSuccess(true, result.getResult(), null);
                        } else {
                            mView.getMarkSettingSuccess(false, null, "");
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        mView.getMarkSettingSuccess(false, null, t.getMessage());
                    }
                }));
    }
}
