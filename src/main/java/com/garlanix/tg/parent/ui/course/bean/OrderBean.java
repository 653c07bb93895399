/*
 * Represents one course order as a Serializable bean that Java serialization can pass around. It
 * is filled either by Gson through objectFromData, using the snake_case keys in the annotations,
 * or by copying every field from an API Order in the second constructor. The fee breakdown is kept
 * as a raw JSON string in feeDetails and is not parsed here. The nested FeeDetail has the same
 * shape as FeeBean.FeeDetail for callers that parse that string themselves.
 */
package com.garlanix.tg.parent.ui.course.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.api.orders.Order;

import java.io.Serializable;

public class OrderBean implements Serializable {
    /**
     * The explicit UID keeps serialized instances readable across builds as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = -7060260577600464481L;

    /**
     * age_id : 11
     * amount : 50000
     * bill_cycle_id : 1
     * breakfast : 8
     * care_type_id : 1
     * child_id : 1
     * class_size_id : 1
     * course_fee : 50000
     * course_id : 1
     * ctime : 1528342161000
     * dinner : 3
     * e_id : 1
     * e_u_id : 1
     * end_time : 1630300800000
     * ent_inviter_id ：1
     * id : 5
     * init_course_fee : 50000
     * init_price : 400
     * insurance_fee : 100
     * lunch : 2
     * meal_fee : 500
     * nightcare_point_id : 2
     * price : 435000
     * quantity : 30
     * start_time : 1528733689000
     * status : 2
     * type : 1
     * u_id : 1
     * user_inviter_id ：1
     */

    @SerializedName(value = "age_id")
    private Integer ageId;
    private Float amount;
    @SerializedName(value = "bill_cycle_id")
    private Integer billCycleId;
    private Float breakfast;
    @SerializedName(value = "care_type_id")
    private Integer careTypeId;
    @SerializedName(value = "child_id")
    private Long childId;
    @SerializedName(value = "class_size_id")
    private Integer classSizeId;
    @SerializedName(value = "course_fee")
    private Float courseFee;
    @SerializedName(value = "course_id")
    private Long courseId;
    /**
     * ctime is the only primitive here, so it reads as 0 when the key is absent. Every other field
     * stays null in that case.
     */
    private long ctime;
    private Float dinner;
    @SerializedName(value = "e_id")
    private Long eId;
    @SerializedName(value = "ent_inviter_id")
    private Long entInviterId;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value. A number such as
     * 1630300800000 arrives as the Double 1.6303008E12, and a string arrives as a String, so
     * readers must check the type before using it.
     */
    @SerializedName(value = "end_time")
    private Object endTime;
    private Long id;
    @SerializedName(value = "init_course_fee")
    private Float initCourseFee;
    @SerializedName(value = "init_price")
    private Float initPrice;
    @SerializedName(value = "insurance_fee")
    private Float insuranceFee;
    private Float lunch;
    @SerializedName(value = "meal_fee")
    private Float mealFee;
    @SerializedName(value = "nightcare_point_id")
    private Integer nightcarePointId;
    private Float price;
    private Float quantity;
    @SerializedName(value = "start_time")
    private Long startTime;
    private Integer status;
    /**
     * These short keys map to camel-case fields, for example "e_u_id" to eUId and "e_id" to eId.
     * The getters and setters use the same capitalisation, such as getEUId.
     */
    @SerializedName(value = "e_u_id")
    private Long eUId;
    private Integer type;
    @SerializedName(value = "u_id")
    private Long uId;
    @SerializedName(value = "user_inviter_id")
    private Long userInviterId;
    /**
     * The sample JSON above has no param_id key, so this field stays null when a response omits
     * it. The Order copy constructor still sets it.
     */
    @SerializedName(value = "param_id")
    private Integer paramId;
    /**
     * 费用明细 json
     */
    @SerializedName(value = "order_detail")
    private String feeDetails;

    /**
     * Parses an order JSON object with a fresh Gson instance. Unknown keys are ignored and
     * malformed input throws JsonSyntaxException.
     */
    public static OrderBean objectFromData(String str) {

        return new Gson().fromJson(str, OrderBean.class);
    }

    /**
     * The empty constructor serves callers that fill the bean with setters. Gson can also build
     * instances through it.
     */
    public OrderBean() {
    }

