/*
 * Plain, serializable record of an organisation's profile: address, name, average score,
 * coordinates, intro, phone, logo, id, agent id and code. It has no annotations, so any
 * reflection-based mapping uses the field names as they stand, including the snake-case
 * average_score. Each field has a matching getter and setter. toString prints only part of the
 * fields.
 */
package com.garlanix.tg.parent.ui.course.model;

import java.io.Serializable;

/**
 * Serializable, so every field is written by Java serialization; all the fields are Strings or
 * primitives.
 */
public class EntInfo implements Serializable {

    private String address;
    private String name;
    /**
     * The snake-case name carries over into getAverage_score and setAverage_score.
     */
    private double average_score;
    /**
     * Both coordinates default to 0.0 when they are never set, which is a valid map position, not
     * a missing value.
     */
    private double lat;
    private double lon;
    private String intro;
    private String phone;
    private String logo;
    private String id;
    private String agentId;
    private String entCode;

    public String getAddress() {
        return address;
    }

    public String getAgentId() {
        return agentId;
    }

    public double getAverage_score() {
        return average_score;
    }

    public String getEntCode() {
        return entCode;
    }

    public String getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public double getLat() {
        return lat;
    }

    public String getLogo() {
        return logo;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAverage_score(double average_score) {
        this.average_score = average_score;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // Omits phone, agentId and entCode. It prints id without quotes while quoting the other
        // strings, so a null id prints as null and an empty id prints as nothing.
        return "EntInfo{" +
                "average_score=" + average_score +
                ", lon=" + lon +
                ", intro='" + intro + '\'' +
                ", logo='" + logo + '\'' +
                ", id=" + id +
                ", lat=" + lat +
                ", address='" + address + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

}
