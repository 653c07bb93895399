/*
 * Groups a product page, banner advertisements, catalog tag filters, free products and two flags
 * into one object tree that is read and written only through plain getters and setters. Getters
 * return the stored references themselves, so a caller that edits a returned list changes the bean
 * it came from. Products sit two levels down, in ProductPaginationBean's list of ListBean items,
 * and each item reports view type 0 to a multi-item adapter. Filters nest as CatalogTagList
 * entries holding TagVoList entries, both with an isCheck flag that stays false until setCheck is
 * called. All five classes implement Serializable.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlanix.tg.parent.api.home.Advertisement;

import java.io.Serializable;
import java.util.List;

/**
 * Every field starts at its Java default (null for the lists and the pagination block, 0 for
 * isVip, false for isFree) until a setter fills it, so readers meet null lists when nothing has
 * been set.
 */
public class Vip5Bean implements Serializable {

    private ProductPaginationBean productPagination;
    private List<Advertisement> banner;
    /**
     * Held as an int, not a boolean, and this class gives no meaning to any particular value; it
     * only stores what setIsVip receives.
     */
    private int isVip;
    private boolean isFree;
    private List<CatalogTagList> catalogTagList;
    private List<FreeProduct> freeProductList;

    public List<Advertisement> getBanner() {
        return banner;
    }

    public List<CatalogTagList> getCatalogTagList() {
        return catalogTagList;
    }

    public List<FreeProduct> getFreeProductList() {
        return freeProductList;
    }

    public int getIsVip() {
        return isVip;
    }

    public ProductPaginationBean getProductPagination() {
        return productPagination;
    }

    /**
     * The accessors for the boolean isFree are named isFree() and setFree(), not
     * getIsFree/setIsFree, so code that looks up accessors by name must use these forms.
     */
    public boolean isFree() {
        return isFree;
    }

    public void setBanner(List<Advertisement> banner) {
        this.banner = banner;
    }

    public void setCatalogTagList(List<CatalogTagList> catalogTagList) {
        this.catalogTagList = catalogTagList;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setFreeProductList(List<FreeProduct> freeProductList) {
        this.freeProductList = freeProductList;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setProductPagination(ProductPaginationBean productPagination) {
        this.productPagination = productPagination;
    }

    /**
     * Paging counters travel with the page's items in list; none of total, pageSize, page,
     * pageCount or offSet is checked against the others or against list.size().
     */
    public static class ProductPaginationBean implements Serializable {

        private int total;
        private int pageSize;
        private int page;
        private int pageCount;
        private int offSet;
        private int queryTimeStamp;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPage() {
            return page;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getOffSet() {
            return offSet;
        }

        public int getQueryTimeStamp() {
            return queryTimeStamp;
        }

        /**
         * Returns the held list itself, possibly null, so items added through it become part of
         * this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setOffSet(int offSet) {
            this.offSet = offSet;
        }

        public void setQueryTimeStamp(int queryTimeStamp) {
            this.queryTimeStamp = queryTimeStamp;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
        /**
         * Serializable, like its parent, so a ProductPaginationBean whose list holds items can be
         * serialized.
         */
        public static class ListBean implements MultiItemEntity, Serializable {
            private String coverUrl;
            private String des;
            private String distance;
            private int id;
            private String originPrice;
            /**
             * Prices, sale counts, distance and the time-limited end time are all kept as strings
             * exactly as set, with no parsing or formatting here; id is the only numeric field of
             * an item.
             */
            private String price;
            private String saleNum;
            private String subtitle;
            private String timeLimitedEndTime;
            private String timeLimitedPrice;
            private String title;
            private String vipPrice;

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

            /**
             * Returns 0 for every item, so an adapter that picks layouts from
             * MultiItemEntity.getItemType() renders every ListBean with the one layout it
             * registers for type 0.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }
    }

    /**
     * One filter group: catalogId and catalogName identify it, and tagVoList holds its tags, null
     * until setTagVoList is called.
     */
    public static class CatalogTagList implements Serializable {

        /**
         * Selection state, false until setCheck(true); nothing here keeps it in step with the
         * isCheck flags of the group's tags, so a caller that changes one must update the other.
         */
        private boolean isCheck;

        private int catalogId;
        private String catalogName;
        private List<TagVoList> tagVoList;

        public int getCatalogId() {
            return catalogId;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public List<TagVoList> getTagVoList() {
            return tagVoList;
        }

        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public void setTagVoList(List<TagVoList> tagVoList) {
            this.tagVoList = tagVoList;
        }


        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

    }

    /**
     * Serializable, so a CatalogTagList with a non-empty tagVoList can be serialized.
     */
    public static class TagVoList implements Serializable {
        /**
         * Selection flag for one tag; checking one tag does not clear the others, so single-choice
         * behaviour is left to whoever calls setCheck.
         */
        private boolean isCheck;
        private int tagId;
        private String tagName;

        public int getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

    }
}
