/*
 * Builds the display text for course screens from product data: prices per day, session, stage,
 * month and semester, meal prices, class times, dates, lengths, counts, content and recruitment
 * lines. All methods are static and keep no state, so calls may come in any order. Most come in
 * pairs: one reads a CourseListBean's attribute and price lists, the other a ProductBean's
 * attribute and SKU lists, while the V2 methods read a ProductBeanV2's own lists. Attributes are
 * matched by string code. findProductAttribute serves the meal-price path, and getCourseLength
 * feeds the end-time sum in getCourseTime.
 */
package com.garlanix.tg.parent.ui.course.utils;

import android.text.TextUtils;

import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.ui.course.bean.ChooseWeekVoListBean;
import com.garlanix.tg.parent.ui.course.bean.CoachContentVoListBean;
import com.garlanix.tg.parent.ui.course.bean.ProductBeanV2;
import com.garlanix.tg.parent.ui.course.bean.RecruitObjectVoListBean;
import com.garlanix.tg.parent.ui.course.model.ProductBean;
import com.garlanix.tg.parent.ui.course.model.product.MealPriceUnit;
import com.garlanix.tg.parent.ui.course.model.product.PriceUnit;
import com.garlanix.tg.parent.ui.course.model.product.ProductAttribute;
import com.garlanix.tg.parent.ui.course.model.product.ProductAttributeOption;
import com.garlanix.tg.parent.ui.course.model.product.ProductSkuItem;
import com.garlanix.tg.parent.ui.store.model.CourseListBean;
import com.garlanix.tg.parent.ui.store.model.ProductAttributeOptionVosBean;
import com.garlanix.tg.parent.ui.store.model.ProductAttributeVoListBean;
import com.garlanix.tg.parent.ui.store.model.ProductPriceListBean;

import java.util.List;

/**
 * Package :  com.garlanix.tg.parent.ui.course.utils
 * FileName :  PriceUtils
 * Desc : [商品价格格式化类]
 */
public class PriceUtils {

    /**
     * Returns the first attribute whose code equals the given code, or null when the list or code
     * is empty or nothing matches; calling equals on the argument means an attribute with a null
     * code is skipped rather than failing.
     */
    public static ProductAttributeVoListBean findProductAttribute(List<ProductAttributeVoListBean> productAttributeVoList, String code) {
        if (ListUtils.isEmpty(productAttributeVoList)) {
            return null;
        }

        if (TextUtils.isEmpty(code)) {
            return null;
        }

        for (ProductAttributeVoListBean productAttributeVo : productAttributeVoList) {
            // The first match wins, so a duplicate code later in the list is never seen.
            if (code.equals(productAttributeVo.getCode())) {
                return productAttributeVo;
            }
        }

        return null;
    }

    /**
     * 套餐价格文字
     * */
    public static String getCourseMealPrice(CourseListBean courseListBean) {
        // A null bean gives an empty string rather than a meal text.
        if (courseListBean == null) return "";
        return getMealAttributeValue(courseListBean.getProductAttributeVoList());
    }

    /**
     * 套餐价格文字
     * */
    public static String getCourseMealPriceV2(ProductBeanV2 productBeanV2) {
        // A null daily meal price is shown as the "not provided" label; any other value is printed
        // as is between the currency sign and the per-day suffix.
        if (productBeanV2.getProductPriceVo().getDayMeals() == null) {
            return "不提供";
        }

        return  "¥"+productBeanV2.getProductPriceVo().getDayMeals()+"/天";
    }



    /**
     * Joins the coaching content names, each followed by a space, so the result keeps a trailing
     * space and is empty for an empty list.
     */
    public static String getCourseContentV2(ProductBeanV2 productBeanV2){
        StringBuilder sb = new StringBuilder();

        for(int i=0;i<productBeanV2.getCoachContentVoList().size();i++){
            CoachContentVoListBean bean = productBeanV2.getCoachContentVoList().get(i);
            sb.append(bean.getName() + " ");
        }


        return sb.toString();
    }

