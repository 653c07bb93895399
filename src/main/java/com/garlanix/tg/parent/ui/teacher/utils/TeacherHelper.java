/*
 * Static helpers that fill teacher list views: they lay out property tags in a row, turn filter
 * strings into request-ready values, and render distance, a gender icon, a summary line, salary
 * and teaching experience. The tag row builds each chip with getTeacherTag and estimates its width
 * with measureTextWidth before adding it. The class holds no state and cannot be instantiated.
 */
package com.garlanix.tg.parent.ui.teacher.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.DensityUtils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.DisplayUtils;
import com.garlanix.tg.parent.common.utils.DistanceUtils;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.teacher.model.EducationType;
import com.garlanix.tg.parent.ui.teacher.model.FamilyTeacher;
import com.garlanix.tg.parent.ui.teacher.model.FamilyTeacherProperty;
import com.garlanix.tg.parent.ui.teacher.model.GenderType;
import com.garlanix.tg.parent.ui.teacher.model.IdentityType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TeacherHelper {

    private TeacherHelper() {

    }

    public static void bindTags(FamilyTeacherProperty property, LinearLayout container) {
        // Clearing first keeps a reused container from accumulating tags from an earlier bind, and
        // a null property therefore leaves it empty.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        if (property != null) {
            List<String> tags = property.getTagList();
            if (!ListUtils.isEmpty(tags)) {
                int maxWidth = DisplayUtils.getScreenWidth(container.getContext()) - DensityUtils.dp2px(100.0F);
                int totalMox = 0;
                int tagPadding = DensityUtils.dp2px(5.0F);
                int tagHeight = DensityUtils.dp2px(15.0F);
                float textSize = DensityUtils.dp2px(10.0F);
                LinearLayout.LayoutParams tagLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, tagHeight);
                tagLp.rightMargin = tagPadding;
                for (String tag : tags) {
                    // Each tag costs its text width plus three paddings: left and right padding
                    // inside the chip and the right margin after it. On a screen where 5dp is
                    // 15px, a 60px word adds 105px. The loop stops at the first tag that overflows
                    // the screen width minus 100dp, so later tags are dropped even if they are
                    // shorter.
                    totalMox += (int) (tagPadding * 3 + TeacherHelper.measureTextWidth(tag, textSize));
                    if (totalMox > maxWidth) {
                        break;
                    }
                    container.addView(getTeacherTag(container.getContext(), tag, tagPadding, textSize), tagLp);
                }
            }
        }
    }

    /**
     * A null or empty input yields an empty map, and entries with empty values are omitted. A
     * comma-separated value such as "3,,7" becomes the list [3, 7] with empty pieces skipped. A
     * single value becomes a one-element String array for the three keys checked below and stays a
     * plain string for any other key.
     */
    public static Map<String, Object> convertFilterOptions(Map<String, String> options) {
        Map<String, Object> map = new HashMap<>();
        if (options != null && !options.isEmpty()) {
            for (Map.Entry<String, String> entry : options.entrySet()) {
                String value = entry.getValue();
                String key = entry.getKey();
                if (!StringUtils.isEmpty(value)) {
                    if (value.contains(",")) {
                        String[] vChildren = value.split(",");
                        List<String> vChildrenList = new ArrayList<>();
                        for (String id : vChildren) {
                            if (!StringUtils.isEmpty(id)) {
                                vChildrenList.add(id);
                            }
                        }
                        map.put(entry.getKey(), vChildrenList);
                    } else {
                        if ("interestTypeCourseList".equals(key) || "trainTypeList".equals(key)
                                || "recruitGradeList".equals(key)) {
                            // Wrapping keeps these keys list-shaped whether one value or several
                            // were chosen.
                            map.put(entry.getKey(), new String[]{value});
                        } else {
                            map.put(entry.getKey(), value);
                        }
                    }
                }
            }
        }
        return map;
    }

    public static void displayDistance(double distance, TextView tv) {
        tv.setText(DistanceUtils.formatDistance(distance));
    }

    public static void displayGender(int gender, ImageView iv) {
        // Codes that map to null hide the icon, as does any gender other than man or woman.
        GenderType genderType = GenderType.getGender(gender);
        if (genderType == null) {
            iv.setVisibility(View.GONE);
        } else {
            if (genderType == GenderType.MAN) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.ic_teacher_man);
            } else {
                if (genderType == GenderType.WOMAN) {
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageResource(R.mipmap.ic_teacher_woman);
                } else {
                    iv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置属性
     */
    public static void displayProperty(FamilyTeacher info, TextView tv) {
        // A null teacher hides the view. Otherwise the line joins identity, age, education and
        // experience with " | ", and skips identity or education when its code is unknown, so an
        // age of 30 with no known identity starts with "30岁 | ".
        if (info == null) {
            tv.setVisibility(View.GONE);
        } else {
            IdentityType identityType = IdentityType.getIdentityType(info.getIdentity());
            StringBuilder buffer = new StringBuilder();
            if (identityType != null) {
                buffer.append(identityType.getName());
                buffer.append(" | ");
            }
            buffer.append(String.format("%d岁", info.getAge()));
            buffer.append(" | ");
            EducationType educationType = EducationType.getEducationType(info.getGraduation());
            if (educationType != null) {
                buffer.append(educationType.getName());
                buffer.append(" | ");
            }
            buffer.append(getExperienceName(info.getWorkingTime()));
            tv.setText(buffer.toString());
        }
    }

    public static void displaySalary(FamilyTeacherProperty property, TextView tv) {
        if (property == null) {
            tv.setVisibility(View.GONE);
        } else {
            // The text reads ¥, then the amount, a slash and the unit name; without a salary
            // object the view is hidden.
            if (property.getSalary() != null) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("¥" + property.getSalary().getSalary() + "/" + property.getSalary().getUnitName());
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null start time yields the new-graduate label. Otherwise the elapsed milliseconds are
     * divided by a 365-day year: a start 2.5 years ago gives 78840000000 / 31536000000 = 2, shown
     * as "2年教龄". Elapsed time strictly between zero and one year gets the under-one-year label.
     */
    public static String getExperienceName(Long workingTime) {
        if (workingTime == null) {
            return "应届生";
        }
        long time = System.currentTimeMillis() - workingTime;
        // 365 days in milliseconds
        if (time > 0 && time < 31536000000L) {
            return "1年以下教龄";
        }
        return String.format("%d年教龄", time / 31536000000L);
    }

    public static TextView getTeacherTag(Context context, String tag, int tagPadding,
                                         float textSize) {
        TextView tv = new TextView(context);
        tv.setBackgroundResource(R.drawable.teacher_shape_property_tag);
        // The size is applied in raw pixels because the caller has already converted textSize from
        // dp, and it matches the value that bindTags measured with.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setSingleLine();
        tv.setPadding(tagPadding, 0, tagPadding, 0);
        tv.setTextColor(Color.parseColor("#FF333333"));
        tv.setText(tag);
        return tv;
    }


    public static float measureTextWidth(String text, float textSize) {
        // Only the text size is set on a fresh TextPaint, so the result covers the text alone;
        // bindTags adds the padding separately.
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        return textPaint.measureText(text);
    }

}
