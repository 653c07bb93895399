/*
 * Holds a template's validity setting: a type code, a fixed start and end date, and a count.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class EffectDateSettingModel implements Serializable{
    private int effectType;
    private long startDate;
    private long endDate;
    /**
     * count, startDate and endDate are stored together whatever effectType holds; which of them
     * applies is decided outside this class, and any field left unset reads as 0.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public int getEffectType() {
        return effectType;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        return "EffectDateSettingModel{" +
                "effectType=" + effectType +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", count=" + count +
                '}';
    }
}