    /**
     * Produces the class-time label, then each chosen weekday name plus a space, then one more
     * space and the start time; with days A and B and start S the result is the label followed by
     * "A B  S".
     */
    public static String getCourseTimeV2(ProductBeanV2 productBeanV2){

        StringBuilder stringBuilder = new StringBuilder();
        String courseDate = "上课时间：";
        for(int i=0;i<productBeanV2.getChooseWeekVoList().size();i++){
            ChooseWeekVoListBean bean = productBeanV2.getChooseWeekVoList().get(i);
            stringBuilder.append(bean.getName()+" ");
        }



        // The trailing space from the loop plus the one added next leaves two spaces before the
        // start time.
        courseDate += stringBuilder.toString();

        courseDate = courseDate + " "+productBeanV2.getStartTime();
        return courseDate;
    }

    /**
     * Joins the recruitment target names with a trailing space after each, the same way as
     * getCourseContentV2.
     */
    public static String getCourseStudentV2(ProductBeanV2 productBeanV2){
        StringBuilder sb = new StringBuilder();

        for(int i=0;i<productBeanV2.getRecruitObjectVoList().size();i++){
            RecruitObjectVoListBean bean = productBeanV2.getRecruitObjectVoList().get(i);
            sb.append(bean.getName() + " ");
        }


        return sb.toString();
    }

    /**
     * Finds the meal attribute by its code, and for each of its options whose code marks meals as
     * enabled, adds one "¥price+unit" entry for every MealPriceUnit whose own price attribute
     * exists in the same list.
     */
    public static String getMealAttributeValue(List<ProductAttributeVoListBean> productAttributeVo) {
        ProductAttributeVoListBean productAttrVo = findProductAttribute(productAttributeVo, "CHOOSE_MEALS_CODE");
        // No meal attribute or no options gives an empty string, which differs from the "not
        // provided" result when options exist but none yield a price.
        if (productAttrVo == null || ListUtils.isEmpty(productAttrVo.getProductAttributeOptionVos())) {
            return "";
        }

        StringBuilder sbPrice = new StringBuilder();

        // 获取是否提供三餐
        List<ProductAttributeOptionVosBean> productAttrOptionVos = productAttrVo.getProductAttributeOptionVos();
        // Every enabling option adds the whole set of meal prices again, so two such options
        // repeat each price twice.
        for (ProductAttributeOptionVosBean productAttrOptionVo : productAttrOptionVos) {
            if ("MEAL_ENABLE_CODE".equals(productAttrOptionVo.getCode())) {
                // 获取该餐所在价格
                for (MealPriceUnit mealPriceUnit : MealPriceUnit.values()) {
                    // Meal prices are separate attributes in the same list, keyed by each unit's
                    // code; a unit whose attribute is missing is simply left out.
                    ProductAttributeVoListBean mealPriceAttrVo = findProductAttribute(productAttributeVo, mealPriceUnit.getUnitCode());
                    if (mealPriceAttrVo == null) {
                        continue;
                    }

                    // Builds "¥", the formatted default value, then the unit's suffix, and a space
                    // separates entries, which trim() removes at the end.
                    sbPrice.append(String.format("¥%s%s", NumberUtils.formatPrice(mealPriceAttrVo.getDefaultValue()), mealPriceUnit.getPrefixUnit()));
                    sbPrice.append(" ");
                }
            }
        }

        String priceText = sbPrice.toString().trim();
        // Reached when no enabling option matched or none of the meal price attributes exist.
        if (StringUtils.isEmpty(priceText)) { // 还是没找到餐，返回'不提供'
            return "不提供";
        } else {
            return priceText;
        }
    }

    /**
     * Returns the default value of the last attribute coded as the course length, or an empty
     * string when none matches.
     */
    public static String getCourseLength(CourseListBean courseListBean) {
        String courseLength = "";
        if (courseListBean.getProductAttributeVoList() != null && courseListBean.getProductAttributeVoList().size() > 0) {
            for (ProductAttributeVoListBean attribute : courseListBean.getProductAttributeVoList()) {
                // A null attribute code here would throw, since equals is called on the
                // attribute's code rather than the constant.
                if (attribute.getCode().equals("COURSE_LENGTH_CODE")) {
                    courseLength = attribute.getDefaultValue();
                }
            }
        }
        return courseLength;
    }

