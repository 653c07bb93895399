/*
 * Holds one card type: a nullable Long id, a name and three int flags, exposed through plain
 * getters and setters with no checks on the values.
 */
package com.garlanix.tg.parent.model.db;

public class CardTypeEntity {
    /**
     * A Long rather than a long, so the id may be null.
     */
    private Long id;

    /**
     * 名称
     */
    private String name;

    /**
     * 是否发送
     */
    private int isent;

    /**
     * 是否孩子自行采集
     */
    private int ischild;

    /**
     * 是否用户自定义
     */
    private int isuser;

    /**
     * Leaves the three int flags at 0 and both name and id at null.
     */
    public CardTypeEntity() {
    }

    public CardTypeEntity(Long id, String name, int isent, int ischild,
                          int isuser) {
        this.id = id;
        this.name = name;
        this.isent = isent;
        this.ischild = ischild;
        this.isuser = isuser;
    }
    public Long getId() {
        return id;
    }

    public int getIschild() {
        return ischild;
    }

    public int getIsent() {
        return isent;
    }

    public int getIsuser() {
        return isuser;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIschild(int ischild) {
        this.ischild = ischild;
    }

    public void setIsent(int isent) {
        this.isent = isent;
    }

    public void setIsuser(int isuser) {
        this.isuser = isuser;
    }

    public void setName(String name) {
        this.name = name;
    }

}
