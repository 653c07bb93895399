/*
 * Holds a purchase summary as plain mutable state: counts, flags and money amounts, an AddressBean
 * reference and a list of ProductListBean rows, each read and written only through a paired getter
 * and setter with no checks and no derived values. ProductListBean carries per-product price,
 * quantity, stock and specification data and may point to a UserInfoFormBean, whose FieldListBean
 * entries are id, name and value triples. DefaultAddressBean is a separate holder of address text
 * and location codes. No method calls another, so there is no required call order, and every field
 * starts at its Java default (0, 0.0 or null), except specsComposeValue, which starts as an empty
 * string.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import java.util.List;

/**
 * Each accessor touches exactly one field, so setting one amount never updates another; for
 * example, calling setPayAmount(80.0) leaves totalAmount at whatever value it held before.
 */
public class NewsBuyInfoBean {

    /**
     * This flag is an int rather than a boolean, so any integer the caller stores is kept
     * unchanged; it reads 0 until set.
     */
    private int addresseeFlag;
    private int couponCardNum;

    /**
     * Typed as AddressBean and null until setDefaultAddress runs, so code that reads
     * getDefaultAddress must allow for null.
     */
    private AddressBean defaultAddress;

    private int onlineCourseNum;
    /**
     * Money values here are doubles and carry binary floating-point rounding; for example, 0.1 +
     * 0.2 evaluates to 0.30000000000000004, which matters when callers add or compare these
     * amounts with ==.
     */
    private double payAmount;
    /**
     * The setter stores the given list and the getter returns that same list without copying, so
     * changes made through either reference are seen by every holder of this bean; it is null, not
     * empty, until set.
     */
    private List<ProductListBean> productList;
    /**
     * Unlike the double amounts around it, this price is a String, so it is kept exactly as given
     * and must be parsed before any arithmetic; it is null until set.
     */
    private String timeLimitedPrice;
    private double totalAmount;
    private int userCouponCount;
    private int userVip;
    /**
     * The three vip amounts are separate doubles; none of them is computed from another, or from
     * payAmount or totalAmount, inside this class.
     */
    private double vipCardPrice;
    private double vipDiscountAmount;
    private double vipReduceAmount;

    public int getAddresseeFlag() {
        return addresseeFlag;
    }

    public int getCouponCardNum() {
        return couponCardNum;
    }

    public AddressBean getDefaultAddress() {
        return defaultAddress;
    }

    public int getOnlineCourseNum() {
        return onlineCourseNum;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public String getTimeLimitedPrice() {
        return timeLimitedPrice;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getUserCouponCount() {
        return userCouponCount;
    }

    public int getUserVip() {
        return userVip;
    }

    public double getVipCardPrice() {
        return vipCardPrice;
    }

    public double getVipDiscountAmount() {
        return vipDiscountAmount;
    }

    public double getVipReduceAmount() {
        return vipReduceAmount;
    }

    public void setAddresseeFlag(int addresseeFlag) {
        this.addresseeFlag = addresseeFlag;
    }

    public void setCouponCardNum(int couponCardNum) {
        this.couponCardNum = couponCardNum;
    }

    public void setDefaultAddress(AddressBean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setOnlineCourseNum(int onlineCourseNum) {
        this.onlineCourseNum = onlineCourseNum;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public void setTimeLimitedPrice(String timeLimitedPrice) {
        this.timeLimitedPrice = timeLimitedPrice;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserCouponCount(int userCouponCount) {
        this.userCouponCount = userCouponCount;
    }

    public void setUserVip(int userVip) {
        this.userVip = userVip;
    }

    public void setVipCardPrice(double vipCardPrice) {
        this.vipCardPrice = vipCardPrice;
    }

    public void setVipDiscountAmount(double vipDiscountAmount) {
        this.vipDiscountAmount = vipDiscountAmount;
    }

    public void setVipReduceAmount(double vipReduceAmount) {
        this.vipReduceAmount = vipReduceAmount;
    }

    /**
     * Holds an address record: free-text address, name and phone, three levels of place name each
     * paired with a code, int flags and ids, and two long timestamps; being static, it can be
     * created without an outer NewsBuyInfoBean instance.
     */
    public static class DefaultAddressBean {
        private String address;
        private String area;
        /**
         * Codes are kept as Strings, so a code such as "010" keeps its leading zero, which an int
         * field would drop.
         */
        private String areaCode;
        private String city;
        private String cityCode;
        /**
         * dateCreated and lastUpdated are longs rather than ints, so values above 2147483647 fit
         * without overflow.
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
     * One purchasable line: product identity and display fields, a quantity and a stock count,
     * amounts as doubles with unitPrice as a String, and an optional UserInfoFormBean; being
     * static, it can be built on its own.
     */
    public static class ProductListBean {
        private double originalPrice;
        private double payAmount;
        private int productId;
        private String productImg;
        private String productTitle;
        // 商品数量
        private int quantity;
        // 多规格的值
        private String specsComposeValue = "";
        // 商品规格id
        private int specsDetailId;
        /**
         * stock and quantity are independent ints; nothing in this class compares them, so a
         * quantity above stock is stored as is.
         */
        private int stock;
        /**
         * unitPrice is a String while originalPrice and payAmount are doubles, so comparing them
         * means parsing first, and Double.parseDouble throws on a null or non-numeric value.
         */
        private String unitPrice;
        /**
         * Null until set; the form has its own productId, which no code in this class compares
         * with this line's productId field.
         */
        private UserInfoFormBean userInfoForm;
        /**
         * This per-line amount is separate from the outer bean's vipReduceAmount; no code here
         * sums these rows into that field.
         */
        private double vipReduceAmount;

        public double getOriginalPrice() {
            return originalPrice;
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

        public int getQuantity() {
            return quantity;
        }

        /**
         * A new bean returns an empty string here because of the field initializer, but
         * setSpecsComposeValue(null) replaces it, after which this returns null.
         */
        public String getSpecsComposeValue() {
            return specsComposeValue;
        }

        public int getSpecsDetailId() {
            return specsDetailId;
        }

        public int getStock() {
            return stock;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public UserInfoFormBean getUserInfoForm() {
            return userInfoForm;
        }

        public double getVipReduceAmount() {
            return vipReduceAmount;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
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

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSpecsComposeValue(String specsComposeValue) {
            this.specsComposeValue = specsComposeValue;
        }

        public void setSpecsDetailId(int specsDetailId) {
            this.specsDetailId = specsDetailId;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public void setUserInfoForm(UserInfoFormBean userInfoForm) {
            this.userInfoForm = userInfoForm;
        }

        public void setVipReduceAmount(double vipReduceAmount) {
            this.vipReduceAmount = vipReduceAmount;
        }

        /**
         * A form attached to a product line: an id, a name, the owning productId and an ordered
         * list of FieldListBean entries; the list is stored by reference and is null until set.
         */
        public static class UserInfoFormBean {
            private List<FieldListBean> fieldList;
            private int id;
            private String name;
            private int productId;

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
             * A single form entry that pairs a field name with its value, plus an int id; until
             * setValue runs, getValue returns null rather than an empty string.
             */
            public static class FieldListBean {
                private int id;
                private String name;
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
    }
}
