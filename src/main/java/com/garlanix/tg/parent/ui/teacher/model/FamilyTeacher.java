/*
 * Holds one teacher entry filled by Gson from JSON. Each field's @SerializedName gives its JSON
 * key, so renaming a Java field is harmless, but changing an annotation breaks parsing of that
 * key. The nested price and tags sit one level down in FamilyTeacherProperty under "homeTutor".
 * Every field has a plain getter and setter with no validation or conversion.
 */
package com.garlanix.tg.parent.ui.teacher.model;

import com.google.gson.annotations.SerializedName;

public class FamilyTeacher {

    @SerializedName("age")
    private int mAge;

    @SerializedName("headUrl")
    private String mAvatar;

    /**
     * The distance is a primitive double, so it reads 0.0 when the JSON has no "distance" key.
     * That value can't be told apart from a real zero distance.
     */
    @SerializedName("distance")
    private double mDistance;

    /**
     * The gender is kept as the raw integer from JSON. GenderType.getGender resolves 1 and 0 to
     * constants and returns null for anything else.
     */
    @SerializedName("gender")
    private int mGender;

    @SerializedName("graduation")
    private int mGraduation;

    @SerializedName("id")
    private String mId;

    @SerializedName("currentIdentity")
    private int mIdentity;

    @SerializedName("name")
    private String mName;

    /**
     * This field is null when the JSON has no "homeTutor" object. Chains such as
     * getProperty().getSalary() therefore need a null check at each step.
     */
    @SerializedName("homeTutor")
    private FamilyTeacherProperty mProperty;

    /**
     * These two fields are boxed Integer and Long, unlike the primitive fields. They stay null
     * when their keys are absent, so unboxing them without a check throws, while missing primitive
     * fields just read 0.
     */
    @SerializedName("workAge")
    private Integer mWorkAge;

    @SerializedName("workingTime")
    private Long mWorkingTime;

    public int getAge() {
        return mAge;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public double getDistance() {
        return mDistance;
    }

    public int getGender() {
        return mGender;
    }

    public int getGraduation() {
        return mGraduation;
    }

    public String getId() {
        return mId;
    }

    public int getIdentity() {
        return mIdentity;
    }

    public String getName() {
        return mName;
    }

    public FamilyTeacherProperty getProperty() {
        return mProperty;
    }

    public Integer getWorkAge() {
        return mWorkAge;
    }

    public Long getWorkingTime() {
        return mWorkingTime;
    }

    public void setAge(int age) {
        mAge = age;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setDistance(double distance) {
        mDistance = distance;
    }

    public void setGender(int gender) {
        mGender = gender;
    }

    public void setGraduation(int graduation) {
        mGraduation = graduation;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setIdentity(int identity) {
        mIdentity = identity;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setProperty(FamilyTeacherProperty property) {
        mProperty = property;
    }

    public void setWorkAge(Integer workAge) {
        mWorkAge = workAge;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to assign the field rather
     * than the parameter.
     */
    public void setWorkingTime(Long mWorkingTime) {
        this.mWorkingTime = mWorkingTime;
    }
}
