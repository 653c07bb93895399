/*
 * Hosts MyCourseFragment, which is created without arguments so any launch extras are ignored. It
 * reports the page to StatService between resume and pause.
 */
package com.garlanix.tg.parent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.utils.StatService;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;
import com.garlanix.tg.parent.ui.course.fragment.MyCourseFragment;

public class MyCourseActivity extends SingleFragmentActivity {

    /**
     * Public request code, value 1, for results that come back from course details.
     */
    public static final int REQUEST_DETAILS = 1; // 课程详情

    @Override
    protected Fragment onCreateFragment() {
        return MyCourseFragment.newInstance();
    }

    public static Intent getIntent(Context context) {
        final Intent intent = new Intent();
        intent.setClass(context, MyCourseActivity.class);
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
        // Called after the base teardown, with the application rather than this activity as
        // argument.
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Shares its label with onResume, so each start report has a matching end.
        StatService.onPageEnd("课程信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart("课程信息");
    }
}
