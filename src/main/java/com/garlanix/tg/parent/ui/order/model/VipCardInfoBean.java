/*
 * Wraps a single VipcardModelBean that holds one card's serial, status, owner and timestamps. The
 * outer object only stores and returns that reference, so getVipcardModel() gives null until
 * setVipcardModel runs. Neither class implements Serializable, unlike most beans in this package,
 * so Java serialization of either one throws NotSerializableException.
 */
package com.garlanix.tg.parent.ui.order.model;

public class VipCardInfoBean {

    private VipcardModelBean vipcardModel;

    public VipcardModelBean getVipcardModel() {
        return vipcardModel;
    }

    public void setVipcardModel(VipcardModelBean vipcardModel) {
        this.vipcardModel = vipcardModel;
    }

    /**
     * Static, so instances exist without an outer VipCardInfoBean and can be set on any wrapper.
     */
    public static class VipcardModelBean {

        /**
         * The four time fields are longs that start at 0, so an unset time cannot be told apart
         * from a stored 0.
         */
        private long activeTime;
        /**
         * cardSn is the only String field; id, sourceType, status and userId are ints.
         */
        private String cardSn;
        private long dateCreated;
        private long expiredTime;
        private int id;
        private long lastUpdated;
        private int sourceType;
        private int status;
        /**
         * An int user id here, while SchoolOrderBatchBean keeps its userId as a long, so moving a
         * value from that bean to this one can overflow past 2147483647.
         */
        private int userId;

        public long getActiveTime() {
            return activeTime;
        }

        public String getCardSn() {
            return cardSn;
        }

        public long getDateCreated() {
            return dateCreated;
        }

        public long getExpiredTime() {
            return expiredTime;
        }

        public int getId() {
            return id;
        }

        public long getLastUpdated() {
            return lastUpdated;
        }

        public int getSourceType() {
            return sourceType;
        }

        public int getStatus() {
            return status;
        }

        public int getUserId() {
            return userId;
        }

        public void setActiveTime(long activeTime) {
            this.activeTime = activeTime;
        }

        public void setCardSn(String cardSn) {
            this.cardSn = cardSn;
        }

        public void setDateCreated(long dateCreated) {
            this.dateCreated = dateCreated;
        }

        public void setExpiredTime(long expiredTime) {
            this.expiredTime = expiredTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastUpdated(long lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
