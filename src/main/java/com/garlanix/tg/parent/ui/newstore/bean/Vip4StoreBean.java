/*
 * Code reads the three nested levels from the top down: result blocks, then store rows, then each
 * store's goods. The outer levels and the goods expose getters only. Store rows implement
 * MultiItemEntity, so a BaseQuickAdapter multi-type adapter takes each row's layout from
 * getItemType(). Only itemType and hintName have setters, so code can build a hint row or change a
 * row's type after the data is loaded.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Stores with their goods: result blocks (nearby, then recommended), each a list of stores, each
 * store with its goods. A store row of item type 1 is a hint row between blocks.
 */
public class Vip4StoreBean implements Serializable {
    /**
     * Null if the data has no blocks; callers must check before iterating.
     */
    private List<ShopProductResultVoListBean> shopProductResultVoList;

    public List<ShopProductResultVoListBean> getShopProductResultVoList() {
        return shopProductResultVoList;
    }

    public static class ShopProductResultVoListBean implements Serializable {
        private List<ShopProductItemV2VoListBean> shopProductItemV2VoList;

        public List<ShopProductItemV2VoListBean> getShopProductItemV2VoList() {
            return shopProductItemV2VoList;
        }

        public static class ShopProductItemV2VoListBean implements Serializable, MultiItemEntity {
            /**
             * itemType stays 0 unless set, so every row counts as a normal store row until
             * something assigns another type.
             */
            private int itemType;
            /**
             * Text of a hint row; like itemType it has a setter, so such a row can be created in
             * code.
             */
            private String hintName;
            private int id;
            private String name;
            private String distance;
            private String address;
            /**
             * The discount rate is a display string; nothing here turns it into a number.
             */
            private String viewDiscountRate;
            private String mainImgUrl;
            private List<ProductItemVoListBean> productItemVoList;

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getHintName() {
                return hintName;
            }

            public void setHintName(String hintName) {
                this.hintName = hintName;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDistance() {
                return distance;
            }

            public String getAddress() {
                return address;
            }

            public String getViewDiscountRate() {
                return viewDiscountRate;
            }

            public String getMainImgUrl() {
                return mainImgUrl;
            }

            public List<ProductItemVoListBean> getProductItemVoList() {
                return productItemVoList;
            }

            /**
             * One product of a store. saleNum, price and vipPrice are strings, so sorting or
             * summing them needs parsing first.
             */
            public static class ProductItemVoListBean implements Serializable {
                private int id;
                private String title;
                private String coverUrl;
                private String saleNum;
                private String price;
                private String vipPrice;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getCoverUrl() {
                    return coverUrl;
                }

                public String getSaleNum() {
                    return saleNum;
                }

                public String getPrice() {
                    return price;
                }

                public String getVipPrice() {
                    return vipPrice;
                }
            }
        }
    }
}
