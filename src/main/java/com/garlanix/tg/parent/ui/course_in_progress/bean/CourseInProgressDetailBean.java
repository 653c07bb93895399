/*
 * Carries the detail of one course order for a child. Names and ids are strings, lesson and meal
 * counts are ints, and several flags are coded 0/1; alongside them sit the course list, with its
 * teachers, and the product list. Each field has one getter and one setter, and no method computes
 * or checks anything. Agreement between counts, such as ordered, consumed and remaining lessons,
 * therefore rests on whoever fills the object. The three inner classes are non-static, so creating
 * one with new needs an enclosing CourseInProgressDetailBean instance.
 */
package com.garlanix.tg.parent.ui.course_in_progress.bean;

import java.util.List;

public class CourseInProgressDetailBean {

    private String catalogType;
    private String childId;
    private String childName;//	子女姓名
    /**
     * Kept as unparsed text; no date format is enforced here.
     */
    private String courseOverDate;//	失效日期
    /**
     * A count held as a String, unlike the int quantities below, so callers must parse it before
     * doing arithmetic with it.
     */
    private String leaveCanNotRefundQuantity;//	不可请假课程数
    private String merchantCourseId;
    private String merchantCourseName;//	课程主名称
    private String merchantName;//	商家名称
    private String schoolId;//	学校id
    private String schoolName;//	学校托班名称
    private String schoolStudentId;//	学生id
    private String semester;//	学期
    private String semesterCode;//	学期码
    private String tipsStr;//	续费推荐描述

    /**
     * The counts below are stored as given and never derived. For example, remainingCourseQuantity
     * is not computed from orderCourseQuantity minus consumedCourseQuantity, so setting one leaves
     * the others unchanged.
     */
    private int consumedCourseQuantity;//	消耗课时数
    private int consumeMealQuantity;//	用餐次数
    private int doneRefundMealQuantity;//	已退款餐品课时
    private int doneRenewNum;//	续费次数
    /**
     * An int read through getEvaluated, not a boolean.
     */
    private int evaluated;//	是否评价
    private int id;
    /**
     * RvClassListAdapter takes a labelStatus with the same meaning for 1 and hides the meal label
     * on every row for it.
     */
    private int labelStatus; // 课程类型 0-标准课程 1-托育课程
    private int merchantCourseQuantity;//	商家课时数
    private int orderCourseQuantity;//	下单课时数
    private int orderMealQuantity;//	下单餐品课时
    private int overFlag;//	是否失效 0否 1是
    private int oweCourseQuantity;//	欠款课时数
    private int oweMealQuantity;//	欠款餐品课时
    private int refundCourseQuantity;//	已退款课程课时
    private int remainMealQuantity;//	剩余餐品课时
    private int remainingCourseQuantity;//	剩余课时数
    private int renewalFlag;//	是否续费 0否 1是
    /**
     * A raw int order status; no range is checked here.
     */
    private int status;//	订单状态

    /**
     * Both lists stay null until set, and the getters return the stored list itself, so a caller
     * that changes the returned list changes this bean.
     */
    private List<CourseList> courseList;
    private List<CourseProductList> courseProductList;
    /**
     * A free-text tag, separate from the numeric labelStatus.
     */
    private String label; // 课程标签

    // 餐品
    private String merchantMealProductName;

    /**
     * A boolean that defaults to false and is independent of the int renewalFlag; setting one
     * never changes the other.
     */
    private boolean canRenewalFlag;

    public boolean isCanRenewalFlag() {
        return canRenewalFlag;
    }

    public void setCanRenewalFlag(boolean canRenewalFlag) {
        this.canRenewalFlag = canRenewalFlag;
    }

    public String getCatalogType() {
        return catalogType;
    }

