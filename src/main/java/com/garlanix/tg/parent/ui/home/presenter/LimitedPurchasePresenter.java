/*
 * Loads limited-purchase list data and fetches a product's share poster for the view, both through
 * the injected StoreApi. The list request is handed straight to a ListHttpSubscribe bound to the
 * view. The poster request streams the response body into a temporary JPEG file on an IO thread
 * and delivers the file path to the view on the main thread. Both subscriptions are registered
 * through addSubscribe from BasePresenter3.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import android.os.SystemClock;

import com.garlanix.tg.common.utils.FileUtils;
import com.garlanix.tg.common.utils.IoUtils;
import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.common.base.http.ListHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.home.contract.LimitedPurchaseContract;
import com.garlanix.tg.parent.ui.home.model.LimitedPurchaseBean;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class LimitedPurchasePresenter extends BasePresenter3<LimitedPurchaseContract.View> implements LimitedPurchaseContract.Presenter {

    /**
     * Set once by the injected constructor, and both requests go through it.
     */
    private StoreApi mStoreApi;

    @Inject
    public LimitedPurchasePresenter(StoreApi storeApi) {
        mStoreApi = storeApi;
    }

    @Override
    public void getLimitedPurchaseList(Map<String, Object> map) {
        // All result handling, success and failure, is left to ListHttpSubscribe, which receives
        // the view directly, while the RxSchedulers.io() transformer sets the threading.
        addSubscribe(mStoreApi.getLimitedPurchaseList(map)
                .compose(RxSchedulers.io())
                .subscribe(new ListHttpSubscribe<>(mView)));
    }

    @Override
    public void getMemberCardPoster(LimitedPurchaseBean bean) {

        // The product id is sent as its decimal string, so id 42 becomes "42". Subscription and
        // unsubscription both happen on the IO scheduler, so the map step that writes the file
        // also runs off the main thread.
        addSubscribe(mStoreApi.getPoster(String.valueOf(bean.getProductId()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                //获取到分享图片
                .map((ResponseBody responseBody) -> {
                    InputStream is = null;
                    // Stays empty if the body is null or any step throws, and that empty string is
                    // what the map emits. Exceptions are caught here, so a failed file write does
                    // not reach onError.
                    String shareImgPath = "";
                    try {
                        // The temp file name starts with the elapsed-realtime millis and ends in
                        // .jpg, and createTempFile adds its own random part in the default temp
                        // directory. The file is created before the null check, so it exists even
                        // when the body is null.
                        File shareImg = File.createTempFile(SystemClock.elapsedRealtime() + "", ".jpg");
                        if (responseBody != null) {
                            is = responseBody.byteStream();
                            FileUtils.writeStreamToFile(shareImg, is);
                            shareImgPath = shareImg.getAbsolutePath();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs whether or not the write succeeded. is is still null when the body
                        // was null.
                        IoUtils.close(is);
                    }
                    return shareImgPath;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both callbacks check isAttach so that a view detached while the download
                        // ran is not called. The original bean is passed back along with the
                        // result.
                        if (isAttach()) {
                            mView.getVipCardPosterFinish(false, "获取分享信息失败", bean);
                        }
                    }

                    @Override
                    public void onNext(String filePath) {
                        if (isAttach()) {
                            // filePath may be the empty string from the map step, and it is still
                            // reported with true.
                            mView.getVipCardPosterFinish(true, filePath, bean);
                        }
                    }
                }));
    }
}
