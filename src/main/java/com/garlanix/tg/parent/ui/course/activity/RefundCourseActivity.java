/*
 * Picks the refund apply fragment or the refund details fragment from a status held in a nested
 * bundle, and passes the full launch extras to whichever it picks.
 */
package com.garlanix.tg.parent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;
import com.garlanix.tg.parent.enums.RefundStatusType;
import com.garlanix.tg.parent.ui.course.fragment.RefundCourseApplyFragment;
import com.garlanix.tg.parent.ui.course.fragment.RefundCourseDetailsFragment;

public class RefundCourseActivity extends SingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        // Expects a Bundle under "bundle" in the extras. The status key comes from
        // CourseDetailsActivity, and the status reads as 0 when it is absent.
        int refundStatus = getIntent().getExtras().getBundle("bundle").getInt(CourseDetailsActivity.REFUND_STATUS);
        // Only the YET and CANCEL codes open the apply fragment; any other value opens the details
        // fragment.
        if (refundStatus == RefundStatusType.YET.getCode() || refundStatus == RefundStatusType.CANCEL.getCode()) {
            return RefundCourseApplyFragment.newInstance(getIntent().getExtras());
        } else {
            return RefundCourseDetailsFragment.newInstance(getIntent().getExtras());
        }
    }

    /**
     * Adds no extras, so the caller must add the nested bundle that onCreateFragment reads.
     */
    public static Intent getIntent(Context context) {
        final Intent intent = new Intent();
        intent.setClass(context, RefundCourseActivity.class);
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
