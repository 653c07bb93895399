/*
 * Holds one allergy row: a nullable Integer id, a name and a sequence number, each read and
 * written through plain getters and setters. AllergyEntityDao fills it from the dt_allergy table
 * and binds it back.
 */
package com.garlanix.tg.parent.model.db;

public class AllergyEntity {

    private Integer id;

    /**
     * 过敏名称
     */
    private String name;

    /**
     * 序号
     */
    private Integer seq;

    public AllergyEntity(Integer id, String name, Integer seq) {
        this.id = id;
        this.name = name;
        this.seq = seq;
    }

    public AllergyEntity() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }
}
