/*
 * Loads the message wall one page at a time through MessageWallApi. The page size and the page
 * number come from the view, and the list that comes back is handed to the view's updateList. The
 * request is watched by a RefreshSubscribe that is given the view and the isRefresh flag, and
 * failures are left to it.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.messageWall.MessageWall;
import com.garlanix.tg.parent.api.messageWall.MessageWallApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.refresh.RefreshSubscribe;
import com.garlanix.tg.parent.ui.mine.contract.MessageWallContract;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class MessageWallPresenter extends BasePresenter3<MessageWallContract.View> implements MessageWallContract.Presenter {

    /**
     * This field is package-private, unlike the api fields of the other presenters, and is set
     * once by the constructor.
     */
    MessageWallApi mMessageWallApi;

    @Inject
    public MessageWallPresenter(MessageWallApi api) {
        mMessageWallApi = api;
    }

    @Override
    public void pageList(final boolean isRefresh) {
        // The view holds the paging state: it supplies the page size, and it supplies the next
        // page number based on isRefresh. Note that the api takes the page size first and the page
        // number second.
        int pageSize = mView.getPageSize();
        int nextPage = mView.getNextPage(isRefresh);
        addSubscribe(mMessageWallApi.pageMessageWall(pageSize, nextPage)
                .compose(RxSchedulers.io())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<MessageWall>>>(mView, isRefresh) {


                    @Override
                    public void onSucceed(HttpResult<HttpPager<MessageWall>> response) {
                        // Only the pager's list goes on to the view, together with isRefresh. The
                        // rest of the pager is not used here.
                        List<MessageWall> list = response.getResult().getList();
                        mView.updateList(list, isRefresh);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // No extra handling is added; the failure is handled entirely by
                        // RefreshSubscribe.
                        super.onFailed(e);
                    }
                }));
    }

}