    /**
     * Same as the CourseListBean version but reads the attribute's value; getCourseTime parses
     * this result as the length in minutes.
     */
    public static String getCourseLength(ProductBean productBean) {
        String courseLength = "";
        if (productBean.getProductAttributeList() != null && productBean.getProductAttributeList().size() > 0) {
            for (ProductAttribute productAttribute : productBean.getProductAttributeList()) {
                if (productAttribute.getCode().equals("COURSE_LENGTH_CODE")) {
                    courseLength = productAttribute.getValue();
                }
            }
        }
        return courseLength;
    }



    /**
     * Prefixes the start date with the opening-date label and turns each hyphen into a dot; the
     * last matching attribute wins.
     */
    public static String getCourseDateStart(CourseListBean courseListBean) {
        String courseDate = "开课日期：";
        if (courseListBean.getProductAttributeVoList() != null && courseListBean.getProductAttributeVoList().size() > 0) {
            String start = "";
            for (ProductAttributeVoListBean attribute : courseListBean.getProductAttributeVoList()) {
                if (attribute.getCode().equals("START_SCHOOL_TIME_CODE")) {
                    start = attribute.getDefaultValue();
                }



            }

            // When the list has items but no start attribute, only the label is returned because
            // start stays empty.
            return courseDate + start.replace("-", ".");

        }
        return courseDate;
    }



    /**
     * Returns the value of the last attribute with the given code followed by the lessons suffix,
     * or "0" plus the suffix when none matches.
     */
    public static String getCourseCount(CourseListBean courseListBean,String code) {
        String courseCount = "0";
        if (courseListBean.getProductAttributeVoList() != null && courseListBean.getProductAttributeVoList().size() > 0) {
            for (ProductAttributeVoListBean attribute : courseListBean.getProductAttributeVoList()) {
                if (attribute.getCode().equals(code)) {
                    courseCount = attribute.getDefaultValue();

                }

            }

        }
        return courseCount+"节课";
    }

    /**
     * Joins the option names of the first attribute with the given code, each followed by a space;
     * the loop stops at that first match.
     */
    public static String getCourseContent(CourseListBean courseListBean, String code) {
        String content = "";
        if (courseListBean.getProductAttributeVoList() != null && courseListBean.getProductAttributeVoList().size() > 0) {
            for (ProductAttributeVoListBean attribute : courseListBean.getProductAttributeVoList()) {
                if (attribute.getCode().equals(code)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // A matching attribute with no options still ends the search and gives an
                    // empty string.
                    if (attribute.getProductAttributeOptionVos() != null && attribute.getProductAttributeOptionVos().size() > 0) {
                        for (ProductAttributeOptionVosBean option : attribute.getProductAttributeOptionVos()) {
                            stringBuilder.append(option.getName() + " ");
                        }
                    }
                    content = stringBuilder.toString();
                    break;
                }
            }
        }
        return content;
    }

    /**
     * Joins the option names of the first matching attribute that has an option list, separated by
     * a full-width comma; names A and B give "A，B".
     */
    public static String getCourseStudent(CourseListBean courseListBean, String code) {
        String student = "";
        if (courseListBean.getProductAttributeVoList() != null && courseListBean.getProductAttributeVoList().size() > 0) {
            for (ProductAttributeVoListBean attribute : courseListBean.getProductAttributeVoList()) {
                // A matching attribute with a null option list is skipped, so a later attribute
                // with the same code can still supply the text.
                if (attribute.getCode().equals(code) && attribute.getProductAttributeOptionVos() != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (attribute.getProductAttributeOptionVos().size() > 0) {
                        for (ProductAttributeOptionVosBean option : attribute.getProductAttributeOptionVos()) {
                            stringBuilder.append(option.getName() + "，");
                        }
                    }
                    // 去掉末尾的分隔符
                    if (stringBuilder.length() > 0) {
                        // Drops the final separator; the length check keeps substring from running
                        // on an empty builder.
                        student = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                    }
                    break;
                }
            }
        }
        return student;
    }

