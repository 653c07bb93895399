package com.garlanix.tg.parent.ui.course.model.product;

/**
 * <p>餐费价格单位 {@link PriceUnit}</p>
 */
public enum MealPriceUnit {
    /**
     * YEAR's unit code has no MEALS_ prefix, unlike the other meal units.
     */
    YEAR("YEAR_PRICE", "年", "/年"),
    MONTH("MEALS_MONTH_FEE", "月餐费", "/月"),
    SEMESTER("MEALS_SEMESTER_FEE", "学期餐费", "/学期"),
    /**
     * Its unit code equals AttributeOptionCode.MEALS_DAY_FEE.
     */
    DAY("MEALS_DAY_FEE", "日餐费", "/天");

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
     * Instantiates a new Price unit.
     *
     * @param unitCode   the unit code
     * @param unit       the unit
     * @param prefixUnit the prefix unit
     */
    MealPriceUnit(String unitCode, String unit, String prefixUnit) {
        this.mUnitCode = unitCode;
        this.mUnit = unit;
        this.mPrefixUnit = prefixUnit;
    }

    /**
     * Gets price unit.
     *
     * @param prefixUnit 前缀单位
     * @return the price unit
     */
    public static MealPriceUnit getPriceUnit(String prefixUnit) {
        // Matches on the suffix shown after a price, for example "/月" gives MONTH.
        MealPriceUnit[] priceUnits = MealPriceUnit.values();
        for (MealPriceUnit priceUnit : priceUnits) {
            if (priceUnit.getPrefixUnit().equals(prefixUnit)) {
                return priceUnit;
            }
        }

        // Returns null when nothing matches, and also for null input, because equals(null) is
        // false.
        return null;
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
