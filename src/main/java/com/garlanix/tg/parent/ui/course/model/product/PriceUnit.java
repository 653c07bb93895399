package com.garlanix.tg.parent.ui.course.model.product;

/**
 * <p>课程价格单位</p>
 */
public enum PriceUnit {
    /**
     * The fourth argument is the course fee code, which is separate from the price unit code.
     */
    MONTH("MONTH_PRICE", "月", "/月", "COURSE_MONTH_FEE"),
    SEMESTER("SEMESTER_PRICE", "学期", "/学期", "COURSE_SEMESTER_FEE"),
    DAY("DAY_PRICE", "日", "/天", "COURSE_DAY_FEE"),
    ONCE("ONCE_PRICE", "节", "/节课", "COURSE_ONCE_FEE"),
    /**
     * STAGE maps to the course code COURSE_SEMESTER_FINE_FEE, not a STAGE-named code.
     */
    STAGE("STAGE_PRICE", "期", "/期", "COURSE_SEMESTER_FINE_FEE");

    /**
     * 单位编码
     */
    private String          mUnitCode;
    /**
     * 单位
     */
    private String          mUnit;
    /**
     * 前缀单位
     */
    private String          mPrefixUnit;
    /**
     * 课程单位编码
     */
    private String          mCourseUnitCode;

    /**
     * Instantiates a new Price unit.
     *
     * @param unitCode       the unit code
     * @param unit           the unit
     * @param prefixUnit     the prefix unit
     * @param courseUnitCode the course unit code
     */
    PriceUnit(String unitCode, String unit, String prefixUnit, String courseUnitCode) {
        this.mUnitCode = unitCode;
        this.mUnit = unit;
        this.mPrefixUnit = prefixUnit;
        this.mCourseUnitCode = courseUnitCode;
    }

    /**
     * Gets price unit.
     *
     * @param prefixUnit 前缀单位
     * @return the price unit
     */
    public static PriceUnit getPriceUnit(String prefixUnit) {
        // Looks up by the displayed suffix, for example "/节课" gives ONCE. The suffixes are unique,
        // so the first match is the only match.
        PriceUnit[] priceUnits = PriceUnit.values();
        for (PriceUnit priceUnit : priceUnits) {
            if (priceUnit.getPrefixUnit().equals(prefixUnit)) {
                return priceUnit;
            }
        }

        // Returns null for null or unknown suffixes, so callers must handle null.
        return null;
    }

    /**
     * Gets course unit code.
     *
     * @return the course unit code
     */
    public String getCourseUnitCode() {
        return mCourseUnitCode;
    }

    /**
     * Gets prefix unit.
     *
     * @return the prefix unit
     */
    public String getPrefixUnit() {
        return mPrefixUnit;
    }

    /**
     * Gets unit.
     *
     * @return the unit
     */
    public String getUnit() {
        return mUnit;
    }

    /**
     * Gets unit code.
     *
     * @return the unit code
     */
    public String getUnitCode() {
        return mUnitCode;
    }
}
