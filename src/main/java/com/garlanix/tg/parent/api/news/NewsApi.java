package com.garlanix.tg.parent.api.news;

import com.garlanix.tg.parent.ui.news.bean.News;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

/**
* 图文资讯
*/
public interface NewsApi {

    // 获取图文分页
    @GET("/cms/pageArticlesV2/{page}/2/{menuId}")
    Observable<HttpResult<HttpPager<News>>> getNewsPageList(@Path("menuId") String menuId, @Path("page") int page);

    // 获取最多点赞文章
    @GET("/cms/getCmsPraiseList")
    Observable<HttpResult<List<News>>> getPriseNewsPageList();

}
