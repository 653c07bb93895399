/*
 * Loads one page of courses through MessageWallApi and reports the outcome to the view through
 * chooseACourseSucceed, with a success flag, a paged result and a message. The request runs
 * through RxSchedulers.io() and is watched by a LoadingHttpSubscribe built with mView. The
 * subscription is registered through addSubscribe.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.messageWall.MessageWallApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.mine.bean.ChooseACourseBean;
import com.garlanix.tg.parent.ui.mine.contract.ChooseACourseContract;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class ChooseACoursePresenter extends BasePresenter3<ChooseACourseContract.View> implements
        ChooseACourseContract.Presenter {
    private MessageWallApi mMessageWallApi;

    @Inject
    public ChooseACoursePresenter(MessageWallApi api) {
        this.mMessageWallApi = api;
    }

    @Override
    public void chooseACourse(int page, int pageSize) {
        addSubscribe(mMessageWallApi.chooseACourse(page, pageSize)
                .compose(RxSchedulers.io())
                .subscribe(new LoadingHttpSubscribe<Result<HttpPager<ChooseACourseBean>>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        // When the throwable is null, the view gets a fixed failure text, so the
                        // failure callback runs in both cases.
                        if (e != null) {
                            mView.chooseACourseSucceed(false, null, e.getMessage());
                        } else {
                            mView.chooseACourseSucceed(false, null, "发布失败");
                        }
                    }

                    @Override
                    public void onSucceed(Result<HttpPager<ChooseACourseBean>> response) {
                        // The view receives the whole HttpPager, not just its list. It is passed
                        // as received, even when it is null, and always with a fixed success text.
                        mView.chooseACourseSucceed(true, response.getResult(), "发布成功");
                    }
                }));
    }
}
