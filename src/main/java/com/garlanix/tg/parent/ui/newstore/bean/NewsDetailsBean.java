/*
 * Holds the details of one product as plain mutable state: names, prices, stock, picture address
 * lists, sharing texts, specification lists, comments and coupons. There is no constructor and no
 * logic beyond isShowDiscount. Each field therefore keeps its Java default (0, 0.0, false or null)
 * until its setter runs, so callers must null-check every list and string they read. Java
 * serialization can write an instance only if every object it references is serializable too.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * equals and hashCode are not overridden, so two instances with identical fields still compare
 * unequal and hash by identity.
 */
public class NewsDetailsBean implements Serializable {


    /**
     * Every list field here stores the exact list its setter received, without copying, and the
     * getter hands that same list back. A change made through either reference shows up in this
     * bean, and a list that was never set reads as null, not empty.
     */
    private List<String> buyerAvatarList;
    private List<String> carouselPicList;
    private int collectionsCount;
    private double commissionRate;
    private List<String> contentsPicList;
    private String coverUrl;
    private List<String> desPicList;
    /**
     * Carried as text rather than a number, so sorting or comparing distances means parsing this
     * string first.
     */
    private String distance;
    private int id;
    /**
     * Kept as a raw int with no boolean view, unlike showDiscount, so callers compare the number
     * themselves; an unset value reads 0.
     */
    private int isCollection;
    private int isVipUser;
    private List<String> labelList;
    /**
     * This stock count and the plain stock below are independent fields; setting one never changes
     * the other.
     */
    private int limitedTimeStock;
    private List<String> mustKnowPicList;
    private String name;
    private int stock;
    private String nowValue;
    private String nearShopAddress;
    /**
     * Like distance and sellCount, this count is a String, so it can be null, and arithmetic on it
     * needs parsing.
     */
    private String nearShopCount;
    private String nearShopName;
    /**
     * Prices are doubles, so sums and differences can carry binary rounding error: 0.1 + 0.2 gives
     * 0.30000000000000004. Format to the wanted number of decimals before showing, and avoid
     * comparing prices with ==.
     */
    private double originalPrice;
    private double price;
    private int productCommentCount;
    /**
     * These two lists are set separately, and nothing here links or matches them, so any pairing
     * of a spec group with its combinations happens in callers. Each ProductSpecsDetailBean
     * carries its own price and stock beside the product-level ones here.
     */
    private List<ProductSpecsDetailBean> productSpecsDetailModels;
    private List<GoodsSpecificationBean> productSpecsModels;
    private String saveMoneyAmount;
    /**
     * A String, not an int, so a count read from here cannot be added or compared without parsing.
     */
    private String sellCount;
    private String shareContent;
    private String shareFriendThumbnailImg;
    private String sharePosterImg;
    private String shareProfitAmount;
    private String shareThumbnailImg;
    private String shareTitle;
    private String shareUrl;
    private String shareWechatMoments;
    private String shareWechatTitle;
    /**
     * Kept as an int so the raw value stays available through getShowDiscount, while
     * isShowDiscount reduces it to a boolean.
     */
    private int showDiscount;
    private String specsComposePrice;
    /**
     * A raw int with no helper that interprets it; an unset flag reads 0.
     */
    private int specsFlag;
    private String subtitle;
    private double timeLimitedPrice;
    private  int limitedvirtualSales;
    /**
     * The end time is a String, while the start time below is a Long, so comparing the two needs a
     * conversion on one side.
     */
    private String timeLimitedEndTime;

    public List<VpOrderUserCouponModels> getVpOrderUserCouponModels() {
        return vpOrderUserCouponModels;
    }

    public void setVpOrderUserCouponModels(List<VpOrderUserCouponModels> vpOrderUserCouponModels) {
        this.vpOrderUserCouponModels = vpOrderUserCouponModels;
    }

