/*
 * Converts course product models into DisplayProductAttribute view objects and store search
 * results into SpecialOfferCourse items for the course screens. A display object holds a name
 * line, a price text and labelled attribute rows. The public converters map the catalog code to a
 * ProductTypeCode and pass the model to a private builder for that product family. They then stamp
 * the 【catalog】title name and the id onto the result, while online courses skip the catalog
 * lookup. The builders share static helpers that join attribute names, format date ranges, class
 * times and meal fees, and build styled price text with Android spans. Every member is static and
 * no state is kept between calls.
 */
package com.garlanix.tg.parent.ui.course.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import androidx.annotation.NonNull;

import app.common.util.ListUtils;

import com.garlanix.tg.parent.common.base.BaseApplication;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.DistanceUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.enums.ProductTypeCode;
import com.garlanix.tg.parent.ui.course.bean.DisplayAttribute;
import com.garlanix.tg.parent.ui.course.bean.DisplayProductAttribute;
import com.garlanix.tg.parent.ui.course.bean.SpecialOfferCourse;
import com.garlanix.tg.parent.ui.course.model.CourseSearchProduct;
import com.garlanix.tg.parent.ui.course.model.CourseSearchResult;
import com.garlanix.tg.parent.ui.course.model.ProductPrice;
import com.garlanix.tg.parent.ui.course.model.ProductPriceVo;
import com.garlanix.tg.parent.ui.course.model.SimpleAttribute;
import com.garlanix.tg.parent.ui.course.model.SimpleCourseProductModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程转化工具
 */
public class ConvertUtils {

    /**
     * The private constructor stops instantiation, so the class is used only through its static
     * methods.
     */
    private ConvertUtils() { }

    /**
     * 定制类型：托管显示内容
     */
    private static DisplayProductAttribute convertDepositDetailAttribute(SimpleCourseProductModel model) {
        // Detail-page variant for the managed product codes. Rows are added in a fixed order
        // (recruit targets, semester range, enrolled count, then either duration or meal fee), and
        // that order is the order in which the rows are displayed.
        DisplayProductAttribute productAttribute = new DisplayProductAttribute();

        List<DisplayAttribute> attributeList = new ArrayList<>();
        // 招生对象&学期时间
        String recruitObjectStr = "招生对象";
        // getListAttribute returns "" for an empty list, so this row is always added, even when
        // its value is blank.
        DisplayAttribute recruitObjectAttribute = new DisplayAttribute(recruitObjectStr, getListAttribute(model.getRecruitAttributeList()));
        attributeList.add(recruitObjectAttribute);
        String semesterTimeStr = "学期时间";
        String semesterContent = getCourseDateRange(model.getStartDate(), model.getEndDate());
        DisplayAttribute semesterTimeAttribute = new DisplayAttribute(semesterTimeStr, semesterContent);
        attributeList.add(semesterTimeAttribute);

        // 招生人数
        String studentCountStr = "招生人数";
        // Appends 人 to the raw count, so an enrolled count of 20 shows as "20人".
        DisplayAttribute recruitCountAttribute = new DisplayAttribute(studentCountStr, model.getEnrollStudentCount() + "人");
        attributeList.add(recruitCountAttribute);

        // 金额显示；
        if (model.getProductType() == 2) {
            // 特惠课程显示；
            productAttribute.setDisplayPriceAttribute(getSpecialOfferPrice(model.getPriceModel()));
            // 托管时长数
            String escrowDurationStr = "托管时长";
            // For product type 2 the duration row replaces the meal-fee row, so special-offer
            // managed products show how many days they last instead of meal prices.
            DisplayAttribute escrowDurationAttribute = new DisplayAttribute(escrowDurationStr, model.getSpecialClassCourseDay() + "天");
            attributeList.add(escrowDurationAttribute);
        } else {
            String monthStr = "月";
            String semesterStr = "学期";
            // Regular pricing shows both periods in one line, for example month "800" and semester
            // "3000" give "¥800/月 ¥3000/学期".
            productAttribute.setDisplayPriceAttribute(
                    String.format("¥%s/%s", model.getPriceModel().getMonthCourse(), monthStr)
                            .concat(" ")
                            .concat(String.format("¥%s/%s", model.getPriceModel().getSemesterCourse(), semesterStr))
            );

            // 显示餐费
            String diningFeeStr = "餐　　费";
            DisplayAttribute diningFeeAttribute = new DisplayAttribute(diningFeeStr, getDepositMealAttribute(model));
            attributeList.add(diningFeeAttribute);
        }

        productAttribute.setDisplayAttributeList(attributeList);

        return productAttribute;
    }

