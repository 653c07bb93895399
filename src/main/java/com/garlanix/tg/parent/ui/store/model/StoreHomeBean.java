/*
 * Carries the store home response as Gson maps it: the specialProducts list of recommended
 * courses, the basic StoreCommon block and a pager of StoreInfoItem entries. The search presenter
 * hands a whole instance to its view when it falls back to recommended stores.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.api.store.StoreCommon;
import com.garlanix.tg.parent.api.store.StoreInfoItem;
import com.pelratro.soft.httplibrary.bean.HttpPager;

import java.util.List;

public class StoreHomeBean {

  @SerializedName("specialProducts")
  private List<RecommendCourse> mRecommendCourseList;

  @SerializedName("basic")
  private StoreCommon mStoreCommon;

  /**
   * Paged store entries, read from the JSON key pager.
   */
  @SerializedName("pager")
  private HttpPager<StoreInfoItem> mStorePager;

  public List<RecommendCourse> getRecommendCourseList() {
    return mRecommendCourseList;
  }

  public StoreCommon getStoreCommon() {
    return mStoreCommon;
  }

  public HttpPager<StoreInfoItem> getStorePager() {
    return mStorePager;
  }

  public void setRecommendCourseList(
      List<RecommendCourse> recommendCourseList) {
    mRecommendCourseList = recommendCourseList;
  }

  public void setStoreCommon(StoreCommon storeCommon) {
    mStoreCommon = storeCommon;
  }

  public void setStorePager(HttpPager<StoreInfoItem> storePager) {
    mStorePager = storePager;
  }
}
