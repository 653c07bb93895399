/*
 * Holds the fee breakdown of a course order as Gson fills it: the fee item list, total, discount
 * and payment amounts, coupon counts and codes, and the safeguard price and product. Every field
 * carries a SerializedName with its JSON key, so the m-prefixed Java names can change without
 * breaking parsing as long as the annotations stay. Getters and setters pass values straight
 * through, with no checks or derived math.
 */
package com.garlanix.tg.parent.ui.course.bean;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardPriceModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardProductModel;

import java.util.List;

public class CourseFeeDetail {
    /**
     * A null list here means the key was absent; Gson does not substitute an empty list.
     */
    @SerializedName("feeItems")
    private List<CourseFeeItem> mFeeItems;
    /**
     * Money values stay as the strings the server sends, so no rounding happens here; any
     * formatting or summing is left to callers.
     */
    @SerializedName("totalFee")
    private String mTotalFee;
    /**
     * A primitive int stays 0 when the key is absent or null, so a zero count cannot be told apart
     * from a missing one.
     */
    @SerializedName("usedCouponCount")
    private int mUsedCouponCount;
    /**
     * Stays false when the key is missing or null.
     */
    @SerializedName("repeatBuySafeguard")
    private boolean mRepeatBuySafeguard;
    @SerializedName("repeatBuySafeguardTips")
    private String mRepeatBuySafeguardTips;
    @SerializedName("discountAmount")
    private String mDiscountAmount;
    @SerializedName("safeguardPrice")
    private SafeguardPriceModel mSafeguardPrice;
    @SerializedName("paymentAmount")
    private String mPaymentAmount;
    /**
     * The annotation must keep the key exactly as canUserCouponCount for Gson to fill this field.
     */
    @SerializedName("canUserCouponCount")
    private int mCanUserCouponCount;
    @SerializedName("safeguardProduct")
    private SafeguardProductModel mSafeguardProduct;
    /**
     * All selected codes arrive in one string; any splitting into single codes happens outside
     * this class.
     */
    @SerializedName("selectedCouponCodes")
    private String mSelectedCouponCodes;

    public int getCanUserCouponCount() {
        return mCanUserCouponCount;
    }

    public String getDiscountAmount() {
        return mDiscountAmount;
    }

    public List<CourseFeeItem> getFeeItems() {
        return mFeeItems;
    }

    public String getPaymentAmount() {
        return mPaymentAmount;
    }

    public String getRepeatBuySafeguardTips() {
        return mRepeatBuySafeguardTips;
    }

    public SafeguardPriceModel getSafeguardPrice() {
        return mSafeguardPrice;
    }

    public SafeguardProductModel getSafeguardProduct() {
        return mSafeguardProduct;
    }

    public String getSelectedCouponCodes() {
        return mSelectedCouponCodes;
    }

    public String getTotalFee() {
        return mTotalFee;
    }

    public int getUsedCouponCount() {
        return mUsedCouponCount;
    }

    public boolean isRepeatBuySafeguard() {
        return mRepeatBuySafeguard;
    }

    public void setCanUserCouponCount(int canUserCouponCount) {
        mCanUserCouponCount = canUserCouponCount;
    }

    public void setDiscountAmount(String discountAmount) {
        mDiscountAmount = discountAmount;
    }

    public void setFeeItems(List<CourseFeeItem> feeItems) {
        mFeeItems = feeItems;
    }

    public void setPaymentAmount(String paymentAmount) {
        mPaymentAmount = paymentAmount;
    }

    public void setRepeatBuySafeguard(boolean repeatBuySafeguard) {
        mRepeatBuySafeguard = repeatBuySafeguard;
    }

    public void setRepeatBuySafeguardTips(String repeatBuySafeguardTips) {
        mRepeatBuySafeguardTips = repeatBuySafeguardTips;
    }

    public void setSafeguardPrice(SafeguardPriceModel safeguardPrice) {
        mSafeguardPrice = safeguardPrice;
    }

    public void setSafeguardProduct(SafeguardProductModel safeguardProduct) {
        mSafeguardProduct = safeguardProduct;
    }

    public void setSelectedCouponCodes(String selectedCouponCodes) {
        mSelectedCouponCodes = selectedCouponCodes;
    }

    public void setTotalFee(String totalFee) {
        mTotalFee = totalFee;
    }

    public void setUsedCouponCount(int usedCouponCount) {
        mUsedCouponCount = usedCouponCount;
    }
}
