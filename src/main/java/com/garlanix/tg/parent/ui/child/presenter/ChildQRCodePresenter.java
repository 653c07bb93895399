/*
 * Serves the child QR-code screen with two separate requests: getChildList loads the children to
 * choose from, and getChildQRCode loads the code for one student id. Both are registered with
 * addSubscribe and scheduled through RxSchedulers.io(). Each reports a success flag and its
 * payload back to the view. The list request reports only while isAttach() returns true. The code
 * request uses LoadingHttpSubscribe, which is given the view.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.child.contract.ChildQRCodeContract;
import com.garlanix.tg.parent.ui.home.model.ChildListBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Describe: 孩子二维码业务类
 */
public class ChildQRCodePresenter extends BasePresenter3<ChildQRCodeContract.View>
        implements ChildQRCodeContract.Presenter{

    private ChildApi childApi;

    @Inject
    public ChildQRCodePresenter(ChildApi childApi) {
        this.childApi = childApi;
    }

    @Override
    public void getChildList() {
        addSubscribe(childApi.getChildList()
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<List<ChildListBean>>>() {
                    // Prints the stack trace, then reports failure with a null list if the view is
                    // attached.
                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if(isAttach()) {
                            mView.getChildListFinished(false, null);
                        }
                    }

                    @Override
                    public void onSucceed(Result<List<ChildListBean>> data) {
                        // Passes the unwrapped list from the Result and ignores the server
                        // message.
                        if(isAttach()) {
                            mView.getChildListFinished(true, data.getResult());
                        }
                    }
                }));
    }

    /**
     * studentId is sent unchanged to getChildQRCode.
     */
    @Override
    public void getChildQRCode(int studentId) {
        addSubscribe(childApi.getChildQRCode(studentId)
                .compose(RxSchedulers.io())
                .subscribe(new LoadingHttpSubscribe<Result<String>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        // Failure reports a null code with the exception's message.
                        mView.getChildQRCodeFinished(false, null, e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<String> data) {
                        // Success passes both the code string from the Result and the server
                        // message.
                        mView.getChildQRCodeFinished(true, data.getResult(),
                                data.getMessage());
                    }
                }));
    }
}
