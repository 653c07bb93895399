/*
 * Loads one course product by id for the sign-up view and reports it through onLoadingSucceed. The
 * request goes through RxSchedulers.applySchedulers and a LoadingHttpSubscribe tied to mView, and
 * addSubscribe hands the subscription to the base presenter.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.course.contract.SignUpContract;
import com.garlanix.tg.parent.ui.course.model.product.EntCourseProductModel;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class SignUpPresenter extends BasePresenter3<SignUpContract.View>
        implements SignUpContract.Presenter {
    private CourseApi mCourseApi;

    @Inject
    public SignUpPresenter(CourseApi courseApi) {
        mCourseApi = courseApi;
    }


    @Override
    public void loadProduct(String productId) {
        addSubscribe(mCourseApi.getCourseProduct(productId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<EntCourseProductModel>>(mView) {

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Errors are converted with ErrorFactory.refreshErrorFrom, whereas
                            // CourseDetailPresenter uses loadErrorFrom for the same callback
                            // shape. The product slot is null on failure.
                            mView.onLoadingSucceed(false, null, ErrorFactory.refreshErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<EntCourseProductModel> response) {
                        // Skipped if the view detached before the response arrived.
                        if (isAttach()) {
                            mView.onLoadingSucceed(true, response.getResult(), null);
                        }
                    }
                }));
    }

}
