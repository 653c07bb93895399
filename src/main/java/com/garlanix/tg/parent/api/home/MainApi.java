/*
 * Retrofit endpoints for ads, care types, organisation searches and a price lookup, each returned
 * as an RxJava Observable that makes its request when subscribed. The GET calls send query
 * parameters, either a single positionId or a QueryMap whose entries become query pairs, and wrap
 * their results in HttpResult. getPrice posts a form-encoded field map and returns the bare
 * GetPrice envelope.
 */
package com.garlanix.tg.parent.api.home;

import com.garlanix.tg.parent.ui.course.bean.EntSearchResultBean;
import com.garlanix.tg.parent.ui.course.bean.EntSearchResultParcelableBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MainApi {

    /**
     * Like every interface field, it is implicitly public static final.
     */
    int MAIN_AD_POSITION = 5;

    /**
     * 获取广告列表
     *
     * @param posType 广告位置
     * @return
     */
    @GET("/ad/getAdList")
    Observable<HttpResult<List<Advertisement>>> getAdList(@Query("positionId") Integer posType);

    /**
     * 获取看护类型列表
     *
     * @return
     */
    @GET("/dt/getCareTypeList")
    Observable<HttpResult<List<CareTypeList>>> getCareTypeList();

    /**
     * 搜索机构
     *
     * @param map
     * @return
     */
    @GET("/search/searchEnt")
    Observable<HttpResult<EntSearchResultBean>> searchEnt(@QueryMap Map<String, Object> map);


    /**
     * 查询看护机构列表
     *
     * @param map
     * @return
     */
    @GET("/search/searchEnts")
    Observable<HttpResult<ArrayList<EntSearchResultParcelableBean>>> searchEnts(@QueryMap Map<String, Object> map);

    /**
     * 获取价格
     *
     * @param map
     * @return
     */
    @POST("/search/getPrice")
    @FormUrlEncoded
    Observable<GetPrice> getPrice(@FieldMap Map<String, Object> map);

}
