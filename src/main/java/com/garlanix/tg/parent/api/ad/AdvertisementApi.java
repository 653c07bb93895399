/*
 * Retrofit endpoints returning RxJava Observables: two ad-list lookups, a streamed download by
 * full URL, a region check, the system colour setting and a class and child same-name check. Each
 * request is sent only when its Observable is subscribed.
 */
package com.garlanix.tg.parent.api.ad;

import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.api.home.SystemColorSetBean;
import com.garlanix.tg.parent.ui.member.model.NameCheckBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * <p>
 * 广告APi
 * </p>
 *
 */
public interface AdvertisementApi {

  @GET("/ad/v2/getAdList")
  Observable<HttpResult<List<Advertisement>>> getAdList(@Query("positionId") Integer positionId);

  /**
   * Takes a position code string instead of getAdList's Integer id, and wraps the list in Result
   * rather than HttpResult.
   */
  @GET("/ad/ad-position/list-advert-detail/v2/")
  Observable<Result<List<Advertisement>>> getAdListV2(@Query("adPositionCode") String positionId);

  @Streaming
  @GET
  Observable<ResponseBody> download(@Url String url);

  @GET("/home/v2/is-telecom-region")
  Observable<Result<Boolean>> getIsLocationConfine(@Query("province") String province, @Query("city") String city, @Query("area") String area);

  @GET("/system-colour/get")
  Observable<Result<SystemColorSetBean>> getColorGray();

  @GET("/childrenJson/class/same/name/check")
  Observable<Result<NameCheckBean>> getNameCheck(@Query("schoolId") String schoolId, @Query("gradeId") String gradeId, @Query("className") String className, @Query("childName") String childName);
}
