/*
 * Opens one of two evaluation screens for a course item and hands it the course details. Callers
 * build the launch Intent with getIntent, which packs a type flag, an id and four display strings
 * into a nested Bundle. onCreateFragment later unpacks that Bundle into a ProgressListBean and
 * picks the fragment from the type flag, so the keys in both methods must stay in step.
 */
package com.garlanix.tg.parent.ui.course_in_progress.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ProgressListBean;
import com.garlanix.tg.parent.ui.course_in_progress.fragment.CourseEvaluateFragment;
import com.garlanix.tg.parent.ui.course_in_progress.fragment.MyEvaluateFragment;

public class CourseEvaluateActivity extends SingleFragmentActivity {
    public void switchFragment() {

    }


    public static Intent getIntent(Context context, int type, String id, String merchantCourseName, String childName, String semester, String schoolName) {
        Intent intent = new Intent(context, CourseEvaluateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        bundle.putString("merchantCourseName", merchantCourseName);
        bundle.putString("childName", childName);
        bundle.putString("semester", semester);
        bundle.putString("schoolName", schoolName);
        // Everything travels in one nested Bundle under "data". onCreateFragment reads it back
        // without a null check, so the activity must be launched with an Intent from getIntent.
        intent.putExtra("data", bundle);
        return intent;
    }


    @Override
    protected Fragment onCreateFragment() {
        Bundle bundle = getIntent().getBundleExtra("data");
        int type = bundle.getInt("type");
        ProgressListBean progressListBean = new ProgressListBean();
        progressListBean.setId(bundle.getString("id"));
        // The value stored under "merchantCourseName" goes into the bean's merchant-name field.
        progressListBean.setMerchantName(bundle.getString("merchantCourseName"));
        progressListBean.setChildName(bundle.getString("childName"));
        progressListBean.setSemester(bundle.getString("semester"));
        progressListBean.setSchoolName(bundle.getString("schoolName"));

        // Only type 1 gives MyEvaluateFragment. Any other value gives CourseEvaluateFragment,
        // including 0, which getInt returns when the key is absent.
        if (type == 1) {
            return new MyEvaluateFragment(progressListBean);
        } else {
            return new CourseEvaluateFragment(progressListBean);
        }
    }
}
