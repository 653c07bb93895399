/*
 * Hosts the commit-detail fragment for one student's homework and passes it the intent extras.
 * getIntent stores the homeworkStudentId and workId strings under those exact keys, and the
 * fragment receives them unchanged through newInstance. Finishing always sets RESULT_OK for the
 * launching screen.
 */
package com.garlanix.tg.parent.ui.work.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.work.fragment.HomeworkCommitDetailFragment;

public class HomeworkCommitDetailActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context, String homeworkStudentId,
                                   String workId) {
        Intent intent = new Intent(context, HomeworkCommitDetailActivity.class);
        intent.putExtra("homeworkStudentId", homeworkStudentId);
        intent.putExtra("workId", workId);
        return intent;
    }


    @Override
    public void finish() {
        // Setting the result in finish covers every exit path, including back navigation, which
        // ends in finish.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected Fragment onCreateFragment() {
        return HomeworkCommitDetailFragment.newInstance(getIntent().getExtras());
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