    /**
     * Shows the lowest minimum price among entries whose unit code is the per-day code, with a
     * currency sign and per-day suffix.
     */
    public static String getCoursePriceDAY_PRICE(CourseListBean courseListBean) {
        // Despite its name, this holds the lowest price seen so far; starting at Double.MAX_VALUE
        // lets the first matching entry always replace it.
        double maxPrice = Double.MAX_VALUE;
        String ensurePrice = "";
        if (courseListBean.getProductPriceList() != null && courseListBean.getProductPriceList().size() > 0) {

            for (ProductPriceListBean price : courseListBean.getProductPriceList()) {
                if (price.getUnitCode().equals("DAY_PRICE")) {
                    // The strict comparison keeps the first of several equal lowest prices; with
                    // day prices 30 then 20, the second entry wins and 20 is shown.
                    if (maxPrice > price.getMinPrice()) {
                        maxPrice = price.getMinPrice();
                        ensurePrice = NumberUtils.formatPrice(price.getMinPrice() + "") + "/天";
                    }


                }
            }

        }
        // No per-day entry leaves the text empty, and the zero price is shown instead.
        if (ensurePrice.equals("")) {
            ensurePrice =  "¥0.00/天";
        } else {
            ensurePrice = "¥" + ensurePrice;
        }
        return ensurePrice;
    }


    /**
     * Shows the per-session price of the last entry with the session unit code, either as one
     * value when its minimum and maximum match or as a "min-max" range.
     */
    public static String getCoursePriceONCE_PRICE(CourseListBean courseListBean) {
        String ensurePrice = "";
        if (courseListBean.getProductPriceList() != null && courseListBean.getProductPriceList().size() > 0) {

            for (ProductPriceListBean price : courseListBean.getProductPriceList()) {
                if (price.getUnitCode().equals(PriceUnit.ONCE.getUnitCode())) {
                    // With minimum 50 and maximum 80, the text becomes the two formatted values
                    // joined by a hyphen plus the per-session suffix.
                    if(price.getMaxPrice()==price.getMinPrice()){
                        ensurePrice = NumberUtils.formatPrice(price.getMinPrice() + "") + "/节";
                    }else {
                        ensurePrice = NumberUtils.formatPrice(price.getMinPrice() + "") + "-"+NumberUtils.formatPrice(price.getMaxPrice()+"")+"/节";
                    }


                }
            }

        }
        if (ensurePrice.equals("")) {
            ensurePrice =  "¥0.00/节";
        } else {
            ensurePrice = "¥" + ensurePrice;
        }
        return ensurePrice;
    }

    /**
     * Same as the session version, but for the stage unit code and the per-stage suffix; the last
     * matching entry wins.
     */
    public static String getCoursePriceSTAGE_PRICE(CourseListBean courseListBean) {
        String ensurePrice = "";
        if (courseListBean.getProductPriceList() != null && courseListBean.getProductPriceList().size() > 0) {

            for (ProductPriceListBean price : courseListBean.getProductPriceList()) {
                if (price.getUnitCode().equals(PriceUnit.STAGE.getUnitCode())) {
                    if(price.getMinPrice()!=price.getMaxPrice()){
                        ensurePrice = NumberUtils.formatPrice(price.getMinPrice() + "") + "-"+NumberUtils.formatPrice(price.getMaxPrice()+"")+"/期";
                    }else {
                        ensurePrice = NumberUtils.formatPrice(price.getMinPrice() + "") + "/期";
                    }


                }
            }

        }
        if (ensurePrice.equals("")) {
            ensurePrice  = "¥0.00/期";
        } else {
            ensurePrice = "¥" + ensurePrice;
        }
        return ensurePrice;
    }

