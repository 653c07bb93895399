/*
 * Retrofit endpoints for child profiles and their update, child lists, a pick-up code, membership,
 * class and school data, phone and same-name checks, student binding, family members, and paged
 * sign-in, feedback, growth and class-update lists. Every method returns an RxJava Observable, so
 * nothing is sent until it is subscribed. Responses use two wrappers, HttpResult and Result, and
 * callers must unwrap the one each method declares. Inputs arrive as single @Query or @Path
 * values, as @QueryMap or @FieldMap maps whose keys go out exactly as written, or as a RequestBody
 * the caller has already serialised.
 */
package com.garlanix.tg.parent.api.child;

import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.child.model.ClassesListModel;
import com.garlanix.tg.parent.ui.child.model.LoadNumberByFormBean;
import com.garlanix.tg.parent.ui.child.model.SchoolStudentBean;
import com.garlanix.tg.parent.ui.child.model.Trends;
import com.garlanix.tg.parent.ui.home.model.ChildListBean;
import com.garlanix.tg.parent.ui.member.model.ChildSearchBean;
import com.garlanix.tg.parent.ui.member.model.PhoneCheckBean;
import com.garlanix.tg.parent.ui.member.model.SameNameCheckBean;
import com.garlanix.tg.parent.ui.mine.bean.ManageableChildBean;
import com.garlanix.tg.parent.ui.mine.bean.ManageableFamilyBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * <p>
 * 孩子APi
 * </p>
 *
 */
public interface ChildApi {

  /**
   * V2 lookup of one child, with the long id sent as the id query parameter. getChildrenV3 below
   * has the same signature and response type, so switching between the two changes only the server
   * path.
   */
  @GET("/childrenJson/getChildrenV2")
  Observable<HttpResult<ChildInfo>> getChildren(@Query("id") long id);//id = 孩子的ID

  /**
   * Takes the same input and returns the same ChildInfo result as getChildren; only the endpoint
   * version differs.
   */
  @GET("/childrenJson/getChildrenV3")
  Observable<HttpResult<ChildInfo>> getChildrenV3(@Query("id") long id);//id = 孩子的ID

  /**
   * fChild is passed through as an int query value. The result is an unpaged list of ChildInfo
   * inside HttpResult, unlike the paged calls at the end of this interface, which return an
   * HttpPager built from a child id, page size and page number.
   */
  @GET("/childrenJson/childrenList")
  Observable<HttpResult<List<ChildInfo>>> queryChildrenList(@Query("fChild") int fChild);

  @FormUrlEncoded
  @POST("/childrenJson/updateChildrenV2")
  Observable<HttpResult> updateChildInfo(@FieldMap Map<String, Object> map);

  /**
   * 查询孩子列表
   */
  @GET("/familyUser/children")
  Observable<Result<List<ChildListBean>>> getChildList();

  /**
   * 查询孩子接送二维码
   */
  @GET("/user/child/{id}/pick-up-code")
  Observable<Result<String>> getChildQRCode(@Path("id") int id);


  /**
   * 查询会员卡
   */
  @GET("/vipcard/center/vip")
  Observable<Result> getVip();

  /**
   * Takes no parameters, and the gift data is typed only as a String inside Result.
   */
  @GET("/vipcard/center/v4/gift")
  Observable<Result<String>> getVipGift();

  /**
   * 查询班级
   */
  @GET("/user/tg-school/class-name-settings/{schoolId}")
  Observable<Result<ClassesListModel>> getClassesList(@Path("schoolId") int schoolId);

  /**
   * 校验家长手机号
   *
   * @param params 参数
   * @return {@link Result} 其中 data 的类型为 {@link PhoneCheckBean}
   */
  @GET("/childrenJson/parent/phone/check")
  Observable<Result<PhoneCheckBean>> phoneCheck(@QueryMap Map<String, Object> params);

  /**
   * 孩子相似信息，搜索
   *
   * @param params 参数
   * @return {@link Result} 其中 data 的类型为 {@link ChildSearchBean}
   */
  @GET("/childrenJson/similar/student/search")
  Observable<Result<ChildSearchBean>> studentSearch(@QueryMap Map<String, Object> params);

