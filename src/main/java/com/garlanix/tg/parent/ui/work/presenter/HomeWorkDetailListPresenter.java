/*
 * Loads the homework detail list without paging and passes the outcome to the view through one
 * callback that carries a success flag, the list and a message.
 */
package com.garlanix.tg.parent.ui.work.presenter;

import com.garlanix.tg.parent.api.work.WorkApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.work.contract.HomeWorkDetailListContract;
import com.garlanix.tg.parent.ui.work.model.StudentHomeworkItemList;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class HomeWorkDetailListPresenter extends BasePresenter3<HomeWorkDetailListContract.View> implements HomeWorkDetailListContract.Presenter {

    private WorkApi workApi;

    @Inject
    public HomeWorkDetailListPresenter(WorkApi workApi) {
        this.workApi = workApi;
    }

    /**
     * Both callbacks reach the view only while isAttach() returns true; otherwise the result is
     * discarded.
     */
    @Override
    public void getHomeWorkDetailList() {
        addSubscribe(workApi.getHomeWorkDetailList().compose(RxSchedulers.<Result<List<StudentHomeworkItemList>>>ioMain())
                .subscribe(new HttpSubscribe<Result<List<StudentHomeworkItemList>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // On failure the list argument is null and the message is the
                            // exception's own.
                            mView.getHomeWorkDetailListFinished(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<List<StudentHomeworkItemList>> response) {
                        if (isAttach()) {
                            // On success response.getResult() is passed on unchecked, together
                            // with the server message.
                            mView.getHomeWorkDetailListFinished(true, response.getResult(), response.getMessage());
                        }
                    }
                }));
    }
}