    /**
     * 定制类型：托管显示内容
     */
    private static DisplayProductAttribute convertDepositDisplayAttribute(SimpleCourseProductModel model) {
        // List-item variant for the managed codes: only the month/semester price line plus
        // recruit-target and meal-fee rows, with no product-type branch.
        DisplayProductAttribute productAttribute = new DisplayProductAttribute();

        ProductPriceVo priceModel = model.getPriceModel();

        // A missing price model gives "" so the text still renders, for example "¥/月 ¥/学期".
        // getDepositMealAttribute below shows "不提供" for a missing price model.
        String monthCourse = priceModel == null ? "" : priceModel.getMonthCourse();
        String monthStr = "月";
        String semesterCourse = priceModel == null ? "" : priceModel.getSemesterCourse();
        String semesterStr = "学期";
        // Built before the row list because the price line does not depend on any attribute row.
        productAttribute.setDisplayPriceAttribute(
                String.format("¥%s/%s", monthCourse, monthStr)
                        .concat(" ")
                        .concat(String.format("¥%s/%s", semesterCourse, semesterStr))
        );

        List<DisplayAttribute> attributeList = new ArrayList<>();

        // 招生对象
        String recruitObjectStr = "招生对象";
        // Added even when the recruit list is empty, in which case the row shows an empty value.
        DisplayAttribute recruitObjectAttribute = new DisplayAttribute(recruitObjectStr, getListAttribute(model.getRecruitAttributeList()));
        attributeList.add(recruitObjectAttribute);

        // 显示餐费
        String diningFeeStr = "餐　　费";
        DisplayAttribute diningFeeAttribute = new DisplayAttribute(diningFeeStr, getDepositMealAttribute(model));
        attributeList.add(diningFeeAttribute);

        productAttribute.setDisplayAttributeList(attributeList);

        return productAttribute;
    }

    /**
     * 产品详情对象视图转换
     */
    public static DisplayProductAttribute convertDetailDisplayAttribute(SimpleCourseProductModel model) {
        // A null model yields null, and so does a catalog code that ProductTypeCode does not
        // recognise, so callers must handle a null result.
        if (model == null) {
            return null;
        }

        ProductTypeCode productTypeCode = ProductTypeCode.getProductType(model.getCatalogCode());
        if (productTypeCode == null) {
            return null;
        }

        DisplayProductAttribute displayAttribute = null;

        // 一对一：益智培训
        switch (productTypeCode) {
            case ONE_TO_ONE_INTEREST:
            case ONO_TO_ONE_COACH:
                // Both one-to-one codes share one builder, which branches internally on product
                // type.
                displayAttribute = convertOTODisplayAttribute(model);
                break;
            // 托管
            case HOUSE_MANAGED_CODE:
                displayAttribute = convertTempDisplayAttribute(model);
                break;
            case FULL_MANAGED_CODE:
            case EARLY_MANAGED_CODE:
            case NIGHT_MANAGED_CODE:
            case AFTERNOON_MANAGED_CODE:
                // Detail screens use the detail builder here, which adds semester range, enrolled
                // count and a special-offer branch that the list builder lacks.
                displayAttribute = convertDepositDetailAttribute(model);
                break;
            //兴趣特训
            case INTEREST_ELITE:
                //课程特训
            case COACH_ELITE:
                // The case label for INTEREST_ELITE falls through, so both elite codes use the
                // same detail builder.
                displayAttribute = convertInterestOrCoachDetailAttribute(model);
                break;
            // Codes with no case leave displayAttribute null and it is returned as null.
            default:
                break;

        }

        if (displayAttribute != null) {
            // The name is applied after the switch so every builder gets the same "【catalog
            // name】title" form, for example catalog "托管" and title "A" give "【托管】A".
            displayAttribute.setDisplayNameAttribute("【" + model.getCatalogName() + "】" + model.getTitle());
            displayAttribute.setId(model.getId());
        }

        return displayAttribute;
    }

