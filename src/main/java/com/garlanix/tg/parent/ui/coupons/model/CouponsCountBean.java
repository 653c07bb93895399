/*
 * Carries one user's coupon tallies in three categories together with that user's id, all set and
 * read without checks.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class CouponsCountBean implements Serializable{
    private int disableCount;
    private int enableCount;
    private int usedCount;
    /**
     * userId is a boxed Long and may be null while the counts are primitives defaulting to 0;
     * CouponsCountBeanV2 holds its user id as a String instead.
     */
    private Long userId;

    public int getDisableCount() {
        return disableCount;
    }

    public int getEnableCount() {
        return enableCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public Long getUserId() {
        return userId;
    }

    public void setDisableCount(int disableCount) {
        this.disableCount = disableCount;
    }

    public void setEnableCount(int enableCount) {
        this.enableCount = enableCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints userId first, in a different order from the field declarations.
        return "CouponsCountBean{" +
                "userId=" + userId +
                ", enableCount=" + enableCount +
                ", usedCount=" + usedCount +
                ", disableCount=" + disableCount +
                '}';
    }
}
