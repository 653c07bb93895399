/*
 * Hosts the homework-commit fragment as this screen's single fragment and hands it the launching
 * intent's extras unchanged. The static getIntent builders define those extras: the work detail,
 * the publisher id, the work id and a mode. Mode 1 means a new submission; mode 2 means editing
 * and also carries an existing Homework. The shorter builder passes a null Homework, so it always
 * produces mode 1.
 */
package com.garlanix.tg.parent.ui.work.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.work.fragment.CommitHomeworkFragment;
import com.garlanix.tg.parent.ui.work.model.Homework;
import com.garlanix.tg.parent.ui.work.model.HomeworkCommitDetail;

public class CommitHomeworkActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, HomeworkCommitDetail work, String teacherId,
                                   String workId) {
        return getIntent(context, work, teacherId, workId, null);
    }

    @Override
    protected Fragment onCreateFragment() {
        // The fragment gets exactly the extras written by getIntent, so the keys used there must
        // match what the fragment expects.
        return CommitHomeworkFragment.newInstance(getIntent().getExtras());
    }


    @Override
    protected int getStatusBarBackground() {
        return R.color.colorPrimary;
    }

    @Override
    protected boolean getStatusBarDark() {
        return false;
    }

    public static Intent getIntent(Context context, HomeworkCommitDetail work, String teacherId,
                                   String workId, Homework response) {
        Intent intent = new Intent(context, CommitHomeworkActivity.class);
        intent.putExtra("extra_work_detail", work);
        // A non-null Homework selects mode 2 and is stored under extra_homework. In mode 1 that
        // extra is never set, so the fragment cannot rely on it.
        if (response != null) {
            // 编辑作业
            intent.putExtra("extra_mode", 2);
            intent.putExtra("extra_homework", response);
        } else {
            intent.putExtra("extra_mode", 1);
        }
        intent.putExtra("extra_publisher_id", teacherId);
        intent.putExtra("extra_work_id", workId);
        return intent;
    }
}