    /**
     * Shows the lowest SKU price with the per-day unit code; unlike the CourseListBean version,
     * the currency sign is added inside the loop.
     */
    public static String getCoursePriceDAY_PRICE(ProductBean productBean) {
        double maxPrice = Double.MAX_VALUE;
        String ensurePrice = "";
        if (productBean.getProductSkuItemList() != null && productBean.getProductSkuItemList().size() > 0) {

            for (ProductSkuItem price : productBean.getProductSkuItemList()) {
                if (price.getUnitCode().equals(PriceUnit.DAY.getUnitCode())) {
                    if (maxPrice > price.getPrice()) {
                        maxPrice = price.getPrice();
                        ensurePrice = "¥"+NumberUtils.formatPrice(price.getPrice() + "") + "/天";
                    }


                }
            }

        }
        if (ensurePrice.equals("")) {
            return "¥0.00/天";
        }

        return ensurePrice;
    }
    /**
     * Finds the lowest minimum price for the monthly and semester codes separately and always
     * prints both, using "0.00" for any that is missing.
     */
    public static String getCoursePriceMONTH_SEMESTER_PRICE(CourseListBean courseListBean) {
        String month = "0.00";
        String semester = "0.00";
        double maxMonth = Double.MAX_VALUE;
        double maxSemester = Double.MAX_VALUE;
        if (courseListBean.getProductPriceList() != null && courseListBean.getProductPriceList().size() > 0) {
            for (ProductPriceListBean price : courseListBean.getProductPriceList()) {
                // Monthly and semester entries are tested independently, so one entry can never
                // count for both.
                if (price.getUnitCode().equals("MONTH_PRICE")) {
                    if (maxMonth > price.getMinPrice()) {
                        maxMonth = price.getMinPrice();
                        month = NumberUtils.formatPrice(price.getMinPrice() + "");

                    }


                }

                if (price.getUnitCode().equals("SEMESTER_PRICE")) {
                    if (maxSemester > price.getMinPrice()) {
                        maxSemester = price.getMinPrice();
                        semester = NumberUtils.formatPrice(price.getMinPrice() + "");
                    }


                }
            }

        }

        // With a monthly low of 100 and no semester entry, the result is "¥" plus the formatted
        // 100 plus "/月 ¥0.00/学期".
        return "¥"+month + "/月" + " ¥" + semester + "/学期";
    }

    /**
     * Shows the lowest SKU price with the stage unit code, or the zero stage price when none
     * exists.
     */
    public static String getCoursePriceSTAGE_PRICE(ProductBean productBean) {
        double maxPrice = Double.MAX_VALUE;
        String ensurePrice = "";
        if (productBean.getProductSkuItemList() != null && productBean.getProductSkuItemList().size() > 0) {

            for (ProductSkuItem price : productBean.getProductSkuItemList()) {
                if (price.getUnitCode().equals(PriceUnit.STAGE.getUnitCode())) {
                    if (maxPrice > price.getPrice()) {
                        maxPrice = price.getPrice();
                        ensurePrice = NumberUtils.formatPrice(price.getPrice() + "") + "/期";
                    }


                }
            }

        }
        if (!ensurePrice.equals("")) {
            ensurePrice = "¥" + ensurePrice;
        } else {
            ensurePrice = "¥0.00/期";
        }

        return ensurePrice;
    }

    /**
     * Shows the lowest SKU price with the session unit code; unlike the CourseListBean version, it
     * never shows a range.
     */
    public static String getCoursePriceONCE_PRICE(ProductBean productBean) {
        double maxPrice = Double.MAX_VALUE;
        String ensurePrice = "";
        if (productBean.getProductSkuItemList() != null && productBean.getProductSkuItemList().size() > 0) {

            for (ProductSkuItem price : productBean.getProductSkuItemList()) {
                if (price.getUnitCode().equals(PriceUnit.ONCE.getUnitCode())) {
                    if (maxPrice > price.getPrice()) {
                        maxPrice = price.getPrice();
                        ensurePrice = NumberUtils.formatPrice(price.getPrice() + "") + "/节";
                    }


                }
            }

        }
        if (ensurePrice.equals("")) {
            return "¥0.00/节";
        }

        return "¥" + ensurePrice;
    }

    /**
     * SKU-based twin of the CourseListBean method: the lowest monthly and lowest semester prices,
     * each defaulting to "0.00".
     */
    public static String getCoursePriceMONTH_SEMESTER_PRICE(ProductBean courseListBean) {
        String month = "0.00";
        String semester = "0.00";
        double maxMonth = Double.MAX_VALUE;
        double maxSemester = Double.MAX_VALUE;
        if (courseListBean.getProductSkuItemList() != null && courseListBean.getProductSkuItemList().size() > 0) {
            for (ProductSkuItem price : courseListBean.getProductSkuItemList()) {
                if (price.getUnitCode().equals(PriceUnit.MONTH.getUnitCode())) {
                    if (maxMonth > price.getPrice()) {
                        maxMonth = price.getPrice();
                        month = NumberUtils.formatPrice(price.getPrice() + "");

                    }


                }

                if (price.getUnitCode().equals(PriceUnit.SEMESTER.getUnitCode())) {
                    if (maxSemester > price.getPrice()) {
                        maxSemester = price.getPrice();
                        semester = NumberUtils.formatPrice(price.getPrice() + "");

                    }


                }
            }

        }
        return "¥"+month + "/月" + " ¥" + semester + "/学期";
    }




