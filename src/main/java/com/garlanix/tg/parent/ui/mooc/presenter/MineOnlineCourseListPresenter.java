/*
 * Redeems a serial number for an online course and reports the result to the course list view. The
 * API comes in through the injected constructor. Each callback checks isAttach() before touching
 * mView, so a response is passed on only while that check holds.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import com.garlanix.tg.parent.api.mooc.MoocApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.mooc.contract.MineOnlineCourseListContract;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class MineOnlineCourseListPresenter extends BasePresenter3<MineOnlineCourseListContract.View> implements MineOnlineCourseListContract.Presenter {


    private MoocApi mMoocApi;

    @Inject
    public MineOnlineCourseListPresenter(MoocApi moocApi){
        this.mMoocApi = moocApi;
    }

    @Override
    public void exchange(String serialNumber) {

        addSubscribe(mMoocApi.getSerialNumberCourse(serialNumber)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<OnlineCourseDetailBean>>(mView) {

                    @Override
                    public void onFailed(Throwable e) {
                        if(isAttach()){
                            // The serial number is echoed back so the view can tell which
                            // redemption finished. A failure carries the exception message and no
                            // course.
                            mView.exchangeFinish(false,serialNumber,null,e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<OnlineCourseDetailBean> result) {
                        if(isAttach()){
                            // Success passes null as the message, unlike the failure path.
                            mView.exchangeFinish(true,serialNumber,result.getResult(), null);
                        }
                    }

                }));

    }

}
