/*
 * Gson target for one community response: a header with a region and two advertisement lists, plus
 * two post lists, each bound to its JSON key by SerializedName. The nested header is a static
 * class, so Gson can build it without an outer instance.
 */
package com.garlanix.tg.parent.ui.community.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.api.home.Advertisement;

import java.util.List;

public class CommunityDetail{

    /**
     * If "ad_forum_home" is missing, the header stays null, so callers must check
     * getCommunityHeader before reading the region or ads.
     */
    @SerializedName("ad_forum_home")
    private CommunityHeader mCommunityHeader;

    /**
     * mPostList holds the "hot_posts" array and mRecommendPostList holds "recommend_posts". A
     * missing key leaves its list null, not empty.
     */
    @SerializedName("hot_posts")
    private List<PostDetail> mPostList;

    @SerializedName("recommend_posts")
    private List<PostDetail> mRecommendPostList;

    public CommunityHeader getCommunityHeader() {
        return mCommunityHeader;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made through it alter this object.
     */
    public List<PostDetail> getPostList() {
        return mPostList;
    }

    public List<PostDetail> getRecommendPostList() {
        return mRecommendPostList;
    }

    public void setCommunityHeader(CommunityHeader communityHeader) {
        mCommunityHeader = communityHeader;
    }

    public void setPostList(List<PostDetail> postList) {
        mPostList = postList;
    }

    public void setRecommendPostList(List<PostDetail> recommendPostList) {
        mRecommendPostList = recommendPostList;
    }

    public static class CommunityHeader {

        @SerializedName("region")
        private Region mRegion;

        @SerializedName("carouselAdList")
        private List<Advertisement> mBannerList;

        @SerializedName("menuAdList")
        private List<Advertisement> mMenuList;

        public Region getRegion() {
            return mRegion;
        }

        public List<Advertisement> getBannerList() {
            return mBannerList;
        }

        public List<Advertisement> getMenuList() {
            return mMenuList;
        }

        public void setRegion(Region region) {
            mRegion = region;
        }

        public void setBannerList(List<Advertisement> bannerList) {
            mBannerList = bannerList;
        }

        public void setMenuList(List<Advertisement> menuList) {
            mMenuList = menuList;
        }
    }
}
