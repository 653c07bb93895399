/*
 * Fills a linear layout with three labelled attribute rows for an online course: subject, grade
 * and teaching mode.
 */
package com.garlanix.tg.parent.ui.mooc.component;

import android.widget.LinearLayout;

import com.garlanix.tg.parent.ui.course.utils.CourseHelper;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseModel;

/**
 * 在线课程帮助类
 */
public final class OnlineCourseHelper {

  private OnlineCourseHelper() {
  }

  /**
   * 绑定课程的科目、年级和上课方式属性
   */
  public static void bindAttribute(LinearLayout linearLayout, OnlineCourseModel model) {
    // A null model adds no rows.
    if (model == null) return;
    CourseHelper.bindAttribute(linearLayout, "科目", model.getCourseContentLabel());
    CourseHelper.bindAttribute(linearLayout, "年级", model.getGradeLabel());
    // Only onlineType 2 shows "直播"; every other value shows "录播".
    CourseHelper.bindAttribute(linearLayout, "上课方式",
        model.getOnlineType() == 2 ? "直播" : "录播");
  }
}
