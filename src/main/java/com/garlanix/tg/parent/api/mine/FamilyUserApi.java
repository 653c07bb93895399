/*
 * Declares endpoints for managing family members: adding one by name and phone or from a prebuilt
 * body, listing them in two formats, deleting, changing permission status, and fetching a single
 * member. The V2 list and the single-member calls return FamilyUserListBean, while the first list
 * call returns FamilyUser items.
 */
package com.garlanix.tg.parent.api.mine;

import com.garlanix.tg.parent.common.base.http.ComponentResponse;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface FamilyUserApi {
    @FormUrlEncoded
    @POST("/familyUser/addFamilyUser")
    Observable<HttpResult> addFamilyUser(@Field("name") String name, @Field("phone") String phone);

    @GET("/familyUser/getFamilyUserList")
    Observable<HttpResult<List<FamilyUser>>> getFamilyUserList();

    @GET("/familyUser/getFamilyUserListV2")
    Observable<Result<ArrayList<FamilyUserListBean>>> getFamilyUserListV2();

    @FormUrlEncoded
    @POST("/familyUser/deleteFamilyUser")
    Observable<HttpResult> deleteFamilyUser(@Field("id") int id);


    @POST("/familyUser/addFamilyUserV2")
    Observable<Result<String>> addFamilyUserV2(@Body RequestBody bodyParams);

    /**
     * Both values are substituted into the path, so changing id 5 to status 1 sends a PUT to
     * /familyUser/5/permission/status/1.
     */
    @PUT("/familyUser/{id}/permission/status/{permissionStatus}")
    Observable<Result<String>> changeStatus(@Path("id") int id, @Path("permissionStatus") int permissionStatus);

    // 获取家属信息
    @GET("/familyUser/{id}")
    Observable<ComponentResponse<FamilyUserListBean>> getFamilyUser(@Path("id") int id);
}