    public void setCatalogType(String catalogType) {
        this.catalogType = catalogType;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public int getConsumeMealQuantity() {
        return consumeMealQuantity;
    }

    public void setConsumeMealQuantity(int consumeMealQuantity) {
        this.consumeMealQuantity = consumeMealQuantity;
    }

    public int getConsumedCourseQuantity() {
        return consumedCourseQuantity;
    }

    public void setConsumedCourseQuantity(int consumedCourseQuantity) {
        this.consumedCourseQuantity = consumedCourseQuantity;
    }

    public List<CourseList> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseList> courseList) {
        this.courseList = courseList;
    }

    public String getCourseOverDate() {
        return courseOverDate;
    }

    public void setCourseOverDate(String courseOverDate) {
        this.courseOverDate = courseOverDate;
    }

    public List<CourseProductList> getCourseProductList() {
        return courseProductList;
    }

    public void setCourseProductList(List<CourseProductList> courseProductList) {
        this.courseProductList = courseProductList;
    }

    public int getDoneRefundMealQuantity() {
        return doneRefundMealQuantity;
    }

    public void setDoneRefundMealQuantity(int doneRefundMealQuantity) {
        this.doneRefundMealQuantity = doneRefundMealQuantity;
    }

    public int getDoneRenewNum() {
        return doneRenewNum;
    }

    public void setDoneRenewNum(int doneRenewNum) {
        this.doneRenewNum = doneRenewNum;
    }

    public int getEvaluated() {
        return evaluated;
    }