  /**
   * 校验学校是否已有同名学生
   *
   * @param params 参数
   * @return {@link Result} 其中 data 的类型为 {@link Boolean}
   */
  @GET("/childrenJson/same/name/student/check")
  Observable<Result<Boolean>> studentCheck(@QueryMap Map<String, Object> params);

  /**
   * 获取表单联动的多条数据
   *
   * @param schoolId  学校ID
   * @param gradeId   年级ID
   * @param name      学生姓名
   * @param className 班级名称
   * @return {@link Result} 其中 data 的类型为 {@link LoadNumberByFormBean}
   */
  @GET("/course-school-student/loadNumberByForm")
  Observable<Result<LoadNumberByFormBean>> getLoadNumberByForm(@Query("schoolId") String schoolId,
                                                               @Query("gradeId") String gradeId,
                                                               @Query("name") String name,
                                                               @Query("className") String className);

  /**
   * 孩子证件列表
   *
   * @return {@link HttpResult} 其中 data 的类型为 {@link PapersList}
   */
  @GET("/dt/getChildCertList")
  Observable<HttpResult<List<PapersList>>> getPapersList();

  @GET("/childrenJson/getSchoolStudent")
  Observable<Result<SchoolStudentBean>> getSchoolStudent(@Query("childId") String childId, @Query("schoolId") String schoolId);

  /**
   * 获取广告列表
   */
  @GET("/ad/ad-position/list-advert-detail/v2/")
  Observable<Result<List<Advertisement>>> getAdListV2(@Query("adPositionCode") String positionCode);

  /**
   * 是否需要证件号码
   */
  @GET("/childrenJson/school/student/is-need-id-card/get")
  Observable<Result<Boolean>> isNeedIdCard(@QueryMap Map<String, Object> params);

  /**
   * 绑定学校学生信息
   */
  @FormUrlEncoded
  @POST("/course-school-student/binding/{number}")
  Observable<Result> getBindingStudent(@Path("number") String phone, @FieldMap Map<String, Object> map);

  /**
   * 创建或更新
   */
  @POST("/childrenJson/children/createOrUpdate")
  Observable<Result> createOrUpdate(@Body RequestBody requestBody);

  /**
   * 可管理的孩子列表接口
   */
  @GET("/familyUser/manageable/children/list/get")
  Observable<Result<ArrayList<ManageableChildBean>>> manageableChildList(@QueryMap Map<String, Object> params);

  /**
   * 查询人员列表接口
   */
  @GET("/familyUser/user-child/list/get")
  Observable<Result<ArrayList<ManageableFamilyBean>>> familyList(@QueryMap Map<String, Object> params);

  /**
   * 更新人员信息接口
   */
  @PUT("/familyUser/user-child/modify")
  Observable<Result> familyModify(@Body RequestBody body);

  /**
   * 班级同名校验接口
   */
  @GET("/childrenJson/class/same/name/check")
  Observable<Result<SameNameCheckBean>> sameNameCheck(@QueryMap Map<String, Object> params);

  /**
   * 孩子签到记录（分页）
   */
  @GET("/childrenJson/sign/list")
  Observable<HttpResult<HttpPager<ChildSign>>> getChildRecordList(@Query("childId") Long childId,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("page") int page);

  /**
   * 孩子每日反馈（分页）
   */
  @GET("/childrenJson/feedback/list")
  Observable<HttpResult<HttpPager<FeedbackList>>> getFeedbackList(@Query("childId") Long childId,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("page") int page);

  /**
   * 孩子成长记录（分页）
   */
  @GET("/childrenJson/growth/list")
  Observable<HttpResult<HttpPager<GrowthRecordList>>> getGrowthRecordList(@Query("childId") Long childId,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("page") int page);

  /**
   * 孩子所在班级的动态（分页）
   */
  @GET("/childrenJson/dynamic/list")
  Observable<HttpResult<HttpPager<Trends>>> childrenDynamicList(@Query("childId") Long childId,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("page") int page);
}
