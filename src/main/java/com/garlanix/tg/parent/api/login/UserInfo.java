/*
 * Holds a user's profile as a serializable bean. The id and phone can only be read. Name, avatar,
 * birthday, gender, address, contact person, contact phone and door number can each be changed
 * through a setter.
 */
package com.garlanix.tg.parent.api.login;

import java.io.Serializable;

/**
 * 用户资料
 */
public class UserInfo implements Serializable {

    /**
     * Boxed, so a profile without an id keeps it null rather than 0.
     */
    private Long id;
    private String name;
    private String phone;
    private String img_url;  // 头像
    /**
     * A primitive of epoch milliseconds, so an unset birthday reads as 0, never null.
     */
    private long birthday;  // 毫秒
    private int gender;
    private String address;
    private String linkman;  // 联系人
    private String linkman_phone;
    private String door_num;  // 门牌号

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public long getBirthday() {
        return birthday;
    }

    /**
     * Takes milliseconds, the same unit the field and getBirthday use.
     */
    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkman_phone() {
        return linkman_phone;
    }

    public void setLinkman_phone(String linkman_phone) {
        this.linkman_phone = linkman_phone;
    }

    public String getDoor_num() {
        return door_num;
    }

    public void setDoor_num(String door_num) {
        this.door_num = door_num;
    }
}
