/*
 * Holds one advertisement record as plain fields, each with a getter and a setter, and no other
 * logic. Most numeric fields, ids and flags included, are stored as double. date_created and
 * last_updated are long, and the two rule lists have no element type. With no annotations, a
 * field-based JSON mapper would match keys to these exact snake_case names.
 */
package com.garlanix.tg.parent.ui.home.model;

import java.util.List;

public class BillAdBean {

    /**
     * Stored as double, so an integral value such as 3 reads back as 3.0. Comparing with an int
     * literal is still exact for whole numbers up to 2^53.
     */
    private double position_id;
    private String title;
    /**
     * status, is_need_login and is_on_line are flags held as double. No accessor turns them into a
     * boolean, so callers compare the number themselves.
     */
    private double status;
    private double is_need_login;
    private String applet_above;
    private String thumb;
    private double id;
    private double is_on_line;
    /**
     * end_time and start_time are double while date_created and last_updated are long, so
     * comparing across the two pairs needs a cast.
     */
    private double end_time;
    private double location_rule_level;
    private String applet_below;
    private long date_created;
    private long last_updated;
    private double ad_index;
    private String url;
    private double start_time;
    /**
     * The element type is unspecified (List<?>). Callers can read elements only as Object, and
     * through this type they can add nothing but null.
     */
    private List<?> advert_grade_rule_model_list;
    private List<?> advert_location_rule_list;

    public double getPosition_id() {
        return position_id;
    }

    public String getTitle() {
        return title;
    }

    public double getStatus() {
        return status;
    }

    public double getIs_need_login() {
        return is_need_login;
    }

    public String getApplet_above() {
        return applet_above;
    }

    public String getThumb() {
        return thumb;
    }

    public double getId() {
        return id;
    }

    public double getIs_on_line() {
        return is_on_line;
    }

    public double getEnd_time() {
        return end_time;
    }

    public double getLocation_rule_level() {
        return location_rule_level;
    }

    public String getApplet_below() {
        return applet_below;
    }

    public long getDate_created() {
        return date_created;
    }

    public long getLast_updated() {
        return last_updated;
    }

    public double getAd_index() {
        return ad_index;
    }

    public String getUrl() {
        return url;
    }

    public double getStart_time() {
        return start_time;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show in this bean.
     */
    public List<?> getAdvert_grade_rule_model_list() {
        return advert_grade_rule_model_list;
    }

    public List<?> getAdvert_location_rule_list() {
        return advert_location_rule_list;
    }

    public void setPosition_id(double position_id) {
        this.position_id = position_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    public void setIs_need_login(double is_need_login) {
        this.is_need_login = is_need_login;
    }

    public void setApplet_above(String applet_above) {
        this.applet_above = applet_above;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setId(double id) {
        this.id = id;
    }

    public void setIs_on_line(double is_on_line) {
        this.is_on_line = is_on_line;
    }

    public void setEnd_time(double end_time) {
        this.end_time = end_time;
    }

    public void setLocation_rule_level(double location_rule_level) {
        this.location_rule_level = location_rule_level;
    }

    public void setApplet_below(String applet_below) {
        this.applet_below = applet_below;
    }

    public void setDate_created(long date_created) {
        this.date_created = date_created;
    }

    public void setLast_updated(long last_updated) {
        this.last_updated = last_updated;
    }

    public void setAd_index(double ad_index) {
        this.ad_index = ad_index;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStart_time(double start_time) {
        this.start_time = start_time;
    }

    /**
     * Stores the caller's list reference as given rather than a copy, so later changes to that
     * list are seen here.
     */
    public void setAdvert_grade_rule_model_list(List<?> advert_grade_rule_model_list) {
        this.advert_grade_rule_model_list = advert_grade_rule_model_list;
    }

    public void setAdvert_location_rule_list(List<?> advert_location_rule_list) {
        this.advert_location_rule_list = advert_location_rule_list;
    }
}
