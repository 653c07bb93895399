/*
 * Holds the settings of one coupon template as a plain mutable bean: title, issue and face-value
 * settings, product, merchant and validity-period settings, two fee rates and record bookkeeping
 * fields. Each getter and setter only reads or writes its own field with no checks, so callers
 * fill an instance field by field and read the same values back.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes each non-null nested model, so every such model's
 * class must be Serializable or writing fails with NotSerializableException.
 */
public class CouponTemplateModel implements Serializable{
    private String title;
    private BatchModel batchModel;//发行量设置
    private DiscountModel discountModel;//面值设置
    /**
     * Integer code stored as received; no value is checked or interpreted here, and it reads as 0
     * when never set.
     */
    private int couponType;
    private int unionApplySetting;
    /**
     * Held as a float, which keeps only about seven significant decimal digits, so the stored
     * amount is approximate.
     */
    private float amountSetting;
    private ProductSettingModel productSettingModel;
    private MerchantSettingModel merchantSettingModel;
    private EffectDateSettingModel effectDateSettingModel;
    private double platformFeeRate;//代金券、优惠券的平台费率
    private double merchantFeeRate;//代金券、优惠券的商户费率
    /**
     * A boxed Long, so unlike the primitive fields it is null until set, and unboxing it into a
     * long throws NullPointerException.
     */
    private Long id;
    private int status;
    /**
     * Creation and update stamps are raw long values that this class neither fills in nor
     * compares.
     */
    private long dateCreated;
    private long lastUpdated;
    /**
     * des is the only field left out of toString, so it never appears in printed output.
     */
    private String des;

    public float getAmountSetting() {
        return amountSetting;
    }

    public BatchModel getBatchModel() {
        return batchModel;
    }

    public int getCouponType() {
        return couponType;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public String getDes() {
        return des;
    }

    public DiscountModel getDiscountModel() {
        return discountModel;
    }

    public EffectDateSettingModel getEffectDateSettingModel() {
        return effectDateSettingModel;
    }

    public Long getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public double getMerchantFeeRate() {
        return merchantFeeRate;
    }

    public MerchantSettingModel getMerchantSettingModel() {
        return merchantSettingModel;
    }

    public double getPlatformFeeRate() {
        return platformFeeRate;
    }

    public ProductSettingModel getProductSettingModel() {
        return productSettingModel;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getUnionApplySetting() {
        return unionApplySetting;
    }

    public void setAmountSetting(float amountSetting) {
        this.amountSetting = amountSetting;
    }

    public void setBatchModel(BatchModel batchModel) {
        this.batchModel = batchModel;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDiscountModel(DiscountModel discountModel) {
        this.discountModel = discountModel;
    }

    public void setEffectDateSettingModel(EffectDateSettingModel effectDateSettingModel) {
        this.effectDateSettingModel = effectDateSettingModel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setMerchantFeeRate(double merchantFeeRate) {
        this.merchantFeeRate = merchantFeeRate;
    }

    public void setMerchantSettingModel(MerchantSettingModel merchantSettingModel) {
        this.merchantSettingModel = merchantSettingModel;
    }

    public void setPlatformFeeRate(double platformFeeRate) {
        this.platformFeeRate = platformFeeRate;
    }

    public void setProductSettingModel(ProductSettingModel productSettingModel) {
        this.productSettingModel = productSettingModel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnionApplySetting(int unionApplySetting) {
        this.unionApplySetting = unionApplySetting;
    }

    @Override
    public String toString() {
        // Nested models are printed through their own toString, so the output grows with each
        // nested object and shows null for unset ones.
        return "CouponTemplateModel{" +
                "title='" + title + '\'' +
                ", batchModel=" + batchModel +
                ", discountModel=" + discountModel +
                ", couponType=" + couponType +
                ", unionApplySetting=" + unionApplySetting +
                ", amountSetting=" + amountSetting +
                ", productSettingModel=" + productSettingModel +
                ", merchantSettingModel=" + merchantSettingModel +
                ", effectDateSettingModel=" + effectDateSettingModel +
                ", platformFeeRate=" + platformFeeRate +
                ", merchantFeeRate=" + merchantFeeRate +
                ", id=" + id +
                ", status=" + status +
                ", dateCreated=" + dateCreated +
                ", lastUpdated=" + lastUpdated +
                '}';
    }
}
