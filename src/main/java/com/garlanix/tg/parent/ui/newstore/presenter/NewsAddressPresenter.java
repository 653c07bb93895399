/*
 * Drives an address list screen: it loads the user's addresses, deletes one by id, and saves one
 * from a key/value map sent as a JSON body. Each method subscribes to a NewsStoreApi request that
 * runs on an IO thread and delivers on the main thread, and hands the subscription to addSubscribe
 * from the base presenter. Every callback checks isAttach before touching mView, so a reply that
 * arrives after the view has detached is dropped.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean;
import com.garlanix.tg.parent.ui.newstore.contract.NewsAddressContract;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewsAddressPresenter extends BasePresenter3<NewsAddressContract.View> implements NewsAddressContract.Presenter {

    private NewsStoreApi mApi;

    @Inject
    public NewsAddressPresenter(NewsStoreApi api) {
        this.mApi = api;
    }

    @Override
    public void delAddressList(int addressId) {
        // On success the view is told, and it reloads the list with its own follow-up request.
        addSubscribe(mApi.delAddress(addressId).compose(RxSchedulers.ioToMain()).subscribe(new HttpSubscribe<Result>() {
            @Override
            public void onFailed(Throwable e) {
                // Success and failure both go to the delAddress callback as a string. A failure
                // sends the fixed prefix joined to the exception text, so the view can only tell
                // the outcomes apart by the message content.
                if (isAttach())
                mView.delAddress("删除失败" + e.getMessage());
            }

            @Override
            public void onSucceed(Result response) {
                if (isAttach()) {
                    mView.delAddress("删除成功");
                }
            }
        }));
    }

    @Override
    public void getAddressList() {
        // Only the list inside the Pager reaches the view, and the pager's other fields are not
        // passed on. On failure the list is null and the error is built by ErrorFactory from the
        // throwable.
        addSubscribe(mApi.getAddressList().compose(RxSchedulers.ioToMain()).subscribe(new HttpSubscribe<Result<Pager<AddressBean>>>() {
            @Override
            public void onFailed(Throwable e) {
                if (isAttach())
                mView.getAddressSuccess(false, null, ErrorFactory.loadErrorFrom(e));
            }

            @Override
            public void onSucceed(Result<Pager<AddressBean>> response) {
                if (isAttach())
                mView.getAddressSuccess(true, response.getResult().getList(), null);
            }
        }));
    }

    @Override
    public void savaAddress(Map<Object, Object> map) {
        // GsonUtils2 serializes the map as given into a UTF-8 JSON body, so the caller decides
        // every field name and value.
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        GsonUtils2.toJson(map));
        addSubscribe(mApi.savaAddress(body).compose(RxSchedulers.ioToMain()).subscribe(new HttpSubscribe<Result<AddressBean>>() {
            @Override
            public void onFailed(Throwable e) {
                // The failure is shown, then the list is reloaded as on success, so it shows what
                // the server kept.
                if (isAttach()) {
                    mView.showToast(ErrorFactory.loadErrorFrom(e).getMessage());
                    mView.savaAddress();
                }
            }

            @Override
            public void onSucceed(Result<AddressBean> response) {
                if (isAttach())
                mView.savaAddress();
            }
        }));
    }
}