    /**
     * Copies every field of the API Order through the setters, one per field, so orderData must
     * not be null. If a field is added here, it also needs a matching setter call in this
     * constructor, or beans built from Order will leave it unset.
     */
    public OrderBean(Order orderData) {
        setAgeId(orderData.getAge_id());
        setAmount(orderData.getAmount());
        setBillCycleId(orderData.getBill_cycle_id());
        setBreakfast(orderData.getBreakfast());
        setCareTypeId(orderData.getCare_type_id());
        setChildId(orderData.getChild_id());
        setClassSizeId(orderData.getClass_size_id());
        setCourseFee(orderData.getCourse_fee());
        setCourseId(orderData.getCourse_id());
        setCtime(orderData.getCtime());
        setDinner(orderData.getDinner());
        setEId(orderData.getE_id());
        setEntInviterId(orderData.getEnt_inviter_id());
        setEndTime(orderData.getEnd_time());
        setEUId(orderData.getE_u_id());
        setId(orderData.getId());
        setInitCourseFee(orderData.getInit_course_fee());
        setInitPrice(orderData.getInit_price());
        setInsuranceFee(orderData.getInsurance_fee());
        setLunch(orderData.getLunch());
        setMealFee(orderData.getMeal_fee());
        setParamId(orderData.getParam_id());
        setNightcarePointId(orderData.getNightcare_point_id());
        setPrice(orderData.getPrice());
        setQuantity(orderData.getQuantity());
        setStartTime(orderData.getStart_time());
        setStatus(orderData.getStatus());
        setType(orderData.getType());
        setUId(orderData.getU_id());
        setUserInviterId(orderData.getUser_inviter_id());
        setFeeDetails(orderData.getFeeDetails());
    }

    public Integer getClassSizeId() {
        return classSizeId;
    }

    public void setClassSizeId(Integer classSizeId) {
        this.classSizeId = classSizeId;
    }

    public Float getLunch() {
        return lunch;
    }

    public void setLunch(Float lunch) {
        this.lunch = lunch;
    }

    public Long getEntInviterId() {
        return entInviterId;
    }

    public void setEntInviterId(Long entInviterId) {
        this.entInviterId = entInviterId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getUserInviterId() {
        return userInviterId;
    }

    public void setUserInviterId(Long userInviterId) {
        this.userInviterId = userInviterId;
    }

    public Float getMealFee() {
        return mealFee;
    }

    public void setMealFee(Float mealFee) {
        this.mealFee = mealFee;
    }

    public Long getUId() {
        return uId;
    }

    public void setUId(Long uId) {
        this.uId = uId;
    }

    public Float getInitCourseFee() {
        return initCourseFee;
    }

    public void setInitCourseFee(Float initCourseFee) {
        this.initCourseFee = initCourseFee;
    }

    public Integer getBillCycleId() {
        return billCycleId;
    }

    public void setBillCycleId(Integer billCycleId) {
        this.billCycleId = billCycleId;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Integer getCareTypeId() {
        return careTypeId;
    }

    public void setCareTypeId(Integer careTypeId) {
        this.careTypeId = careTypeId;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public Long getEId() {
        return eId;
    }

    public void setEId(Long eId) {
        this.eId = eId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public Float getInsuranceFee() {
        return insuranceFee;
    }

    public void setInsuranceFee(Float insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public Integer getNightcarePointId() {
        return nightcarePointId;
    }

    public void setNightcarePointId(Integer nightcarePointId) {
        this.nightcarePointId = nightcarePointId;
    }

    /**
     * Returns whatever Gson or the copy constructor stored, which may be a Double, a String or
     * null. See the note on the field.
     */
    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public Float getInitPrice() {
        return initPrice;
    }

    public void setInitPrice(Float initPrice) {
        this.initPrice = initPrice;
    }

    public Float getDinner() {
        return dinner;
    }

    public void setDinner(Float dinner) {
        this.dinner = dinner;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getChildId() {
        return childId;
    }

    public void setChildId(Long childId) {
        this.childId = childId;
    }


    public Long getEUId() {
        return eUId;
    }

    public void setEUId(Long eUId) {
        this.eUId = eUId;
    }

    public Integer getAgeId() {
        return ageId;
    }

    public void setAgeId(Integer ageId) {
        this.ageId = ageId;
    }

    public Float getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(Float breakfast) {
        this.breakfast = breakfast;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the fee breakdown as unparsed JSON text from the "order_detail" key.
     */
    public String getFeeDetails() {
        return feeDetails;
    }

    public void setFeeDetails(String feeDetails) {
        this.feeDetails = feeDetails;
    }

    /**
     * Shape of one entry in the feeDetails JSON: a name, an amount and a type code where 0 is a
     * discount and 1 is a fixed fee. Nothing in this class parses into it; callers decode the
     * feeDetails string into it when needed.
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
