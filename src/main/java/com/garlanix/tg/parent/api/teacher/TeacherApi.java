/*
 * Declares Retrofit endpoints for home tutors, each returning an RxJava Observable of a Result
 * wrapper. One fetches a tutor's details using the resume id placed in the path, one posts a
 * request body to place a tutor order, and one posts search criteria to get a page of tutors
 * together with banner ads as a FamilyTeacherResult.
 */
package com.garlanix.tg.parent.api.teacher;

import com.garlanix.tg.parent.ui.teacher.model.HomeTeacherBean;
import com.garlanix.tg.parent.ui.teacher.model.TeacherOrderBean;
import com.pelratro.soft.httplibrary.bean.Result;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TeacherApi {

    @GET("/resume/home-tutor-order/{resumeId}/home-tutor-order/")
    Observable<com.pelratro.soft.httplibrary.bean.Result<HomeTeacherBean>> getHomeTeacherInfo(@Path("resumeId") String resumeId);

    @POST("/resume/home-tutor-order/home-tutor-order/")
    Observable<com.pelratro.soft.httplibrary.bean.Result<TeacherOrderBean>> getHomeTeacherOrder(@Body RequestBody body);

    /**
     * Search filters travel in the request body while paging goes in the query string, so callers
     * must supply both for each page they load.
     */
    @POST("/resume/resume-home-tutor-search/index/")
    Observable<com.pelratro.soft.httplibrary.bean.Result<FamilyTeacherResult>> getFamilyTeacherList(@Query("page") int pageNo,
                                                                                               @Query("pageSize") int pageSize,
                                                                                               @Body RequestBody body
    );
}