    /**
     * Declared after its accessors, which Java allows; like the other references, it starts null.
     */
    private List<VpOrderUserCouponModels> vpOrderUserCouponModels;

    public List<AppraiseBean> getVpProductCommentModels() {
        return vpProductCommentModels;
    }

    public void setVpProductCommentModels(List<AppraiseBean> vpProductCommentModels) {
        this.vpProductCommentModels = vpProductCommentModels;
    }

    private List<AppraiseBean> vpProductCommentModels;

    public double getTimeLimitedSchedule() {
        return timeLimitedSchedule;
    }

    public void setTimeLimitedSchedule(double timeLimitedSchedule) {
        this.timeLimitedSchedule = timeLimitedSchedule;
    }

    /**
     * A primitive double, so an unset value reads 0.0 and cannot be told apart from a real zero.
     */
    private double timeLimitedSchedule;

    public int getLimitedvirtualSales() {
        return limitedvirtualSales;
    }
    public void setLimitedvirtualSales(int limitedvirtualSales) {
        this.limitedvirtualSales = limitedvirtualSales;
    }
    /**
     * A boxed Long, so it stays null until set. Assigning a null to a primitive, as in long t =
     * getTimeLimitedStartTime(), throws NullPointerException.
     */
    private Long timeLimitedStartTime;

    /**
     * The only field with an explicit initializer, and false is already the default, so the
     * initializer changes nothing. The accessors isOldData and setOldData give the bean property
     * the name oldData.
     */
    private boolean isOldData = false;
    private double vipDiscount;

    public String getTimeLimitedEndTime() {
        return timeLimitedEndTime;
    }

    public void setTimeLimitedEndTime(String timeLimitedEndTime) {
        this.timeLimitedEndTime = timeLimitedEndTime;
    }



    public boolean isOldData() {
        return isOldData;
    }

    public void setOldData(boolean oldData) {
        isOldData = oldData;
    }

    public double getVipDiscount() {
        return vipDiscount;
    }