    /**
     * Builds the weekly class-time text: the label, one character per chosen day, then the start
     * time and an end time equal to the start plus the course length in minutes.
     */
    public static String getCourseTime(ProductBean productBean, String code) {
        String courseDate = "上课时间：每周";
        if (productBean.getProductAttributeList() != null && productBean.getProductAttributeList().size() > 0) {
            String start = "";
            // The day attribute and the start-time attribute are found in the same pass, so their
            // order in the list does not matter.
            for (ProductAttribute productAttribute : productBean.getProductAttributeList()) {
                if (productAttribute.getCode().equals(code)) {

                    StringBuilder stringBuilder = new StringBuilder();
                    // The builder starts from courseDate, so a second attribute with the same code
                    // would build on the days already added.
                    stringBuilder.append(courseDate);

                    for (ProductAttributeOption option : productAttribute.getOptionList()) {

                        // Only the second character of each option name is kept, so an option
                        // named "XY" adds "Y,"; a name shorter than two characters throws.
                        stringBuilder.append((option.getName().substring(1, 2) + ","));
                    }


                    // Removes the trailing comma left by the loop.
                    String day = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);

                    courseDate = day;

                }


                // When no attribute carries this code, start stays empty and is passed as is to
                // the time parser.
                if (productAttribute.getCode().equals("START_COURSE_DATE_CODE")) {

                    start = productAttribute.getValue();


                }



            }


            String dateStart = start;
            // The course length text is read again through getCourseLength and parsed as a number
            // of minutes.
            long time = NumberUtils.parseNumber(getCourseLength(productBean));


            // Start and end are both handled with the same HH:mm pattern, so only the time of day
            // matters.
            long startTime = DateUtils2.parseToMillis(dateStart, "HH:mm");

            // Minutes become milliseconds: a start of 09:00 and a length of 90 put the end
            // 5,400,000 ms later, which formats as 10:30.
            long endTime = startTime + time * 60 * 1000;

            String endVal = DateUtils2.formatMillis(endTime, "HH:mm");


            // Two spaces separate the days from the time range.
            return courseDate + "  " + dateStart + "-" + endVal;
        }
        // An empty or null attribute list gives only the label, without the "every week" prefix.
        return "上课时间：";
    }

    /**
     * Same as the ProductBean version, but reads option lists and default values from the
     * CourseListBean's attributes.
     */
    public static String getCourseTime(CourseListBean courseListBean, String code) {
        String courseDate = "上课时间：每周";
        if (courseListBean.getProductAttributeVoList() != null && courseListBean.getProductAttributeVoList().size() > 0) {
            String start = "";
            for (ProductAttributeVoListBean attribute : courseListBean.getProductAttributeVoList()) {
                if (attribute.getCode().equals(code)) {

                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(courseDate);

                    for (ProductAttributeOptionVosBean option : attribute.getProductAttributeOptionVos()) {

                        // Keeps the second character of each option name, as in the ProductBean
                        // version, so names must have at least two characters.
                        stringBuilder.append((option.getName().substring(1, 2) + ","));
                    }


                    String day = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);

                    courseDate = day;

                }


                if (attribute.getCode().equals("START_COURSE_DATE_CODE")) {

                    start = attribute.getDefaultValue();


                }



            }


            String dateStart = start;
            // The course length comes from the CourseListBean overload of getCourseLength and is
            // read as minutes.
            long time = NumberUtils.parseNumber(getCourseLength(courseListBean));


            long startTime = DateUtils2.parseToMillis(dateStart, "HH:mm");

            // The end time is the start plus length × 60,000 ms; a length of 45 adds 2,700,000 ms.
            long endTime = startTime + time * 60 * 1000;

            String endVal = DateUtils2.formatMillis(endTime, "HH:mm");


            return courseDate + "  " + dateStart + "-" + endVal;
        }
        return "上课时间：";
    }

    /**
     * Builds the semester span from the start and end date attributes, joined by a hyphen, with
     * each date's own hyphens turned into dots.
     */
    public static String getCourseDate(ProductBean productBean) {
        String courseDate = "学期时间：";
        if (productBean.getProductAttributeList() != null && productBean.getProductAttributeList().size() > 0) {
            String start = "";
            String end = "";
            for (ProductAttribute productAttribute : productBean.getProductAttributeList()) {
                if (productAttribute.getCode().equals("SEMESTER_START_DATE_CODE")) {
                    start = productAttribute.getValue();

                }


                if (productAttribute.getCode().equals("SEMESTER_END_DATE_CODE")) {
                    end = productAttribute.getValue();

                }

            }


            // A missing start or end leaves that side empty, so the result can end or begin with
            // the joining hyphen.
            return courseDate + start.replace("-", ".") + "-" + end.replace("-", ".");

        }
        return courseDate;
    }

    /**
     * Shows the opening date from the last attribute with the start-school code, with hyphens
     * turned into dots.
     */
    public static String getCourseDateStart(ProductBean productBean) {
        String courseDate = "开课时间：";
        if (productBean.getProductAttributeList() != null && productBean.getProductAttributeList().size() > 0) {
            String start = "";

            for (ProductAttribute productAttribute : productBean.getProductAttributeList()) {
                if (productAttribute.getCode().equals("START_SCHOOL_TIME_CODE")) {
                    start = productAttribute.getValue();

                }




            }


            // The non-empty case uses the opening-date label, while an empty list returns the
            // label held in courseDate.
            return "开课日期：" + start.replace("-", ".");

        }
        return courseDate;
    }

    /**
     * Returns the last matching value with the lessons suffix, or "0" plus the suffix when no
     * attribute matches.
     */
    public static String getCourseCount(ProductBean productBean,String code) {
        String courseCount = "0";
        if (productBean.getProductAttributeList() != null && productBean.getProductAttributeList().size() > 0) {
            for (ProductAttribute productAttribute : productBean.getProductAttributeList()) {
                if (productAttribute.getCode().equals(code)) {
                    courseCount =productAttribute.getValue() ;

                }

            }

        }
        return courseCount+"节课";
    }

    /**
     * Joins the option names of the first attribute with the given code, each followed by a space,
     * and stops searching at that attribute.
     */
    public static String getCourseContent(ProductBean productBean, String code) {
        String content = "";
        if (productBean.getProductAttributeList() != null && productBean.getProductAttributeList().size() > 0) {
            for (ProductAttribute productAttribute : productBean.getProductAttributeList()) {
                if (productAttribute.getCode().equals(code)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (productAttribute.getOptionList() != null && productAttribute.getOptionList().size() > 0) {
                        for (ProductAttributeOption option : productAttribute.getOptionList()) {
                            stringBuilder.append(option.getName() + " ");
                        }
                    }
                    content = stringBuilder.toString();
                    break;
                }
            }
        }
        return content;
    }

    /**
     * Joins the option names of the first matching attribute that has an option list, using
     * spaces; unlike the CourseListBean version, the trailing space is kept.
     */
    public static String getCourseStudent(ProductBean productBean, String code) {
        String student = "";
        if (productBean.getProductAttributeList() != null && productBean.getProductAttributeList().size() > 0) {
            for (ProductAttribute productAttribute : productBean.getProductAttributeList()) {
                if (productAttribute.getCode().equals(code) && productAttribute.getOptionList() != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (productAttribute.getOptionList().size() > 0) {
                        for (ProductAttributeOption option : productAttribute.getOptionList()) {
                            stringBuilder.append(option.getName() + " ");
                        }
                    }
                    student = stringBuilder.toString();
                    break;
                }
            }
        }
        return student;
    }

    /**
     * Shows the recruitment label followed by the last matching value and a people suffix; when
     * nothing matches, only the label remains.
     */
    public static String getStudentCount(ProductBean productBean) {
        String studentCount = "";
        if (productBean.getProductAttributeList() != null && productBean.getProductAttributeList().size() > 0) {
            for (ProductAttribute productAttribute : productBean.getProductAttributeList()) {
                if (productAttribute.getCode().equals("RECRUIT_NUM_CODE")) {
                    studentCount = productAttribute.getValue() + "人";
                }
            }
        }
        return "招生人数：" + studentCount;
    }

}
