/*
 * Holds one order as it arrives from the server, with every number boxed (Long, Integer, Float,
 * Double) so that a missing key stays null rather than turning into 0. It is Serializable and also
 * Parcelable: writeToParcel turns the whole object, nested EntInfoBean included, into one Gson
 * JSON string, and CREATOR parses that string back, so no field order has to be kept in step by
 * hand. Callers that unbox a getter's value must check it for null first.
 */
package com.garlanix.tg.parent.api.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 订单: one enrolment order as the server sends it (snake_case keys, as the JSON has them): the
 * course chosen (care type, age, class size, pick-up time, billing cycle, meals), its fees and
 * period, and the centre (entInfo). Parcelled as its JSON.
 */
public class OrderList implements Parcelable, Serializable {

    /**
     * The six ids are boxed Longs, each null when its key is missing.
     */
    private Long id;
    private Long e_id;
    private Long e_u_id;
    private Long u_id;
    private Long child_id;
    private Long course_id;
    /**
     * type and status are codes this class does not define. Compare them with equals or after a
     * null check, since == on two Integer objects compares references, and those differ for values
     * outside the cached range of -128 to 127.
     */
    private Integer type;
    private Integer status;
    /**
     * Course holds fields of the same names as primitive ints; here they are boxed Integers and
     * may be null.
     */
    private Integer care_type_id;
    private Integer age_id;
    private Integer class_size_id;
    private Integer nightcare_point_id;
    private Integer bill_cycle_id;
    private Integer param_id;
    /**
     * The meal values, quantity, prices and every fee are boxed Floats, null when missing.
     */
    private Float breakfast;
    private Float lunch;
    private Float dinner;
    private Float quantity;
    private Float price;
    private Float init_price;
    /**
     * Kept as sent; this class never sums the fee fields into it.
     */
    private Float amount;
    private Float course_fee;
    private Float init_course_fee;
    private Float meal_fee;
    private Float insurance_fee;
    /**
     * start_time, end_time and ctime are boxed Longs; this class fixes no unit for them.
     */
    private Long start_time;
    private Long end_time;
    private Long ctime;
    /**
     * Both inviter ids are boxed and null when missing.
     */
    private Long ent_inviter_id;
    private Long user_inviter_id;
    /**
     * Kept as the raw string sent; this class does not parse any structure inside it.
     */
    private String feeDetails;
    /**
     * Null when the JSON has no entInfo object; otherwise Gson fills it as a nested object.
     */
    private EntInfoBean entInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getE_id() {
        return e_id;
    }

    public void setE_id(Long e_id) {
        this.e_id = e_id;
    }

    public Long getE_u_id() {
        return e_u_id;
    }

    public void setE_u_id(Long e_u_id) {
        this.e_u_id = e_u_id;
    }

    public Long getU_id() {
        return u_id;
    }

    public void setU_id(Long u_id) {
        this.u_id = u_id;
    }

    public Long getChild_id() {
        return child_id;
    }

    public void setChild_id(Long child_id) {
        this.child_id = child_id;
    }

    public Long getCourse_id() {
        return course_id;
    }

