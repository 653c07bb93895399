/*
 * Handles course sign-up for a view: creating a course order, loading the course detail and
 * redeeming a code. Each goes through MoocApi with RxSchedulers.ioMain() and addSubscribe. The
 * order and exchange requests use a LoadingHttpSubscribe built on mView. The detail load uses a
 * plain HttpSubscribe and reports errors as ErrorFactory.loadErrorFrom values. Every callback
 * reaches the view only when isAttach() is true.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import com.garlanix.tg.parent.api.mooc.MoocApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseSignUpContract;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseSignUpResponse;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class OnlineCourseSignUpPresenter extends BasePresenter3<OnlineCourseSignUpContract.View> implements OnlineCourseSignUpContract.Presenter {


  private MoocApi mMoocApi;

  @Inject
  public OnlineCourseSignUpPresenter(MoocApi moocApi) {
    this.mMoocApi = moocApi;
  }

  @Override
  public void addOnlineCourseOrder(String courseId, String coursePrice, String eId) {
    addSubscribe(
            mMoocApi.addOnlineCourseOrder(courseId, coursePrice, eId)
                    .compose(RxSchedulers.<Result<OnlineCourseSignUpResponse>>ioMain())
                    .subscribe(new LoadingHttpSubscribe<Result<OnlineCourseSignUpResponse>>(mView) {
                      @Override
                      public void onFailed(Throwable e) {
                        // Failure sends an empty serial number along with the throwable message.
                        if (isAttach())
                          mView.addOnlineCourseOrderFinish(false, "", e.getMessage());
                      }

                      @Override
                      public void onSucceed(Result<OnlineCourseSignUpResponse> response) {

                        if (isAttach()) {

                          // A successful response still counts as a failure unless it carries an
                          // order id. A null result becomes "", and an id that StringUtils.isEmpty
                          // treats as empty sends false with the fixed message 报名失败 instead of the
                          // response message.
                          String serialNumber = response.getResult() == null ? "" : response.getResult().getOrderId();
                          if (StringUtils.isEmpty(serialNumber)) {
                            mView.addOnlineCourseOrderFinish(false, serialNumber, "报名失败");
                          } else {
                            // Only here does the view receive the order id as serialNumber,
                            // together with response.getMessage().
                            mView.addOnlineCourseOrderFinish(true, serialNumber, response.getMessage());
                          }
                        }
                      }
                    })
    );
  }

  @Override
  public void getOnlineCourseDetail(String onlineCourseId) {

    // Only the course id is given; the other three getOnlineCourseDetail arguments are passed as
    // null.
    addSubscribe(mMoocApi.getOnlineCourseDetail(onlineCourseId, null, null, null)
            .compose(RxSchedulers.<Result<OnlineCourseDetailBean>>ioMain())
            .subscribe(new HttpSubscribe<Result<OnlineCourseDetailBean>>() {
              @Override
              public void onFailed(Throwable e) {
                // The error goes to onLoadingSucceed as an ErrorFactory value with a false flag
                // and a null detail.
                if (isAttach())
                  mView.onLoadingSucceed(false, null, ErrorFactory.loadErrorFrom(e));
              }

              @Override
              public void onSucceed(Result<OnlineCourseDetailBean> response) {

                if (isAttach())
                  mView.onLoadingSucceed(true, response.getResult(), null);
              }
            })
    );
  }

  @Override
  public void exchange(String code) {
    HashMap<String, String> params = new HashMap<>();
    params.put("serialNumber", code);
    // The code is sent straight to exchangeCourse. The response body is not read; only
    // response.getMessage() is passed on.
    addSubscribe(
            mMoocApi.exchangeCourse(code)
                    .compose(RxSchedulers.<Result>ioMain())
                    .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                      @Override
                      public void onFailed(Throwable e) {
                        if (isAttach())
                          mView.exchangeFinish(false, e.getMessage());
                      }

                      @Override
                      public void onSucceed(Result response) {
                        if (isAttach()) {
                          mView.exchangeFinish(true, response.getMessage());
                        }
                      }
                    })
    );
  }

}
