/*
 * Declares endpoints for listing a user's chosen courses, reading one course's detail, and paging
 * through and posting message-wall entries; each result arrives as an RxJava Observable.
 */
package com.garlanix.tg.parent.api.messageWall;

import com.garlanix.tg.parent.ui.mine.bean.ChooseACourseBean;
import com.garlanix.tg.parent.ui.mine.bean.ChooseACouseDetailBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface MessageWallApi {

    /**
     * page and pageSize are boxed Integers, and Retrofit leaves out any query parameter whose
     * value is null.
     */
    @GET("/user-course/list")
    Observable<Result<HttpPager<ChooseACourseBean>>> chooseACourse(@Query("page") Integer page,
                                                                   @Query("pageSize") Integer pageSize);

    @GET("/user-course/detail/{id}")
    Observable<Result<ChooseACouseDetailBean>> chooseACourseDetail(@Path("id") String id);

    /**
     * Although this is a POST, it carries its paging as pageCount and currentPage in the URL query
     * and sends no form body.
     */
    @POST("/user/userMessageWallJson/pageMessageWall")
    Observable<HttpResult<HttpPager<MessageWall>>> pageMessageWall(@Query("pageCount") Integer pageCount,
                                                                   @Query("currentPage") Integer currentPage);


    @FormUrlEncoded
    @POST("/user/userMessageWallJson/addMessageWall")
    Observable<HttpResult> addMessageWall(@FieldMap Map<String, Object> params);


}
