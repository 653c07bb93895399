/*
 * Static helpers that fill the views of a store page: course summary rows, approval attribute
 * lists and score bars, tag chips, trust-type badges, rating and distance text, plus the grouping
 * of course lists into tab buckets. Most binders remove a container's old children before adding
 * new ones, and hide the container when there is nothing to show, so the same view can be rebound.
 * The split methods return a fixed-size list of lists whose positions the matching indicator
 * method reads by index, so each splitter and its indicator must keep the same bucket order.
 * adjustApproveContainer sizes a parent from the children already in its container, so it is meant
 * to run after that container has been filled.
 */
package com.garlanix.tg.parent.ui.store.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.DensityUtils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.store.StoreInfoItem;
import com.garlanix.tg.parent.common.utils.DisplayUtils;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.enums.ProductTypeCode;
import com.garlanix.tg.parent.enums.StoreTrustType;
import com.garlanix.tg.parent.ui.course.model.CourseSearchProduct;
import com.garlanix.tg.parent.ui.course.model.ProductPrice;
import com.garlanix.tg.parent.ui.course.model.SimpleCourseProductModel;
import com.garlanix.tg.parent.ui.course.utils.CourseHelper;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.garlanix.tg.parent.ui.store.model.SimpleOnlineCourse;
import com.garlanix.tg.parent.ui.store.model.StoreApproveInfo;
import com.garlanix.tg.parent.ui.store.model.StoreCourseType;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Holds no fields and only static methods; because the methods create and change views, they
 * belong on the main thread like any other Android view code.
 */
public class StoreHelper {

    /***
     * 根据View内容动态调整父布局高度
     * */
    public static void adjustApproveContainer(View parent, LinearLayout container) {
        // Text children are wrapped at the screen width less 60dp, so their height comes from the
        // line count at that width rather than from a finished layout pass.
        int maxWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(60);
        int height = 0;

        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // The cast requires every child to carry LinearLayout.LayoutParams; a child added with
            // any other params type would throw ClassCastException here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            int childHeight;

            // A TextView's height is computed by measureTextHeight at a fixed 12dp text size
            // without padding; for example, a 30px text block with 5px top and bottom margins
            // counts as 40px whatever the view's own size setting.
            if (child instanceof TextView) {
                TextView text = (TextView) child;
                int textHeight = measureTextHeight(text.getText().toString(), maxWidth);
                childHeight = params.topMargin + textHeight + params.bottomMargin;
            } else {
                // A non-text child is measured here only when it has no measured height yet; a
                // child that was already measured keeps its earlier height.
                if (child.getMeasuredHeight() == 0) {
                    child.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                childHeight = child.getMeasuredHeight() + params.bottomMargin + params.topMargin;
            }
            height += childHeight;
        }

        // A fixed 20dp is added for spacing outside the children; e.g. two rows of 40px each give
        // 80px plus 20dp.
        height += DensityUtils.dpToPx(20);

        // The parent's old layout params, including any margins or rules, are replaced, so the
        // parent must sit inside a RelativeLayout.
        ViewGroup.LayoutParams parentParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        parent.setLayoutParams(parentParam);
    }


    /**
     * 显示机构上课课程信息
     * */
    public static void bindCourseInfo(LinearLayout llCourseInfo, StoreInfoItem data) {
        // Clearing first keeps a reused container from stacking rows from an earlier bind.
        if (llCourseInfo.getChildCount() > 0) {
            llCourseInfo.removeAllViews();
        }

        int onlineCourseCount = ListUtils.getSize(data.getOnlineCourseList());
        int courseCount = ListUtils.getSize(data.getProductList());
        // Visibility is set here, yet the divider below is still added when both lists are empty;
        // the rows are simply hidden with the container.
        if (onlineCourseCount == 0 && courseCount == 0) {
            llCourseInfo.setVisibility(View.GONE);
        } else {
            llCourseInfo.setVisibility(View.VISIBLE);
        }
        Context context = llCourseInfo.getContext();

        // The 0.5dp light grey divider with 5dp above and below is always the first child.
        View line = new View(context);
        line.setBackgroundColor(0xfff3f3f3);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(0.5f));
        params.topMargin = params.bottomMargin = DisplayUtils.dp2px(context, 5);

