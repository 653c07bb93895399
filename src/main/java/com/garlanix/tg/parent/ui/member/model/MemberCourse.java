package com.garlanix.tg.parent.ui.member.model;

import java.io.Serializable;

/**
 * 会员课程: a course of the member center (the member's own course or a recommended one), with its
 * normal and member prices as the server sends them (numbers as text).
 */
public class MemberCourse implements Serializable {

    private String id;
    private String name;
    private String courseDes;
    private String cover;
    /**
     * Both prices are kept as the text received and may be null. Parse them before comparing them
     * or computing a difference.
     */
    private String price;
    private String vipPrice;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCourseDes() {
        return courseDes;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getVipPrice() {
        return vipPrice;
    }
}
