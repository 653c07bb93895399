/*
 * Declares the Retrofit calls for the school module: a search that POSTs the filter criteria as a
 * raw body with page and pageSize in the query and returns a Pager of SchoolInfo, and a detail
 * lookup by school id placed in the path.
 */
package com.garlanix.tg.parent.api.school;

import com.garlanix.tg.parent.ui.school.model.SchoolDetailBean;
import com.garlanix.tg.parent.ui.school.model.SchoolInfo;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The search path keeps its trailing slash, so the request goes to index/ exactly as written, and
 * the caller builds the RequestBody with whatever content type it chooses.
 */
public interface SchoolApi {
    /**
     * 学校接口网络请求-获取学校列表
     *
     * @param currentPage
     * @param pageSize
     * @param requestBody
     * @return
     */
    @POST("/school/school-search/index/")
    Observable<Result<Pager<SchoolInfo>>> getSchoolList(@Query("page") int currentPage, @Query("pageSize") int pageSize, @Body RequestBody requestBody);

    /**
     * 学校接口网络请求-获取学校details
     *
     * @param schoolId 学校id
     * @return 学校details
     */
    @GET("/user/tg-school/load/{id}")
    Observable<Result<SchoolDetailBean>> getSchoolDetail(@Path("id") String schoolId);


}
