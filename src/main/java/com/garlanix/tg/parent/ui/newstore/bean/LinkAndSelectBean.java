/*
 * Mutable record of person, school and contact details, mostly ints and strings, each with a plain
 * getter and setter. No method validates, formats or links the values, so school_id and
 * school_name, for example, can disagree if set separately. Numeric fields read 0 and strings null
 * until set.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

/**
 * Neither Serializable nor Parcelable, and without equals or hashCode, so instances compare by
 * identity and cannot travel in an Intent extra as they stand.
 */
public class LinkAndSelectBean {

    /**
     * cdate is a long that reads 0 until set; the class does not fix its unit.
     */
    private long cdate;
    private String class_name;
    private int del_flag;
    private String first_char;
    private int gender;
    private int grade;
    private String grade_name;
    /**
     * has_allergy, del_flag and gender are ints rather than booleans or enums, so the meaning of
     * each number lies with the caller.
     */
    private int has_allergy;
    private int id;
    private String linkman;
    /**
     * Kept as plain text; nothing here checks its format.
     */
    private String linkman_phone;
    private String name;
    private int school_id;
    private String school_name;
    private int type;
    private int u_id;

    public long getCdate() {
        return cdate;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getDel_flag() {
        return del_flag;
    }

    public String getFirst_char() {
        return first_char;
    }

    public int getGender() {
        return gender;
    }

    public int getGrade() {
        return grade;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public int getHas_allergy() {
        return has_allergy;
    }

    public int getId() {
        return id;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkman_phone() {
        return linkman_phone;
    }

    public String getName() {
        return name;
    }

    public int getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public int getType() {
        return type;
    }

    public int getU_id() {
        return u_id;
    }

    public void setCdate(long cdate) {
        this.cdate = cdate;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setDel_flag(int del_flag) {
        this.del_flag = del_flag;
    }

    public void setFirst_char(String first_char) {
        this.first_char = first_char;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public void setHas_allergy(int has_allergy) {
        this.has_allergy = has_allergy;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLinkman_phone(String linkman_phone) {
        this.linkman_phone = linkman_phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setU_id(int u_id) {
        this.u_id = u_id;
    }
}
