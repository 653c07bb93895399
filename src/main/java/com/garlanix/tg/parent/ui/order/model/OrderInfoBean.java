/*
 * Carries one order as plain data: top-level fields for identity, kind, status and timestamps,
 * plus up to three nested detail objects (VpOrderBean, SchoolOrderBean, SchoolOrderBatchBean) for
 * the fields of each kind of order. Each getter returns its field and each setter stores its
 * argument as given, with no checks or conversion, so setters can be called in any order.
 * SchoolOrderBean holds its items as CourseServiceProductList objects, and VpOrderBean holds
 * OrderProductListBean objects. Every class here implements Serializable, so a whole order and its
 * nested objects can pass through Java serialization together.
 */
package com.garlanix.tg.parent.ui.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one order record. At most the shown code never sets more than one of vpOrder, schoolOrder
 * and schoolOrderBatch itself; each stays null until its setter runs, so callers must null-check
 * the nested object before reading it. Serializable, and so are the nested classes.
 */
public class OrderInfoBean implements Serializable{
    /**
     * An int here, while PayBean keeps its payType as a String, so moving the value between the
     * two classes needs an explicit conversion.
     */
    private int payType;
    /**
     * The top-level id is a String, while the nested beans use int or long ids, so comparing them
     * needs a conversion first.
     */
    private String id;
    /**
     * Primitive fields start at 0 and stay there until their setter runs, so an unset timestamp
     * and a real 0 look the same to a reader.
     */
    private long dateCreated;
    private String buzzType;
    /**
     * Defaults to 0 when never set, like every int field in this class.
     */
    private int buzzStatus;
    private long lastUpdated;
    /**
     * Each of the three detail references stays null until its setter runs, and nothing here keeps
     * them consistent with buzzType.
     */
    private VpOrderBean vpOrder;
    private SchoolOrderBean schoolOrder;
    private SchoolOrderBatchBean schoolOrderBatch;

    public int getBuzzStatus() {
        return buzzStatus;
    }

