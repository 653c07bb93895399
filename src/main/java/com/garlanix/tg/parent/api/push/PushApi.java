/*
 * Declares the Retrofit endpoints behind the message center: a paged conversation list filtered by
 * business type, unread counts per module keyed by name, the latest message per push type, and
 * marking one message read. Every reply is wrapped in HttpResult and delivered through an rx
 * Observable.
 */
package com.garlanix.tg.parent.api.push;

import com.garlanix.tg.parent.ui.conversation.model.PushConversation;
import com.garlanix.tg.parent.ui.conversation.model.QueryLastMessageBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PushApi {

    /**
     * 分页获取会话列表
     *
     * @param buzzType    会话类型
     * @param currentPage 当前页
     * @param pageSize    分页数量
     * @return
     */
    @GET("notify/pushNotifyJson/queryMessage")
    Observable<HttpResult<List<PushConversation>>> getConversationList(@Query("buzzType") int buzzType, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 获取各模块消息在未读消息中的状态
     *
     * @return
     */
    @GET("/notify/pushNotifyJson/getUnreadNumber")
    Observable<HttpResult<Map<String, Integer>>> getPushTypeUnReadStatus();

    /**
     * 获取对应Push消息的最后一条消息
     *
     * @return
     */
    @GET("/notify/pushNotifyJson/queryLastMessage")
    Observable<HttpResult<QueryLastMessageBean>> queryLastMessage();


    @FormUrlEncoded
    @POST("/notify/pushNotifyJson/setRead")
    Observable<HttpResult> markMsgRead(@Field("msgId") String msgId, @Field("msgType") int msgType);


}
