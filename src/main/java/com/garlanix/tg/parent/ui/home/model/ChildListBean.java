/*
 * Carries one child's profile: class, grade, gender, avatar URL, name, two phone numbers and a
 * family-user flag. It is a Serializable bean with accessors and a toString that prints part of
 * it.
 */
package com.garlanix.tg.parent.ui.home.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java serialization. Every field is a String
 * or an int, so no field blocks it.
 */
public class ChildListBean implements Serializable {

    private String className;
    private int gender;
    private int grade;
    private String gradeName;
    /**
     * The field is named headUrl while its accessors are getHead_url and setHead_url. Field-based
     * mapping and property-based mapping therefore see different names for the same value.
     */
    private String headUrl;
    private int id;
    private String name;
    private String linkman_phone;
    private String phone;
    /**
     * Only a getter exists, so this value is set only by whatever fills the field directly.
     */
    private int hasFamilyUser;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getHead_url() {
        return headUrl;
    }

    public void setHead_url(String head_url) {
        this.headUrl = head_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLinkman_phone() {
        return linkman_phone;
    }

    public void setLinkman_phone(String linkman_phone) {
        this.linkman_phone = linkman_phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getHasFamilyUser() {
        return hasFamilyUser;
    }

    @Override
    public String toString() {
        // Prints only gender, headUrl under the label head_url, grade, name, linkman_phone and id.
        // A null String shows as the text null inside quotes, e.g. ChildListBean{gender=1,
        // head_url='null', grade=3, name='null', linkman_phone='null', id=7}.
        return "ChildListBean{" +
                "gender=" + gender +
                ", head_url='" + headUrl + '\'' +
                ", grade=" + grade +
                ", name='" + name + '\'' +
                ", linkman_phone='" + linkman_phone + '\'' +
                ", id=" + id +
                '}';
    }
}