    public String getBuzzType() {
        return buzzType;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public String getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public int getPayType() {
        return payType;
    }

    public SchoolOrderBean getSchoolOrder() {
        return schoolOrder;
    }

    /**
     * The accessor pair is named after schoolOrderBatchBean while the field is schoolOrderBatch,
     * so code that matches properties by accessor name sees a different name than code that
     * matches by field name.
     */
    public SchoolOrderBatchBean getSchoolOrderBatchBean() {
        return schoolOrderBatch;
    }

    public VpOrderBean getVpOrder() {
        return vpOrder;
    }

    public void setBuzzStatus(int buzzStatus) {
        this.buzzStatus = buzzStatus;
    }

    public void setBuzzType(String buzzType) {
        this.buzzType = buzzType;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setSchoolOrder(SchoolOrderBean schoolOrder) {
        this.schoolOrder = schoolOrder;
    }

    public void setSchoolOrderBatchBean(SchoolOrderBatchBean schoolOrderBatchBean) {
        this.schoolOrderBatch = schoolOrderBatchBean;
    }

    public void setVpOrder(VpOrderBean vpOrder) {
        this.vpOrder = vpOrder;
    }


    /**
     * Static, so it can be built and serialized without an enclosing OrderInfoBean and holds no
     * hidden reference to one.
     */
    public static class SchoolOrderBatchBean implements Serializable {

        /**
         * A single String, kept separately from the childIds list; nothing here ties the two
         * together or keeps them in step.
         */
        private String childNames;
        private int createType;
        /**
         * A long here but an int in SchoolOrderBean and VpOrderBean, so ids from different detail
         * beans are not directly interchangeable.
         */
        private long id;
        private String name;
        /**
         * Amounts are binary doubles, so sums carry rounding: for example 0.1 + 0.2 gives
         * 0.30000000000000004, not 0.3.
         */
        private double payAmount;
        private int payStatus;
        private int priceFlag;
        private String semester;
        private int settleType;
        private int status;
        private String statusName;
        private double totalPrice;
        private int type;
        private long userId;
        /**
         * The four lists stay null until set, and the getters hand back the same list object
         * passed to the setter, so a change made through either reference shows in both.
         */
        private List<String> childIds;
        private List<String> schoolIds;
        private List<String> schoolNames;
        private List<String> schoolStudentIds;

        public List<String> getChildIds() {
            return childIds;
        }

        public String getChildNames() {
            return childNames;
        }

        public int getCreateType() {
            return createType;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getPriceFlag() {
            return priceFlag;
        }

        public List<String> getSchoolIds() {
            return schoolIds;
        }

        public List<String> getSchoolNames() {
            return schoolNames;
        }

        public List<String> getSchoolStudentIds() {
            return schoolStudentIds;
        }

        public String getSemester() {
            return semester;
        }

        public int getSettleType() {
            return settleType;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public int getType() {
            return type;
        }

        public long getUserId() {
            return userId;
        }

        public void setChildIds(List<String> childIds) {
            this.childIds = childIds;
        }

        public void setChildNames(String childNames) {
            this.childNames = childNames;
        }

        public void setCreateType(int createType) {
            this.createType = createType;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setPriceFlag(int priceFlag) {
            this.priceFlag = priceFlag;
        }

        public void setSchoolIds(List<String> schoolIds) {
            this.schoolIds = schoolIds;
        }

        public void setSchoolNames(List<String> schoolNames) {
            this.schoolNames = schoolNames;
        }

        public void setSchoolStudentIds(List<String> schoolStudentIds) {
            this.schoolStudentIds = schoolStudentIds;
        }

        public void setSemester(String semester) {
            this.semester = semester;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }

    /**
     * Static nested detail bean for one order; its courseServiceProductList elements are the
     * top-level CourseServiceProductList class, not a class nested in here.
     */
    public static class SchoolOrderBean implements Serializable {


        private int bookType;
        private String childName;
        /**
         * An int id, narrower than the long id of SchoolOrderBatchBean; a value above 2147483647
         * cannot be stored here.
         */
        private int id;
        private int leftTime;
        private double payAmount;
        private int payStatus;
        private int priceFlag;
        /**
         * A single int school id, whereas SchoolOrderBatchBean keeps school ids as a List of
         * String, so matching them needs a parse or a format step.
         */
        private int schoolId;
        private String schoolName;
        private String semester;
        private int settleType;
        private String timeDesc;
        private double totalPrice;
        private int type;

        private int status;
        private String statusName;
        private String dateDesc;
        private int createType;
        private String productTitle;
        /**
         * A boxed Double that is null until set; assigning getReplenishAmount() to a double while
         * it is null throws NullPointerException during unboxing.
         */
        private Double replenishAmount;
        private String supplementRemark;

        /**
         * Null until set, and the getter hands back the stored reference.
         */
        private List<CourseServiceProductList> courseServiceProductList;

        public int getBookType() {
            return bookType;
        }

        public String getChildName() {
            return childName;
        }

        public List<CourseServiceProductList> getCourseServiceProductList() {
            return courseServiceProductList;
        }

        public int getCreateType() {
            return createType;
        }

        public String getDateDesc() {
            return dateDesc;
        }

        public int getId() {
            return id;
        }

        public int getLeftTime() {
            return leftTime;
        }

        /**
         * Returns the boxed field declared just below, which starts at 0 rather than null.
         */
        public Integer getNeedReplenishPay() {
            return needReplenishPay;
        }

        /**
         * The initializer runs when the object is constructed, so a fresh SchoolOrderBean reports
         * 0 here, unlike replenishAmount, which starts as null.
         */
        private Integer needReplenishPay=0;

        public double getPayAmount() {
            return payAmount;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getPriceFlag() {
            return priceFlag;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public Double getReplenishAmount() {
            return replenishAmount;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getSemester() {
            return semester;
        }

        public int getSettleType() {
            return settleType;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getSupplementRemark() {
            return supplementRemark;
        }

        public String getTimeDesc() {
            return timeDesc;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public int getType() {
            return type;
        }

        public void setBookType(int bookType) {
            this.bookType = bookType;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public void setCourseServiceProductList(List<CourseServiceProductList> courseServiceProductList) {
            this.courseServiceProductList = courseServiceProductList;
        }

        public void setDateDesc(String dateDesc) {
            this.dateDesc = dateDesc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLeftTime(int leftTime) {
            this.leftTime = leftTime;
        }

        /**
         * Accepts null, after which unboxing the getter's result into an int throws
         * NullPointerException.
         */
        public void setNeedReplenishPay(Integer needReplenishPay) {
            this.needReplenishPay = needReplenishPay;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setPriceFlag(int priceFlag) {
            this.priceFlag = priceFlag;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public void setReplenishAmount(Double replenishAmount) {
            this.replenishAmount = replenishAmount;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setSemester(String semester) {
            this.semester = semester;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setSupplementRemark(String supplementRemark) {
            this.supplementRemark = supplementRemark;
        }

        public void setTimeDesc(String timeDesc) {
            this.timeDesc = timeDesc;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Static nested detail bean; its id and leftTime are ints and its flags are plain ints, except
     * updateAddressFlag.
     */
    public static class VpOrderBean implements Serializable {

        private int addresseeFlag;
        private int couponCardNum;
        private int id;
        private int leftTime;
        private int onlineCourseNum;
        private double payAmount;
        private int payStatus;
        private int productCommentFlag;
        private int shippingStatus;
        private int status;
        private String statusName;
        /**
         * The only boxed flag in this bean, so it can be null, which the int flags beside it
         * cannot be.
         */
        private Integer updateAddressFlag;
        /**
         * Null until set; the getter returns the same list object that was set.
         */
        private List<OrderProductListBean> orderProductList;

        public int getAddresseeFlag() {
            return addresseeFlag;
        }

        public int getCouponCardNum() {
            return couponCardNum;
        }

        public int getId() {
            return id;
        }

        public int getLeftTime() {
            return leftTime;
        }

        public int getOnlineCourseNum() {
            return onlineCourseNum;
        }

        public List<OrderProductListBean> getOrderProductList() {
            return orderProductList;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getProductCommentFlag() {
            return productCommentFlag;
        }

        public int getShippingStatus() {
            return shippingStatus;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public Integer getUpdateAddressFlag() {
            return updateAddressFlag;
        }

        public void setAddresseeFlag(int addresseeFlag) {
            this.addresseeFlag = addresseeFlag;
        }

        public void setCouponCardNum(int couponCardNum) {
            this.couponCardNum = couponCardNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLeftTime(int leftTime) {
            this.leftTime = leftTime;
        }

        public void setOnlineCourseNum(int onlineCourseNum) {
            this.onlineCourseNum = onlineCourseNum;
        }

        public void setOrderProductList(List<OrderProductListBean> orderProductList) {
            this.orderProductList = orderProductList;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setProductCommentFlag(int productCommentFlag) {
            this.productCommentFlag = productCommentFlag;
        }

        public void setShippingStatus(int shippingStatus) {
            this.shippingStatus = shippingStatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setUpdateAddressFlag(Integer updateAddressFlag) {
            this.updateAddressFlag = updateAddressFlag;
        }

        /**
         * Nested one level deeper than the other beans, so outside code names it
         * OrderInfoBean.VpOrderBean.OrderProductListBean.
         */
        public static class OrderProductListBean implements Serializable {
            private int productId;
            private String productImg;
            private String productTitle;
            /**
             * Stored as a String, so any arithmetic has to parse it first: "2" parsed with
             * Integer.parseInt and multiplied by a unitPrice of 9.5 gives 19.0, while a
             * non-numeric string makes parseInt throw NumberFormatException.
             */
            private String quantity;
            private int relationProductId;
            private String specsComposeValue;
            /**
             * A String, while productId and relationProductId are ints, so the two kinds of id
             * cannot be compared without conversion.
             */
            private String  specsDetailId;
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

            public String getSpecsDetailId() {
                return specsDetailId;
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

            public void setSpecsDetailId(String specsDetailId) {
                this.specsDetailId = specsDetailId;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }
        }
    }

    /**
     * Element type of SchoolOrderBean's courseServiceProductList; each element is one object
     * holding a child, a product and its prices.
     */
    public static class CourseServiceProductList implements Serializable {

        private String childClassName;
        private String childGradeId;
        /**
         * childId and productId are longs, while childGradeId is a String, so these ids use
         * different types even within one element.
         */
        private long childId;
        private String childName;
        private String description;
        private long id;
        private long productId;
        private String productImageUrl;
        private String productTitle;
        private String semester;
        private int status;
        private String statusName;
        /**
         * Both prices are Strings here, unlike the double amounts in the other beans, so totals
         * need parsing before any arithmetic.
         */
        private String totalPrice;
        private String unitPrice;

        public String getChildClassName() {
            return childClassName;
        }

        public String getChildGradeId() {
            return childGradeId;
        }

        public long getChildId() {
            return childId;
        }

        public String getChildName() {
            return childName;
        }

        public String getDescription() {
            return description;
        }

        public long getId() {
            return id;
        }

        public long getProductId() {
            return productId;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getSemester() {
            return semester;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setChildClassName(String childClassName) {
            this.childClassName = childClassName;
        }

        public void setChildGradeId(String childGradeId) {
            this.childGradeId = childGradeId;
        }

        public void setChildId(long childId) {
            this.childId = childId;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setProductImageUrl(String productImageUrl) {
            this.productImageUrl = productImageUrl;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public void setSemester(String semester) {
            this.semester = semester;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }
    }

}