    public void setCourse_id(Long course_id) {
        this.course_id = course_id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getCare_type_id() {
        return care_type_id;
    }

    public void setCare_type_id(Integer care_type_id) {
        this.care_type_id = care_type_id;
    }

    public Integer getAge_id() {
        return age_id;
    }

    public void setAge_id(Integer age_id) {
        this.age_id = age_id;
    }

    public Integer getClass_size_id() {
        return class_size_id;
    }

    public void setClass_size_id(Integer class_size_id) {
        this.class_size_id = class_size_id;
    }

    public Integer getNightcare_point_id() {
        return nightcare_point_id;
    }

    public void setNightcare_point_id(Integer nightcare_point_id) {
        this.nightcare_point_id = nightcare_point_id;
    }

    public Integer getBill_cycle_id() {
        return bill_cycle_id;
    }

    public void setBill_cycle_id(Integer bill_cycle_id) {
        this.bill_cycle_id = bill_cycle_id;
    }

    public Integer getParam_id() {
        return param_id;
    }

    public void setParam_id(Integer param_id) {
        this.param_id = param_id;
    }

    public Float getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(Float breakfast) {
        this.breakfast = breakfast;
    }

    public Float getLunch() {
        return lunch;
    }

    public void setLunch(Float lunch) {
        this.lunch = lunch;
    }

    public Float getDinner() {
        return dinner;
    }

    public void setDinner(Float dinner) {
        this.dinner = dinner;
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Float getInit_price() {
        return init_price;
    }

    public void setInit_price(Float init_price) {
        this.init_price = init_price;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public Float getCourse_fee() {
        return course_fee;
    }

    public void setCourse_fee(Float course_fee) {
        this.course_fee = course_fee;
    }

    public Float getInit_course_fee() {
        return init_course_fee;
    }

    public void setInit_course_fee(Float init_course_fee) {
        this.init_course_fee = init_course_fee;
    }

    public Float getMeal_fee() {
        return meal_fee;
    }

    public void setMeal_fee(Float meal_fee) {
        this.meal_fee = meal_fee;
    }

    public Float getInsurance_fee() {
        return insurance_fee;
    }

    public void setInsurance_fee(Float insurance_fee) {
        this.insurance_fee = insurance_fee;
    }

    public Long getStart_time() {
        return start_time;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public Long getCtime() {
        return ctime;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public Long getEnt_inviter_id() {
        return ent_inviter_id;
    }

    public void setEnt_inviter_id(Long ent_inviter_id) {
        this.ent_inviter_id = ent_inviter_id;
    }

    public Long getUser_inviter_id() {
        return user_inviter_id;
    }

    public void setUser_inviter_id(Long user_inviter_id) {
        this.user_inviter_id = user_inviter_id;
    }

    public String getFeeDetails() {
        return feeDetails;
    }

    public void setFeeDetails(String feeDetails) {
        this.feeDetails = feeDetails;
    }

    public EntInfoBean getEntInfo() {
        return entInfo;
    }

    public void setEntInfo(EntInfoBean entInfo) {
        this.entInfo = entInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A fresh Gson writes every field, entInfo included, into one JSON string. Gson leaves
        // null fields out by default and reading leaves them null again, so nulls survive the
        // round trip. The flags argument is not used.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<OrderList> CREATOR = new Creator<OrderList>() {
        @Override
        public OrderList createFromParcel(Parcel in) {
            // Reads back the single string written above; Gson sets the fields directly, not
            // through the setters, so any logic added to a setter would not run on this path.
            return new Gson().fromJson(in.readString(), OrderList.class);
        }

        @Override
        public OrderList[] newArray(int size) {
            // Returns an array of nulls for Android to fill.
            return new OrderList[size];
        }
    };

    /**
     * The centre of the order.
     */
    public static class EntInfoBean implements Serializable {
        /**
         * Besides the fields Course.EntInfo has, this bean also holds linkman, lat and lon; lat
         * and lon are boxed Doubles and null when missing.
         */
        private Long id;
        /**
         * The accessors are getuId and setuId, but Gson maps the field uId itself, so renaming the
         * accessors does not change the JSON while renaming the field does.
         */
        private Long uId;
        private String ecode;
        private String name;
        private String linkman;
        private String phone;
        private String address;
        private String doorNum;
        private String logo;
        private Double lat;
        private Double lon;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getuId() {
            return uId;
        }

        public void setuId(Long uId) {
            this.uId = uId;
        }

        public String getEcode() {
            return ecode;
        }

        public void setEcode(String ecode) {
            this.ecode = ecode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDoorNum() {
            return doorNum;
        }

        public void setDoorNum(String doorNum) {
            this.doorNum = doorNum;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLon() {
            return lon;
        }

        public void setLon(Double lon) {
            this.lon = lon;
        }
    }
}
