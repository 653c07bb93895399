/*
 * Holds the full detail record of one school as Gson fills it from JSON: location ids,
 * coordinates, contact data, descriptive text, a list of notices and a list of URL strings. It is
 * Serializable, so the whole record can be passed between components as one object. The accessors
 * read and write the fields directly with no checks, so any string or list field stays null when
 * the JSON leaves it out.
 */
package com.garlanix.tg.parent.ui.school.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SchoolDetailBean implements Serializable {
    private String address;
    private List<String> admissionsGradesStr;
    private int areaId;
    private int cityId;
    private String content;
    private int id;
    private double lat;
    private double lon;
    private String logoUrl;
    /**
     * Boxed Integer, so a JSON record without "nature" leaves this null rather than 0; code that
     * unboxes getNature must check for null first.
     */
    private Integer nature;
    private String phone;
    private int provinceId;
    private String schoolName;
    /**
     * Gson matches the JSON key "schoolNoticeModels" through this annotation, not the field name,
     * so renaming the field does not change parsing but changing the annotation value does.
     */
    @SerializedName("schoolNoticeModels")
    private List<SchoolNoticeBean> mSchoolNoticeList;
    private int status;
    /**
     * Filled from the JSON key "urlList"; it stays null when that key is absent, not an empty
     * list.
     */
    @SerializedName("urlList")
    private List<String> urls;

    public String getAddress() {
        return address;
    }

    public List<String> getAdmissionsGradesStr() {
        return admissionsGradesStr;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public double getLon() {
        return lon;
    }

    public Integer getNature() {
        return nature;
    }

    public String getPhone() {
        return phone;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public List<SchoolNoticeBean> getSchoolNoticeList() {
        return mSchoolNoticeList;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdmissionsGradesStr(List<String> admissionsGradesStr) {
        this.admissionsGradesStr = admissionsGradesStr;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLat(long lat) {
        this.lat = lat;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setLon(long lon) {
        this.lon = lon;
    }

    /**
     * The int argument is boxed into the Integer field, so after this call getNature no longer
     * returns null.
     */
    public void setNature(int nature) {
        this.nature = nature;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolNoticeList(List<SchoolNoticeBean> schoolNoticeList) {
        mSchoolNoticeList = schoolNoticeList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
