/*
 * Wraps one paged result whose items are CourseItemPaginationBean.ListBean rows, each carrying
 * display data plus two layout values. ListBean implements the adapter library's MultiItemEntity,
 * so a multi-item adapter asks each row for getItemType to choose its layout, while getSpan
 * exposes a per-row span value that starts at 1. The outer classes only hold the pager; all
 * per-item state sits in ListBean.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelratro.soft.httplibrary.bean.Pager;

public class CommonVip4Bean {
    /**
     * Only reference to the paged items; it stays null until setCourseItemPagination is called, so
     * readers must handle null.
     */
    private Pager<CourseItemPaginationBean.ListBean> courseItemPagination;

    public Pager<CourseItemPaginationBean.ListBean> getCourseItemPagination() {
        return courseItemPagination;
    }

    public void setCourseItemPagination(Pager<CourseItemPaginationBean.ListBean> courseItemPagination) {
        this.courseItemPagination = courseItemPagination;
    }

    /**
     * Has no members of its own and serves only as the enclosing name for ListBean.
     */
    public static class CourseItemPaginationBean {
        public static class ListBean implements MultiItemEntity {
            /**
             * Backs getItemType and setItemType; it defaults to 0, so a row whose type is never
             * set is reported to the adapter as type 0.
             */
            private int itemTyep;
            private int span;
            private String coverUrl;
            private String des;
            private String distance;
            private int id;
            private String originPrice;
            private String price;
            private String subtitle;
            private String timeLimitedEndTime;
            private String timeLimitedPrice;
            private String title;
            private String vipPrice;

            {
                // The instance initializer runs for every constructor, so each new row starts with
                // span 1 instead of the int default of 0; setSpan can still change it afterwards.
                span = 1;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getDes() {
                return des;
            }

            public String getDistance() {
                return distance;
            }

            public int getId() {
                return id;
            }

            @Override
            public int getItemType() {
                return itemTyep;
            }

            public String getOriginPrice() {
                return originPrice;
            }

            public String getPrice() {
                return price;
            }

            public int getSpan() {
                return span;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTimeLimitedEndTime() {
                return timeLimitedEndTime;
            }

            public String getTimeLimitedPrice() {
                return timeLimitedPrice;
            }

            public String getTitle() {
                return title;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setItemType(int itemTyep) {
                this.itemTyep = itemTyep;
            }

            public void setOriginPrice(String originPrice) {
                this.originPrice = originPrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSpan(int span) {
                this.span = span;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setTimeLimitedEndTime(String timeLimitedEndTime) {
                this.timeLimitedEndTime = timeLimitedEndTime;
            }

            public void setTimeLimitedPrice(String timeLimitedPrice) {
                this.timeLimitedPrice = timeLimitedPrice;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVipPrice(String vipPrice) {
                this.vipPrice = vipPrice;
            }
        }
    }
}
