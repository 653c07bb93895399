/*
 * Loads region records from the local database for the city picker and passes them to the view.
 * getCityGroup fetches every region of the type for the label "市", and searchCity fetches regions
 * of the "市" or "区" types whose code or name starts with the typed text. Both queries go through
 * the DAO's Rx wrapper and deliver on the Android main thread. A failure reaches the view as false
 * with a null list.
 */
package com.garlanix.tg.parent.ui.map;

import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.enums.RegionType;
import com.garlanix.tg.common.tools.region.model.RegionEntity;
import com.garlanix.tg.parent.model.db.RegionEntityDao;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LocationSelectPresenter extends RxPresenter<LocationSelectContract.View> implements LocationSelectContract.Presenter {

    RegionEntityDao mRegionEntityDao;

    @Inject
    public LocationSelectPresenter(RegionEntityDao regionEntityDao) {

        mRegionEntityDao = regionEntityDao;
    }

    @Override
    public void getCityGroup() {
        // Sorted by code ascending; an empty table gives success with an empty list, not the
        // failure branch.
        mRegionEntityDao.queryBuilder().
                where(RegionEntityDao.Properties.Type.eq(RegionType.getCode("市"))).
                orderRaw(" code asc ").
                rx().
                list().
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<RegionEntity>>() {
            @Override
            public void call(List<RegionEntity> regionEntityGroup) {
                mView.onFinishGetCityGroup(true, regionEntityGroup);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.onFinishGetCityGroup(false, null);
            }
        });
    }

    @Override
    public void searchCity(String str) {

        mRegionEntityDao.queryBuilder().
                whereOr(RegionEntityDao.Properties.Type.eq(RegionType.getCode("市")), RegionEntityDao.Properties.Type.eq(RegionType.getCode("区"))).
                whereOr(RegionEntityDao.Properties.Code.like(str + "%"), RegionEntityDao.Properties.Name.like(str + "%")).
                orderRaw(" type, code asc ").
                rx().
                list().
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<RegionEntity>>() {
            @Override
            public void call(List<RegionEntity> regionEntityGroup) {
                mView.onSearchCity(true, regionEntityGroup);

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.onSearchCity(false, null);

            }
        });
    }
}
