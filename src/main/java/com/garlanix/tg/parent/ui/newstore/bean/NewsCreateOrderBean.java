/*
 * Holds an order record as plain mutable state: identity and user fields, four int status codes,
 * address and coupon ids, amounts, a remaining-time count and a list of OrderProductModelsBean
 * rows, each exposed through a getter and setter pair with no checks and no derived values.
 * OrderProductModelsBean repeats the amount fields for each product and adds a commission rate. No
 * code links the status fields to one another or the order totals to the rows, so keeping them
 * consistent is left to whoever fills the bean.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import java.util.List;

/**
 * Every setter writes only its own field; for example, setStatus(2) changes status alone, and
 * payStatus, shippingStatus and verificationStatus keep their earlier values.
 */
public class NewsCreateOrderBean {

    /**
     * addressId and userCouponId are plain ints, so an unset reference reads as 0 and cannot be
     * told apart from a stored 0.
     */
    private int addressId;
    private int addresseeFlag;
    private int couponCardNum;
    /**
     * The timestamps are longs, so values beyond the int range fit; they are stored as given and
     * are not updated when other setters run.
     */
    private long dateCreated;
    private int id;
    private long lastUpdated;
    private int onlineCourseNum;
    /**
     * The list is stored and returned by reference without copying, and it is null rather than
     * empty until set.
     */
    private List<OrderProductModelsBean> orderProductModels;
    /**
     * payStatus, shippingStatus, status and verificationStatus are independent ints, and no method
     * restricts their values.
     */
    private int payStatus;
    private int shippingStatus;
    private int status;
    private int userCouponId;
    private int userId;
    /**
     * userName and userPhone are null until set; nothing here checks their format.
     */
    private String userName;
    private String userPhone;
    private int userVip;
    private int verificationStatus;
    private double vipReduceAmount;
    /**
     * Amounts are doubles, so a sum of row amounts can differ from a stored total in the last
     * digits; compare them with a tolerance rather than ==.
     */
    private double payAmount;
    /**
     * leftTime is a plain int with no unit stated in the code; it does not count down by itself,
     * so a later read returns the value that was last set.
     */
    private int leftTime;
    private double totalAmount;

    public int getAddressId() {
        return addressId;
    }

    public int getAddresseeFlag() {
        return addresseeFlag;
    }

    public int getCouponCardNum() {
        return couponCardNum;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public int getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public int getOnlineCourseNum() {
        return onlineCourseNum;
    }

    public List<OrderProductModelsBean> getOrderProductModels() {
        return orderProductModels;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getUserCouponId() {
        return userCouponId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getUserVip() {
        return userVip;
    }

    public int getVerificationStatus() {
        return verificationStatus;
    }

    public double getVipReduceAmount() {
        return vipReduceAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAddresseeFlag(int addresseeFlag) {
        this.addresseeFlag = addresseeFlag;
    }

    public void setCouponCardNum(int couponCardNum) {
        this.couponCardNum = couponCardNum;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setOnlineCourseNum(int onlineCourseNum) {
        this.onlineCourseNum = onlineCourseNum;
    }

    public void setOrderProductModels(List<OrderProductModelsBean> orderProductModels) {
        this.orderProductModels = orderProductModels;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setShippingStatus(int shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserVip(int userVip) {
        this.userVip = userVip;
    }

    public void setVerificationStatus(int verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    public void setVipReduceAmount(double vipReduceAmount) {
        this.vipReduceAmount = vipReduceAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * A per-product row of an order: id and timestamps, product id, image and title, an int
     * status, and totalAmount, payAmount, vipReduceAmount and commissionRate as doubles; being
     * static, rows can be built without an outer NewsCreateOrderBean.
     */
    public static class OrderProductModelsBean {
        /**
         * The rate is stored as given and is never applied to an amount in this class, so any
         * commission figure must be computed by the caller.
         */
        private double commissionRate;
        private long dateCreated;
        private int id;
        private long lastUpdated;
        private double payAmount;
        private int productId;
        private String productImg;
        private String productTitle;
        private int status;
        private double totalAmount;
        /**
         * Like the row totals, this value is not added into the outer order's amounts by any code
         * here.
         */
        private double vipReduceAmount;

        public double getCommissionRate() {
            return commissionRate;
        }

        public long getDateCreated() {
            return dateCreated;
        }

        public int getId() {
            return id;
        }

        public long getLastUpdated() {
            return lastUpdated;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public int getStatus() {
            return status;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getVipReduceAmount() {
            return vipReduceAmount;
        }

        public void setCommissionRate(double commissionRate) {
            this.commissionRate = commissionRate;
        }

        public void setDateCreated(long dateCreated) {
            this.dateCreated = dateCreated;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastUpdated(long lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setVipReduceAmount(double vipReduceAmount) {
            this.vipReduceAmount = vipReduceAmount;
        }
    }
}