    /**
     * 产品对象视图转换
     */
    public static DisplayProductAttribute convertDisplayAttribute(SimpleCourseProductModel model) {
        // Same dispatch as the detail converter, but it uses the list-item builders and also
        // handles online courses.
        if (model == null) {
            return null;
        }

        // 是否为线上课程
        ProductTypeCode productTypeCode = ProductTypeCode.getProductType(model.getCatalogCode());
        // The catalog lookup is only required for offline courses; this check guarantees
        // productTypeCode is non-null when the switch below runs.
        if (!model.isOnlineCourse() && productTypeCode == null) {
            return null;
        }

        DisplayProductAttribute displayAttribute = null;
        if (!model.isOnlineCourse()) {
            // 一对一：益智培训
            switch (productTypeCode) {
                case ONE_TO_ONE_INTEREST:
                case ONO_TO_ONE_COACH:
                    displayAttribute = convertOTODisplayAttribute(model);
                    break;
                // 托管
                case HOUSE_MANAGED_CODE:
                    displayAttribute = convertTempDisplayAttribute(model);
                    break;
                case FULL_MANAGED_CODE:
                case EARLY_MANAGED_CODE:
                case NIGHT_MANAGED_CODE:
                case AFTERNOON_MANAGED_CODE:
                    // List items for managed codes use the shorter display builder rather than the
                    // detail builder.
                    displayAttribute = convertDepositDisplayAttribute(model);
                    break;
                //兴趣特训
                case INTEREST_ELITE:
                    //课程特训
                case COACH_ELITE:
                    displayAttribute = convertInterestOrCoachDisplayAttribute(model);
                    break;
                default:
                    break;

            }

            if (displayAttribute != null) {
                displayAttribute.setDisplayNameAttribute("【" + model.getCatalogName() + "】" + model.getTitle());
                displayAttribute.setId(model.getId());
            }
        } else {
            // 线上课程
            displayAttribute = onlineCourseDisplayAttribute(model);
            displayAttribute.setId(model.getOnlineCourseId());
        }

        return displayAttribute;
    }

    /**
     * 转换列表到显示对象列表
     */
    public static List<DisplayProductAttribute> convertDisplayAttributeList(List<SimpleCourseProductModel> modelList) {
        // The result is always a new list; models that convert to null (unknown catalog codes or
        // unhandled types) are dropped, so the output can be shorter than the input.
        List<DisplayProductAttribute> displayList = new ArrayList<>();

        if (!ListUtils.isListEmpty(modelList)) {
            for (SimpleCourseProductModel i : modelList) {
                DisplayProductAttribute displayProductAttribute = convertDisplayAttribute(i);
                if (displayProductAttribute != null) {
                    displayList.add(displayProductAttribute);
                }
            }
        }

        return displayList;
    }

    /**
     * 特训内容
     */
    private static DisplayProductAttribute convertInterestOrCoachDetailAttribute(SimpleCourseProductModel model) {
        // Detail builder for the elite training codes. The price set here is replaced by the
        // product-type branch below.
        DisplayProductAttribute detailAttribute = new DisplayProductAttribute();
        detailAttribute.setDisplayPriceAttribute("¥" + model.getPriceModel().getStageCourse() + "/期");

        List<DisplayAttribute> list = new ArrayList<>();

        // Content and recruit rows are included only when their joined text is non-empty, while
        // the date, time and lesson rows are always added.
        String courseContentAttribute = getListAttribute(model.getCoachContentAttributeList());
        if (!StringUtils.isEmpty(courseContentAttribute)) {
            DisplayAttribute courseContent = new DisplayAttribute("课程内容", courseContentAttribute);
            list.add(courseContent);
        }
        String recruitObjectAttribute = getListAttribute(model.getRecruitAttributeList());
        if (!StringUtils.isEmpty(recruitObjectAttribute)) {
            DisplayAttribute recruitObject = new DisplayAttribute("招生对象", recruitObjectAttribute);
            list.add(recruitObject);
        }
        DisplayAttribute openCourseDate = new DisplayAttribute("开课日期", getCourseDateRange(model.getStartDate(), model.getEndDate()));
        list.add(openCourseDate);
        DisplayAttribute courseTime = new DisplayAttribute("上课时间", getCourseBeginTime(model));
        list.add(courseTime);

        // Type 2 gets the two-part special-offer text from getSpecialOfferPrice (which returns ""
        // for a null price model); other types show the stage price per 期, for example "¥1200/期".
        if (model.getProductType() == 2) {
            // 金额显示；
            detailAttribute.setDisplayPriceAttribute(getSpecialOfferPrice(model.getPriceModel()));
        } else {
            detailAttribute.setDisplayPriceAttribute("¥" + model.getPriceModel().getStageCourse() + "/期");
        }
        String lesson = "节课";
        // Lesson count is shown with 节课, so 24 becomes "24节课".
        DisplayAttribute courseHour = new DisplayAttribute("总  课  时", model.getProductCourseCount() + lesson);
        list.add(courseHour);

        detailAttribute.setDisplayAttributeList(list);
        return detailAttribute;
    }

