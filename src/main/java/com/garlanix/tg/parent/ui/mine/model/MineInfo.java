/*
 * Gson model for the personal-centre response, grouping the money account, the coin wallet, the
 * check-in state, order counts, coupon counts, the invitation code, subscribed courses, and
 * totals. Nested objects and the list stay null when their keys are missing. The two double fields
 * keep 0.0 in that case, so callers cannot tell a missing total from a real zero.
 */
package com.garlanix.tg.parent.ui.mine.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.ui.coupons.model.CouponsCountBean;
import com.garlanix.tg.parent.ui.coupons.model.CouponsCountBeanV2;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;

import java.util.List;
import java.util.Map;

public class MineInfo {

    @SerializedName("moneyAccount")
    private AmountWallet mAmountWallet;

    @SerializedName("coinWallet")
    private CoinWallet mCoinWallet;

    @SerializedName("signinDetail")
    private PunchCard mPunchCard;

    /**
     * Read from "orderTypeCountV2": both the keys and the counts arrive as strings, so callers
     * parse the numbers themselves.
     */
    @SerializedName("orderTypeCountV2")
    private Map<String, String> mOrderTypeCount;

    @SerializedName("userCouponCount")
    private CouponsCountBean mCouponsCount;

    /**
     * A second coin figure, separate from the Integer in mCoinWallet, read from "coinCount" as a
     * double.
     */
    @SerializedName("coinCount")
    private double mCoinCount;
    @SerializedName("invitationCode")
    private String invitationCode;//邀请码
    /**
     * Has no SerializedName, so Gson matches the JSON key by the field name
     * "subscribedOnlineCourse".
     */
    private List<OnlineCourse> subscribedOnlineCourse;//我订阅的各个科目课程
    /**
     * Newer coupon count model from "userCouponCountModel", kept alongside the older mCouponsCount
     * from "userCouponCount"; each is filled only if its own key is present.
     */
    @SerializedName("userCouponCountModel")
    private CouponsCountBeanV2 userCouponCountModel;
    /**
     * Read from "totalIncome"; stays 0.0 when the key is missing, because it is a primitive.
     */
    @SerializedName("totalIncome")
    private double mTotalIncome;

    public AmountWallet getAmountWallet() {
        return mAmountWallet;
    }

    public double getCoinCount() {
        return mCoinCount;
    }

    public CoinWallet getCoinWallet() {
        return mCoinWallet;
    }

    public CouponsCountBean getCouponsCount() {
        return mCouponsCount;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public Map<String, String> getOrderTypeCount() {
        return mOrderTypeCount;
    }

    public PunchCard getPunchCard() {
        return mPunchCard;
    }

    public List<OnlineCourse> getSubscribedOnlineCourse() {
        return subscribedOnlineCourse;
    }

    public double getTotalIncome() {
        return mTotalIncome;
    }

    public CouponsCountBeanV2 getUserCouponCountModel() {
        return userCouponCountModel;
    }

    public void setAmountWallet(AmountWallet amountWallet) {
        mAmountWallet = amountWallet;
    }

    public void setCoinCount(double coinCount) {
        mCoinCount = coinCount;
    }

    public void setCoinWallet(CoinWallet coinWallet) {
        mCoinWallet = coinWallet;
    }

    public void setCouponsCount(CouponsCountBean couponsCount) {
        mCouponsCount = couponsCount;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setOrderTypeCount(Map<String, String> orderTypeCount) {
        mOrderTypeCount = orderTypeCount;
    }

    public void setPunchCard(PunchCard punchCard) {
        mPunchCard = punchCard;
    }

    public void setSubscribedOnlineCourse(List<OnlineCourse> subscribedOnlineCourse) {
        this.subscribedOnlineCourse = subscribedOnlineCourse;
    }

    public void setTotalIncome(double mTotalIncome) {
        this.mTotalIncome = mTotalIncome;
    }

    public void setUserCouponCountModel(CouponsCountBeanV2 userCouponCountModel) {
        this.userCouponCountModel = userCouponCountModel;
    }
}
