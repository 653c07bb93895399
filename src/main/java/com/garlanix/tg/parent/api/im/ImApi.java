/*
 * Declares one Retrofit POST that adds members to a chat group from a free-form body map.
 */
package com.garlanix.tg.parent.api.im;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 聊天群接口
 */
public interface ImApi {

    @POST("/im/group/addGroupMember")
    Observable<HttpResult> addGroupMember(@Body Map<String, Object> body);
}