    /**
     * 特训列表展示
     */
    private static DisplayProductAttribute convertInterestOrCoachDisplayAttribute(SimpleCourseProductModel model) {
        // List-item builder for the elite codes. Compared with the detail builder it has no
        // recruit row and always uses the per-period price.
        DisplayProductAttribute detailAttribute = new DisplayProductAttribute();
        detailAttribute.setDisplayPriceAttribute("¥" + model.getPriceModel().getStageCourse() + "/期");

        List<DisplayAttribute> list = new ArrayList<>();

        String courseContentAttribute = getListAttribute(model.getCoachContentAttributeList());
        if (!StringUtils.isEmpty(courseContentAttribute)) {
            DisplayAttribute courseContent = new DisplayAttribute("课程内容", courseContentAttribute);
            list.add(courseContent);
        }
        // The date range row is always present; with both dates empty it shows just "-".
        DisplayAttribute openCourseDate = new DisplayAttribute("开课日期", getCourseDateRange(model.getStartDate(), model.getEndDate()));
        list.add(openCourseDate);
        DisplayAttribute courseTime = new DisplayAttribute("上课时间", getCourseBeginTime(model));
        list.add(courseTime);

        String lesson = "节课";
        DisplayAttribute courseHour = new DisplayAttribute("总  课  时", model.getProductCourseCount() + lesson);
        list.add(courseHour);

        detailAttribute.setDisplayAttributeList(list);
        return detailAttribute;
    }

    /**
     * 一对一：教练班或益智培训
     */
    private static DisplayProductAttribute convertOTODisplayAttribute(SimpleCourseProductModel model) {
        // Builder for the one-to-one codes, used by both the list and the detail converters.
        DisplayProductAttribute productAttribute = new DisplayProductAttribute();
        List<DisplayAttribute> attributeList = new ArrayList<>();
        // 课程内容；
        String courseContentAttribute = getListAttribute(model.getCoachContentAttributeList());
        if (!StringUtils.isEmpty(courseContentAttribute)) {
            DisplayAttribute courseContent = new DisplayAttribute("课程内容", courseContentAttribute);
            attributeList.add(courseContent);
        }

        // 招生对象；
        String recruitObjectAttribute = getListAttribute(model.getRecruitAttributeList());
        if (!StringUtils.isEmpty(recruitObjectAttribute)) {
            DisplayAttribute recruitObject = new DisplayAttribute("招生对象", recruitObjectAttribute);
            attributeList.add(recruitObject);
        }

        // 每节课时长
        String lessonTimeStr = "每节课时长";
        // %d formats the duration as a whole number of minutes, so 45 gives "45分钟"; it requires
        // getProductCourseTime to return an integral type.
        DisplayAttribute lessonTimeAttribute = new DisplayAttribute(lessonTimeStr,
                String.format("%d分钟", model.getProductCourseTime()));
        attributeList.add(lessonTimeAttribute);

        // 金额显示；
        if (model.getProductType() == 2) {
            // 特惠课程显示；
            productAttribute.setDisplayPriceAttribute(getSpecialOfferPrice(model.getPriceModel()));
            // 总课时数
            String courtHourStr = "总  课  时";
            String courtHourLen = "节课";
            // Special-offer one-to-one products show a total lesson count taken from
            // getSpecialClassCourseTime instead of the minimum sign-up row.
            DisplayAttribute courtHourAttribute = new DisplayAttribute(courtHourStr, model.getSpecialClassCourseTime() + courtHourLen);
            attributeList.add(courtHourAttribute);
        } else {
            // 价格；
            String monthStr = "节";
            // Regular one-to-one pricing is per single lesson, for example "¥150/节".
            productAttribute.setDisplayPriceAttribute(
                    String.format("¥%s/%s", model.getPriceModel().getOnceCourse(), monthStr)
            );
            // 起报节数；
            String startCourseNumStr = "起报节数";
            String courseNumLength = "节";
            // Minimum sign-up length in lessons, for example 10 gives "10节".
            DisplayAttribute startCourseAttribute = new DisplayAttribute(startCourseNumStr,
                    String.format("%s%s", model.getMinSignUpLength(), courseNumLength));
            attributeList.add(startCourseAttribute);
        }

        productAttribute.setDisplayAttributeList(attributeList);

        return productAttribute;
    }

