/*
 * Declares parameterless Retrofit GET endpoints, returned as Rx Observables wrapping HttpResult,
 * for news tab columns and store evaluation settings.
 */
package com.garlanix.tg.parent.api.config;

import com.garlanix.tg.parent.ui.comment.model.CommentConfig;
import com.garlanix.tg.parent.ui.news.bean.NewsTab;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface ConfigApi {

    /**
     * Takes no arguments, so every call requests the same fixed path.
     */
    @GET("/cms/getColumnName/2")
    Observable<HttpResult<List<NewsTab>>> getNewsTabList();

    /**
     * 获取评价配置
     */
    @GET("/evaluation/getBaseData")
    Observable<HttpResult<CommentConfig>> getStoreCommentConfig();
}
