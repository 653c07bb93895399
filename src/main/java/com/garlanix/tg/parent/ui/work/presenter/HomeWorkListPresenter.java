/*
 * Loads one page of the homework list for the view, passing the page number and page size straight
 * to WorkApi and returning only that page's items.
 */
package com.garlanix.tg.parent.ui.work.presenter;

import com.garlanix.tg.parent.api.work.WorkApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.work.contract.HomeWorkListContract;
import com.garlanix.tg.parent.ui.work.model.StudentHomeworkItemList;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class HomeWorkListPresenter extends BasePresenter3<HomeWorkListContract.View> implements HomeWorkListContract.Presenter {

    private WorkApi workApi;

    @Inject
    public HomeWorkListPresenter(WorkApi workApi) {
        this.workApi = workApi;
    }

    @Override
    public void getHomeWorkList(int page, int pageSize) {
        // Results are delivered only while isAttach() returns true; otherwise they are discarded.
        addSubscribe(workApi.getHomeWorkList(page, pageSize).compose(RxSchedulers.<Result<HttpPager<StudentHomeworkItemList>>>ioMain())
                .subscribe(new HttpSubscribe<Result<HttpPager<StudentHomeworkItemList>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // ErrorFactory.loadErrorFrom converts the throwable into the error
                            // argument the view expects, and the list argument is null.
                            mView.getHomeWorkListFinished(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<HttpPager<StudentHomeworkItemList>> response) {
                        if (isAttach()) {
                            // The HttpPager wrapper is unwrapped here, so the view receives only
                            // getList() and a null error; any other data in the pager is not
                            // passed on.
                            mView.getHomeWorkListFinished(true, response.getResult().getList(), null);
                        }
                    }
                }));
    }
}
