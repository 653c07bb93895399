/*
 * Presenter that posts a new message-wall entry: it sends the request map through MessageWallApi
 * on the RxSchedulers schedulers and reports success or failure to the view through
 * addMessageWallSucceed, each with a message.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.messageWall.MessageWallApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.mine.contract.AddMessageWallContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class AddMessageWallPresenter extends BasePresenter3<AddMessageWallContract.View> implements AddMessageWallContract.Presenter{

    private MessageWallApi mMessageWallApi;

    @Inject
    public AddMessageWallPresenter(MessageWallApi messageWallApi) {
        mMessageWallApi = messageWallApi;
    }

    @Override
    public void addMessageWall(Map<String , Object> requestDto) {
        // The map is passed as is to the API method, unlike the family presenter, which first
        // converts its map into a JSON body.
        addSubscribe(mMessageWallApi.addMessageWall(requestDto).compose(RxSchedulers.applySchedulers()).subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
            @Override
            public void onSucceed(HttpResult response) {
                // Success always reports the fixed text "发布成功" and ignores the response contents.
                mView.addMessageWallSucceed(true,"发布成功");
            }

            @Override
            public void onFailed(Throwable e) {
                // A null throwable falls back to the fixed text "发布失败", so the view always gets a
                // message on failure.
                if (e != null ){
                    mView.addMessageWallSucceed(false,e.getMessage());
                }else{
                    mView.addMessageWallSucceed(false,"发布失败");
                }

            }
        }));
    }
}
