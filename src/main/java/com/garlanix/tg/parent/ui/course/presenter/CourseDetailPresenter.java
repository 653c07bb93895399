/*
 * Loads one course's detail over the network and runs a device location request for the course
 * detail view, reporting both results back through the view contract. attachView registers the
 * presenter with the shared LocationManager singleton, and detachView removes it. startLocation
 * sets mStartLocation and onLocationFinish clears it; detachView reads that flag to cancel a
 * pending timeout. Every callback checks isAttach before touching mView, because network and
 * location results can arrive after the view has gone.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.course.bean.CourseDetailBeanV2;
import com.garlanix.tg.parent.ui.course.contract.CourseDetailContract;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class CourseDetailPresenter extends BasePresenter3<CourseDetailContract.View>
        implements CourseDetailContract.Presenter
        , LocationManager.OnLocationListener {
    private CourseApi mCourseApi;
    /**
     * True from startLocation until onLocationFinish fires; it tells detachView whether a locate
     * is still outstanding.
     */
    private boolean mStartLocation;

    @Inject
    public CourseDetailPresenter(CourseApi courseApi) {
        mCourseApi = courseApi;
    }

    @Override
    public void detachView() {
        super.detachView();
        if(mStartLocation){
            // Only cancel the timeout for a request this presenter started that has not yet
            // finished.
            LocationManager.getInstance().cancelTimeout();
        }
        LocationManager.getInstance().removeLocationListener(this);
    }


    @Override
    public void getCourseDetail(String productId) {
        addSubscribe(mCourseApi.getCourseDetail(productId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<CourseDetailBeanV2>>() {

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // The view's success flag is false here, and
                            // ErrorFactory.loadErrorFrom turns the throwable into the error
                            // argument.
                            mView.onLoadingSucceed(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<CourseDetailBeanV2> response) {
                        if (isAttach()) {
                            mView.onLoadingSucceed(true, response.getResult(), null);
                        }
                    }
                }));
    }

    @Override
    public void onLocationFinish(boolean isSucceed, LocationBean locationBean) {
        mStartLocation = false;
        if (isAttach()) {
            mView.onLocationFinish(isSucceed, locationBean);
        }
    }

    @Override
    public void startLocation() {
        mStartLocation = true;
        LocationManager.getInstance().checkPermissionsAndLocate();
    }

    @Override
    public void attachView(CourseDetailContract.View view) {
        super.attachView(view);
        LocationManager.getInstance().addLocationListener(this);
    }

}
