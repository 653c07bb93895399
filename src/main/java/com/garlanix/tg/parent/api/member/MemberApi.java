/*
 * Declares three GET endpoints for the member centre, member-only courses and member discount
 * stores, each taking its query parameters from a map the caller builds.
 */
package com.garlanix.tg.parent.api.member;

import com.garlanix.tg.parent.ui.member.model.MemberCenterInfo;
import com.garlanix.tg.parent.ui.member.model.MemberCourse;
import com.garlanix.tg.parent.ui.member.model.MemberStore;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MemberApi {
    /**
     * 会员中心
     */
    @GET("vipcard/center")
    Observable<Result<MemberCenterInfo>> getMemberCenterInfo(@QueryMap Map<String, Object> params);

    /**
     * 会员专属课程
     */
    @GET("vipcard/center/vip-course")
    Observable<Result<Pager<MemberCourse>>> getMemberCourseList(@QueryMap Map<String, Object> params);

    /**
     * 会员折扣门店
     */
    @GET("search/shop/index-vip-card-type-shop/")
    Observable<Result<Pager<MemberStore>>> getMemberStoreList(@QueryMap Map<String, Object> params);


}
