/*
 * Holds one response from the home-tutor search, filled by Gson from the "homeTutorList" pager and
 * the "adList" banner ads. getTeacherList lets callers read the tutors without handling the pager
 * wrapper.
 */
package com.garlanix.tg.parent.api.teacher;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.ui.teacher.model.FamilyTeacher;
import com.pelratro.soft.httplibrary.bean.HttpPager;

import java.util.ArrayList;
import java.util.List;

public class FamilyTeacherResult {


    @SerializedName("homeTutorList")
    private HttpPager<FamilyTeacher> mFamilyTeacherPager;

    @SerializedName("adList")
    private List<Advertisement> mBannerList;

    public List<Advertisement> getBannerList() {
        return mBannerList;
    }

    public HttpPager<FamilyTeacher> getFamilyTeacherPager() {
        return mFamilyTeacherPager;
    }

    public List<FamilyTeacher> getTeacherList(){
        // A response without "homeTutorList" leaves the pager null, so a new empty list is
        // returned instead of null; otherwise the pager's own list is passed through unchanged.
        if(mFamilyTeacherPager==null){
            return new ArrayList<>();
        }
        return mFamilyTeacherPager.getList();
    }

    public void setBannerList(List<Advertisement> bannerList) {
        mBannerList = bannerList;
    }

    public void setFamilyTeacherPager(HttpPager<FamilyTeacher> familyTeacherPager) {
        mFamilyTeacherPager = familyTeacherPager;
    }
}
