/*
 * Static helpers for course product screens, holding no state. Each detail row comes from
 * bindAttribute(LinearLayout, SimpleCourseProductModel): it maps the catalog code to a
 * ProductTypeCode, picks the binder for that type, and funnels into the label/value overloads,
 * which inflate one row and append it. Grade pricing runs in order through getCourseGradePrice,
 * which groups prices by grade code, then getAllGradePrice, which enables and prices the fixed
 * grade items, then getAllGradePriceFilterViews, which wraps them in grid views. Meal text, meal
 * filters, date strings and two confirmation dialogs are built from the same product models.
 */
package com.garlanix.tg.parent.ui.course.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.framework.widget.filter.FilterGridView;
import com.garlanix.tg.framework.widget.filter.FilterList;
import com.garlanix.tg.framework.widget.filter.IFilterCategory;
import com.garlanix.tg.framework.widget.filter.IFilterItem;
import com.garlanix.tg.framework.widget.filter.IFilterView;
import com.garlanix.tg.framework.widget.picker.DateValue;
import com.garlanix.tg.framework.widget.picker.utils.CalendarUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.enums.ProductTypeCode;
import com.garlanix.tg.parent.ui.course.model.CourseGradePrice;
import com.garlanix.tg.parent.ui.course.model.Grade;
import com.garlanix.tg.parent.ui.course.model.MealsOption;
import com.garlanix.tg.parent.ui.course.model.ProductPrice;
import com.garlanix.tg.parent.ui.course.model.ProductPriceVo;
import com.garlanix.tg.parent.ui.course.model.SimpleAttribute;
import com.garlanix.tg.parent.ui.course.model.SimpleCourseProductModel;
import com.garlanix.tg.parent.ui.course.model.product.EntCourseProductModel;
import com.garlanix.tg.parent.ui.course.model.product.GradePriceModel;
import com.garlanix.tg.parent.ui.course.model.product.ProductAttribute;
import com.garlanix.tg.parent.ui.course.model.product.ProductAttributeOption;
import com.garlanix.tg.parent.ui.course.model.product.RefundExplainModel;
import com.garlanix.tg.parent.ui.course.widget.GradePriceFilterLayout;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseHelper {

    /**
     * The private constructor keeps the class from being instantiated; every member is static.
     */
    private CourseHelper() {

    }

    public static void bindAttribute(final LinearLayout contentLayout, SimpleCourseProductModel productModel) {
        if (productModel == null) {
            return;
        }
        // The catalog code decides which rows appear; a null model or an unknown code adds no rows
        // at all.
        ProductTypeCode productType = ProductTypeCode.getProductType(productModel.getCatalogCode());
        if (productType == null) {
            return;
        }

        // Each binder appends rows in call order, so the order of calls inside a binder is the
        // order the rows are shown; types not listed here add nothing.
        switch (productType) {
            case HOUSE_MANAGED_CODE:
                bindTempAttribute(contentLayout, productModel);
                break;
            case FULL_MANAGED_CODE:
            case EARLY_MANAGED_CODE:
            case NIGHT_MANAGED_CODE:
            case AFTERNOON_MANAGED_CODE:
                bindCareAttribute(contentLayout, productModel);
                break;
            case INTEREST_ELITE:
                bindInterestAttribute(contentLayout, productModel);
                break;
            case COACH_ELITE:
                bindCoachAttribute(contentLayout, productModel);
                break;
            case ONE_TO_ONE_INTEREST:
            case ONO_TO_ONE_COACH:
                // Both one-to-one types share one binder, which takes the type so that it can add
                // the recruit row only for the coach variant.
                bindOTOAttribute(contentLayout, productModel, productType);
                break;
            default:
                break;
        }
    }

    private static void bindCareAttribute(final LinearLayout contentLayout, final SimpleCourseProductModel productModel) {
        if (contentLayout == null) {
            return;
        }

        // Unlike the other binders, this one reads the semester from getStartTime/getEndTime
        // rather than getStartDate/getEndDate. The meal row comes first and is always shown,
        // because getMealAttributeValue falls back to a non-empty label.
        bindMealAttribute(contentLayout, productModel.getPriceModel());
        bindAttribute(contentLayout, "招生对象", productModel.getRecruitAttributeList());
        bindSemesterAttribute(contentLayout, "学期时间", productModel.getStartTime(), productModel.getEndTime());
        // Concatenating with an empty string turns the count into text, so a zero count still
        // shows as "0".
        bindAttribute(contentLayout, "招生人数", "" + productModel.getEnrollStudentCount());
    }

    private static void bindCoachAttribute(final LinearLayout contentLayout, final SimpleCourseProductModel productModel) {

        bindAttribute(contentLayout, "招生对象", productModel.getRecruitAttributeList());
        bindAttribute(contentLayout, "课程内容", productModel.getCoachContentAttributeList());
        bindAttribute(contentLayout, "招生人数", "" + productModel.getEnrollStudentCount());
        bindSemesterAttribute(contentLayout, "开课日期", productModel.getStartDate(), productModel.getEndDate());
        bindSchoolTimeAttribute(contentLayout, productModel);
        // Needs an integer course count because of the %d conversion. The school-time row just
        // above is skipped when the product has no weekday attributes.
        bindAttribute(contentLayout, "总课时", String.format("%d节课", productModel.getProductCourseCount()));
    }

    private static void bindInterestAttribute(final LinearLayout contentLayout, final SimpleCourseProductModel productModel) {
        // Same rows as the coach binder, minus the recruit row.
        bindAttribute(contentLayout, "课程内容", productModel.getCoachContentAttributeList());
        bindAttribute(contentLayout, "招生人数", "" + productModel.getEnrollStudentCount());
        bindSemesterAttribute(contentLayout, "开课日期", productModel.getStartDate(), productModel.getEndDate());
        bindSchoolTimeAttribute(contentLayout, productModel);
        bindAttribute(contentLayout, "总课时", String.format("%d节课", productModel.getProductCourseCount()));
    }

    private static void bindMealAttribute(final LinearLayout contentLayout, ProductPriceVo productPriceVo) {
        // getMealAttributeValue substitutes a fallback label when no meal price is set, so a
        // non-null price model always yields a row. The early return only fires when the value
        // comes back empty.
        String mealValue = getMealAttributeValue(productPriceVo);
        if (TextUtils.isEmpty(mealValue)) {
            return;
        }
        bindAttribute(contentLayout, "餐费", mealValue);
    }

    private static void bindOTOAttribute(final LinearLayout contentLayout, final SimpleCourseProductModel productModel,
            ProductTypeCode productTypeCode) {

        bindAttribute(contentLayout, "课程内容", productModel.getCoachContentAttributeList());
        // Only the one-to-one coach type lists its recruit targets; the one-to-one interest type
        // skips that row.
        if (productTypeCode == ProductTypeCode.ONO_TO_ONE_COACH) {
            bindAttribute(contentLayout, "招生对象", productModel.getRecruitAttributeList());
        }
        bindAttribute(contentLayout, "每节时长", String.format("%d分钟", productModel.getProductCourseTime()));
        bindAttribute(contentLayout, "起报节数", String.format("%d节起报", productModel.getMinSignUpLength()));
    }

    public static void bindRefundExplain(final TextView textView, final RefundExplainModel explainModel) {

        // Both the phrase and the detail text must be present; otherwise the TextView is left
        // exactly as it was.
        if (explainModel == null || StringUtils.isEmpty(explainModel.getRefund())
                || StringUtils.isEmpty(explainModel.getRefundDetail())) {
            return;
        }
        String content = explainModel.getRefundDetail();
        String refundExplain = explainModel.getRefund();
        SpannableString string = new SpannableString(content);
        int start = 0;
        // Marks each non-overlapping occurrence of the phrase in the detail text as a link. For
        // example, a phrase of length 4 found at 10 and 30 gets spans [10,14) and [30,34), and the
        // search then goes on from 34.
        while (true) {
            start = content.indexOf(refundExplain, start);
            if (start == -1) {
                break;
            }

            string.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Every span opens the same refund link in the in-app browser activity,
                    // whatever occurrence was tapped.
                    textView.getContext().startActivity(
                            CommonH5ParentActivity.getBrowserIntent(textView.getContext(), explainModel.getRefundLink(),
                                    true));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Because super.updateDrawState is not called, the platform's default link
                    // colour is not applied; the text keeps its normal colour and only gains an
                    // underline.
                    ds.setUnderlineText(true);
                }
            }, start, start + refundExplain.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Moving the search start past the current match keeps indexOf from finding the same
            // occurrence again.
            start = start + refundExplain.length();
        }
        // Without LinkMovementMethod the TextView ignores touches on ClickableSpans, so the links
        // would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(string);

    }

    private static void bindSchoolTimeAttribute(final LinearLayout contentLayout, SimpleCourseProductModel productModel) {
        // The row is skipped entirely when there are no weekdays, even if start and end times
        // exist.
        if (productModel == null || ListUtils.isEmpty(productModel.getWeekAttributeList())) {
            return;
        }
        bindAttribute(contentLayout, "上课时间", getCourseBeginTime(productModel));
    }

    public static void bindSemesterAttribute(LinearLayout contentLayout, String label, String startDate, String endDate) {
        // Both ends are needed; a half-open range adds no row.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return;
        }
        // Round-trips each date through millis to turn "yyyy-MM-dd" into "yyyy.MM.dd". The row
        // then reads "start-end", with a plain hyphen between the two dotted dates.
        startDate = DateUtils2.formatMillis(Long.valueOf(DateUtils2.parseToMillis(startDate, "yyyy-MM-dd")), "yyyy.MM.dd");
        endDate = DateUtils2.formatMillis(Long.valueOf(DateUtils2.parseToMillis(endDate, "yyyy-MM-dd")), "yyyy.MM.dd");
        bindAttribute(contentLayout, label, String.format("%s-%s", startDate, endDate));
    }

    private static void bindTempAttribute(final LinearLayout contentLayout, final SimpleCourseProductModel productModel) {
        // This product type shows only the meal row.
        bindMealAttribute(contentLayout, productModel.getPriceModel());
    }

    public static boolean equalsCourse(ProductTypeCode productTypeCode, String productCode) {
        if (productTypeCode == null) {
            return false;
        }
        // Compares the type's string code with the given product code; a null type never matches.
        return StringUtils.isEqual(productTypeCode.getStringCode(), productCode);
    }

    /**
     * Returns the first attribute whose code equals finderCode. It returns null for an empty list,
     * an empty code, or no match.
     */
    public static ProductAttribute findProductAttribute(List<ProductAttribute> attributeList, String finderCode) {
        if (ListUtils.isEmpty(attributeList)) {
            return null;
        }

        if (TextUtils.isEmpty(finderCode)) {
            return null;
        }
        ProductAttribute result = null;
        for (ProductAttribute attribute : attributeList) {
            // Calling equals on finderCode, which is known to be non-empty here, means an
            // attribute with a null code just fails to match.
            if (finderCode.equals(attribute.getCode())) {
                result = attribute;
                break;
            }
        }
        return result;
    }

    /**
     * Builds three fixed single-select categories: kindergarten ("pre"), primary ("primary") and
     * secondary ("middle"). It then enables and prices only the grades that appear in
     * gradePriceList.
     */
    public static List<IFilterCategory> getAllGradePrice(List<GradePriceModel> gradePriceList) {
        List<IFilterCategory> filterList = new ArrayList<>();

        FilterList preFilterList = new FilterList();
        preFilterList.setMultiSelect(false);
        preFilterList.setLabel("幼儿园");
        preFilterList.setToken("pre");

        List<IFilterItem> itemList = new ArrayList<>();
        itemList.add(new CourseGradePrice(Grade.PREPARE_ONE));
        itemList.add(new CourseGradePrice(Grade.PREPARE_TWO));
        itemList.add(new CourseGradePrice(Grade.PREPARE_THREE));
        itemList.add(new CourseGradePrice(Grade.PREPARE_FOUR));
        itemList.add(new CourseGradePrice(Grade.PREPARE_FIFTH));
        preFilterList.setFilterItems(itemList);
        filterList.add(preFilterList);

        FilterList primaryFilterList = new FilterList();
        primaryFilterList.setMultiSelect(false);
        primaryFilterList.setLabel("小学");
        primaryFilterList.setToken("primary");

        itemList = new ArrayList<>();
        // PREPARE_SIX goes in the primary category, not the kindergarten one, so it is shown with
        // the primary grades.
        itemList.add(new CourseGradePrice(Grade.PREPARE_SIX));
        itemList.add(new CourseGradePrice(Grade.PRIMARY_FIRST));
        itemList.add(new CourseGradePrice(Grade.PRIMARY_SECOND));
        itemList.add(new CourseGradePrice(Grade.PRIMARY_THREE));
        itemList.add(new CourseGradePrice(Grade.PRIMARY_FOUR));
        itemList.add(new CourseGradePrice(Grade.PRIMARY_FIFTH));
        itemList.add(new CourseGradePrice(Grade.PRIMARY_SIX));
        primaryFilterList.setFilterItems(itemList);
        filterList.add(primaryFilterList);

        FilterList middleFilterList = new FilterList();
        middleFilterList.setMultiSelect(false);
        middleFilterList.setLabel("中学");
        middleFilterList.setToken("middle");
        itemList = new ArrayList<>();
        itemList.add(new CourseGradePrice(Grade.JUNIOR_ONE));
        itemList.add(new CourseGradePrice(Grade.JUNIOR_TWO));
        itemList.add(new CourseGradePrice(Grade.JUNIOR_THREE));
        itemList.add(new CourseGradePrice(Grade.SENIOR_0NE));
        itemList.add(new CourseGradePrice(Grade.SENIOR_TWO));
        itemList.add(new CourseGradePrice(Grade.SENIOR_THREE));
        middleFilterList.setFilterItems(itemList);
        filterList.add(middleFilterList);

        Map<String, CourseGradePrice> gradePriceMaps = getCourseGradePrice(gradePriceList);
        // With a null price list the categories come back with no prices applied and nothing
        // selected.
        if (gradePriceMaps == null) {
            return filterList;
        }

        // Exactly one item ends up selected: the first priced grade in category order (pre, then
        // primary, then middle). If no grade has a price, none is selected.
        boolean setChecked = true;
        for (IFilterCategory filterCategory : filterList) {
            for (IFilterItem item : filterCategory.getFilterItems()) {
                if (gradePriceMaps.containsKey(item.getId())) {
                    item.setEnabled(true);
                    ((CourseGradePrice) item).setGradePrice(gradePriceMaps.get(item.getId()).getGradePrice());
                    if (setChecked) {
                        item.setSelect(true);
                        setChecked = false;
                    }
                }
            }
        }
        return filterList;
    }

    public static List<IFilterView> getAllGradePriceFilterViews(List<GradePriceModel> gradePriceList) {
        List<IFilterCategory> allGradePrice = getAllGradePrice(gradePriceList);
        List<IFilterView> filterViewList = new ArrayList<>();
        for (IFilterCategory filterCategory : allGradePrice) {
            // Each category becomes its own grid view with its label hidden, so the result always
            // holds three views in the same category order.
            IFilterView filterView = new FilterGridView(filterCategory, 4);
            filterView.showLabel(false);
            filterViewList.add(filterView);
        }
        return filterViewList;
    }

    /**
     * Builds text such as "Mon Wed 08:00-09:30": every weekday name followed by a space, then
     * start and end time joined by a hyphen. With no weekdays the result is just the time range.
     */
    public static String getCourseBeginTime(SimpleCourseProductModel model) {
        if (model == null) {
            return "";
        }

        StringBuilder buffer = new StringBuilder();
        if (!ListUtils.isEmpty(model.getWeekAttributeList())) {
            for (SimpleAttribute attribute : model.getWeekAttributeList()) {
                buffer.append(attribute.getName()).append(" ");
            }
        }
        buffer.append(model.getStartTime()).append("-").append(model.getEndTime());
        return buffer.toString();
    }

    public static String getCourseDateRange(SimpleCourseProductModel model) {
        // Shortcut for the string overload using the model's start and end dates; the model must
        // be non-null here.
        return getCourseDateRange(model.getStartDate(), model.getEndDate());
    }

    /**
     * Groups prices by grade code. Several entries for the same code are joined with spaces onto
     * one item; for example, (100, A) and (300, B) for one code give "¥100/A ¥300/B". A null list
     * returns null, which getAllGradePrice treats as no pricing.
     */
    public static Map<String, CourseGradePrice> getCourseGradePrice(List<GradePriceModel> gradePriceList) {
        if (gradePriceList == null) {
            return null;
        }
        Map<String, CourseGradePrice> filterMap = new HashMap<>();

        for (GradePriceModel price : gradePriceList) {
            // The first entry for a code fixes the item's name; later entries for that code only
            // add price text.
            if (filterMap.containsKey(price.getCode())) {
                CourseGradePrice item = filterMap.get(price.getCode());
                String source = item.getGradePrice();
                source += " " + String.format("¥%s/%s", price.getPrice(), price.getUnit());
                item.setGradePrice(source);
            } else {
                CourseGradePrice item = new CourseGradePrice(price.getName(), price.getCode());
                String source = String.format("¥%s/%s", price.getPrice(), price.getUnit());
                item.setGradePrice(source);
                filterMap.put(price.getCode(), item);
            }
        }
        return filterMap;
    }

    public static String getGradeDisplayAttribute(ProductAttribute attribute) {
        if (attribute == null || ListUtils.isEmpty(attribute.getOptionList())) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Joins option names with "、". The substring below drops the single trailing separator, so
        // "a、b、" becomes "a、b".
        for (ProductAttributeOption attributeOption : attribute.getOptionList()) {
            builder.append(attributeOption.getName()).append("、");
        }

        String result = builder.toString();
        return result.substring(0, result.length() - 1);
    }

    /**
     * Meal text for display. A daily price wins on its own; otherwise both the month and the
     * semester prices must be set, giving "¥m月 ¥s学期". If neither case applies, the fallback label
     * "不提供" is returned instead of an empty string.
     */
    public static String getMealAttributeValue(ProductPriceVo productPriceVo) {
        if (productPriceVo == null) {
            return "";
        }
        String mealValue = "";

        if (!StringUtils.isEmpty(productPriceVo.getDayMeals())) {
            // Only the daily price goes through NumberUtils.formatNumber; the month and semester
            // prices are inserted as given.
            mealValue = String.format("¥%s%s", NumberUtils.formatNumber(productPriceVo.getDayMeals()), "天");
        } else {
            if (!StringUtils.isEmpty(productPriceVo.getSemesterMeals()) && !StringUtils.isEmpty(
                    productPriceVo.getMonthMeals())) {
                // A month price without a semester price, or the reverse, is treated as no meal
                // price at all.
                mealValue = String.format("¥%s%s", productPriceVo.getMonthMeals(), "月").concat(" ");
                mealValue = mealValue.concat(String.format("¥%s%s", productPriceVo.getSemesterMeals(), "学期"));
            }
        }
        if (StringUtils.isEmpty(mealValue)) {
            mealValue = "不提供";
        }
        return mealValue;
    }

    /**
     * Returns null when any link from the detail model to its price model is missing. Otherwise it
     * returns a single-select "选择餐食" category.
     */
    public static IFilterCategory getMealOptionFilter(EntCourseProductModel productDetail) {
        if (productDetail == null || productDetail.getCourseProductModel() == null ||
                productDetail.getCourseProductModel().getPriceModel() == null) {
            return null;
        }

        ProductPriceVo priceVo = productDetail.getCourseProductModel().getPriceModel();
        FilterList filterList = new FilterList();
        filterList.setMultiSelect(false);
        filterList.setLabel("选择餐食");

        List<IFilterItem> filterItems = new ArrayList<>();
        // getMealOptionValue returns an empty string rather than a fallback label, so the
        // meal-included option appears only when a real price exists.
        String mealOptionValue = getMealOptionValue(priceVo);
        if (!StringUtils.isEmpty(mealOptionValue)) {
            MealsOption mealEnable = new MealsOption("含餐", "MEAL_ENABLE_CODE");
            mealEnable.setPrice(mealOptionValue);
            filterItems.add(mealEnable);
        }
        // The no-meal option is always added, so the list is never empty when the selection below
        // runs.
        MealsOption mealDisable = new MealsOption("不含餐", "MEAL_DISABLE_CODE");
        filterItems.add(mealDisable);

        // Selects the meal-included option whenever it is present; otherwise it selects the
        // no-meal option.
        filterItems.get(0).setSelect(true);
        filterList.setFilterItems(filterItems);
        return filterList;
    }

    /**
     * Same price rules as getMealAttributeValue, but with no fallback label, so that
     * getMealOptionFilter can tell whether any price is set.
     */
    private static String getMealOptionValue(ProductPriceVo productPriceVo) {
        if (productPriceVo == null) {
            return "";
        }
        String mealTemp = "";
        if (!StringUtils.isEmpty(productPriceVo.getDayMeals())) {
            mealTemp = String.format("¥%s%s", NumberUtils.formatNumber(productPriceVo.getDayMeals()), "天");
        } else {
            if (!StringUtils.isEmpty(productPriceVo.getSemesterMeals()) && !StringUtils.isEmpty(
                    productPriceVo.getMonthMeals())) {
                mealTemp = String.format("¥%s%s", productPriceVo.getMonthMeals(), "月").concat(" ");
                mealTemp = mealTemp.concat(String.format("¥%s%s", productPriceVo.getSemesterMeals(), "学期"));
            }
        }
        return mealTemp;
    }

    public static DateValue getPickerTime(EntCourseProductModel productModel) {
        if (productModel != null && productModel.getCourseProductModel() != null) {
            // Parses the course start time with a date-only pattern; a missing detail or course
            // model gives null.
            return CalendarUtils.parse(productModel.getCourseProductModel().getStartTime(), "yyyy-MM-dd");
        }
        return null;
    }

    /**
     * Produces text like "¥100/A ¥300/B": each price as "¥price/unit", separated by spaces, with
     * the trailing space trimmed off.
     */
    public static String getPriceDescription(List<ProductPrice> priceList) {
        if (ListUtils.isEmpty(priceList)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (ProductPrice price : priceList) {
            builder.append("¥").append(price.getPrice()).append("/").append(price.getUnit()).append(" ");
        }
        return builder.toString().trim();
    }

    /**
     * Has no null checks, so callers must pass an attribute that has an option list. The match is
     * on the option's code, and a null optionCode never matches.
     */
    public static ProductAttributeOption getProductAttributeOption(ProductAttribute productAttribute, String optionCode) {
        for (ProductAttributeOption productAttributeOption : productAttribute.getOptionList()) {
            if (productAttributeOption.getCode().equals(optionCode)) {
                // Returns a new option built from the match instead of the list entry itself. It
                // also records the parent attribute's code, so the caller can tell which attribute
                // the choice belongs to.
                ProductAttributeOption attributeOption = new ProductAttributeOption(productAttributeOption.getCode());
                attributeOption.setName(productAttributeOption.getName());
                attributeOption.setOptionType(productAttributeOption.getOptionType());
                attributeOption.setOptionValue(productAttributeOption.getOptionValue());
                attributeOption.setParentAttributeOptionCode(productAttribute.getCode());
                return attributeOption;
            }
        }

        // No option with that code yields null.
        return null;
    }

    public static String getStartTime(EntCourseProductModel productModel) {
        if (productModel == null || productModel.getCourseProductModel() == null) {
            return "";
        }
        if (TextUtils.isEmpty(productModel.getCourseProductModel().getStartTime())) {
            return "";
        }
        // Compares the parsed start date with the current time. A start still in the future is
        // returned as stored; once the start has passed, today's date is returned in the same
        // "yyyy-MM-dd" pattern.
        long courseStartDate = DateUtils2.parseToMillis(productModel.getCourseProductModel().getStartTime(),
                "yyyy-MM-dd");
        long currentDate = System.currentTimeMillis();
        if (currentDate < courseStartDate) {
            return productModel.getCourseProductModel().getStartTime();
        }
        return DateUtils2.formatMillis(currentDate, "yyyy-MM-dd");
    }

    /**
     * True only for the four managed care types, the same group that bindCareAttribute renders;
     * every other code, including null, gives false.
     */
    public static boolean isDepositCourse(String productTypeCode) {
        if (ProductTypeCode.AFTERNOON_MANAGED_CODE.getStringCode().equals(productTypeCode)) {
            return true;
        }

        if (ProductTypeCode.FULL_MANAGED_CODE.getStringCode().equals(productTypeCode)) {
            return true;
        }

        if (ProductTypeCode.NIGHT_MANAGED_CODE.getStringCode().equals(productTypeCode)) {
            return true;
        }

        if (ProductTypeCode.EARLY_MANAGED_CODE.getStringCode().equals(productTypeCode)) {
            return true;
        }

        return false;
    }

    public static boolean isGradeMatch(Context context, Integer grade, GradePriceFilterLayout priceFilterLayout,
            final DialogInterface.OnClickListener confirm) {
        // With nothing selected in the grade filter there is nothing to check, so the caller may
        // proceed.
        if (priceFilterLayout.getAllSelectFilter().size() <= 0 || priceFilterLayout.getAllSelectFilter()
                .get(0).getFilterItems().size() <= 0) {
            return true;
        }

        // Only the first item of the first selected category is checked, which fits the
        // single-select grade categories built by getAllGradePrice.
        CourseGradePrice gradePrice = (CourseGradePrice) priceFilterLayout.getAllSelectFilter()
                .get(0).getFilterItems().get(0);
        Grade selectGrade = Grade.findGrade(gradePrice.getId());
        // A child with no known grade is treated as a match.
        if (grade == null) {
            return true;
        }
        Grade targetGrade = Grade.findGrade(grade.intValue());
        // Grades are compared as Grade constants. On a mismatch the method returns false right
        // away and shows a dialog that highlights the selected grade's name; the caller continues
        // only through the confirm listener.
        if (selectGrade != targetGrade) {
            AlertCommonDialog.Builder builder = DialogFactory.createAlertBuilder(context);
            String msg = String.format("您选择了报名%s，与您小孩年级不符 是否继续报名？", selectGrade.getName());
            builder.setMessage(HighlightUtils.highlightText(msg, selectGrade.getName()));
            builder.setTitle("提示");
            // Cancel only closes the dialog, and the caller never hears about it.
            builder.setNegativeButton("取消", (dialog, which) -> {

            });

            // Confirm forwards to the caller's listener when one is given, and that listener is
            // where the sign-up goes on after a mismatch.
            builder.setPositiveButton("确定", (dialog, which) -> {
                if (confirm != null) {
                    confirm.onClick(dialog, which);
                }
            });

            builder.create().show();
            return false;
        }
        return true;
    }

    public static boolean isSupportGrade(EntCourseProductModel courseProductModel) {
        if (courseProductModel == null || courseProductModel.getCourseProductModel() == null) {
            return false;
        }

        if (StringUtils.isEmpty(courseProductModel.getCourseProductModel().getCatalogCode())) {
            return false;
        }

        ProductTypeCode productTypeCode = ProductTypeCode.getProductType(
                courseProductModel.getCourseProductModel().getCatalogCode());
        if (productTypeCode == null) {
            return false;
        }

        // Grade selection applies to the four managed care types, elite coaching and one-to-one
        // coaching; the house, interest and one-to-one interest types do without it.
        switch (productTypeCode) {
            case HOUSE_MANAGED_CODE:
                return false;
            case FULL_MANAGED_CODE:
            case EARLY_MANAGED_CODE:
            case NIGHT_MANAGED_CODE:
            case AFTERNOON_MANAGED_CODE:
                return true;
            case INTEREST_ELITE:
                return false;
            case COACH_ELITE:
                return true;
            case ONE_TO_ONE_INTEREST:
                return false;
            case ONO_TO_ONE_COACH:
                return true;
            default:
                return false;
        }
    }

    public static boolean isSupportMeals(EntCourseProductModel courseProductModel) {
        if (courseProductModel == null || courseProductModel.getCourseProductModel() == null) {
            return false;
        }
        if (StringUtils.isEmpty(courseProductModel.getCourseProductModel().getCatalogCode())) {
            return false;
        }

        ProductTypeCode productTypeCode = ProductTypeCode.getProductType(
                courseProductModel.getCourseProductModel().getCatalogCode());
        if (productTypeCode == null) {
            return false;
        }

        // Meal choice is offered only for the house type and the four managed care types, the same
        // types whose binders add a meal row.
        switch (productTypeCode) {
            case HOUSE_MANAGED_CODE:
                return true;
            case FULL_MANAGED_CODE:
            case EARLY_MANAGED_CODE:
            case NIGHT_MANAGED_CODE:
            case AFTERNOON_MANAGED_CODE:
                return true;
            case INTEREST_ELITE:
                return false;
            case COACH_ELITE:
                return false;
            case ONE_TO_ONE_INTEREST:
                return false;
            case ONO_TO_ONE_COACH:
                return false;
            default:
                return false;
        }
    }

    public static boolean isSupportSafeGuard(EntCourseProductModel courseProductModel) {
        if (courseProductModel == null || courseProductModel.getCourseProductModel() == null) {
            return false;
        }
        if (StringUtils.isEmpty(courseProductModel.getCourseProductModel().getCatalogCode())) {
            return false;
        }

        ProductTypeCode productTypeCode = ProductTypeCode.getProductType(
                courseProductModel.getCourseProductModel().getCatalogCode());
        if (productTypeCode == null) {
            return false;
        }
        // Every listed type except the house type supports this; an unknown or missing catalog
        // code gives false.
        switch (productTypeCode) {
            case HOUSE_MANAGED_CODE:
                return false;
            case FULL_MANAGED_CODE:
            case EARLY_MANAGED_CODE:
            case NIGHT_MANAGED_CODE:
            case AFTERNOON_MANAGED_CODE:
                return true;
            case INTEREST_ELITE:
                return true;
            case COACH_ELITE:
                return true;
            case ONE_TO_ONE_INTEREST:
                return true;
            case ONO_TO_ONE_COACH:
                return true;
            default:
                return false;
        }
    }

    public static boolean isValidDate(Context context, String startDate, String endDate, String msg,
            final DialogInterface.OnClickListener confirm) {
        long startMills = DateUtils2.parseToMillis(startDate, "yyyy-MM-dd");
        long endMills = DateUtils2.parseToMillis(endDate, "yyyy-MM-dd");

        // Whole-day gap in milliseconds, truncated toward zero. For example, an end three days
        // after the start gives 259200000 / 86400000 = 3, while a gap of under a day gives 0.
        int freeTrialEndDays = (int) ((endMills - startMills) / 86400000L);
        // A gap of zero or less, meaning the end is on or before the start, needs no confirmation.
        if (freeTrialEndDays <= 0) {
            return true;
        } else {
            AlertCommonDialog.Builder builder = DialogFactory.createAlertBuilder(context);
            // msg must be a format string with one %s, which receives the day count; that count is
            // also the highlighted text in the dialog.
            String message = String.format(msg, freeTrialEndDays + "");
            CharSequence highLightign = HighlightUtils.highlightText(message, freeTrialEndDays + "");
            builder.setMessage(highLightign);
            builder.setTitle("提示");
            builder.setNegativeButton("取消", (dialog, which) -> {

            });
            builder.setPositiveButton("确定", (dialog, which) -> {
                if (confirm != null) {
                    confirm.onClick(dialog, which);
                }
            });

            AlertCommonDialog commonDialog = builder.create();
            commonDialog.show();
            // Returning false tells the caller to wait; going ahead then happens only through the
            // confirm listener.
            return false;
        }
    }

    //开课日期 日期形式为yyyy.MM.dd
    public static String getCourseDateRange(String startDate, String endDate) {
        // Each side is converted on its own by swapping hyphens for dots. An empty side stays
        // empty, so a missing start gives "-yyyy.MM.dd" and two missing dates give just "-".
        if (StringUtils.isEmpty(startDate)) {
            startDate = "";
        } else {
            startDate = startDate.replace("-", ".");
        }

        if (StringUtils.isEmpty(endDate)) {
            endDate = "";
        } else {
            endDate = endDate.replace("-", ".");
        }
        return new StringBuilder().append(startDate).append("-").append(endDate).toString();
    }

    public static boolean isSupportMeals(List<ProductAttribute> productAttributeList) {
        if (ListUtils.isEmpty(productAttributeList)) {
            return false;
        }

        // Meals are on offer when the meal-choice attribute has an option coded MEAL_ENABLE_CODE,
        // the same code getMealOptionFilter gives its meal-included item.
        ProductAttribute productAttribute = findProductAttribute(productAttributeList,
                "CHOOSE_MEALS_CODE");
        if (productAttribute == null || ListUtils.isEmpty(productAttribute.getOptionList())) {
            return false;
        }
        for (ProductAttributeOption productAttributeOption : productAttribute.getOptionList()) {
            if ("MEAL_ENABLE_CODE".equals(productAttributeOption.getCode())) {
                return true;
            }
        }
        return false;
    }

    private static void bindAttribute(LinearLayout contentLayout, String label, List<SimpleAttribute> attributeList) {
        if (ListUtils.isEmpty(attributeList)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Joins names with "，", and the substring below drops the one trailing separator, so
        // "A，B，" becomes "A，B".
        for (SimpleAttribute simpleAttribute : attributeList) {
            builder.append(simpleAttribute.getName());
            builder.append("，");
        }
        String content = builder.toString();
        content = StringUtils.isEmpty(content) ? content : content.substring(0, content.length() - 1);
        bindAttribute(contentLayout, label, content);
    }

    public static void bindAttribute(final LinearLayout contentLayout, final String label, String value) {
        // Uses the default attribute row layout; the four-argument overload lets callers supply
        // another layout.
        bindAttribute(contentLayout, R.layout.item_course_attribute, label, value);
    }

    public static void bindAttribute(final LinearLayout contentLayout, int layoutId, final String label, String value) {
        // Inflating with a null parent means the layout's root layout parameters are not applied;
        // the row gets the defaults of contentLayout.addView instead.
        View rootView = LayoutInflater.from(contentLayout.getContext()).inflate(layoutId, null);

        // Any layout passed in must contain both tv_attribute_label and tv_attribute_value, since
        // both are used without checks.
        TextView attLabel = (TextView) rootView.findViewById(R.id.tv_attribute_label);
        TextView attValue = (TextView) rootView.findViewById(R.id.tv_attribute_value);

        // The label always gets a full-width colon appended, so callers pass the bare label.
        attLabel.setText(label + "：");
        attValue.setText(value);
        contentLayout.addView(rootView);
    }
}
