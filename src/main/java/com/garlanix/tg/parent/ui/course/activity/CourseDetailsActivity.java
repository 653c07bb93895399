/*
 * Hosts CourseDetailsFragment with the launch extras and defines constants that the refund flow
 * also uses.
 */
package com.garlanix.tg.parent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;
import com.garlanix.tg.parent.ui.course.fragment.CourseDetailsFragment;

public class CourseDetailsActivity extends SingleFragmentActivity {

    public static final int REQUEST_REFUND = 1;
    /**
     * Key under which the refund status integer is stored. RefundCourseActivity reads it from the
     * nested bundle to choose its fragment.
     */
    public static final String REFUND_STATUS = "refundStatus"; // 退款状态

    @Override
    protected Fragment onCreateFragment() {
        return CourseDetailsFragment.newInstance(getIntent().getExtras());
    }

    /**
     * Puts no extras, so the caller must add what CourseDetailsFragment needs; otherwise the
     * fragment receives null.
     */
    public static Intent getIntent(Context context) {
        final Intent intent = new Intent();
        intent.setClass(context, CourseDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }
}
