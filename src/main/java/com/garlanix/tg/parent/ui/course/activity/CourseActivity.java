/*
 * Hosts CourseFragment as the screen's only fragment and forwards whatever extras the launch
 * intent carries.
 */
package com.garlanix.tg.parent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;
import com.garlanix.tg.parent.ui.course.fragment.CourseFragment;

public class CourseActivity extends SingleFragmentActivity

{
    @Override
    protected Fragment onCreateFragment() {
        return CourseFragment.newInstance(getIntent().getExtras());
    }

    /**
     * Adds no extras, so unless the caller puts some on the returned intent, getExtras yields null
     * and CourseFragment receives null.
     */
    public static Intent getIntent(Context context) {
        final Intent intent = new Intent();
        intent.setClass(context, CourseActivity.class);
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
        // Runs after the base teardown and receives the application rather than this activity.
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }
}
