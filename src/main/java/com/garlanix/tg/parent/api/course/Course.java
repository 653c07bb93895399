/*
 * Serializable bean for one enrolled course, with a getter and setter for every field and four
 * nested beans: the centre (EntInfo), display labels (KeyValue, held in dt), the child and the
 * parent. Coded values are stored as ints on the course, while dt carries their readable labels as
 * strings under snake_case names. Ids and leftdays are boxed Longs that can be null; every other
 * number is a primitive that reads 0 when unset.
 */
package com.garlanix.tg.parent.api.course;

import java.io.Serializable;

/**
 * 我的课程: one enrolled centre course of a child (care type, billing, period, meals, centre, child),
 * with "dt" holding the display names of its coded fields.
 */
public class Course implements Serializable {

    /**
     * Boxed Long, so it is null when never set, and unboxing it, as in long id = getId(), then
     * throws a NullPointerException.
     */
    private Long id;
    /**
     * Boxed like id and may be null; its accessors are getEId and setEId.
     */
    private Long eId;
    /**
     * This code and the next three have labels in dt under matching snake_case names, for example
     * careTypeId here and dt.care_type_id.
     */
    private int careTypeId;
    private int ageId;
    private int classSizeId;
    private int nightcarePointId;
    /**
     * Unlike the four codes above, the billing cycle has no label field in KeyValue.
     */
    private int billCycleId;
    /**
     * The three meal values are primitive floats, so an unset value reads as 0, not null.
     */
    private float breakfast;
    private float lunch;
    private float dinner;
    /**
     * startTime and endTime are primitive longs that default to 0; this class fixes no unit for
     * them.
     */
    private long startTime;
    private long endTime;
    /**
     * Boxed, unlike the other counts here, so callers must check for null before doing arithmetic
     * on it.
     */
    private Long leftdays;
    /**
     * Primitive int, 0 when unset; the meaning of each status value is not defined in this class.
     */
    private int refundStatus;
    private String childName;
    /**
     * This field and the three nested beans below it are null when not set, so callers check each
     * one before reading its fields.
     */
    private EntInfo entInfo;
    /**
     * This class never fills it from the int codes; it is set as a whole through setDt.
     */
    private KeyValue dt;
    private ChildInfo childInfo;
    private UserInfo userInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEId() {
        return eId;
    }

    public void setEId(Long eId) {
        this.eId = eId;
    }

    public int getCareTypeId() {
        return careTypeId;
    }

    public void setCareTypeId(int careTypeId) {
        this.careTypeId = careTypeId;
    }

    public int getAgeId() {
        return ageId;
    }

    public void setAgeId(int ageId) {
        this.ageId = ageId;
    }

    public int getClassSizeId() {
        return classSizeId;
    }

    public void setClassSizeId(int classSizeId) {
        this.classSizeId = classSizeId;
    }

    public int getNightcarePointId() {
        return nightcarePointId;
    }

    public void setNightcarePointId(int nightcarePointId) {
        this.nightcarePointId = nightcarePointId;
    }

    public int getBillCycleId() {
        return billCycleId;
    }

    public void setBillCycleId(int billCycleId) {
        this.billCycleId = billCycleId;
    }

    public float getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(float breakfast) {
        this.breakfast = breakfast;
    }

    public float getLunch() {
        return lunch;
    }

    public void setLunch(float lunch) {
        this.lunch = lunch;
    }

    public float getDinner() {
        return dinner;
    }

    public void setDinner(float dinner) {
        this.dinner = dinner;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Long getLeftdays() {
        return leftdays;
    }

    public void setLeftdays(Long leftdays) {
        this.leftdays = leftdays;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public EntInfo getEntInfo() {
        return entInfo;
    }

    public void setEntInfo(EntInfo entInfo) {
        this.entInfo = entInfo;
    }

    public KeyValue getDt() {
        return dt;
    }

    public void setDt(KeyValue dt) {
        this.dt = dt;
    }

    public ChildInfo getChildInfo() {
        return childInfo;
    }

    public void setChildInfo(ChildInfo childInfo) {
        this.childInfo = childInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The centre of the course.
     */
    public static class EntInfo implements Serializable {
        /**
         * Ids here are boxed Longs that may be null; the getter is spelled getuId and the setter
         * setUId.
         */
        private Long id;
        private Long uId;
        private String ecode;
        private String name;
        private String address;
        private String doorNum;
        private String logo;
        private String phone;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getuId() {
            return uId;
        }

        public void setUId(Long uId) {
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Display names of the coded fields (care type, age, class size, pick-up time).
     */
    public static class KeyValue implements Serializable {
        /**
         * Each field holds a display string, not a number, for the Course code of the same name.
         */
        private String care_type_id;
        private String age_id;
        private String class_size_id;
        private String nightcare_point_id;

        public String getCare_type_id() {
            return care_type_id;
        }

        public void setCare_type_id(String care_type_id) {
            this.care_type_id = care_type_id;
        }

        public String getAge_id() {
            return age_id;
        }

        public void setAge_id(String age_id) {
            this.age_id = age_id;
        }

        public String getClass_size_id() {
            return class_size_id;
        }

        public void setClass_size_id(String class_size_id) {
            this.class_size_id = class_size_id;
        }

        public String getNightcare_point_id() {
            return nightcare_point_id;
        }

        public void setNightcare_point_id(String nightcare_point_id) {
            this.nightcare_point_id = nightcare_point_id;
        }
    }

    /**
     * The enrolled child.
     */
    public static class ChildInfo implements Serializable {
        /**
         * The id is a boxed Long; name, idCard and headUrl are strings kept as given, with no
         * checks here.
         */
        private Long id;
        private String name;
        private String idCard;
        private String headUrl;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }
    }

    /**
     * The parent who enrolled.
     */
    public static class UserInfo implements Serializable {
        /**
         * Only the parent's name is held.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
