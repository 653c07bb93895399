/*
 * Presenter for a store screen that loads three things through StoreApi: featured products for
 * given query parameters, popular search keys, and a shareable poster image for one product. The
 * list and key requests go through the shared API scheduler transformer and HttpSubscribe. The
 * poster request downloads raw bytes on the io scheduler, saves them to a temporary JPEG and hands
 * the file path to the view on the main thread. Every callback checks isAttach() before calling
 * mView.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import android.os.SystemClock;

import com.garlanix.tg.common.utils.FileUtils;
import com.garlanix.tg.common.utils.IoUtils;
import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.home.bean.PopularSearchKeyBean;
import com.garlanix.tg.parent.ui.home.contract.HomeExplosionContract;
import com.garlanix.tg.parent.ui.home.model.HomeExplosionBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeExplosionPresenter extends BasePresenter3<HomeExplosionContract.View> implements HomeExplosionContract.Presenter {

    private StoreApi mStoreApi;

    @Inject
    public HomeExplosionPresenter(StoreApi storeApi) {
        this.mStoreApi = storeApi;
    }

    @Override
    public void getHomeExplosion(Map<String, Object> params) {
        // params is passed to the API unchanged; on failure ErrorFactory turns the throwable into
        // the error argument, and on success that argument is null.
        addSubscribe(mStoreApi.getHomeExplosion(params)
                .compose(RxSchedulers.applyApiSchedulers())
                .subscribe(new HttpSubscribe<Result<List<HomeExplosionBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getHomeExplosionSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<List<HomeExplosionBean>> response) {
                        if (isAttach()) {
                            mView.getHomeExplosionSuccess(true, response.getResult(), null);
                        }
                    }
                }));
    }


    @Override
    public void getMemberCardPoster(final HomeExplosionBean.PopularProductVoListBean item) {
        // The response arrives as a raw ResponseBody rather than a Result wrapper, so explicit
        // subscribeOn and observeOn calls are used here instead of the API scheduler transformer.
        addSubscribe(mStoreApi.getPoster(String.valueOf(item.getProductId()))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map((ResponseBody responseBody) -> {
                    String filePath = "";
                    InputStream inputStream = null;
                    try {
                        // The temporary file name begins with elapsedRealtime() in milliseconds,
                        // and createTempFile adds its own generated part and the .jpg suffix.
                        File file = File.createTempFile(SystemClock.elapsedRealtime() + "", ".jpg");
                        if (responseBody != null) {
                            inputStream = responseBody.byteStream();
                            FileUtils.writeStreamToFile(file, inputStream);
                            filePath = file.getAbsolutePath();
                        }
                    } catch (Exception ex) {
                        // Errors while creating or writing the file are caught here and never
                        // reach onError; filePath then stays empty and onNext still delivers it
                        // with true. The same happens when responseBody is null.
                        ex.printStackTrace();
                    } finally {
                        // Runs on every path, including when no stream was opened.
                        IoUtils.closeQuietly(inputStream);
                    }

                    return filePath;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Only failures of the request itself arrive here; the view then gets false
                    // with a fixed message string in place of the path.
                    @Override
                    public void onError(Throwable e) {
                        if (isAttach()) {
                            mView.getVipCardPosterFinish(false, "获取分享信息失败", item);
                        }
                    }

                    @Override
                    public void onNext(String filePath) {
                        if (isAttach()) {
                            mView.getVipCardPosterFinish(true, filePath, item);
                        }
                    }
                }));
    }


    /**
     * On failure the view gets false and null with no error detail, unlike getHomeExplosion.
     */
    @Override
    public void popularSearchKey() {
        addSubscribe(mStoreApi.popularSearchKey()
                    .compose(RxSchedulers.applyApiSchedulers())
                    .subscribe(new HttpSubscribe<Result<PopularSearchKeyBean>>() {
                        @Override
                        public void onFailed(Throwable e) {
                            if (isAttach()) {
                                mView.popularSearchKeyFinsh(false, null);
                            }
                        }

                        @Override
                        public void onSucceed(Result<PopularSearchKeyBean> response) {
                            if (isAttach()) {
                                mView.popularSearchKeyFinsh(true, response.getResult());
                            }
                        }
                    }));

    }
}