    /**
     * 托管：家园托管
     */
    private static DisplayProductAttribute convertTempDisplayAttribute(SimpleCourseProductModel model) {
        // Builder for HOUSE_MANAGED_CODE: a per-day price and one meal-fee row.
        DisplayProductAttribute productAttribute = new DisplayProductAttribute();

        ProductPriceVo priceModel = model.getPriceModel();

        // 价格；
        String dayStr = "天";
        // A null price model yields "¥/天" rather than failing.
        productAttribute.setDisplayPriceAttribute(
                String.format("¥%s/%s", priceModel == null ? "" : priceModel.getDayCourse(), dayStr)
        );

        List<DisplayAttribute> attributeList = new ArrayList<>();
        // 餐费；
        String diningFeeStr = "餐　　费";
        // The empty-check here decides the branch: an empty or missing daily meal price shows
        // "不提供", otherwise the value plus "/天" with no ¥ sign, for example "15" gives "15/天".
        String dayMeals = priceModel == null ? "" : priceModel.getDayMeals();
        String diningFeeValue = StringUtils.isEmpty(dayMeals) ? "不提供" : model.getPriceModel().getDayMeals() + "/天";
        DisplayAttribute diningFeeAttribute = new DisplayAttribute(diningFeeStr, diningFeeValue);
        attributeList.add(diningFeeAttribute);

        productAttribute.setDisplayAttributeList(attributeList);

        return productAttribute;
    }


