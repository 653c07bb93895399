/*
 * Saves a single address for an edit screen. The field map is serialized to a JSON body and posted
 * through NewsStoreApi, and the AddressBean from the reply goes to the view's getSuccess with a
 * success flag. On failure the view gets false, no bean and an ErrorFactory error. Both callbacks
 * are skipped once the view has detached.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean;
import com.garlanix.tg.parent.ui.newstore.contract.NewsEditAddressContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewsEditAddressPresenter extends BasePresenter3<NewsEditAddressContract.View> implements NewsEditAddressContract.Presenter {
    private NewsStoreApi mApi;

    @Inject
    public NewsEditAddressPresenter(NewsStoreApi api) {
        this.mApi = api;
    }

    @Override
    public void savaAddress(Map<Object, Object> map) {
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        GsonUtils2.toJson(map));
        addSubscribe(mApi.savaAddress(body).compose(RxSchedulers.ioToMain()).subscribe(new HttpSubscribe<Result<AddressBean>>() {
            @Override
            public void onFailed(Throwable e) {
                if (isAttach())
                    mView.getSuccess(false, null, ErrorFactory.loadErrorFrom(e));
            }

            @Override
            public void onSucceed(Result<AddressBean> response) {
                // The view receives the server's stored address rather than its own map, unlike
                // the list screen's save, which only triggers a reload.
                if (isAttach())
                    mView.getSuccess(true,response.getResult(),null);
            }
        }));
    }
}
