/*
 * Mutable holder for one advertising entry's attributes, every one of them kept as a String and
 * read or replaced through a plain getter and setter pair. No method parses, validates or derives
 * anything, so each value comes back exactly as it was set, and any field never set reads as null.
 * Instances carry no shared state and need no particular call order.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

/**
 * Unlike several beans beside it, the class implements neither Serializable nor Parcelable, so it
 * cannot be put into an Intent or Bundle as an extra without conversion. It also inherits equals
 * and hashCode, so two instances with equal fields still compare as different.
 */
public class AdListBean {

    private String advert_grade_rule_model_list;
    private String advert_location_rule_list;
    /**
     * Flags such as this one, is_need_login and is_on_line are strings rather than booleans, so
     * callers decide which text counts as set; the bean never compares them.
     */
    private String all_grade_flag;
    private String android_above;
    /**
     * Timestamps here and in start_time, end_time and last_updated stay as unparsed text, so any
     * ordering or time-window check has to convert them first; a null value means the field was
     * never filled.
     */
    private String date_created;
    private String end_time;
    private String id;
    private String ios_above;
    private String is_need_login;
    private String is_on_line;
    private String last_updated;
    private String location_rule_level;
    private String position_id;
    private String start_time;
    private String status;
    private String thumb;
    private String title;
    private String url;

    public String getAdvert_grade_rule_model_list() {
        return advert_grade_rule_model_list;
    }

    public String getAdvert_location_rule_list() {
        return advert_location_rule_list;
    }

    public String getAll_grade_flag() {
        return all_grade_flag;
    }

    public String getAndroid_above() {
        return android_above;
    }

    public String getDate_created() {
        return date_created;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getIos_above() {
        return ios_above;
    }

    public String getIs_need_login() {
        return is_need_login;
    }

    public String getIs_on_line() {
        return is_on_line;
    }

    public String getLast_updated() {
        return last_updated;
    }

    public String getLocation_rule_level() {
        return location_rule_level;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAdvert_grade_rule_model_list(String advert_grade_rule_model_list) {
        this.advert_grade_rule_model_list = advert_grade_rule_model_list;
    }

    public void setAdvert_location_rule_list(String advert_location_rule_list) {
        this.advert_location_rule_list = advert_location_rule_list;
    }

    public void setAll_grade_flag(String all_grade_flag) {
        this.all_grade_flag = all_grade_flag;
    }

    public void setAndroid_above(String android_above) {
        this.android_above = android_above;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIos_above(String ios_above) {
        this.ios_above = ios_above;
    }

    public void setIs_need_login(String is_need_login) {
        this.is_need_login = is_need_login;
    }

    public void setIs_on_line(String is_on_line) {
        this.is_on_line = is_on_line;
    }

    public void setLast_updated(String last_updated) {
        this.last_updated = last_updated;
    }

    public void setLocation_rule_level(String location_rule_level) {
        this.location_rule_level = location_rule_level;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
