/*
 * Loads pages of users for a given user id and list type, and follows or unfollows users. It
 * extends BaseCommunityPresenter directly, so it gets the shared IO, main-thread and auto-login
 * transformer but keeps its own CommunityApi field. Results reach the view through followFinished,
 * cancelFollowFinished, onLoadSuccess and onLoadFailure, each skipped when mView is null.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.community.CommunityApi;
import com.garlanix.tg.parent.common.base.http.CommunityResult;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.community.contract.FanFollowContract;
import com.garlanix.tg.parent.ui.community.model.FanFollowBean;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;

import java.util.List;

import javax.inject.Inject;

public class FanFollowPresenter extends BaseCommunityPresenter<FanFollowContract.View> implements FanFollowContract.Presenter {

  /**
   * Private here, unlike the protected field of the same name in BasePostListPresenter.
   */
  private CommunityApi mCommunityApi;

  @Inject
  public FanFollowPresenter(CommunityApi communityApi) {
    super();
    this.mCommunityApi = communityApi;
  }

  @Override
  public void cancelFollow(String userId) {
    addSubscribe(mCommunityApi.cancelFollow(generalRequestBody("user_id", userId))
        .compose(rxHttpSchedulerHelper())
        .subscribe(new LoadingHttpSubscribe<CommunityResult>(mView) {

          @Override
          public void onSucceed(CommunityResult response) {
            // Unlike the post-list variant, the whole response is handed to the view on success
            // and null on failure, so cancelFollowFinished must accept a null response.
            if (mView != null)
              mView.cancelFollowFinished(true, response, response.getMessage());
          }

          @Override
          public void onFailed(Throwable e) {
            e.printStackTrace();
            if (mView != null)
              mView.cancelFollowFinished(false, null, e.getMessage());
          }
        }));
  }

  @Override
  public void follow(String userId) {
    addSubscribe(mCommunityApi.follow(generalRequestBody("user_id", userId))
        .compose(rxHttpSchedulerHelper())
        .subscribe(new LoadingHttpSubscribe<CommunityResult>(mView) {

          @Override
          public void onSucceed(CommunityResult response) {
            // followFinished follows the same convention: the response on success, null with the
            // exception message on failure.
            if (mView != null)
              mView.followFinished(true, response, response.getMessage());
          }

          @Override
          public void onFailed(Throwable e) {
            e.printStackTrace();
            if (mView != null)
              mView.followFinished(false, null, e.getMessage());
          }
        }));
  }

  @Override
  public void getFanFollowList(String userId, int type, int page, int pageSize) {
    // getFollowList takes pageSize, page, then userId and type, so the order differs from this
    // method's parameters, and type is passed through unchanged. Neither callback receives the
    // page number.
    addSubscribe(
        mCommunityApi.getFollowList(pageSize, page, userId, type).compose(rxHttpSchedulerHelper())
            .subscribe(new HttpSubscribe<CommunityResult<List<FanFollowBean>>>() {
              @Override public void onSucceed(CommunityResult<List<FanFollowBean>> response) {
                if (mView != null) {
                  mView.onLoadSuccess(response.getResult());
                }
              }

              @Override public void onFailed(Throwable e) {
                e.printStackTrace();
                if (mView != null)
                  mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
              }
            }));
  }
}
