/*
 * Loads the online course home page and redeems serial numbers for courses on behalf of the home
 * view. Both calls go through the injected MoocApi and are registered with addSubscribe. They
 * reach mView only while isAttach() is true.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import com.garlanix.tg.parent.api.mooc.MoocApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseHomeContract;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseHomeModel;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class OnlineCourseHomePresenter extends BasePresenter3<OnlineCourseHomeContract.View> implements OnlineCourseHomeContract.Presenter {


    private MoocApi mMoocApi;

    @Inject
    public OnlineCourseHomePresenter(MoocApi moocApi){
        this.mMoocApi = moocApi;
    }

    @Override
    public void getOnlineCourseHomeInfo(Map<String, String> params) {

        // Uses plain HttpSubscribe, not the loading variant. A failure reaches the view as
        // ErrorFactory.loadErrorFrom(e) with a null model; a success carries the unwrapped
        // OnlineCourseHomeModel with a null error.
        addSubscribe(mMoocApi.getOnlineCourseHomeInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<OnlineCourseHomeModel>>(){

                    @Override
                    public void onFailed(Throwable e) {
                        if(isAttach()){
                            mView.getOnlineCourseHomeInfoFinish(false,null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<OnlineCourseHomeModel> result) {
                        if(isAttach()){
                            mView.getOnlineCourseHomeInfoFinish(true,result.getResult(),null);
                        }
                    }

                }));

    }

    @Override
    public void exchange(String serialNumber) {

        // Same flow as the redemption in MineOnlineCourseListPresenter: the serial number is
        // echoed back, a failure carries the exception message, and a success carries the course
        // with a null message.
        addSubscribe(mMoocApi.getSerialNumberCourse(serialNumber)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<OnlineCourseDetailBean>>(mView) {

                    @Override
                    public void onFailed(Throwable e) {
                        if(isAttach()){
                            mView.exchangeFinish(false,serialNumber,null,e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<OnlineCourseDetailBean> result) {
                        if(isAttach()){
                            mView.exchangeFinish(true,serialNumber,result.getResult(), null);
                        }
                    }

                }));

    }

}
