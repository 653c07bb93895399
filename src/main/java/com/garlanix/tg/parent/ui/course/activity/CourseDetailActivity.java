/*
 * Hosts a single CourseDetailFragment for one course. It passes on the launching intent's extras,
 * including the productId set by the static getIntent, so the fragment reads its arguments from
 * them. The status bar uses the primary color, and getStatusBarDark returns false.
 */
package com.garlanix.tg.parent.ui.course.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.course.fragment.CourseDetailFragment;

public class CourseDetailActivity extends SingleFragmentActivity {

    /**
     * @param productId 课程ID
     */
    public static Intent getIntent(Context context, String productId) {
        Intent intent = new Intent();
        intent.setClass(context, CourseDetailActivity.class);
        intent.putExtra("productId", productId);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // The no-argument getIntent here is the activity's launching intent, not the static
        // builder above.
        return CourseDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected int getStatusBarBackground() {
        return R.color.colorPrimary;
    }

    @Override
    protected boolean getStatusBarDark() {
        return false;
    }
}
