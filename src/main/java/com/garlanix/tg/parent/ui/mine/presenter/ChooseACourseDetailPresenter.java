/*
 * Fetches the details of one course through MessageWallApi and reports the outcome to the attached
 * view through one callback, chooseACourseDetailSucceed, which carries a success flag, the result
 * bean and a message. The request runs through RxSchedulers.io() and is watched by a
 * LoadingHttpSubscribe built with mView. The subscription is handed to the base presenter's
 * addSubscribe.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.messageWall.MessageWallApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.mine.bean.ChooseACouseDetailBean;
import com.garlanix.tg.parent.ui.mine.contract.ChooseACourseDetailContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class ChooseACourseDetailPresenter extends BasePresenter3<ChooseACourseDetailContract.View> implements
        ChooseACourseDetailContract.Presenter {
    /**
     * Injected once through the constructor; every request this presenter makes goes through it.
     */
    private MessageWallApi mMessageWallApi;

    @Inject
    public ChooseACourseDetailPresenter(MessageWallApi api) {
        this.mMessageWallApi = api;
    }

    @Override
    public void chooseACourseDetail(String courseId) {
        addSubscribe(mMessageWallApi.chooseACourseDetail(courseId)
                .compose(RxSchedulers.io())
                .subscribe(new LoadingHttpSubscribe<Result<ChooseACouseDetailBean>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        // A null throwable still produces a callback, with a fixed failure text in
                        // place of the exception message, so every failure reaches the view.
                        if (e != null) {
                            mView.chooseACourseDetailSucceed(false, null, e.getMessage());
                        } else {
                            mView.chooseACourseDetailSucceed(false, null, "发布失败");
                        }
                    }

                    @Override
                    public void onSucceed(Result<ChooseACouseDetailBean> response) {
                        // The result is passed on as received and is not checked for null. The
                        // message is a fixed text, not one taken from the server response.
                        mView.chooseACourseDetailSucceed(true, response.getResult(), "发布成功");
                    }
                }));
    }
}
