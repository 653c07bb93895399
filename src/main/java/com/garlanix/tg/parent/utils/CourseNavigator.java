/*
 * Opens a course screen based on its course type. Types below the threshold open the native detail
 * activity by course id. All other types launch the Flutter activity on a fresh engine at the
 * basic course list route, passing the course id and name as route parameters.
 */
package com.garlanix.tg.parent.utils;

import android.content.Context;

import com.garlanix.tg.parent.flutter.TGFlutterActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseDetailActivity;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.HashMap;

/**
 * 打开课程的导航工具类
 */
public class CourseNavigator {
    /**
     * The comparison is strict, so a course of type 2 opens natively and a course of type 3 opens
     * in Flutter.
     */
    private static int detailTypeThreshold = 3;

    /**
     * 根据courseType跳转到不同类型课程的对应界面
     * @param context
     * @param onlineCourse 课程数据
     */
    public static void openCourse(Context context, OnlineCourse onlineCourse) {
        if (onlineCourse.getCourseType() < detailTypeThreshold) {
            //跳转原生界面
            context.startActivity(OnlineCourseDetailActivity.getIntent(context, onlineCourse.getCourseId()));
        } else {
            //跳到flutter界面
            HashMap params = new HashMap<>();
            params.put("courseId", onlineCourse.getCourseId());
            params.put("title", onlineCourse.getCourseName());
            String route = TGFlutterActivity.buildRoute("/basicCourseList",params);
            context.startActivity(
                    new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                            .initialRoute(route).build(context));
        }
    }
}