    public void setVipDiscount(double vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * Declared after its accessors; it starts at 0.0 like the other prices.
     */
    private double vipPrice;

    public Long getTimeLimitedStartTime() {
        return timeLimitedStartTime;
    }

    public void setTimeLimitedStartTime(Long timeLimitedStartTime) {
        this.timeLimitedStartTime = timeLimitedStartTime;
    }

    public String getNowValue() {
        return nowValue;
    }

    public void setNowValue(String nowValue) {
        this.nowValue = nowValue;
    }

    public int getLimitedTimeStock() {
        return limitedTimeStock;
    }

    public void setLimitedTimeStock(int limitedTimeStock) {
        this.limitedTimeStock = limitedTimeStock;
    }

    public double getTimeLimitedPrice() {
        return timeLimitedPrice;
    }

    public void setTimeLimitedPrice(double timeLimitedPrice) {
        this.timeLimitedPrice = timeLimitedPrice;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getNearShopAddress() {
        return nearShopAddress;
    }

    public void setNearShopAddress(String nearShopAddress) {
        this.nearShopAddress = nearShopAddress;
    }

    public String getNearShopCount() {
        return nearShopCount;
    }

    public void setNearShopCount(String nearShopCount) {
        this.nearShopCount = nearShopCount;
    }

    public String getNearShopName() {
        return nearShopName;
    }

    public void setNearShopName(String nearShopName) {
        this.nearShopName = nearShopName;
    }

    public int getSpecsFlag() {
        return specsFlag;
    }

    public void setSpecsFlag(int specsFlag) {
        this.specsFlag = specsFlag;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getSpecsComposePrice() {
        return specsComposePrice;
    }

    public void setSpecsComposePrice(String specsComposePrice) {
        this.specsComposePrice = specsComposePrice;
    }

    public List<ProductSpecsDetailBean> getProductSpecsDetailModels() {
        return productSpecsDetailModels;
    }

    public void setProductSpecsDetailModels(List<ProductSpecsDetailBean> productSpecsDetailModels) {
        this.productSpecsDetailModels = productSpecsDetailModels;
    }

    public List<GoodsSpecificationBean> getProductSpecsModels() {
        return productSpecsModels;
    }

    public void setProductSpecsModels(List<GoodsSpecificationBean> productSpecsModels) {
        this.productSpecsModels = productSpecsModels;
    }

    public String getSaveMoneyAmount() {
        return saveMoneyAmount;
    }

    public void setSaveMoneyAmount(String saveMoneyAmount) {
        this.saveMoneyAmount = saveMoneyAmount;
    }

    public int getShowDiscount() {
        return showDiscount;
    }

    public void setShowDiscount(int showDiscount) {
        this.showDiscount = showDiscount;
    }

    /**
     * Any non-zero value counts as true, so 1, 2 and -1 all give true. Only 0 gives false, and 0
     * is also what a never-set field holds.
     */
    public boolean isShowDiscount() {
        return showDiscount != 0;
    }

    public List<String> getBuyerAvatarList() {
        return buyerAvatarList;
    }

    public void setBuyerAvatarList(List<String> buyerAvatarList) {
        this.buyerAvatarList = buyerAvatarList;
    }

    public List<String> getCarouselPicList() {
        return carouselPicList;
    }

    public void setCarouselPicList(List<String> carouselPicList) {
        this.carouselPicList = carouselPicList;
    }

    public int getCollectionsCount() {
        return collectionsCount;
    }

    public void setCollectionsCount(int collectionsCount) {
        this.collectionsCount = collectionsCount;
    }

    public double getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(double commissionRate) {
        this.commissionRate = commissionRate;
    }

    public List<String> getContentsPicList() {
        return contentsPicList;
    }

    public void setContentsPicList(List<String> contentsPicList) {
        this.contentsPicList = contentsPicList;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public List<String> getDesPicList() {
        return desPicList;
    }

    public void setDesPicList(List<String> desPicList) {
        this.desPicList = desPicList;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getIsVipUser() {
        return isVipUser;
    }

    public void setIsVipUser(int isVipUser) {
        this.isVipUser = isVipUser;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public List<String> getMustKnowPicList() {
        return mustKnowPicList;
    }

    public void setMustKnowPicList(List<String> mustKnowPicList) {
        this.mustKnowPicList = mustKnowPicList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getProductCommentCount() {
        return productCommentCount;
    }

    public void setProductCommentCount(int productCommentCount) {
        this.productCommentCount = productCommentCount;
    }

    public String getSellCount() {
        return sellCount;
    }

    public void setSellCount(String sellCount) {
        this.sellCount = sellCount;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareFriendThumbnailImg() {
        return shareFriendThumbnailImg;
    }

    public void setShareFriendThumbnailImg(String shareFriendThumbnailImg) {
        this.shareFriendThumbnailImg = shareFriendThumbnailImg;
    }

    public String getSharePosterImg() {
        return sharePosterImg;
    }

    public void setSharePosterImg(String sharePosterImg) {
        this.sharePosterImg = sharePosterImg;
    }

    public String getShareProfitAmount() {
        return shareProfitAmount;
    }

    public void setShareProfitAmount(String shareProfitAmount) {
        this.shareProfitAmount = shareProfitAmount;
    }

    public String getShareThumbnailImg() {
        return shareThumbnailImg;
    }

    public void setShareThumbnailImg(String shareThumbnailImg) {
        this.shareThumbnailImg = shareThumbnailImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareWechatMoments() {
        return shareWechatMoments;
    }

    public void setShareWechatMoments(String shareWechatMoments) {
        this.shareWechatMoments = shareWechatMoments;
    }

    public String getShareWechatTitle() {
        return shareWechatTitle;
    }

    public void setShareWechatTitle(String shareWechatTitle) {
        this.shareWechatTitle = shareWechatTitle;
    }
}
