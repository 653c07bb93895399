/*
 * Holds a settings record read from JSON: a record id, three integer theme-status values and four
 * string values about showing points and daily check-in. Annotated fields take their JSON keys
 * from @SerializedName, the rest are matched by field name, and each value is reached through a
 * plain getter and setter pair.
 */
package com.garlanix.tg.parent.api.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so the whole object can go through Java serialization; every field is a
 * Long, int or String, which are serializable as well.
 */
public class SystemColorSetBean implements Serializable {
    @SerializedName("id")
    private Long id;
    /**
     * The three theme-status fields are primitive ints, so a key absent from the JSON leaves 0
     * rather than null; only id can come back null.
     */
    @SerializedName("userThemeStatus")
    private int userThemeStatus;
    @SerializedName("webThemeStatus")
    private int webThemeStatus;
    @SerializedName("entThemeStatus")
    private int entThemeStatus;
    //是否展示赚积分
    private String integralSwitch;
    //是否开启签到功能
    //0  不开启
    //1  开启
    private String todayCheckInStatus;
    //签到页面URL
    private String checkInPageUrl;
    //已签到的天数
    private String continuousCheckInDays;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserThemeStatus() {
        return this.userThemeStatus;
    }

    public void setUserThemeStatus(int userThemeStatus) {
        this.userThemeStatus = userThemeStatus;
    }

    public int getWebThemeStatus() {
        return this.webThemeStatus;
    }

    public void setWebThemeStatus(int webThemeStatus) {
        this.webThemeStatus = webThemeStatus;
    }

    public int getEntThemeStatus() {
        return this.entThemeStatus;
    }

    public void setEntThemeStatus(int entThemeStatus) {
        this.entThemeStatus = entThemeStatus;
    }

    public String getIntegralSwitch() {
        return this.integralSwitch;
    }

    public void setIntegralSwitch(String integralSwitch) {
        this.integralSwitch = integralSwitch;
    }

    /**
     * The flag is kept as a string, so callers compare it with "0" or "1" as text, not as a
     * number.
     */
    public String getTodayCheckInStatus() {
        return this.todayCheckInStatus;
    }

    public void setTodayCheckInStatus(String todayCheckInStatus) {
        this.todayCheckInStatus = todayCheckInStatus;
    }

    public String getCheckInPageUrl() {
        return this.checkInPageUrl;
    }

    public void setCheckInPageUrl(String checkInPageUrl) {
        this.checkInPageUrl = checkInPageUrl;
    }

    public String getContinuousCheckInDays() {
        return this.continuousCheckInDays;
    }

    public void setContinuousCheckInDays(String continuousCheckInDays) {
        this.continuousCheckInDays = continuousCheckInDays;
    }
}
