/*
 * Extends the post-list presenter with a community detail request for a province and city, plus
 * synchronous region lookups from RegionHelper; detail loads use the same scheduler and auto-login
 * transformer as the inherited post actions.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.common.tools.region.RegionHelper;

import com.garlanix.tg.common.tools.region.model.RegionEntity;
import com.garlanix.tg.parent.api.community.CommunityApi;
import com.garlanix.tg.parent.common.base.http.CommunityResult;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.community.contract.CommunityDetailContract;
import com.garlanix.tg.parent.ui.community.model.CommunityDetail;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;

import java.util.List;

import javax.inject.Inject;

public class CommunityDetailPresenter extends BasePostListPresenter<CommunityDetailContract.View>
    implements CommunityDetailContract.Presenter {


  @Inject
  public CommunityDetailPresenter(CommunityApi communityApi) {
    super(communityApi);
  }


  @Override
  public void getCommunityDetail(String province, String city, int page, int pageSize) {
    // As with the list loads, the API expects pageSize before page, so the caller's page and
    // pageSize are reversed here.
    addSubscribe(mCommunityApi.getCommunityDetail(province, city, pageSize, page)
        .compose(rxHttpSchedulerHelper())
        .subscribe(new HttpSubscribe<CommunityResult<CommunityDetail>>() {
          @Override
          public void onSucceed(CommunityResult<CommunityDetail> response) {
            // Success goes to the detail-specific callback with the page, but failure shares the
            // generic onLoadingFailure path, so the view handles detail and list failures the same
            // way.
            if (mView != null)
              mView.getCommunityDetailSuccess(page, response.getResult());
          }

          @Override
          public void onFailed(Throwable e) {
            e.printStackTrace();
            if (mView != null)
              mView.onLoadingFailure(page, ErrorFactory.loadErrorFrom(e));
          }
        }));
  }


  /**
   * Region lookups read from the local RegionHelper synchronously on the calling thread, with no
   * Rx scheduling.
   */
  public List<RegionEntity> getRegionList(int parentId) {
    return RegionHelper.getInstance().getRegionsByParentId(parentId);
  }

  /**
   * Matches regions by name instead of by parent id, with the same synchronous RegionHelper
   * access.
   */
  public List<RegionEntity> getRegionListByName(String name) {
    return RegionHelper.getInstance().getRegionsByName(name);
  }
}
