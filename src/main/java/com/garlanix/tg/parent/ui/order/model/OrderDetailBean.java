/*
 * Holds one order's details as a mutable bean: scalar fields for amounts, status codes, times and
 * popup text, plus nested static beans for the address, product lines, per-product user entries
 * and delivery state. Every class here implements Serializable, so a whole order can be written
 * with Java serialization as long as each list set on it is itself a Serializable implementation.
 * No method computes or checks anything: each getter returns the stored field and each setter
 * overwrites it. Any consistency between fields, such as totalAmount against payAmount, is up to
 * whoever fills the object. The one Gson annotation maps the JSON key status onto
 * VpDeliveryStatusBean.statusX; if Gson fills the other fields, it takes their JSON keys from
 * their own names.
 */
package com.garlanix.tg.parent.ui.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's members. Adding, removing
 * or retyping a field changes that number, and bytes written before the change then fail to
 * deserialize with InvalidClassException.
 */
public class OrderDetailBean implements Serializable {

    /**
     * Stays null until it is set or filled from data; the getter does not substitute an empty
     * address, so callers must check for null before reading its parts.
     */
    private AddressModelBean addressModel;
    private int addresseeFlag;
    private int couponCardNum;
    /**
     * dateCreated, leftTime and payTime are longs that default to 0 when absent; this class
     * applies no unit or conversion to them.
     */
    private long dateCreated;
    /**
     * Unlike the other amounts this is a boxed Double, so it can be null, and unboxing a null into
     * a double throws NullPointerException. The class has a getter for it but no setter, so
     * outside code can only read it.
     */
    private Double discountAmount;
    private int id;
    private long leftTime;
    private int needToPop;
    private int onlineCourseNum;
    /**
     * A plain double, so absent data leaves 0.0, and decimal amounts are binary approximations:
     * 0.1 + 0.2 gives 0.30000000000000004, so sums and comparisons need rounding.
     */
    private double payAmount;
    private int payStatus;
    private long payTime;
    private String payType;
    private int popup;
    private String popupImg;
    private String popupStr;
    private String popupStrTitle;
    private int refundId;
    /**
     * A boxed Integer, so null is distinct from 0. Comparing it with == against an int unboxes it
     * and throws NullPointerException when it is null.
     */
    private Integer refundStatus;
    private String remark;
    private int shippingStatus;
    private String shippingTypeName;
    private int shopCouponCardId;
    /**
     * status holds an int code and statusName holds text; the class keeps no link between them, so
     * setting one leaves the other unchanged.
     */
    private int status;
    private String statusName;
    private int timeLimitedFlag;
    private double totalAmount;
    private int userId;
    private double vipCardOrderAmount;
    private double vipReduceAmount;
    /**
     * VpDeliveryStatusBean implements Serializable, so an order with this field set can be
     * serialized.
     */
    private VpDeliveryStatusBean vpDeliveryStatus;
    /**
     * Can be null like the other nested beans, and its only field is also boxed, so both levels
     * need a null check before unboxing.
     */
    private VpOrderDelivery vpOrderDelivery;
    /**
     * Element type is Serializable, so a non-empty list here can travel with Java serialization
     * of the whole order.
     */
    private List<OrderProductListBean> orderProductList;
    /**
     * Same as orderProductList: UserInfoListBean is Serializable, so a non-empty list can be
     * serialized.
     */
    private List<UserInfoListBean> userInfoList;