    /**
     * 上课时间显示
     */
    public static String getCourseBeginTime(SimpleCourseProductModel model) {
        // A null model gives "", so callers can embed the result directly in a row.
        if (model == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // Each weekday name is followed by a space before the time span, for example 周一 and 周三
        // with times 08:00 and 10:00 give "周一 周三 08:00-10:00".
        if (!ListUtils.isListEmpty(model.getWeekAttributeList())) {
            // 上课周
            for (SimpleAttribute a : model.getWeekAttributeList()) {
                sb.append(a.getName());
                sb.append(" ");
            }
        }

        // The start/end times are appended as returned, with no empty check, so missing times
        // appear in the output unchanged.
        sb.append(model.getStartTime()).append("-").append(model.getEndTime());

        return sb.toString();
    }


    /**
     * 课程日期范围显示
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    public static String getCourseDateRange(String startDate, String endDate) {
        // Hyphens inside each date become dots and the two ends are joined by a hyphen, for
        // example "a-b-c" and "d-e-f" give "a.b.c-d.e.f"; an empty end leaves its side blank.
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.isEmpty(startDate) ? "" : startDate.replace("-", "."))
                .append("-").append(StringUtils.isEmpty(endDate) ? "" : endDate.replace("-", "."));
        return sb.toString();
    }


    /**
     * 托管的餐费显示
     */
    private static String getDepositMealAttribute(SimpleCourseProductModel model) {
        // Meals are shown only when both the monthly and the semester price are present. If either
        // is empty, or getPriceModel() is null, the result is "不提供".
        if (model.getPriceModel() == null
                || StringUtils.isEmpty(model.getPriceModel().getMonthMeals())
                || StringUtils.isEmpty(model.getPriceModel().getSemesterMeals())) {
            return "不提供";
        }

        // Both prices are present at this point, so the line has the form "¥m/月 ¥s/学期".
        String monthStr = "月";
        String semesterStr = "学期";

        return String.format("¥%s/%s", model.getPriceModel().getMonthMeals(), monthStr)
                .concat(" ")
                .concat(String.format("¥%s/%s", model.getPriceModel().getSemesterMeals(), semesterStr));
    }

    /**
     * 属性列表获取字符串
     */
    private static String getListAttribute(List<SimpleAttribute> attributeList) {
        // An empty list gives "", which the callers use to skip or blank out their row.
        if (ListUtils.isListEmpty(attributeList)) {
            return "";
        }

        // Each name is followed by 、 and the final character is cut off afterwards, so names A and
        // B give "A、B、" and then "A、B".
        StringBuilder sb = new StringBuilder();
        for (SimpleAttribute a : attributeList) {
            sb.append(a.getName());
            sb.append("、");
        }

        String resultStr = sb.toString();
        // After the loop the text always ends with the separator, so the substring removes exactly
        // that trailing 、.
        return StringUtils.isEmpty(resultStr) ? resultStr : resultStr.substring(0, resultStr.length() - 1);
    }


    /**
     * 特惠现价，门市价灰色显示
     */
    public static CharSequence getSpecialOfferPrice(ProductPriceVo productPriceModel) {
        // A null price model returns "" rather than a span, so callers get an empty price line.
        if (productPriceModel == null) {
            return "";
        }

        String salePrice = String.format("¥%s", productPriceModel.getSpecialPrice());
        String salePriceTemp = String.format("　门市价¥%s", productPriceModel.getOriginalPrice());

        String sOriginalHtml = salePrice + salePriceTemp;
        SpannableString spannableString = new SpannableString(sOriginalHtml);

        // Finds where the 门市价 part starts, which is normally right after the sale price; in the
        // example it is index 3.
        int index = sOriginalHtml.indexOf(salePriceTemp, 0);
        if (index != -1) {
            ForegroundColorSpan span = new ForegroundColorSpan(0xff999999) {
            };
            // Greys the 门市价 part, indices 3 to 11 in the example. INCLUSIVE_EXCLUSIVE means text
            // inserted at the span start is coloured and text inserted at its end is not.
            spannableString.setSpan(span, index, index + salePriceTemp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Builds only the sale price: a null price becomes "0", so the output is "¥0".
     */
    public static CharSequence getSpecialOfferPriceV2(String specialPrice) {
        String salePrice = String.format("¥%s", specialPrice == null ? "0" : specialPrice);

        String sOriginalHtml = salePrice;

        SpannableString spannableString = new SpannableString(sOriginalHtml);
        // 从“¥”之后开始着色并放大
        ForegroundColorSpan span = new ForegroundColorSpan(0xffe93434) {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                ds.setTextSize(DensityUtils.dp2px(BaseApplication.getInstance(), 16));
            }
        };
        // The span starts at index 1 so the ¥ sign keeps its default style, for example "¥99"
        // styles only "99".
        spannableString.setSpan(span, 1, salePrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds the original price with a strikethrough over the whole text including ¥, and a null
     * price becomes "¥0".
     */
    private static CharSequence getSpecialOriginPrice(String originPrice) {
        String originalPriceTemp = String.format("¥%s", originPrice == null ? "0" : originPrice);
        SpannableString spannableString = new SpannableString(originalPriceTemp);
        spannableString.setSpan(new StrikethroughSpan(), 0, originalPriceTemp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    /**
     * 线上课程展示；
     */
    private static DisplayProductAttribute onlineCourseDisplayAttribute(SimpleCourseProductModel model) {
        // Only the price is set; flag 1 gives "¥" plus the price, and any other flag value gives
        // "免费课程".
        DisplayProductAttribute productAttribute = new DisplayProductAttribute();

        // 金额显示；
        String onlinePriceText = model.getOnlineCourseSellTypeFlag() == 1 ? "¥" + model.getOnlineCoursePrice() : "免费课程";
        productAttribute.setDisplayPriceAttribute(onlinePriceText);
        return productAttribute;
    }

    /**
     * 特惠课程搜索结果转化
     */
    public static List<SpecialOfferCourse> transformSearchResult(List<CourseSearchResult> searchResultList) {
        // One SpecialOfferCourse is produced per store result, and only the store's first product
        // and that product's first price are shown.
        List<SpecialOfferCourse> resultList = new ArrayList<>();
        if (ListUtils.sizeOf(searchResultList) > 0) {
            for (CourseSearchResult i : searchResultList) {
                SpecialOfferCourse courseItem = new SpecialOfferCourse();
                courseItem.setStoreId(i.getEcode());
                courseItem.setAddress(i.getAddress());
                courseItem.setDistance(DistanceUtils.formatDistance(i.getDistance()));
                courseItem.setStoreName(i.getStoreName());

                // A store with no products keeps only its store fields; the cover, id, name and
                // price are left unset.
                CourseSearchProduct searchProduct = ListUtils.sizeOf(i.getProductList()) > 0 ? i.getProductList().get(0) : null;
                if (searchProduct != null) {
                    courseItem.setCourseCover(searchProduct.getCover());
                    courseItem.setCourseId(searchProduct.getId());
                    courseItem.setCourseName(searchProduct.getName());

                    List<ProductPrice> priceList = searchProduct.getPriceList();
                    if (ListUtils.sizeOf(priceList) > 0) {
                        ProductPrice productPrice = priceList.get(0);
                        // Uses the single-text overload, which puts the grey, smaller 门市价 part in
                        // the same CharSequence as the sale price.
                        courseItem.setCoursePrice(getSpecialOfferPrice(
                                productPrice.getSpecialPrice(),
                                productPrice.getPrice()
                        ));
                    }
                }
                // 如果不止一门课
                courseItem.setHasMore(ListUtils.sizeOf(i.getProductList()) > 1);

                resultList.add(courseItem);
            }
        }
        return resultList;
    }


    /**
     * 特惠课程搜索结果转化
     */
    public static List<SpecialOfferCourse> transformSearchResultV2(List<CourseSearchResult> searchResultList) {
        // Same mapping as transformSearchResult, except that the price is split into two
        // separately styled texts.
        List<SpecialOfferCourse> resultList = new ArrayList<>();
        if (ListUtils.sizeOf(searchResultList) > 0) {
            for (CourseSearchResult i : searchResultList) {
                SpecialOfferCourse courseItem = new SpecialOfferCourse();
                courseItem.setStoreId(i.getEcode());
                courseItem.setAddress(i.getAddress());
                courseItem.setDistance(DistanceUtils.formatDistance(i.getDistance()));
                courseItem.setStoreName(i.getStoreName());

                CourseSearchProduct searchProduct = ListUtils.sizeOf(i.getProductList()) > 0 ? i.getProductList().get(0) : null;
                if (searchProduct != null) {
                    courseItem.setCourseCover(searchProduct.getCover());
                    courseItem.setCourseId(searchProduct.getId());
                    courseItem.setCourseName(searchProduct.getName());

                    List<ProductPrice> priceList = searchProduct.getPriceList();
                    if (ListUtils.sizeOf(priceList) > 0) {
                        ProductPrice productPrice = priceList.get(0);
                        // The sale and original prices go into separate fields: an enlarged
                        // coloured sale price and a struck-through original price.
                        courseItem.setCoursePrice(getSpecialOfferPriceV2(productPrice.getSpecialPrice()));
                        courseItem.setOriginCoursePrice(getSpecialOriginPrice(productPrice.getPrice()));
                    }
                }
                // 如果不止一门课
                courseItem.setHasMore(ListUtils.sizeOf(i.getProductList()) > 1);

                resultList.add(courseItem);
            }
        }
        return resultList;
    }

    /**
     * 特惠报价，门市价灰色小字显示
     */
    public static CharSequence getSpecialOfferPrice(String specialPrice, String originPrice) {
        String salePrice = String.format("¥%s", specialPrice == null ? "0" : specialPrice);
        String salePriceTemp = String.format("　门市价¥%s", originPrice == null ? "0" : originPrice);

        String sOriginalHtml = salePrice + salePriceTemp;
        SpannableString spannableString = new SpannableString(sOriginalHtml);

        int index = sOriginalHtml.indexOf(salePriceTemp, 0);
        if (index != -1) {
            // Besides the grey colour, the 门市价 part is drawn at 10dp, converted to pixels when
            // drawn, so it is smaller than the sale price.
            ForegroundColorSpan span = new ForegroundColorSpan(0xff999999) {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTextSize(DensityUtils.dp2px(BaseApplication.getInstance(), 10));
                }
            };
            spannableString.setSpan(span, index, index + salePriceTemp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
}
