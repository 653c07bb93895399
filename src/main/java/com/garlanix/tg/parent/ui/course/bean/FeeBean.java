/*
 * Holds the fee quote for a course order as parsed by Gson from one JSON object. The quote covers
 * totals, separate course, meal and insurance fees, the "init" values beside their counterparts, a
 * time range, and a list of line items. Each FeeDetail item carries a type code, and DISCOUNT_TYPE
 * and FEE_TYPE name the two codes described on FeeDetail.type. The class holds data only and does
 * no arithmetic between the amounts.
 */
package com.garlanix.tg.parent.ui.course.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeeBean {

    /**
     * entUId : 50180
     * param_id : 7
     * amount : 9547.5
     * work_days : 20
     * end_time : 1571882340000
     * start_time : 1568771940000
     */

    private Float amount;
    /**
     * Most fields are boxed, so an absent key leaves them null. Callers should check for null
     * before unboxing.
     */
    @SerializedName(value = "work_days")
    private Integer workDays;
    @SerializedName(value = "course_fee")
    private Float courseFee;
    @SerializedName(value = "param_id")
    private Integer paramId;
    @SerializedName(value = "insurance_fee")
    private Float insuranceFee;
    @SerializedName(value = "init_amount")
    private Float initAmount;
    /**
     * endTime and startTime are primitive longs, so a response without these keys gives 0, never
     * null.
     */
    @SerializedName(value = "end_time")
    private long endTime;
    @SerializedName(value = "start_time")
    private long startTime;
    @SerializedName(value = "init_price")
    private Float initPrice;
    @SerializedName(value = "init_course_fee")
    private Float initCourseFee;
    @SerializedName(value = "inviter_phone")
    private String inviterPhone;
    @SerializedName(value = "meal_fee")
    private Float mealFee;
    @SerializedName(value = "trial_price")
    private Float trialPrice;
    private Float price;
    /**
     * This has no SerializedName, so Gson reads it from the key "hasInviter", written in camel
     * case unlike most keys here.
     */
    private boolean hasInviter; //是否有邀请人
    /**
     * Gson binds the key "isFirstOrder" to this field. The getter is named isIsFirstOrder, so bean
     * tools that derive property names from getters will see a different name.
     */
    private boolean isFirstOrder;//是否首单
    /**
     * The line items come from the camel-case key "orderDetail" as a JSON array. OrderBean keeps
     * its detail under "order_detail" as a raw string instead.
     */
    @SerializedName(value = "orderDetail")
    private List<FeeDetail> feeDetails;
    /**
     * These two constants match the codes in FeeDetail.type: 0 marks a discount line and 1 marks a
     * fixed fee line.
     */
    public static final int DISCOUNT_TYPE = 0;//折扣类型
    public static final int FEE_TYPE = 1;//费用类型

    /**
     * Parses the quote with a new Gson instance; malformed JSON throws JsonSyntaxException.
     */
    public static FeeBean objectFromData(String str) {

        return new Gson().fromJson(str, FeeBean.class);
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public Float getInsuranceFee() {
        return insuranceFee;
    }

    public void setInsuranceFee(Float insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public Float getInitAmount() {
        return initAmount;
    }

    public void setInitAmount(Float initAmount) {
        this.initAmount = initAmount;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Float getInitPrice() {
        return initPrice;
    }

    public void setInitPrice(Float initPrice) {
        this.initPrice = initPrice;
    }

    public String getInviterPhone() {
        return inviterPhone;
    }

    public void setInviterPhone(String inviterPhone) {
        this.inviterPhone = inviterPhone;
    }

    public Float getMealFee() {
        return mealFee;
    }

    public void setMealFee(Float mealFee) {
        this.mealFee = mealFee;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Float getInitCourseFee() {
        return initCourseFee;
    }

    public void setInitCourseFee(Float initCourseFee) {
        this.initCourseFee = initCourseFee;
    }

    public Float getTrialPrice() {
        return trialPrice;
    }

    public void setTrialPrice(Float trialPrice) {
        this.trialPrice = trialPrice;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public boolean isHasInviter() {
        return hasInviter;
    }

    public void setHasInviter(boolean hasInviter) {
        this.hasInviter = hasInviter;
    }

    public boolean isIsFirstOrder() {
        return isFirstOrder;
    }

    public void setIsFirstOrder(boolean isFirstOrder) {
        this.isFirstOrder = isFirstOrder;
    }

    public Integer getWorkDays() {
        return workDays;
    }

    public void setWorkDays(Integer workDays) {
        this.workDays = workDays;
    }

    public Float getCourseFee() {
        return courseFee;
    }

    public void setCourseFee(Float courseFee) {
        this.courseFee = courseFee;
    }

    public Integer getParamId() {
        return paramId;
    }

    public void setParamId(Integer paramId) {
        this.paramId = paramId;
    }

    public List<FeeDetail> getFeeDetails() {
        return feeDetails;
    }

    public void setFeeDetails(List<FeeDetail> feeDetails) {
        this.feeDetails = feeDetails;
    }

    /**
     * One line of the fee breakdown. Gson fills it from the "name", "money" and "type" keys, and
     * type is compared with DISCOUNT_TYPE or FEE_TYPE.
     */
    public static class FeeDetail {
        private String name;
        private Float money;
        /**
         * 类型 1固定费用 0折扣
         */
        private Integer type;
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Float getMoney() {
            return money;
        }

        public void setMoney(Float money) {
            this.money = money;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
