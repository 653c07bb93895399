/*
 * Declares one Retrofit GET that fetches a page of bills; pageSize and page go out as query
 * parameters.
 */
package com.garlanix.tg.parent.api.mine.wallet;

import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 账单接口
 */
public interface BillListApi {

    @GET("/account/pageBills")
    Observable<HttpResult<HttpPager<Bills>>> pageBills(@Query("pageSize") int pageSize, @Query("page") int page);
}
