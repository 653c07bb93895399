/*
 * Runs the order search screen's network requests and reports each outcome to the view.
 * getExclusiveList reads a type code from the view and sends one of three list requests. Each list
 * request reports through getExclusiveListFinish, tagged with the same code, so the view can tell
 * which bean type the returned pager holds. The label request and startLocation report through
 * their own view callbacks.
 */
package com.garlanix.tg.parent.ui.order.presenter;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.api.order.OrderApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.LogUtils2;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.order.contract.SearchListContract;
import com.garlanix.tg.parent.ui.order.model.SearchIbsListInfoBean;
import com.garlanix.tg.parent.ui.order.model.SearchLabelBean;
import com.garlanix.tg.parent.ui.order.model.SearchListInfoBean;
import com.garlanix.tg.parent.ui.order.model.SearchStoreListInfoBean;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SearchListPresenter extends BasePresenter3<SearchListContract.View> implements SearchListContract.Presenter {
    OrderApi mOrderApi;
    /**
     * Set by startLocation to whatever LocationManager had cached at that call, which may be null.
     */
    private LocationBean mLocationBean;

    /**
     * Dagger builds the presenter through this constructor and supplies the OrderApi that every
     * request here goes through.
     */
    @Inject
    public SearchListPresenter(OrderApi mOrderApi) {
        this.mOrderApi = mOrderApi;
    }

    /**
     * Routes by the view's type code: 1 gives the general search list, 2 the ibs list and 3 the
     * store list. Any other value sends no request, and the view gets no callback.
     */
    @Override
    public void getExclusiveList(Map<String, Object> params) {
        int type = mView.getType();
        LogUtils2.e("type", "type:" + type);
        if (type == 1) {
            getSearchListInfo(params);
        } else if (type == 2) {
            getSearchIbsListInfo(params);
        } else if (type == 3) {
            getSearchStoreListInfo(params);
        }
    }


    /**
     * ibs搜索结果列表
     */
    @Override
    public void getSearchIbsListInfo(Map<String, Object> param) {
        // Code 2 matches the branch in getExclusiveList. On failure the data argument is null and
        // the error comes from ErrorFactory; on success the error argument is null.
        addSubscribe(mOrderApi.getSearchIbsListInfo(param).compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<Pager<SearchIbsListInfoBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.getExclusiveListFinish(false, 2, null, ErrorFactory.loadErrorFrom(e));
                    }

                    @Override
                    public void onSucceed(Result<Pager<SearchIbsListInfoBean>> retval) {
                        mView.getExclusiveListFinish(true, 2, retval.getResult(), null);
                    }
                }));
    }

    //获取搜索推荐标签
    @Override
    public void getSearchLabelInfo() {
        // Labels come back as a plain list without paging, through getSearchLabel rather than the
        // shared list callback.
        addSubscribe(mOrderApi.getSearchLabel().compose(RxSchedulers.applySchedulers()).subscribe(new HttpSubscribe<Result<List<SearchLabelBean>>>() {
            @Override
            public void onFailed(Throwable e) {
                mView.getSearchLabel(false, null, ErrorFactory.loadErrorFrom(e));
            }

            @Override
            public void onSucceed(Result<List<SearchLabelBean>> retval) {
                mView.getSearchLabel(true, retval.getResult(), null);
            }
        }));
    }

    /**
     * 搜索结果列表
     */
    @Override
    public void getSearchListInfo(Map<String, Object> param) {
        // Reports with code 1, using the same success and failure argument pattern as the ibs
        // request.
        addSubscribe(mOrderApi.getSearchListInfo(param).compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<Pager<SearchListInfoBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.getExclusiveListFinish(false, 1, null, ErrorFactory.loadErrorFrom(e));
                    }

                    @Override
                    public void onSucceed(Result<Pager<SearchListInfoBean>> retval) {
                        mView.getExclusiveListFinish(true, 1, retval.getResult(), null);
                    }
                }));
    }

    //获取店铺搜索结果列表
    @Override
    public void getSearchStoreListInfo(Map<String, Object> param) {
        // Reports with code 3, the store branch of getExclusiveList.
        addSubscribe(mOrderApi.getSearchStoreListInfo(param).compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<Pager<SearchStoreListInfoBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.getExclusiveListFinish(false, 3, null, ErrorFactory.loadErrorFrom(e));
                    }

                    @Override
                    public void onSucceed(Result<Pager<SearchStoreListInfoBean>> retval) {
                        mView.getExclusiveListFinish(true, 3, retval.getResult(), null);
                    }
                }));
    }

    /**
     * A location already cached by LocationManager goes to the view at once. Otherwise
     * LocationManager is asked to check permissions and locate, and this method makes no view
     * callback.
     */
    @Override
    public void startLocation() {
        LocationBean mLocationBean = LocationManager.getInstance().getCachedLocation();
        // The field is overwritten even when the cache is empty.
        this.mLocationBean = mLocationBean;
        if (mLocationBean == null) {
            LocationManager.getInstance().checkPermissionsAndLocate();
        } else {
            mView.updateAddressFinishs(true, mLocationBean);
        }
    }
}
