/*
 * Groups listed products into titled sections. The outer bean holds a list of sections, and each
 * section carries a title, an itemType number and its own list of items. Items implement
 * MultiItemEntity from the BaseRecyclerViewAdapterHelper library, so a multi-type adapter can read
 * each item's getItemType to pick its layout. Everything is set through setters, and nothing is
 * computed.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper whose nested VipProductResultVoListBean also implements Serializable.
 * A non-empty list of them can be serialized.
 */
public class OfflineCourseBean implements Serializable {
    /**
     * Starts null. The getter returns the stored list itself, so callers must null-check it, and
     * editing the returned list edits this bean.
     */
    private List<VipProductResultVoListBean> vipProductResultVoList;

    public List<VipProductResultVoListBean> getVipProductResultVoList() {
        return vipProductResultVoList;
    }

    public void setVipProductResultVoList(List<VipProductResultVoListBean> vipProductResultVoList) {
        this.vipProductResultVoList = vipProductResultVoList;
    }

    public static class VipProductResultVoListBean implements Serializable {
        /**
         * The section's itemType is a plain field: the section class does not implement
         * MultiItemEntity, only the nested item class does.
         */
        private int itemType;
        private String title;
        private List<VipProductItemVoListBean> vipProductItemVoList;

        public int getItemType() {
            return itemType;
        }

        public String getTitle() {
            return title;
        }

        public List<VipProductItemVoListBean> getVipProductItemVoList() {
            return vipProductItemVoList;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVipProductItemVoList(List<VipProductItemVoListBean> vipProductItemVoList) {
            this.vipProductItemVoList = vipProductItemVoList;
        }

        /**
         * The item carries its own itemType, separate from the section's, so the two numbers can
         * differ.
         */
        public static class VipProductItemVoListBean implements MultiItemEntity, Serializable {
            private String coverUrl;
            private String distance;
            private String hintName;
            private int id;
            private int itemType;
            /**
             * Both prices are Strings, while timeLimitedPrice below is a double, so showing them
             * side by side means formatting the double and passing the strings through as they
             * are.
             */
            private String originPrice;
            private String price;
            private  String saleNum;
            private String subtitle;
            /**
             * A primitive long, so it reads 0 rather than null when never set; treat 0 as "not
             * set" before using it as a time.
             */
            private long  timeLimitedEndTime;
            private double timeLimitedPrice;
            private String title;
            /**
             * This is the only field with a non-default start: span is 1 until setSpan changes it,
             * so an item that never calls setSpan still reports 1.
             */
            private int span = 1;
            private String vipPrice;

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getDistance() {
                return distance;
            }

            public String getHintName() {
                return hintName;
            }

            public int getId() {
                return id;
            }

            /**
             * Fulfils MultiItemEntity by returning the stored number unchanged, 0 if setItemType
             * was never called. An adapter keyed on it treats items with equal numbers alike.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public String getOriginPrice() {
                return originPrice;
            }

            public String getPrice() {
                return price;
            }

            public String getSaleNum() {
                return saleNum;
            }

            public int getSpan() {
                return span;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public long getTimeLimitedEndTime() {
                return timeLimitedEndTime;
            }

            public double getTimeLimitedPrice() {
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

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setHintName(String hintName) {
                this.hintName = hintName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setOriginPrice(String originPrice) {
                this.originPrice = originPrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSaleNum(String saleNum) {
                this.saleNum = saleNum;
            }

            public void setSpan(int span) {
                this.span = span;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setTimeLimitedEndTime(long timeLimitedEndTime) {
                this.timeLimitedEndTime = timeLimitedEndTime;
            }

            public void setTimeLimitedPrice(double timeLimitedPrice) {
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
