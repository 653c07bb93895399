package com.garlanix.tg.parent.api.contact;

import com.garlanix.tg.parent.ui.contact.model.ContactBean;
import com.garlanix.tg.parent.ui.contact.model.ContactListBean;
import com.pelratro.soft.httplibrary.bean.Result;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 关于通讯录相关请求
 */
public interface ContactApi {
    /**
     * 通讯录列表
     */
    @GET("/user-account/im-use-address-book/list/")
    Observable<Result<ContactListBean>> getContactList();

    /**
     * 获取联系人信息
     *
     * @param fromUserId 发起操作的id
     * @param toUserId   被操作人的id
     */
    @GET("/user-account/im-user-profile/load/user-info/")
    Observable<Result<ContactBean>> getContactInfo(@Query("fromUserId") String fromUserId,
                                                   @Query("toUserId") String toUserId);

    /**
     * 修改备注名
     *
     * @param fromUserId 当前登陆用户id
     * @param remark     备注名
     * @param toUserId   要修改的用户id
     */
    @POST("/user-account/im-user-profile/set-remark/")
    Observable<Result> changeRemark(@Query("fromUserId") String fromUserId,
                                    @Query("toUserId") String toUserId,
                                    @Query("remark") String remark);

    /**
     * 投诉该用户
     */
    @POST("/user-account/im-user-complaint/comlaint-user/")
    Observable<Result> complain(@Body RequestBody body);

    /**
     * 黑名单操作
     *
     * @param fromUserAccountId 当前用户发起操作
     * @param toUserAccountId   被拉黑的人的accountId
     * @param fromUserId        当前用户id
     * @param toUserId          被拉黑的人的id
     * @param choose            1 拉黑 0 取消拉黑
     */
    @POST("/user-account/im-user-profile/update-black-list/")
    Observable<Result> blackUser(@Query("choose") int choose,
                                 @Query("fromUserAccountId") String fromUserAccountId,
                                 @Query("toUserAccountId") String toUserAccountId,
                                 @Query("fromUserId") String fromUserId,
                                 @Query("toUserId") String toUserId);

}
