/*
 * Declares one Retrofit GET that fetches the parent's personal share code, a ShareCode holding QR
 * image and link URLs, inside HttpResult.
 */
package com.garlanix.tg.parent.api.share;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import retrofit2.http.GET;

import rx.Observable;

public interface ShareApi {

    /**
     * 获取家长个人分享二维码
     *
     * @return
     */
    @GET("/share/getUserShareCode")
    Observable<HttpResult<ShareCode>> getShareCode();

}
