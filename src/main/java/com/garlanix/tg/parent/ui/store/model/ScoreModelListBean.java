/*
 * Stores one score entry: an id, a dId, the score as a double and a dName, with accessors and a
 * toString.
 */
package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;

public class ScoreModelListBean implements Serializable {

    /**
     * The ids are boxed Long and can be null, so unboxing one into a long throws
     * NullPointerException. The score is a primitive and reads 0.0 when never set.
     */
    private Long id;
    private Long dId;
    private double score;
    private String dName;

    public Long getDId() {
        return dId;
    }

    public String getDName() {
        return dName;
    }

    public Long getId() {
        return id;
    }

    public double getScore() {
        return score;
    }

    public void setDId(Long dId) {
        this.dId = dId;
    }

    public void setDName(String dName) {
        this.dName = dName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setScore(double score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "ScoreModelListBean{" +
                "id=" + id +
                ", dId=" + dId +
                ", score=" + score +
                ", dName='" + dName + '\'' +
                '}';
    }
}
