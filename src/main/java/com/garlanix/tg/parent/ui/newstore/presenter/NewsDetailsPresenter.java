/*
 * Backs a detail screen: it sets the like or collect state of a post, loads detail data using the
 * best location it can find, and downloads a poster image into a temporary file. Detail loading
 * takes coordinates from the location manager's cache first, then from a location saved in shared
 * preferences, and otherwise sends a request without coordinates. The poster bytes are written on
 * the IO scheduler, and only the resulting file path crosses to the main thread. Detail and poster
 * callbacks check isAttach before reaching mView.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import android.os.SystemClock;

import com.garlanix.tg.common.utils.FileUtils;
import com.garlanix.tg.common.utils.IoUtils;
import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.newstore.bean.NewsDetailsBean;
import com.garlanix.tg.parent.ui.newstore.contract.NewsDetailsContract;
import com.garlanix.tg.parent.ui.newstore.utils.NewsSharedPreferencesUtils;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewsDetailsPresenter extends BasePresenter3<NewsDetailsContract.View> implements NewsDetailsContract.Presenter {
    private NewsStoreApi mApi;

    @Inject
    public NewsDetailsPresenter(NewsStoreApi api) {
        this.mApi = api;
    }

    @Override
    public void collection(int id, int isCollect, int type, int commentType) {
        // The four arguments are sent unchanged as one JSON body, with isCollect carried in the
        // status field.
        Map<Object, Object> map = new HashMap();
        map.put("postId", id);
        map.put("type", type);
        map.put("status", isCollect);
        map.put("commentType", commentType);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        GsonUtils2.toJson(map));
        // Success hands the raw Result to the view. Failure hands over a null result and an error
        // from ErrorFactory.
        addSubscribe(mApi.likeOrCollection(body).compose(RxSchedulers.ioToMain()).subscribe(new HttpSubscribe<Result>() {
            @Override
            public void onFailed(Throwable e) {
                mView.showCollectionResult(false, null, ErrorFactory.loadErrorFrom(e));

            }

            @Override
            public void onSucceed(Result response) {
                mView.showCollectionResult(true, response,null);
            }
        }));
    }

    @Override
    public void getDetails(String memberId,boolean isLimitTime) {
        // The location source decides the endpoint. With coordinates, isLimitTime chooses between
        // getNewsDetails and getNewsDetailsNormal, with longitude passed before latitude and both
        // as strings. Without coordinates, the single-argument getNewsDetails is used whatever
        // isLimitTime says.
        LocationBean cachedLocation = LocationManager.getInstance().getCachedLocation();
        if(null == cachedLocation){
            // 尝试获取地址选择中历史定位
            LocationBean oldLocation = NewsSharedPreferencesUtils.getLocation();
            if(null != oldLocation){
                // The saved location is consulted only when the cache is empty, so a cached fix
                // always takes priority over the stored choice.
                addSubscribe((isLimitTime?mApi.getNewsDetails(memberId,String.valueOf(oldLocation.getLng()), String.valueOf(oldLocation.getLat())):mApi.getNewsDetailsNormal(memberId,String.valueOf(oldLocation.getLng()), String.valueOf(oldLocation.getLat()))).compose(RxSchedulers.ioToMain()).subscribe(new HttpSubscribe<Result<NewsDetailsBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if(isAttach())
                            mView.getDetails(false, null, ErrorFactory.loadErrorFrom(e));
                    }

                    @Override
                    public void onSucceed(Result<NewsDetailsBean> response) {
                        if(isAttach())
                            mView.getDetails(true, response.getResult(),null);
                    }
                }));
            }else{
                // Neither source has a location, so the request carries only memberId. All three
                // branches report to the same getDetails callback, so the view cannot tell which
                // source was used.
                addSubscribe(mApi.getNewsDetails(memberId).compose(RxSchedulers.ioToMain()).subscribe(new HttpSubscribe<Result<NewsDetailsBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if(isAttach())
                            mView.getDetails(false, null, ErrorFactory.loadErrorFrom(e));
                    }

                    @Override
                    public void onSucceed(Result<NewsDetailsBean> response) {
                        if(isAttach())
                            mView.getDetails(true, response.getResult(),null);
                    }
                }));
            }
        }else{
            addSubscribe((isLimitTime?mApi.getNewsDetails(memberId,String.valueOf(cachedLocation.getLng()), String.valueOf(cachedLocation.getLat())):mApi.getNewsDetailsNormal(memberId,String.valueOf(cachedLocation.getLng()), String.valueOf(cachedLocation.getLat()))).compose(RxSchedulers.ioToMain()).subscribe(new HttpSubscribe<Result<NewsDetailsBean>>() {
                @Override
                public void onFailed(Throwable e) {
                    if(isAttach())
                        mView.getDetails(false, null, ErrorFactory.loadErrorFrom(e));
                }

                @Override
                public void onSucceed(Result<NewsDetailsBean> response) {
                    if(isAttach())
                        mView.getDetails(true, response.getResult(),null);
                }
            }));
        }
    }

    @Override
    public void getMemberCardPoster(String cardId) {
        // The body is copied to disk before observeOn switches threads, so the main thread only
        // ever receives a path string.
        addSubscribe(mApi.getPoster(cardId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, String>() {
                    @Override
                    public String call(ResponseBody responseBody) {
                        String filePath = "";
                        InputStream inputStream = null;

                        try {
                            // The temp file name has elapsedRealtime as its prefix, so each call
                            // creates a new file in the default temp directory.
                            File file = File.createTempFile(SystemClock.elapsedRealtime() + "", ".jpg");
                            inputStream = responseBody.byteStream();
                            FileUtils.writeStream(file, inputStream);
                            filePath = file.getAbsolutePath();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The input stream is closed on every path, including after a failed
                            // write.
                            IoUtils.closeQuietly(inputStream);
                        }
                        return filePath;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is reached for failures outside the file write, such as a failed
                        // request. It reports a fixed message in place of a path.
                        if (!isAttach()) {
                            return;
                        }
                        mView.getVipCardPosterFinish(false, "获取分享信息失败");
                    }

                    @Override
                    public void onNext(String finalFilePath) {
                        if (!isAttach()) {
                            return;
                        }
                        mView.getVipCardPosterFinish(true, finalFilePath);
                    }
                }));
    }
}
