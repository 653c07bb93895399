/*
 * Presenter that fetches QR code data for the given eId through MyInfoApi and hands the result map
 * to the view. The isCreate flag is forwarded unchanged to getQrCode. The subscription is passed
 * to the inherited addSubscribe.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.MyInfoApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.ui.mine.contract.MyQrcodeContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class MyQrcodePresenter extends RxPresenter<MyQrcodeContract.View> implements MyQrcodeContract.Presenter {

    private MyInfoApi myInfoApi;

    @Inject
    public MyQrcodePresenter(MyInfoApi myInfoApi) {
        this.myInfoApi = myInfoApi;
    }

    //获取二维码信息
    @Override
    public void getMyQrCode(Long eId, boolean isCreate) {
        Subscription updateHeader = myInfoApi.getQrCode(eId, isCreate)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<Map>>(mView, "正在获取数据") {

                    @Override
                    public void onSucceed(HttpResult<Map> response) {
                        // The raw Map result is taken into a typed map through an unchecked
                        // assignment. It is passed on without an isSuccess check.
                        Map<String, Object> body = response.getResult();
                        mView.setEntInfo(body);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // The exception is ignored; every failure shows the same fixed message.
                        mView.showToast("获取二维码失败");
                    }
                });
        addSubscribe(updateHeader);
    }
}
