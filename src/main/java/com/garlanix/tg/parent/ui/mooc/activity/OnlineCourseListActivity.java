package com.garlanix.tg.parent.ui.mooc.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mooc.fragment.OnlineCourseSearchListFragment;

/**
 * Hosts the online-course search list; "subject" preselects the subject filter, "type" is the
 * list kind asked for (the search list always asks with 2).
 */
public class OnlineCourseListActivity extends SingleFragmentActivity {

    /**
     * Both values travel as extras and reach the fragment unchanged as its arguments. subject may
     * be null.
     */
    public static Intent getIntent(Context context, int type, String subject) {
        Intent intent = new Intent(context, OnlineCourseListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("subject", subject);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return OnlineCourseSearchListFragment.newInstance(getIntent().getExtras());
    }
}