        llCourseInfo.addView(line, params);

        // 线上课程
        if (onlineCourseCount > 0) {
            // At most two online courses are shown; subscribe type 0 gets the free-course label,
            // any other value the yen sign plus the price.
            int max = Math.min(onlineCourseCount, 2);
            for (int i = 0; i < max; i++) {
                OnlineCourse model = data.getOnlineCourseList().get(i);
                String courseName = model.getCourseName();
                String coursePrice;
                if (model.getSubscribeType() == 0) {
                    coursePrice = "免费课程";
                } else {
                    coursePrice = "¥" + model.getCoursePrice();
                }
                // The tag shows only on the first row of a group; the arrow shows on the last
                // online row only when no offline rows follow. Example: 3 online, 0 offline gives
                // max 2, so rows 0 and 1 appear and only row 1 has the arrow.
                View courseInfo = buildCourseInfo(context, R.layout.item_store_stub_online_course, courseName, coursePrice, i == 0, courseCount == 0 && i == max - 1);
                llCourseInfo.addView(courseInfo);
            }
        }


        // 线下课程
        if (courseCount > 0) {
            // Offline courses are also capped at two and, being the last group, always put the
            // arrow on their last shown row.
            int max = Math.min(courseCount, 2);
            for (int i = 0; i < max; i++) {
                CourseSearchProduct model = data.getProductList().get(i);
                String courseName = model.getName();
                String coursePrice = "¥" + getPrice(model.getPriceList());
                View courseInfo = buildCourseInfo(context, R.layout.item_store_stub_course, courseName, coursePrice, i == 0, i == max - 1);
                // The first offline row gets a 10dp top margin only when online rows sit above it;
                // otherwise it uses default params.
                if (i == 0 && onlineCourseCount > 0) { // 如果存在线上课程，则添加间距分割
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DisplayUtils.dp2px(context, 10);
                    llCourseInfo.addView(courseInfo, layoutParams);
                } else {
                    llCourseInfo.addView(courseInfo);
                }
            }
        }
    }

    private static View buildCourseInfo(Context context, int layout, String courseName, String coursePrice, boolean isFirst, boolean showArrow) {
        // With a null root, the layout_* attributes of the inflated root are not applied; addView
        // later gives the row default params.
        View view = LayoutInflater.from(context).inflate(layout, null);

        TextView tvCourseName = view.findViewById(R.id.tv_course_name);
        TextView tvCoursePrice = view.findViewById(R.id.tv_course_price);
        tvCourseName.setText(courseName);
        tvCoursePrice.setText(coursePrice);

        TextView tvTag = view.findViewById(R.id.tv_course_tag);
        // INVISIBLE keeps the tag's space, so names line up across rows.
        tvTag.setVisibility(isFirst ? View.VISIBLE : View.INVISIBLE);

        ImageView ivArrow = view.findViewById(R.id.iv_course_arrow);
        ivArrow.setVisibility(showArrow ? View.VISIBLE : View.INVISIBLE);

        return view;
    }

    /**
     * Uses the first entry's special price; with no entries it returns an empty string, so the row
     * reads just "¥".
     */
    private static String getPrice(List<ProductPrice> list) {
        if (ListUtils.isEmpty(list)) {
            return "";
        }
        return list.get(0).getSpecialPrice();
    }

    /**
     * Inflates one label/value row; the label gets a trailing colon.
     */
    public static View getApproveAttribute(Context context, String label, String value) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_approve_attribute, null);
        TextView tvLabel = view.findViewById(R.id.tv_attribute_label);
        TextView tvValue = view.findViewById(R.id.tv_attribute_value);

        tvLabel.setText(label + ":");
        tvValue.setText(value);

        return view;
    }

    /***
     * 生成认证得分条，共20格，每分点亮2格
     * */
    public static View getApproveScore(Context context, String label, int score, int itemWidth, int itemHeight, int marginRight) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_approve_store, null);
        TextView tvScore = view.findViewById(R.id.tv_approve_score);
        tvScore.setText(String.format(label + "：%d分", score));

        LinearLayout container = view.findViewById(R.id.ll_rating_approve_score);

        // One params instance is shared by all 20 cells, each itemWidth by itemHeight with
        // marginRight after it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        params.rightMargin = marginRight;
        // Two cells light per point out of 20: score 7 gives progress 14, so cells 0 to 13 use the
        // progress shape and 14 to 19 the secondary one. Scores of 10 or more light all cells; 0
        // or below light none.
        int progress = score * 2;
        for (int i = 0; i < 20; i++) {
            View child = new View(context);
            if (i < progress) {
                child.setBackgroundResource(R.drawable.shape_approve_score_progress);
            } else {
                child.setBackgroundResource(R.drawable.shape_approve_score_secondary_progress);
            }

            container.addView(child, params);
        }
        return view;
    }

    /**
     * 显示认证属性
     * */
    public static void initApproveAttribute(LinearLayout container, List<StoreApproveInfo.ApproveAttribute> approveAttributeList) {
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // One attribute row per list entry, in list order; an empty list hides the container.
        if (!ListUtils.isEmpty(approveAttributeList)) {
            container.setVisibility(View.VISIBLE);
            for (StoreApproveInfo.ApproveAttribute approveAttribute: approveAttributeList) {
                View child = StoreHelper.getApproveAttribute(container.getContext(), approveAttribute.getLabel(), approveAttribute.getAttribute());
                container.addView(child);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * 显示认证得分
     * */
    public static void initApproveScore(LinearLayout container, List<StoreApproveInfo.ApproveAttribute> approveAttributeList) {
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (!ListUtils.isEmpty(approveAttributeList)) {
            container.setVisibility(View.VISIBLE);

            // Cells are 4dp wide with a 1dp gap, so 20 cells take 100dp inside each 120dp column.
            int itemWidth = DensityUtils.dpToPx(4);
            int itemHeight = DensityUtils.dpToPx(8);
            int marginRight = DensityUtils.dpToPx(1);
            int rowWidth = DensityUtils.dpToPx(120);

            Context context = container.getContext();

            RelativeLayout layout = null;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtils.dpToPx(25);

            // The two RelativeLayout params are shared across rows; each row holds at most one
            // child with each of them.
            RelativeLayout.LayoutParams leftParam = new RelativeLayout.LayoutParams(rowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams rightParam = new RelativeLayout.LayoutParams(rowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            rightParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            // Attributes are laid out two per row: an even index starts a new row with a 25dp top
            // margin and goes left, the next odd index goes right-aligned in that row. Example: 5
            // attributes give rows {0,1}, {2,3}, {4}.
            for (int i = 0; i < approveAttributeList.size(); i++) {
                int j = i % 2;
                if (j == 0) {
                    layout = new RelativeLayout(context);
                    container.addView(layout, params);
                }
                StoreApproveInfo.ApproveAttribute item = approveAttributeList.get(i);
                View child = StoreHelper.getApproveScore(context, item.getLabel(), item.getAuthScore(), itemWidth, itemHeight, marginRight);

                layout.addView(child, j == 0 ? leftParam : rightParam);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * 显示认证描述
     * */
    public static void initApproveDescription(TextView descriptionView, String authorizeExplain) {
        // The prefix is two characters followed by two spaces; the first two characters are
        // covered by the badge image and the spaces keep it apart from the text.
        String prefix = "认证  ";
        SpannableString text = new SpannableString(prefix + authorizeExplain);

        Drawable drawable = descriptionView.getContext().getResources().getDrawable(R.mipmap.ic_platform_auth_tag);
        // ImageSpan draws the drawable at its bounds, so these 36x14dp bounds set the badge size.
        drawable.setBounds(0, 0, DensityUtils.dpToPx(36), DensityUtils.dpToPx(14));
        ImageSpan span = new ImageSpan(drawable);

        // The span covers characters 0 and 1 only; inclusive-exclusive means text inserted at the
        // start would join the span.
        text.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        descriptionView.setText(text);
    }

    /***
     * 计算某个字符串对应的TextView高度，不包括padding
     * */
    public static int measureTextHeight(String desc, int maxWidth) {
        // Uses a fresh paint at 12dp, line spacing multiplier 1, no extra spacing and no font
        // padding; the result equals a TextView's height only when that view has the same size and
        // spacing.
        TextPaint paint = new TextPaint();
        int textSize = DensityUtils.dpToPx(12); // 字体大小

        paint.setTextSize(textSize);
        StaticLayout layout = new StaticLayout(desc, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);

        return layout.getHeight();
    }

    /***
     * 处理门店标签
     * */
    public static void handleStoreTags(LinearLayout container, String tags) {
        // Tags are split on commas and empty pieces dropped, e.g. "a,,b" gives [a, b]; pieces are
        // not trimmed, and a string without commas becomes one tag.
        List<String> list = new ArrayList<>();
        if (!StringUtils.isEmpty(tags)) {
            if (tags.contains(",")) {
                String[] arrays = tags.split(",");
                for (String s: arrays) {
                    if (!StringUtils.isEmpty(s)) {
                        list.add(s);
                    }
                }
            } else {
                list.add(tags);
            }
        }

        // The early return happens before clearing, so a hidden container keeps its old chips.
        if (ListUtils.isEmpty(list)) {
            container.setVisibility(View.GONE);
            return;
        } else {
            container.setVisibility(View.VISIBLE);
        }

        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        Context context = container.getContext();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(context, 16));
        params.rightMargin = DisplayUtils.dp2px(context, 5);
        int padding = DisplayUtils.dp2px(context, 6);

        // At most three chips are shown; chip i takes background bgRes[i], so each position has
        // its own shape.
        int size = list.size();
        if (size > 3) {
            size = 3;
        }

        int[] bgRes = new int[] {
            R.drawable.shape_store_tag_1,
            R.drawable.shape_store_tag_2,
            R.drawable.shape_store_tag_3,
            R.drawable.shape_store_tag_4,
        };

        for (int i = 0; i < size; i++) {
            TextView view = new TextView(context);
            view.setLayoutParams(params);
            view.setGravity(Gravity.CENTER);
            // Chips are 16dp tall with 6dp side padding, 10dp text and a 5dp gap after each.
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            view.setText(list.get(i));
            view.setTextColor(0xff6a6a6f);
            view.setPadding(padding, 0, padding, 0);
            view.setBackgroundResource(bgRes[i]);
            container.addView(view);
        }
    }

    /***
     * 二级标签显示
     * */
    public static void handleStoreSubTags(LinearLayout container, String tags) {
        // Parses tags exactly as handleStoreTags does, then shows them all with the single-colour
        // style.
        List<String> list = new ArrayList<>();
        if (!StringUtils.isEmpty(tags)) {
            if (tags.contains(",")) {
                String[] arrays = tags.split(",");
                for (String s: arrays) {
                    if (!StringUtils.isEmpty(s)) {
                        list.add(s);
                    }
                }
            } else {
                list.add(tags);
            }
        }

        handleStoreSubTags(container, list);
    }

    /**
     * Takes a ready list and shows every entry, with no cap, one shared background and orange
     * text.
     */
    public static void handleStoreSubTags(LinearLayout container, List<String> list) {
        if (ListUtils.isEmpty(list)) {
            container.setVisibility(View.GONE);
            return;
        } else {
            container.setVisibility(View.VISIBLE);
        }

        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        Context context = container.getContext();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(context, 16));
        params.rightMargin = DisplayUtils.dp2px(context, 5);
        int padding = DisplayUtils.dp2px(context, 6);

        for (String tag: list) {
            TextView view = new TextView(context);
            view.setLayoutParams(params);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            view.setText(tag);
            view.setTextColor(0xffff882b);
            view.setPadding(padding, 0, padding, 0);
            view.setBackgroundResource(R.drawable.shape_store_tag);
            container.addView(view);
        }
    }

    /**
     * 设置门店评分
     */
    public static void setStoreRank(String rank, MaterialRatingBar ratingBar, TextView rankText) {
        // Falls back to 4 when rank is empty or not a number; the text uses one decimal, so "4.36"
        // shows "4.4" with the default locale's separator.
        float result = 4f;
        if (!TextUtils.isEmpty(rank)) {
            try {
                result = Float.parseFloat(rank);
            } catch (Exception e) {
                e.printStackTrace();
                result = 4f;
            }
        }
        ratingBar.setRating(result);
        rankText.setText(String.format("%.1f", result));
    }

    /**
     * 显示距离
     */
    public static void setDistance(String distance, TextView view) {
        // Input is in metres: below 1000 the value is truncated, "350.7" shows "350m"; otherwise
        // "1234" shows "1.23km". Null or non-numeric input is caught and leaves the text
        // unchanged.
        try {
            double distanceVal = Double.parseDouble(distance);
            if (distanceVal < 1000) {
                view.setText(String.format("%dm", (int)distanceVal));
            } else {
                distanceVal = distanceVal / 1000;

                view.setText(String.format("%.2fkm", distanceVal));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析距离数值
     */
    public static double setDistance(String distance) {
        // Returns 0 when parsing fails; the unit of the result depends on its size, e.g. "999"
        // returns 999.0 (metres) while "1000" returns 1.0 (km).
        double distanceVal = 0;
        try {
            distanceVal = Double.parseDouble(distance);
            if (distanceVal < 1000) {
                // Values under 1000 are truncated to whole metres; for example, "350.7" returns 350.0.
                distanceVal = (int) distanceVal;
            } else {
                distanceVal = distanceVal / 1000;

                // Values of 1000 or more are returned in km, rounded to two places.
                distanceVal = Math.round(distanceVal * 100) / 100.0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return distanceVal;
    }

    /**
     * Returns null for an empty URL; internal schemes go through the route parser, http URLs get
     * the browser intent, and anything else gets the browser intent with the extra true flag.
     */
    public static Intent getMenuTargetIntent(Context context, String url) {
        if (StringUtils.isEmpty(url)) return null;

        Intent nextIntent;
        if (RouteParseUtils.isInternalSupportScheme(url)) {
            nextIntent = RouteParseUtils.getInternalIntent(context, url);
        } else if (RouteParseUtils.isHttpScheme(url)) {
            nextIntent = CommonH5ParentActivity.getBrowserIntent(context, url);
        } else {
            nextIntent = CommonH5ParentActivity.getBrowserIntent(context, url, true);
        }

        return nextIntent;
    }

    public static void handleTrustType(LinearLayout llTrustType, List<StoreCourseType> list) {
        // A null container is ignored; old badges are removed before the empty check, so an empty
        // list leaves the container empty but its visibility untouched.
        if (llTrustType == null) return;

        if (llTrustType.getChildCount() > 0) {
            llTrustType.removeAllViews();
        }

        if (list == null || list.isEmpty()) {
            return;
        }

        Context context = llTrustType.getContext();
        // Each badge is fixed at 24x15dp with a 15dp gap; setTextSize(10) uses the sp unit.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, 24), DisplayUtils.dp2px(context, 15));
        params.rightMargin = DisplayUtils.dp2px(context, 15);

        for (StoreCourseType item: list) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(10);
            textView.setText(item.getCourseName());

            handleTrustType(textView, item);

            llTrustType.addView(textView);
        }
    }

    /**
     * Matches the course type against each trust-type id in turn and sets the paired background
     * and text colour; an unmatched or null type leaves the TextView's default look.
     */
    private static void handleTrustType(TextView textView, StoreCourseType item) {
        String type = item.getCourseType();
        if (StoreTrustType.NOON.getId().equals(type)) {
            textView.setBackgroundResource(R.drawable.bg_trust_type_noon);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.txt_trust_type_noon));
        } else if (StoreTrustType.NIGHT.getId().equals(type)) {
            textView.setBackgroundResource(R.drawable.bg_trust_type_night1);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.txt_trust_type_night));
        } else if (StoreTrustType.TEMP.getId().equals(type)) {
            textView.setBackgroundResource(R.drawable.bg_trust_type_temp);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.txt_trust_type_temp));
        } else if (StoreTrustType.CHILDREN.getId().equals(type)) {
            textView.setBackgroundResource(R.drawable.bg_trust_type_children);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.txt_trust_type_children));
        } else if (StoreTrustType.DAY.getId().equals(type)) {
            textView.setBackgroundResource(R.drawable.bg_trust_type_day);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.txt_trust_type_day));
        } else if (StoreTrustType.ALLCARE.getId().equals(type)) {
            textView.setBackgroundResource(R.drawable.bg_trust_type_whole);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.txt_trust_type_whole));
        }
    }

    /***
     * 分割后，第一个位置存放全部课程，第二个位置存放线上课
     * */
    public static List<List<SimpleCourseProductModel>> splitCourseDialog(List<SimpleCourseProductModel> list, List<SimpleOnlineCourse> onlineList) {
        // Builds four buckets: 0 all, 1 online, 2 hosted or deposit courses, 3 the four elite and
        // one-to-one catalog codes. The order must match getCourseDialogIndicator.
        List<List<SimpleCourseProductModel>> result = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            List<SimpleCourseProductModel> temp = new ArrayList<>();
            result.add(temp);
        }

        if (!ListUtils.isEmpty(onlineList)) {
            // Online courses are wrapped as product models and added before offline ones, so they
            // come first in bucket 0; the same object sits in buckets 0 and 1.
            for (SimpleOnlineCourse model: onlineList) {
                SimpleCourseProductModel courseProductModel = new SimpleCourseProductModel();
                courseProductModel.setOnlineCourse(true);
                courseProductModel.setOnlineCourseId(model.getId());
                courseProductModel.setOnlineCourseName(model.getName());
                courseProductModel.setOnlineCoursePrice(model.getPrice());
                courseProductModel.setOnlineCourseSellTypeFlag(model.getSellTypeFlag());
                courseProductModel.setOnlineCourseSubscribedStatus(model.getSubscribedStatus());
                result.get(0).add(courseProductModel);
                result.get(1).add(courseProductModel);
            }
        }

        if (!ListUtils.isEmpty(list)) {
            for (SimpleCourseProductModel item: list) {
                result.get(0).add(item);
                // Every offline item goes into bucket 0; items matching neither category appear
                // only there.
                if (CourseHelper.isDepositCourse(item.getCatalogCode()) || CourseHelper.equalsCourse(ProductTypeCode.HOUSE_MANAGED_CODE, item.getCatalogCode())) {
                    result.get(2).add(item);
                } else if (CourseHelper.equalsCourse(ProductTypeCode.COACH_ELITE, item.getCatalogCode()) ||
                        CourseHelper.equalsCourse(ProductTypeCode.INTEREST_ELITE, item.getCatalogCode()) ||
                        CourseHelper.equalsCourse(ProductTypeCode.ONE_TO_ONE_INTEREST, item.getCatalogCode()) ||
                        CourseHelper.equalsCourse(ProductTypeCode.ONO_TO_ONE_COACH, item.getCatalogCode())) {
                    result.get(3).add(item);
                }
            }
        }


        return result;
    }

    /***
     * 分割后，第一个位置存放全部课程
     * */
    public static List<List<SimpleCourseProductModel>> splitCourseGroup(List<SimpleCourseProductModel> list) {
        // Builds five buckets with no online group: 0 all, 1 hosted or deposit, 2 coach elite, 3
        // interest elite, 4 one-to-one; the order matches getCourseGroupIndicator.
        List<List<SimpleCourseProductModel>> result = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            List<SimpleCourseProductModel> temp = new ArrayList<>();
            result.add(temp);
        }

        if (!ListUtils.isEmpty(list)) {
            for (SimpleCourseProductModel item: list) {
                result.get(0).add(item);
                if (CourseHelper.isDepositCourse(item.getCatalogCode()) || CourseHelper.equalsCourse(ProductTypeCode.HOUSE_MANAGED_CODE, item.getCatalogCode())) {
                    result.get(1).add(item);
                } else if (CourseHelper.equalsCourse(ProductTypeCode.COACH_ELITE, item.getCatalogCode())) {
                    result.get(2).add(item);
                } else if (CourseHelper.equalsCourse(ProductTypeCode.INTEREST_ELITE, item.getCatalogCode())) {
                    result.get(3).add(item);
                } else if (CourseHelper.equalsCourse(ProductTypeCode.ONE_TO_ONE_INTEREST, item.getCatalogCode()) ||
                        CourseHelper.equalsCourse(ProductTypeCode.ONO_TO_ONE_COACH, item.getCatalogCode())) {
                    result.get(4).add(item);
                }
            }
        }


        return result;
    }

    /**
     * Reads positions 0 to 3 directly, so it needs splitCourseDialog's four-bucket output; a
     * shorter list throws IndexOutOfBoundsException.
     */
    public static List<String> getCourseDialogIndicator(List<List<SimpleCourseProductModel>> data) {
        List<String> result = new ArrayList<>();
        result.add(String.format("全部(%d)", data.get(0).size()));
        result.add(String.format("在线课程(%d)", data.get(1).size()));
        result.add(String.format("托管班(%d)", data.get(2).size()));
        result.add(String.format("兴趣/辅导/1对1(%d)", data.get(3).size()));

        return result;
    }

    public static List<String> getCourseGroupIndicator(List<List<SimpleCourseProductModel>> data) {
        int hostedCount = 0;
        int trainingCount = 0;
        int result1Count = 0;
        int result2Count = 0;
        // Counts come only from positions that exist, so a missing bucket counts as zero; position
        // 0 is still read directly below.
        for (int i = 0; i < data.size(); i++) {
            if (i == 1) {
                hostedCount = ListUtils.getSize(data.get(i));
            } else if (i == 2) {
                trainingCount = ListUtils.getSize(data.get(i));
            } else if (i == 3) {
                result1Count = ListUtils.getSize(data.get(i));
            } else if (i == 4) {
                result2Count = ListUtils.getSize(data.get(i));
            }
        }

        List<String> result = new ArrayList<>();
        result.add(String.format("全部(%d)", data.get(0).size()));
        result.add(String.format("托管班(%d)", hostedCount));
        result.add(String.format("培训辅导(%d)", trainingCount));
        result.add(String.format("兴趣班(%d)", result1Count));
        result.add(String.format("1对1(%d)", result2Count));

        return result;
    }

    /**
     * True for a null or empty outer list or when every bucket is empty; it returns false at the
     * first bucket that has an item.
     */
    public static boolean isEmptyCourseInfo(List<List<SimpleCourseProductModel>> data) {
        if (ListUtils.isEmpty(data)) {
            return true;
        }

        for (List<SimpleCourseProductModel> item: data) {
            if (!ListUtils.isEmpty(item)) {
                return false;
            }
        }

        return true;
    }

}
