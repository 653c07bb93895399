/*
 * Holds the response of a price lookup: an error code, a message, a boolean status and a nested
 * ResultBean with ids and prices. Gson fills it by field name, since it has no SerializedName
 * annotations, so each field's name is the JSON key it reads. MainApi.getPrice returns this type
 * directly, not wrapped in HttpResult, so callers read errorCode, message and status themselves.
 * Absent numeric keys stay 0, the status flag stays false, and absent strings or objects stay
 * null.
 */
package com.garlanix.tg.parent.api.home;

public class GetPrice {

    /**
     * Plain int, so a response without this key reads as 0, which cannot be told apart from a real
     * 0.
     */
    private int errorCode;
    private String message;
    private ResultBean result;
    /**
     * Defaults to false when the key is missing, so check it before reading result.
     */
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Payload of a price response; each field name is also its JSON key, so renaming a field
     * silently stops it from being filled.
     */
    public static class ResultBean {

        /**
         * All ids are int, and any id missing from the JSON stays 0.
         */
        private int price_id;
        private int class_size_id;
        /**
         * Each init_ field pairs with the same field name without the prefix (dprice, hprice,
         * mprice, tprice); all are int, so a fractional price such as 12.5 in the JSON makes Gson
         * throw instead of rounding.
         */
        private int init_dprice;
        private int init_hprice;
        private int dprice;
        private int hprice;
        private int init_mprice;
        private int mprice;
        private int init_tprice;
        private int tprice;
        /**
         * Null when the response has no trial_note key.
         */
        private String trial_note;
        private int trial_price;
        private int age_id;
        private int care_type_id;
        private int nightcare_point_id;
        private int id;

        public int getDprice() {
            return dprice;
        }

        public void setDprice(int dprice) {
            this.dprice = dprice;
        }

        public int getClass_size_id() {
            return class_size_id;
        }

        public void setClass_size_id(int class_size_id) {
            this.class_size_id = class_size_id;
        }

        public int getMprice() {
            return mprice;
        }

        public void setMprice(int mprice) {
            this.mprice = mprice;
        }

        public int getTprice() {
            return tprice;
        }

        public void setTprice(int tprice) {
            this.tprice = tprice;
        }

        public int getPrice_id() {
            return price_id;
        }

        public void setPrice_id(int price_id) {
            this.price_id = price_id;
        }

        public int getNightcare_point_id() {
            return nightcare_point_id;
        }

        public void setNightcare_point_id(int nightcare_point_id) {
            this.nightcare_point_id = nightcare_point_id;
        }

        public String getTrial_note() {
            return trial_note;
        }

        public void setTrial_note(String trial_note) {
            this.trial_note = trial_note;
        }

        public int getInit_hprice() {
            return init_hprice;
        }

        public void setInit_hprice(int init_hprice) {
            this.init_hprice = init_hprice;
        }

        public int getInit_mprice() {
            return init_mprice;
        }

        public void setInit_mprice(int init_mprice) {
            this.init_mprice = init_mprice;
        }

        public int getInit_tprice() {
            return init_tprice;
        }

        public void setInit_tprice(int init_tprice) {
            this.init_tprice = init_tprice;
        }

        public int getTrial_price() {
            return trial_price;
        }

        public void setTrial_price(int trial_price) {
            this.trial_price = trial_price;
        }

        public int getHprice() {
            return hprice;
        }

        public void setHprice(int hprice) {
            this.hprice = hprice;
        }

        public int getCare_type_id() {
            return care_type_id;
        }

        public void setCare_type_id(int care_type_id) {
            this.care_type_id = care_type_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAge_id() {
            return age_id;
        }

        public void setAge_id(int age_id) {
            this.age_id = age_id;
        }

        public int getInit_dprice() {
            return init_dprice;
        }

        public void setInit_dprice(int init_dprice) {
            this.init_dprice = init_dprice;
        }
    }
}
