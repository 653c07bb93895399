/*
 * Sends home-screen search requests through MainApi and reports each outcome to the attached view.
 * Each public method subscribes to one API call and turns success or failure into a call on mView.
 * It then passes the Subscription to the inherited addSubscribe. getPrice, searchEnt and
 * searchEnts subscribe with LoadingHttpSubscribe, which receives mView. getCareTypeList uses a
 * plain HttpSubscribe instead. The callbacks read mView at the moment the response arrives.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import android.util.Log;

import com.garlanix.tg.parent.api.app.AppVersionApi;
import com.garlanix.tg.parent.api.home.CareTypeList;
import com.garlanix.tg.parent.api.home.GetPrice;
import com.garlanix.tg.parent.api.home.MainApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.common.widget.dialog.ToastUtil;
import com.garlanix.tg.parent.ui.course.bean.EntSearchResultBean;
import com.garlanix.tg.parent.ui.course.bean.EntSearchResultParcelableBean;
import com.garlanix.tg.parent.ui.home.contract.SearchContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class SearchPresenter extends RxPresenter<SearchContract.View>
    implements SearchContract.Presenter {

  /**
   * Both APIs come from the injected constructor.
   */
  private MainApi mMainApi;
  private AppVersionApi mAppVersionApi;

  @Inject
  public SearchPresenter(MainApi mainApi, AppVersionApi appVersionApi) {
    this.mMainApi = mainApi;
    this.mAppVersionApi = appVersionApi;
  }

  @Override
  public void getPrice(Map<String, Object> body) {
    Subscription rxSubscription =
        mMainApi.getPrice(body)
            .compose(RxUtil.<GetPrice>rxHttpSchedulerHelper())
            .subscribe(new LoadingHttpSubscribe<GetPrice>(mView) {
              @Override
              public void onSucceed(GetPrice response) {
                mView.getPriceSucceed(response);
              }

              @Override
              public void onFailed(Throwable e) {
                if (e != null) Log.d("getPrice", "onFailed: " + e.getMessage());
                ToastUtil.showToast("获取选项费用失败");
              }
            });
    // The subscription goes to the inherited addSubscribe, as it does for every other request in
    // this class.
    addSubscribe(rxSubscription);
  }

  @Override
  public void searchEnt(Map<String, Object> body) {

    Subscription rxSubscription =
        mMainApi.searchEnt(body)
            .compose(RxUtil.<HttpResult<EntSearchResultBean>>rxHttpSchedulerHelper())
            .subscribe(new LoadingHttpSubscribe<HttpResult<EntSearchResultBean>>(mView) {
              @Override
              public void onSucceed(HttpResult<EntSearchResultBean> response) {
                mView.searchEntSucceed(response.isSuccess(), response.getResult(), null);
              }

              @Override
              public void onFailed(Throwable e) {
                mView.searchEntSucceed(false, null, e.getMessage());
              }
            });
    addSubscribe(rxSubscription);
  }
  @Override
  public void searchEnts(Map<String, Object> body) {

    Subscription rxSubscription =
        mMainApi.searchEnts(body)
                .compose(RxUtil.<HttpResult<ArrayList<EntSearchResultParcelableBean> >>rxHttpSchedulerHelper())
            .subscribe(new LoadingHttpSubscribe<HttpResult<ArrayList<EntSearchResultParcelableBean>>>(mView) {
              @Override
              public void onSucceed(HttpResult<ArrayList<EntSearchResultParcelableBean>> response) {
                mView.searchEntsSucceed(response.isSuccess(), response.getResult(), null);
              }

              @Override
              public void onFailed(Throwable e) {
                mView.searchEntsSucceed(false, null, e.getMessage());
              }
            });
    addSubscribe(rxSubscription);
  }

  @Override
  public void getCareTypeList() {
    Subscription rxSubscription =
        mMainApi.getCareTypeList()
            .compose(RxUtil.<HttpResult<List<CareTypeList>>>rxHttpSchedulerHelper())
            .subscribe(new HttpSubscribe<HttpResult<List<CareTypeList>>>() {
              @Override
              public void onSucceed(HttpResult<List<CareTypeList>> response) {
                mView.getCareTypeListSucceed(true, response.getResult());
              }

              @Override
              public void onFailed(Throwable e) {
                mView.getCareTypeListSucceed(false, null);
              }
            });
    addSubscribe(rxSubscription);
  }
}