    public void setEvaluated(int evaluated) {
        this.evaluated = evaluated;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLabelStatus() {
        return labelStatus;
    }

    public void setLabelStatus(int labelStatus) {
        this.labelStatus = labelStatus;
    }

    public String getLeaveCanNotRefundQuantity() {
        return leaveCanNotRefundQuantity;
    }

    public void setLeaveCanNotRefundQuantity(String leaveCanNotRefundQuantity) {
        this.leaveCanNotRefundQuantity = leaveCanNotRefundQuantity;
    }

    public String getMerchantCourseId() {
        return merchantCourseId;
    }

    public void setMerchantCourseId(String merchantCourseId) {
        this.merchantCourseId = merchantCourseId;
    }

    public String getMerchantCourseName() {
        return merchantCourseName;
    }

    public void setMerchantCourseName(String merchantCourseName) {
        this.merchantCourseName = merchantCourseName;
    }

    public int getMerchantCourseQuantity() {
        return merchantCourseQuantity;
    }

    public void setMerchantCourseQuantity(int merchantCourseQuantity) {
        this.merchantCourseQuantity = merchantCourseQuantity;
    }

    public String getMerchantMealProductName() {
        return merchantMealProductName;
    }

    public void setMerchantMealProductName(String merchantMealProductName) {
        this.merchantMealProductName = merchantMealProductName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getOrderCourseQuantity() {
        return orderCourseQuantity;
    }

    public void setOrderCourseQuantity(int orderCourseQuantity) {
        this.orderCourseQuantity = orderCourseQuantity;
    }

    public int getOrderMealQuantity() {
        return orderMealQuantity;
    }

    public void setOrderMealQuantity(int orderMealQuantity) {
        this.orderMealQuantity = orderMealQuantity;
    }

    public int getOverFlag() {
        return overFlag;
    }

    public void setOverFlag(int overFlag) {
        this.overFlag = overFlag;
    }

    public int getOweCourseQuantity() {
        return oweCourseQuantity;
    }

    public void setOweCourseQuantity(int oweCourseQuantity) {
        this.oweCourseQuantity = oweCourseQuantity;
    }

    public int getOweMealQuantity() {
        return oweMealQuantity;
    }

    public void setOweMealQuantity(int oweMealQuantity) {
        this.oweMealQuantity = oweMealQuantity;
    }

    public int getRefundCourseQuantity() {
        return refundCourseQuantity;
    }

    public void setRefundCourseQuantity(int refundCourseQuantity) {
        this.refundCourseQuantity = refundCourseQuantity;
    }

    public int getRemainMealQuantity() {
        return remainMealQuantity;
    }

    public void setRemainMealQuantity(int remainMealQuantity) {
        this.remainMealQuantity = remainMealQuantity;
    }

    public int getRemainingCourseQuantity() {
        return remainingCourseQuantity;
    }

    public void setRemainingCourseQuantity(int remainingCourseQuantity) {
        this.remainingCourseQuantity = remainingCourseQuantity;
    }

    public int getRenewalFlag() {
        return renewalFlag;
    }

    public void setRenewalFlag(int renewalFlag) {
        this.renewalFlag = renewalFlag;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolStudentId() {
        return schoolStudentId;
    }

    public void setSchoolStudentId(String schoolStudentId) {
        this.schoolStudentId = schoolStudentId;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getSemesterCode() {
        return semesterCode;
    }

    public void setSemesterCode(String semesterCode) {
        this.semesterCode = semesterCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTipsStr() {
        return tipsStr;
    }

    public void setTipsStr(String tipsStr) {
        this.tipsStr = tipsStr;
    }

    /**
     * One scheduled course of the order. As a non-static inner class, each instance keeps a
     * reference to its enclosing detail bean.
     */
    public class CourseList {

        private String classRoom;
        private String courseId;
        private String courseName;
        /**
         * Lesson quantity kept as a String, whereas unitConsumedCourseNum is an int.
         */
        private String courseQuantity;
        private String courseStudentId;
        private String startDate;//	开始时间
        /**
         * Shares its name with the outer order status but is a separate field; inside this class,
         * status means the course's own code.
         */
        private int status;//	课程状态
        /**
         * Stays null until setTeacherInfo is called.
         */
        private List<TeacherInfo> teacherInfo;
        private int unitConsumedCourseNum; // 本课时要消耗的课时
        /**
         * Reached only through getWeekTime and setWeekTime; no accessor carries the field's own
         * name.
         */
        private String weekDays;//	上课周期

        public String getClassRoom() {
            return classRoom;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseQuantity() {
            return courseQuantity;
        }

        public String getCourseStudentId() {
            return courseStudentId;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStatus() {
            return status;
        }

        public List<TeacherInfo> getTeacherInfo() {
            return teacherInfo;
        }

        public void setTeacherInfo(List<TeacherInfo> teacherInfo) {
            this.teacherInfo = teacherInfo;
        }

        public int getUnitConsumedCourseNum() {
            return unitConsumedCourseNum;
        }

        public void setUnitConsumedCourseNum(int unitConsumedCourseNum) {
            this.unitConsumedCourseNum = unitConsumedCourseNum;
        }

        public String getWeekTime() {
            return weekDays;
        }

        public void setClassRoom(String classRoom) {
            this.classRoom = classRoom;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseQuantity(String courseQuantity) {
            this.courseQuantity = courseQuantity;
        }

        public void setCourseStudentId(String courseStudentId) {
            this.courseStudentId = courseStudentId;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWeekTime(String weekDays) {
            this.weekDays = weekDays;
        }
    }

    /**
     * Name and phone of one teacher, stored as plain strings without validation. It is declared at
     * the outer level, although in the shown code only CourseList's teacherInfo list refers to it.
     */
    public class TeacherInfo{

        private String teacherName;
        private String teacherPhone;

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherPhone() {
            return teacherPhone;
        }

        public void setTeacherPhone(String teacherPhone) {
            this.teacherPhone = teacherPhone;
        }
    }

    /**
     * One product of the order with its catalog id, product id and title, plus a separate isCheck
     * flag that starts false.
     */
    public class CourseProductList {

        private String productCatalogId;
        private String productId;
        private String productTitle;

        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * The setter is named setCheck while the getter is isCheck; both work on the field
         * isCheck.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getProductCatalogId() {
            return productCatalogId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductCatalogId(String productCatalogId) {
            this.productCatalogId = productCatalogId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }
    }
}
