/*
 * Describes product and course types, each with a numeric code, a string code equal to its
 * constant name, a type name and a short name. It offers lookups from the string code to the short
 * name or to the constant, and from the type name to the string code. Misses return an empty
 * string or null, depending on the method.
 */
package com.garlanix.tg.parent.enums;

import java.io.Serializable;

public enum  ProductTypeCode implements Serializable {
    /**
     * The first four entries have an empty short name, so getProductName cannot tell them from a
     * miss.
     */
    PRODUCT_NAME_CHOOSE_CODE(1,"PRODUCT_NAME_CHOOSE_CODE","教育服务",""),
    PRODUCT_NAME_DUMMY_CODE(2,"PRODUCT_NAME_DUMMY_CODE","虚拟产品",""),
    PRODUCT_NAME_GOODS_CODE(3,"PRODUCT_NAME_GOODS_CODE","实物商品",""),
    MANAGED_TYPE_COURSE_CODE(4,"MANAGED_TYPE_COURSE_CODE","托管",""),
    COACH_TYPE_COURSE_CODE(5,"COACH_TYPE_COURSE_CODE","辅导班","辅导班"),
    INTEREST_TYPE_COURSE_CODE(6,"INTEREST_TYPE_COURSE_CODE","兴趣班","兴趣班"),
    AFTERNOON_MANAGED_CODE(7,"AFTERNOON_MANAGED_CODE","午托","午托"),
    NIGHT_MANAGED_CODE(8,"NIGHT_MANAGED_CODE","晚托","晚托"),
    FULL_MANAGED_CODE(9,"FULL_MANAGED_CODE","全托","全托"),
    EARLY_MANAGED_CODE(10,"EARLY_MANAGED_CODE","早教","早教"),
    HOUSE_MANAGED_CODE(11,"HOUSE_MANAGED_CODE","临托","临托"),
    ONO_TO_ONE_COACH(12,"ONO_TO_ONE_COACH","一对一辅导班","一对一辅导班"),
    /**
     * The elite entries reuse the short names of the plain coach and interest entries, so both
     * constants yield the same getProductName result.
     */
    COACH_ELITE(13,"COACH_ELITE","精品辅导班","辅导班"),
    ONE_TO_ONE_INTEREST(14,"ONE_TO_ONE_INTEREST","一对一兴趣班","一对一兴趣班"),
    INTEREST_ELITE(15,"INTEREST_ELITE","精品兴趣班","兴趣班");

    private int code;
    private String stringCode;
    private String typeName;
    private String mName;

    private ProductTypeCode(int code, String stringCode, String typeName, String name) {
        this.code = code;
        this.stringCode = stringCode;
        this.typeName = typeName;
        this.mName = name;
    }

    /**
     * A null or unknown stringCode returns an empty string, since equals(null) is false. For
     * example, getProductName("COACH_ELITE") gives the same text as
     * getProductName("COACH_TYPE_COURSE_CODE").
     */
    public static String getProductName(String stringCode) {
        String typeName = "";
        ProductTypeCode[] productTypes = ProductTypeCode.values();
        for (ProductTypeCode productType : productTypes) {
            if (productType.getStringCode().equals(stringCode)) {
                typeName = productType.getName();
                break;
            }
        }
        return typeName;
    }

    /**
     * Matches on the type name and returns the first hit; a null typeName throws on equals, and a
     * miss returns an empty string.
     */
    public static String getProductStringCode(String typeName) {
        ProductTypeCode[] productTypeCods =  ProductTypeCode.values();
        String stringCode = "";
        for (ProductTypeCode code : productTypeCods) {
            if (typeName.equals(code.getTypeName())) {
                stringCode = code.getStringCode();
                break;
            }
        }
        return stringCode;
    }
    /**
     * Returns null when nothing matches, so callers must check before use.
     */
    public static ProductTypeCode getProductType(String stringCode) {
        ProductTypeCode resultType = null;
        ProductTypeCode[] productTypes = ProductTypeCode.values();
        for (ProductTypeCode productType : productTypes) {
            if (productType.getStringCode().equals(stringCode)) {
                resultType = productType;
                break;
            }
        }
        return resultType;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return mName;
    }

    public String getStringCode() {
        return stringCode;
    }

    public String getTypeName() {
        return typeName;
    }
}
