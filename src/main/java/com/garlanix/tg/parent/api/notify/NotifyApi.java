package com.garlanix.tg.parent.api.notify;

import com.garlanix.tg.parent.ui.notify.model.NotifyList;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
* 推送设置
*/
public interface NotifyApi {
    // 推送列表
    @GET("/notify/receiveSettingJson/list")
    Observable<HttpResult<List<NotifyList>>> getNotifyList();

    // 推送禁用
    @GET("/notify/receiveSettingJson/disableAlert")
    Observable<HttpResult> disableAlert(@Query("buzzType") Integer buzzType);

    // 推送消息开启
    @GET("/notify/receiveSettingJson/enableAlert")
    Observable<HttpResult> enableAlert(@Query("buzzType") Integer buzzType);
}
