/*
 * Holds the store filter options as Gson reads them from JSON: four StoreFilter option lists (age,
 * care type, class size, time point), three maps that link option ids across those lists, course
 * prices, platform usage fees, course meals and meal settings. Each field carries a
 * @SerializedName, so the JSON keys decide what gets filled, not the Java names. A key missing
 * from the JSON leaves its field null. Getters and setters pass the stored references in and out
 * without copying, so changes made through a returned list or map show up in this object.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class StoreFilterMap {

  @SerializedName("ageList")
  private List<StoreFilter> mAgeList;

  /**
   * The JSON key and the field name order their words differently (ageIdInCareTypeMap versus
   * CareTypeAgeMap), and Gson matches only the key. Map keys arrive as strings because JSON object
   * keys are strings, so a caller holding an int id must turn it into a string before lookup.
   */
  @SerializedName("ageIdInCareTypeMap")
  private Map<String, List<Integer>> mCareTypeAgeMap;

  @SerializedName("careTypeList")
  private List<StoreFilter> mCareTypeList;

  @SerializedName("classSizeInAgeIdMap")
  private Map<String, List<Integer>> mClassSizeAgeMap;

  @SerializedName("classSizeList")
  private List<StoreFilter> mClassSizeList;

  @SerializedName("coursePriceMap")
  private Map<String, StoreCourse> mCoursePriceMap;

  @SerializedName("platformUsageFeeList")
  private List<PlatformUsageFee> mPlatformUsageFeeList;

  @SerializedName("courseMealList")
  private List<StoreCourseMeal> mStoreCourseMealList;

  /**
   * Filled from the JSON key entSetting.
   */
  @SerializedName("entSetting")
  private StoreFoodSettings mStoreFoodSettings;

  @SerializedName("timePointList")
  private List<StoreFilter> mTimePointList;

  /**
   * The lowercase c in timePointInclassSizeMap must stay as written, because Gson matches the key
   * exactly.
   */
  @SerializedName("timePointInclassSizeMap")
  private Map<String, List<Integer>> mTimePointSizeMap;

  public List<StoreFilter> getAgeList() {
    return mAgeList;
  }

  public Map<String, List<Integer>> getCareTypeAgeMap() {
    return mCareTypeAgeMap;
  }

  public List<StoreFilter> getCareTypeList() {
    return mCareTypeList;
  }

  public Map<String, List<Integer>> getClassSizeAgeMap() {
    return mClassSizeAgeMap;
  }

  public List<StoreFilter> getClassSizeList() {
    return mClassSizeList;
  }

  public Map<String, StoreCourse> getCoursePriceMap() {
    return mCoursePriceMap;
  }

  public List<PlatformUsageFee> getPlatformUsageFeeList() {
    return mPlatformUsageFeeList;
  }

  public List<StoreCourseMeal> getStoreCourseMealList() {
    return mStoreCourseMealList;
  }

  public StoreFoodSettings getStoreFoodSettings() {
    return mStoreFoodSettings;
  }

  public List<StoreFilter> getTimePointList() {
    return mTimePointList;
  }

  public Map<String, List<Integer>> getTimePointSizeMap() {
    return mTimePointSizeMap;
  }

  public void setAgeList(List<StoreFilter> ageList) {
    mAgeList = ageList;
  }

  public void setCareTypeAgeMap(Map<String, List<Integer>> careTypeAgeMap) {
    mCareTypeAgeMap = careTypeAgeMap;
  }

  public void setCareTypeList(List<StoreFilter> careTypeList) {
    mCareTypeList = careTypeList;
  }

  public void setClassSizeAgeMap(Map<String, List<Integer>> classSizeAgeMap) {
    this.mClassSizeAgeMap = classSizeAgeMap;
  }

  public void setClassSizeList(List<StoreFilter> classSizeList) {
    this.mClassSizeList = classSizeList;
  }

  public void setCoursePriceMap(Map<String, StoreCourse> coursePriceMap) {
    mCoursePriceMap = coursePriceMap;
  }

  public void setPlatformUsageFeeList(
      List<PlatformUsageFee> platformUsageFeeList) {
    mPlatformUsageFeeList = platformUsageFeeList;
  }

  public void setStoreCourseMealList(
      List<StoreCourseMeal> storeCourseMealList) {
    mStoreCourseMealList = storeCourseMealList;
  }

  public void setStoreFoodSettings(StoreFoodSettings storeFoodSettings) {
    mStoreFoodSettings = storeFoodSettings;
  }

  public void setTimePointList(List<StoreFilter> timePointList) {
    this.mTimePointList = timePointList;
  }

  public void setTimePointSizeMap(Map<String, List<Integer>> timePointSizeMap) {
    this.mTimePointSizeMap = timePointSizeMap;
  }
}
