/*
 * Declares endpoints to read and update ID-card data, and to read a user's auth info and
 * certificate files for a given certType.
 */
package com.garlanix.tg.parent.api.mine;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RealnameVerifyApi {
    @GET("/auth/getIdCardInfo")
    Observable<HttpResult<RealnameVerify>> getIdCardInfo();

    @GET("/userAuth/getUserAuthInfo")
    Observable<HttpResult<UserAuthInfo>> getUserAuthInfo(@Query("certType") int certType);

    /**
     * Both authId and certType go in the URL; authId is a boxed Long, so passing null drops it
     * from the query.
     */
    @GET("/userAuth/getUserCertFileList")
    Observable<HttpResult<List<UserCertFile>>> getUserCertFileList(@Query("authId") Long authId, @Query("certType") int certType);

    @FormUrlEncoded
    @POST("/auth/updateIdCardInfo")
    Observable<HttpResult> updateIdCardInfo(@FieldMap Map<String, Object> params);
}
