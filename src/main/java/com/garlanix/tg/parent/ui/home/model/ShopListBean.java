/*
 * Data holder for a two-level member-product listing. ShopListBean keeps a list of groups, and
 * each group carries its own itemType plus a list of product entries. Each entry holds product
 * fields, mostly as strings, plus a type code. The entry class implements MultiItemEntity, so an
 * adapter from that library can choose a layout per row from getItemType(). The group and entry
 * classes are non-static inner classes, so building one in code needs an existing ShopListBean, as
 * in outer.new VipProductResultVoList().
 */
package com.garlanix.tg.parent.ui.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ShopListBean {

    /**
     * 会员商品一级Item
     */
    private List<VipProductResultVoList> vipProductResultVoList;

    public List<VipProductResultVoList> getVipProductResultVoList() {
        return vipProductResultVoList;
    }

    public void setVipProductResultVoList(List<VipProductResultVoList> vipProductResultVoList) {
        this.vipProductResultVoList = vipProductResultVoList;
    }

    /**
     * One group in the list; its itemType is a plain field, separate from the type reported by the
     * entries it contains.
     */
    public class VipProductResultVoList {
        private int itemType;
        /**
         * 会员商品二级Item
         */
        private List<VipProductItemVoList> vipProductItemVoList;

        public int getItemType() {
            return itemType;
        }

        public List<VipProductItemVoList> getVipProductItemVoList() {
            return vipProductItemVoList;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setVipProductItemVoList(List<VipProductItemVoList> vipProductItemVoList) {
            this.vipProductItemVoList = vipProductItemVoList;
        }
    }


    /**
     * Product row for a multi-type list; prices, sale count, distance and end time are kept as
     * strings exactly as set, so any number or date parsing is left to whoever reads them.
     */
    public class VipProductItemVoList implements MultiItemEntity {
        /**
         * 商品ID
         */
        private int id;
        /**
         * 商品标题
         */
        private String title;
        /**
         * 商品子标题
         */
        private String subtitle;
        /**
         * 商品描述
         */
        private String des;
        /**
         * 商品价格
         */
        private String price;
        /**
         * 商品会员价格
         */
        private String vipPrice;
        /**
         * 商品限时折扣价格
         */
        private String timeLimitedPrice;
        /**
         * 商品原价
         */
        private String originPrice;
        /**
         * 商品销售数量
         */
        private String saleNum;
        /**
         * 商品距离
         */
        private String distance;
        /**
         * 商品图片地址
         */
        private String coverUrl;
        /**
         * 商品限时折扣结束时间
         */
        private String timeLimitedEndTime;

        /**
         * Backing field for the MultiItemEntity type; it is written by setItemType and returned by
         * getItemType, so a row never given a value reports the int default 0.
         */
        private int itemTyep;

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

        /**
         * Returns the code the adapter uses to pick this row's layout, which is the value last
         * passed to setItemType.
         */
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

        public String getSaleNum() {
            return saleNum;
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

        public void setItemType(int itemType) {
            this.itemTyep = itemType;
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
