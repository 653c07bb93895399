/*
 * Holds one search result in three parts: a list of product groups, a page of schools and a page
 * of shops, each modelled by nested static classes. Every type is a mutable holder whose setters
 * store the passed value or reference as is and whose getters hand that same value back, with no
 * copying, checks or defaults beyond Java's own (0, 0.0, false, null). The only derived values are
 * two booleans that the product item computes from its int flags. SchoolDataBean and ShopDataBean
 * carry the same six paging ints and differ only in the type of item in their list.
 */
package com.garlanix.tg.parent.ui.search;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level result; each of the three parts stays null until its setter is called, so a reader
 * must check every part before using it, since one search can fill some parts and not others.
 */
public class SearchBean {

    /**
     * Product groups, each with its own title and item list; the list is held by reference, so a
     * change made through the list returned by getProductData is seen by this bean too.
     */
    private List<ProductDataBean> productData;
    private SchoolDataBean schoolData;
    private ShopDataBean shopData;

    public List<ProductDataBean> getProductData() {
        return productData;
    }

    public SchoolDataBean getSchoolData() {
        return schoolData;
    }

    public ShopDataBean getShopData() {
        return shopData;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits the caller makes to that
     * list also change what getProductData returns.
     */
    public void setProductData(List<ProductDataBean> productData) {
        this.productData = productData;
    }

    public void setSchoolData(SchoolDataBean schoolData) {
        this.schoolData = schoolData;
    }

    public void setShopData(ShopDataBean shopData) {
        this.shopData = shopData;
    }

    /**
     * One titled group of product items; nothing in this class checks or interprets itemType, so
     * any meaning given to its values lives with the code that reads it.
     */
    public static class ProductDataBean {

        /**
         * Primitive int, so an unset value reads as 0 and cannot be told apart from a real 0.
         */
        private int itemType;
        private String title;
        /**
         * Null until set, which is different from an empty list; a reader that loops over it must
         * handle both.
         */
        private List<PopularProductVoListBean> popularProductVoList;

        public int getItemType() {
            return itemType;
        }

        public List<PopularProductVoListBean> getPopularProductVoList() {
            return popularProductVoList;
        }

        public String getTitle() {
            return title;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setPopularProductVoList(List<PopularProductVoListBean> popularProductVoList) {
            this.popularProductVoList = popularProductVoList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One product entry. Prices come in mixed types: price and vipPrice are Strings stored as
         * given, while originalPrice is a double. Distance is a String here but a double in the
         * school and shop items, so comparing it numerically with those needs parsing first.
         */
        public static class PopularProductVoListBean {

            private String coverUrl;
            private String distance;
            /**
             * Raw int flag read only through isSellOutBool; when never written it stays 0, which
             * that method reports as not sold out.
             */
            private int isSellOut;
            private double originalPrice;
            private String price;
            private int productId;
            private String productName;
            private String saleAmount;
            /**
             * The seven share fields are independent Strings with no link between them; each must
             * be set on its own, and any left unset is null rather than empty.
             */
            private String shareContent;
            private String shareFriendThumbnailImg;
            private String shareThumbnailImg;
            private String shareTitle;
            private String shareUrl;
            private String shareWechatMoments;
            private String shareWechatTitle;
            /**
             * Raw int flag read only through isShowDiscount; when never written it stays 0, which
             * that method reports as false.
             */
            private int showDiscount;
            private String subtitle;
            private String tag;
            private String title;
            private String vipPrice;
            /**
             * Picture list held by reference; null when unset, as distinct from an empty list.
             */
            private List<String> pictureList;

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getDistance() {
                return distance;
            }

            /**
             * Returns 0.0 when never set because the field is a primitive double, so a zero here
             * cannot tell a missing price from a real zero price.
             */
            public double getOriginalPrice() {
                return originalPrice;
            }

            public List<String> getPictureList() {
                return pictureList;
            }

            public String getPrice() {
                return price;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getSaleAmount() {
                return saleAmount;
            }

            public String getShareContent() {
                return shareContent;
            }

            public String getShareFriendThumbnailImg() {
                return shareFriendThumbnailImg;
            }

            public String getShareThumbnailImg() {
                return shareThumbnailImg;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getShareWechatMoments() {
                return shareWechatMoments;
            }

            public String getShareWechatTitle() {
                return shareWechatTitle;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTag() {
                return tag;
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

            /**
             * Writes the originalPrice field that getOriginalPrice reads back.
             */
            public void setOriginPrice(double originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPictureList(List<String> pictureList) {
                this.pictureList = pictureList;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setSaleAmount(String saleAmount) {
                this.saleAmount = saleAmount;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public void setShareFriendThumbnailImg(String shareFriendThumbnailImg) {
                this.shareFriendThumbnailImg = shareFriendThumbnailImg;
            }

            public void setShareThumbnailImg(String shareThumbnailImg) {
                this.shareThumbnailImg = shareThumbnailImg;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public void setShareWechatMoments(String shareWechatMoments) {
                this.shareWechatMoments = shareWechatMoments;
            }

            public void setShareWechatTitle(String shareWechatTitle) {
                this.shareWechatTitle = shareWechatTitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVipPrice(String vipPrice) {
                this.vipPrice = vipPrice;
            }

            /**
             * True only when the flag equals exactly 1: 1 gives true, while 0, 2 or -1 all give
             * false.
             */
            public boolean isSellOutBool() {
                return isSellOut == 1;
            }

            /**
             * Unlike isSellOutBool, any nonzero value counts here: 1, 2 and -1 all give true, and
             * only 0 gives false.
             */
            public boolean isShowDiscount() {
                return showDiscount != 0;
            }
        }
    }

    /**
     * A page of school results plus its paging numbers. The paging ints are stored exactly as
     * given; nothing here checks that page lies within pageCount or that the list size matches
     * pageSize or total, so callers should not assume these numbers agree.
     */
    public static class SchoolDataBean {

        /**
         * Like every paging int in this class, reads as 0 when never set.
         */
        private int offSet;
        private int page;
        private int pageCount;
        private int pageSize;
        /**
         * Stored as a 32-bit int, unlike the long time fields in the item classes, so it holds
         * values only up to Integer.MAX_VALUE.
         */
        private int queryTimeStamp;
        private int total;
        /**
         * Null until set; an empty page and an unset page look different here.
         */
        private List<ListBean> list;

        public int getOffSet() {
            return offSet;
        }

        public int getPage() {
            return page;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getQueryTimeStamp() {
            return queryTimeStamp;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setOffSet(int offSet) {
            this.offSet = offSet;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setQueryTimeStamp(int queryTimeStamp) {
            this.queryTimeStamp = queryTimeStamp;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Implements Serializable, so an instance can be written out with Java serialization, and
         * every field is a primitive or a String, so the whole object serializes with it. No
         * serialVersionUID is declared, so the runtime derives one from the class shape, and
         * adding, removing or retyping a field makes earlier serialized copies fail to read back.
         * The shop item ListBeanX and the product classes do not implement Serializable, so they
         * cannot be passed the same way.
         */
        public static class ListBean implements Serializable {
            /**
             * 鉴权密码
             */
            private String accessPassword;
            /**
             * 鉴权状态
             */
            private int accessPasswordStatus;
            /**
             * 学校详细地址
             */
            private String address;

            /**
             * admissionsGrades and admissionsGradesStr are two separate Strings; neither is
             * derived from the other in this class, so setting one leaves the other unchanged.
             */
            private String admissionsGrades;
            private String admissionsGradesStr;
            private String alias;
            private String area;
            private int areaId;
            private String city;
            private int cityId;
            private String content;
            /**
             * dateCreated, lastNoticeTime and lastUpdated are plain longs; nothing here fixes
             * their unit or converts them, and each reads as 0 when unset.
             */
            private long dateCreated;
            /**
             * A double here, whereas the product item holds distance as a String.
             */
            private double distance;
            private int id;
            private long lastNoticeTime;
            private long lastUpdated;
            /**
             * lat and lon default to 0.0 when unset, which is itself a valid coordinate, so an
             * unset position cannot be told apart from a real one at 0,0.
             */
            private double lat;
            private String logoUrl;
            private double lon;
            /**
             * Carried as a raw int with no range check or mapping in this class.
             */
            private int nature;
            /**
             * A boolean, while showFlag below is an int; the two flags are read in different ways.
             */
            private boolean noticeFlag;
            private String phone;
            private String province;
            private int provinceId;
            private String schoolName;
            private String showContent;
            private int showFlag;
            private int status;
            /**
             * Separate from id; both are ints and this class keeps no relation between them.
             */
            private int tgSchoolId;
            /**
             * A single String, not a list; any splitting into several URLs is left to the reader.
             */
            private String urls;

            public String getAccessPassword() {
                return accessPassword;
            }

            public int getAccessPasswordStatus() {
                return accessPasswordStatus;
            }

            public String getAddress() {
                return address;
            }

            public String getAdmissionsGrades() {
                return admissionsGrades;
            }

            public String getAdmissionsGradesStr() {
                return admissionsGradesStr;
            }

            public String getAlias() {
                return alias;
            }

            public String getArea() {
                return area;
            }

            public int getAreaId() {
                return areaId;
            }

            public String getCity() {
                return city;
            }

            public int getCityId() {
                return cityId;
            }

            public String getContent() {
                return content;
            }

            public long getDateCreated() {
                return dateCreated;
            }

            public double getDistance() {
                return distance;
            }

            public int getId() {
                return id;
            }

            public long getLastNoticeTime() {
                return lastNoticeTime;
            }

            public long getLastUpdated() {
                return lastUpdated;
            }

            public double getLat() {
                return lat;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public double getLon() {
                return lon;
            }

            public int getNature() {
                return nature;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getShowContent() {
                return showContent;
            }

            public int getShowFlag() {
                return showFlag;
            }

            public int getStatus() {
                return status;
            }

            public int getTgSchoolId() {
                return tgSchoolId;
            }

            public String getUrls() {
                return urls;
            }

            /**
             * Boolean getter uses the is- prefix instead of get-; returns false when the flag was
             * never set.
             */
            public boolean isNoticeFlag() {
                return noticeFlag;
            }

            public void setAccessPassword(String accessPassword) {
                this.accessPassword = accessPassword;
            }

            /**
             * Stored as any int; nothing here limits it to particular status values.
             */
            public void setAccessPasswordStatus(int accessPasswordStatus) {
                this.accessPasswordStatus = accessPasswordStatus;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAdmissionsGrades(String admissionsGrades) {
                this.admissionsGrades = admissionsGrades;
            }

            public void setAdmissionsGradesStr(String admissionsGradesStr) {
                this.admissionsGradesStr = admissionsGradesStr;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDateCreated(long dateCreated) {
                this.dateCreated = dateCreated;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLastNoticeTime(long lastNoticeTime) {
                this.lastNoticeTime = lastNoticeTime;
            }

            public void setLastUpdated(long lastUpdated) {
                this.lastUpdated = lastUpdated;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }

            public void setNature(int nature) {
                this.nature = nature;
            }

            public void setNoticeFlag(boolean noticeFlag) {
                this.noticeFlag = noticeFlag;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public void setShowContent(String showContent) {
                this.showContent = showContent;
            }

            public void setShowFlag(int showFlag) {
                this.showFlag = showFlag;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTgSchoolId(int tgSchoolId) {
                this.tgSchoolId = tgSchoolId;
            }

            public void setUrls(String urls) {
                this.urls = urls;
            }
        }
    }

    /**
     * A page of shop results with the same six paging fields as SchoolDataBean. The two classes
     * share no base type, so a change to one paging field has to be copied to the other by hand.
     */
    public static class ShopDataBean {

        private int offSet;
        private int page;
        private int pageCount;
        private int pageSize;
        private int queryTimeStamp;
        private int total;
        /**
         * Null until set, which is distinct from an empty page of shops.
         */
        private List<ListBeanX> list;

        public int getOffSet() {
            return offSet;
        }

        public int getPage() {
            return page;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getQueryTimeStamp() {
            return queryTimeStamp;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setOffSet(int offSet) {
            this.offSet = offSet;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setQueryTimeStamp(int queryTimeStamp) {
            this.queryTimeStamp = queryTimeStamp;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * One shop entry. Fields such as breakfast, lunch, dinner, coupon, groupBuying and isOpen
         * are plain ints with no boolean helper here, unlike the product item's two flags, so each
         * caller chooses how to read their values.
         */
        public static class ListBeanX {

            private String address;
            private int areaId;
            private int breakfast;
            private int cityId;
            private int coupon;
            /**
             * ctime and utime are plain longs with no unit fixed here; each reads as 0 when unset.
             */
            private long ctime;
            private int dinner;
            private double distance;
            private String doorNum;
            /**
             * Its accessors capitalise the first letter, giving getENum and setENum.
             */
            private String eNum;
            private String entCode;
            private int groupBuying;
            private int id;
            private String intro;
            private int inviterId;
            private int isOpen;
            /**
             * lat and lon default to 0.0 when unset, which cannot be told apart from a real
             * coordinate at 0,0.
             */
            private double lat;
            private String linkman;
            private String logo;
            private double lon;
            private int lunch;
            private String mainTag;
            private String name;
            private int onlineCourseCount;
            private String phone;
            private String profile;
            private int provinceId;
            private int status;
            private int streetId;
            /**
             * A single String beside mainTag; nothing here splits it into separate tags.
             */
            private String subTags;
            private int type;
            /**
             * Its accessors are spelled getUId and setUId.
             */
            private int uId;
            private long utime;
            /**
             * A plain int; this class attaches no scale or unit to it.
             */
            private int viewDiscountRate;
            private int vipCardType;
            private int vipLevel;

            public String getAddress() {
                return address;
            }

            public int getAreaId() {
                return areaId;
            }

            public int getBreakfast() {
                return breakfast;
            }

            public int getCityId() {
                return cityId;
            }

            public int getCoupon() {
                return coupon;
            }

            public long getCtime() {
                return ctime;
            }

            public int getDinner() {
                return dinner;
            }

            public double getDistance() {
                return distance;
            }

            public String getDoorNum() {
                return doorNum;
            }

            public String getENum() {
                return eNum;
            }

            public String getEntCode() {
                return entCode;
            }

            public int getGroupBuying() {
                return groupBuying;
            }

            public int getId() {
                return id;
            }

            public String getIntro() {
                return intro;
            }

            public int getInviterId() {
                return inviterId;
            }

            /**
             * Returns the raw int, not a boolean, so a caller must decide which values mean open.
             */
            public int getIsOpen() {
                return isOpen;
            }

            public double getLat() {
                return lat;
            }

            public String getLinkman() {
                return linkman;
            }

            public String getLogo() {
                return logo;
            }

            public double getLon() {
                return lon;
            }

            public int getLunch() {
                return lunch;
            }

            public String getMainTag() {
                return mainTag;
            }

            public String getName() {
                return name;
            }

            public int getOnlineCourseCount() {
                return onlineCourseCount;
            }

            public String getPhone() {
                return phone;
            }

            public String getProfile() {
                return profile;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public int getStatus() {
                return status;
            }

            public int getStreetId() {
                return streetId;
            }

            public String getSubTags() {
                return subTags;
            }

            public int getType() {
                return type;
            }

            public int getUId() {
                return uId;
            }

            public long getUtime() {
                return utime;
            }

            public int getViewDiscountRate() {
                return viewDiscountRate;
            }

            public int getVipCardType() {
                return vipCardType;
            }

            public int getVipLevel() {
                return vipLevel;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public void setBreakfast(int breakfast) {
                this.breakfast = breakfast;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setCoupon(int coupon) {
                this.coupon = coupon;
            }

            public void setCtime(long ctime) {
                this.ctime = ctime;
            }

            public void setDinner(int dinner) {
                this.dinner = dinner;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public void setDoorNum(String doorNum) {
                this.doorNum = doorNum;
            }

            public void setENum(String eNum) {
                this.eNum = eNum;
            }

            public void setEntCode(String entCode) {
                this.entCode = entCode;
            }

            public void setGroupBuying(int groupBuying) {
                this.groupBuying = groupBuying;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setInviterId(int inviterId) {
                this.inviterId = inviterId;
            }

            public void setIsOpen(int isOpen) {
                this.isOpen = isOpen;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }

            public void setLunch(int lunch) {
                this.lunch = lunch;
            }

            public void setMainTag(String mainTag) {
                this.mainTag = mainTag;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOnlineCourseCount(int onlineCourseCount) {
                this.onlineCourseCount = onlineCourseCount;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setProfile(String profile) {
                this.profile = profile;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStreetId(int streetId) {
                this.streetId = streetId;
            }

            public void setSubTags(String subTags) {
                this.subTags = subTags;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUId(int uId) {
                this.uId = uId;
            }

            public void setUtime(long utime) {
                this.utime = utime;
            }

            public void setViewDiscountRate(int viewDiscountRate) {
                this.viewDiscountRate = viewDiscountRate;
            }

            public void setVipCardType(int vipCardType) {
                this.vipCardType = vipCardType;
            }

            /**
             * Like every setter here, stores the value without a range check, so a negative level
             * is kept as given.
             */
            public void setVipLevel(int vipLevel) {
                this.vipLevel = vipLevel;
            }
        }
    }
}