    public AddressModelBean getAddressModel() {
        return addressModel;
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

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public int getId() {
        return id;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public int getNeedToPop() {
        return needToPop;
    }

    public int getOnlineCourseNum() {
        return onlineCourseNum;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public int getPopup() {
        return popup;
    }

    public String getPopupImg() {
        return popupImg;
    }

    public String getPopupStr() {
        return popupStr;
    }

    public String getPopupStrTitle() {
        return popupStrTitle;
    }

    public int getRefundId() {
        return refundId;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public String getRemark() {
        return remark;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public String getShippingTypeName() {
        return shippingTypeName;
    }

    public int getShopCouponCardId() {
        return shopCouponCardId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getTimeLimitedFlag() {
        return timeLimitedFlag;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getUserId() {
        return userId;
    }

    public double getVipCardOrderAmount() {
        return vipCardOrderAmount;
    }

    public double getVipReduceAmount() {
        return vipReduceAmount;
    }

    /**
     * Can be null; when it is present, both of its String fields can still be null.
     */
    public VpDeliveryStatusBean getVpDeliveryStatus() {
        return vpDeliveryStatus;
    }

    public VpOrderDelivery getVpOrderDelivery() {
        return vpOrderDelivery;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * order too; it is null if never set.
     */
    public List<OrderProductListBean> getOrderProductList() {
        return orderProductList;
    }

    public List<UserInfoListBean> getUserInfoList() {
        return userInfoList;
    }



    public void setAddressModel(AddressModelBean addressModel) {
        this.addressModel = addressModel;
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

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public void setNeedToPop(int needToPop) {
        this.needToPop = needToPop;
    }

    public void setOnlineCourseNum(int onlineCourseNum) {
        this.onlineCourseNum = onlineCourseNum;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list are
     * seen through this order.
     */
    public void setOrderProductList(List<OrderProductListBean> orderProductList) {
        this.orderProductList = orderProductList;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPopup(int popup) {
        this.popup = popup;
    }

    public void setPopupImg(String popupImg) {
        this.popupImg = popupImg;
    }

    public void setPopupStr(String popupStr) {
        this.popupStr = popupStr;
    }

    public void setPopupStrTitle(String popupStrTitle) {
        this.popupStrTitle = popupStrTitle;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    /**
     * Accepts null, which the boxed field keeps as it is.
     */
    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShippingStatus(int shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public void setShippingTypeName(String shippingTypeName) {
        this.shippingTypeName = shippingTypeName;
    }

    public void setShopCouponCardId(int shopCouponCardId) {
        this.shopCouponCardId = shopCouponCardId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTimeLimitedFlag(int timeLimitedFlag) {
        this.timeLimitedFlag = timeLimitedFlag;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserInfoList(List<UserInfoListBean> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public void setVipCardOrderAmount(double vipCardOrderAmount) {
        this.vipCardOrderAmount = vipCardOrderAmount;
    }

    public void setVipReduceAmount(double vipReduceAmount) {
        this.vipReduceAmount = vipReduceAmount;
    }

    public void setVpDeliveryStatus(VpDeliveryStatusBean vpDeliveryStatus) {
        this.vpDeliveryStatus = vpDeliveryStatus;
    }

    public void setVpOrderDelivery(VpOrderDelivery vpOrderDelivery) {
        this.vpOrderDelivery = vpOrderDelivery;
    }




    /**
     * Serializable, like the sibling nested beans, so it can travel with the parent order.
     */
    public static class VpOrderDelivery implements Serializable{
        /**
         * updateAddressFlag : 1
         */

        private Integer updateAddressFlag;

        /**
         * Returns a boxed value that may be null; unboxing it into an int throws
         * NullPointerException when it is.
         */
        public Integer getUpdateAddressFlag() {
            return updateAddressFlag;
        }

        public void setUpdateAddressFlag(Integer updateAddressFlag) {
            this.updateAddressFlag = updateAddressFlag;
        }
    }

    /**
     * Serializable; see the userInfoList field note.
     */
    public static class UserInfoListBean implements Serializable {

        private int id;
        private String name;
        private int productId;
        /**
         * A nested list of entries that each hold an id, a name and a value; it can be null like
         * every reference field here.
         */
        private List<FieldListBean> fieldList;

        public List<FieldListBean> getFieldList() {
            return fieldList;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getProductId() {
            return productId;
        }

        public void setFieldList(List<FieldListBean> fieldList) {
            this.fieldList = fieldList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        /**
         * Serializable, as it is reached through the Serializable outer list.
         */
        public static class FieldListBean implements Serializable {

            private int id;
            private String name;
            /**
             * Kept as a String, so any numeric use needs parsing by the caller.
             */
            private String value;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * Serializable; see the vpDeliveryStatus field note.
     */
    public static class VpDeliveryStatusBean implements Serializable {
        /**
         * status :
         * time :
         */

        @SerializedName("status")
        private String statusX;
        /**
         * Kept as a String rather than as a long like the outer times, so no time conversion
         * happens in this class.
         */
        private String time;

        /**
         * Returns what Gson read from the JSON key status, because the annotation on statusX maps
         * that key; a JSON key named statusX would not fill this field.
         */
        public String getStatusX() {
            return statusX;
        }

        public String getTime() {
            return time;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Serializable as well; if it were not, writing an order whose addressModel is set would throw
     * NotSerializableException.
     */
    public static class AddressModelBean  implements Serializable{

        private String address;
        private String area;
        private String areaCode;
        private String city;
        private String cityCode;
        /**
         * Follows the same rule as the outer longs: it defaults to 0 when absent and no unit is
         * applied.
         */
        private long dateCreated;
        private int defaultFlag;
        private int id;
        private long lastUpdated;
        private String name;
        private String phone;
        private String province;
        private String provinceCode;
        private int status;
        private int userId;

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public long getDateCreated() {
            return dateCreated;
        }

        public int getDefaultFlag() {
            return defaultFlag;
        }

        public int getId() {
            return id;
        }

        public long getLastUpdated() {
            return lastUpdated;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public int getStatus() {
            return status;
        }

        public int getUserId() {
            return userId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setDateCreated(long dateCreated) {
            this.dateCreated = dateCreated;
        }

        public void setDefaultFlag(int defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastUpdated(long lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Serializable; see the orderProductList field note.
     */
    public static class OrderProductListBean implements Serializable {

        /**
         * productId and relationProductId are ints, so missing values read as 0 rather than null
         * and cannot be told apart from a real id of 0.
         */
        private int productId;
        private String productImg;
        private String productTitle;
        /**
         * quantity is a String while unitPrice is a double, so a line total needs parsing first:
         * Integer.parseInt("2") * 9.5 gives 19.0. Parsing throws NumberFormatException on text
         * that is not a number.
         */
        private String quantity;
        private int relationProductId;
        private String specsComposeValue;
        private double unitPrice;

        public int getProductId() {
            return productId;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getQuantity() {
            return quantity;
        }

        public int getRelationProductId() {
            return relationProductId;
        }

        public String getSpecsComposeValue() {
            return specsComposeValue;
        }

        public double getUnitPrice() {
            return unitPrice;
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

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setRelationProductId(int relationProductId) {
            this.relationProductId = relationProductId;
        }

        public void setSpecsComposeValue(String specsComposeValue) {
            this.specsComposeValue = specsComposeValue;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
