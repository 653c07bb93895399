/*
 * Receives a search response that holds an advertisement list and a paged list of course results,
 * which Gson maps from the JSON keys adList and pager.
 */
package com.garlanix.tg.parent.ui.course.bean;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.ui.course.model.CourseSearchResult;
import com.pelratro.soft.httplibrary.bean.HttpPager;

import java.util.List;

public class SpecialCourseSearchResult {

    /**
     * Gson leaves a field null when its key is missing from the JSON, so callers must null-check
     * both getters.
     */
    @SerializedName("adList")
    private List<Advertisement> mBannerList;
    @SerializedName("pager")
    private HttpPager<CourseSearchResult> mCourseSearchResultPager;

    public List<Advertisement> getBannerList() {
        return mBannerList;
    }

    public HttpPager<CourseSearchResult> getCourseSearchResultPager() {
        return mCourseSearchResultPager;
    }

    public void setBannerList(List<Advertisement> bannerList) {
        mBannerList = bannerList;
    }

    public void setCourseSearchResultPager(HttpPager<CourseSearchResult> courseSearchResultPager) {
        mCourseSearchResultPager = courseSearchResultPager;
    }
}
