/*
 * Hosts the parent's own course list in a single fragment and handles the result of redeeming a
 * course by serial number. The fragment is added only when the container is empty. exchangeFinish
 * opens the course's sign-up screen with that serial number or shows the message.
 */
package com.garlanix.tg.parent.ui.mooc.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.ui.mooc.contract.MineOnlineCourseListContract;
import com.garlanix.tg.parent.ui.mooc.fragment.MineOnlineCourseListFragment;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.garlanix.tg.parent.ui.mooc.presenter.MineOnlineCourseListPresenter;

/**
 * 我的课程: the parent's subscribed online courses (list type 4). A redeemed serial number opens
 * the sign-up page of its course in redeem mode.
 */
public class MineOnlineCourseListActivity extends MVPActivity<MineOnlineCourseListPresenter>
        implements MineOnlineCourseListContract.View {

    public static Intent getIntent(Context context) {
        return new Intent(context, MineOnlineCourseListActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_online_course_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectMineOnlineCourseListActivity(this);
    }

    @Override
    protected void initEventAndData() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar, "我的课程");
        // After recreation the fragment manager already holds the restored fragment, so adding
        // another would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            // The list loads lazily once shown; here it is the only page, so it is shown at once.
            MineOnlineCourseListFragment fragment = MineOnlineCourseListFragment.newInstance(4);
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    public void exchangeFinish(boolean success, String serialNumber, OnlineCourseDetailBean course, String message) {
        // All three conditions must hold to open sign-up; a success without a course or course
        // model falls to the toast with the message passed in.
        if (success && course != null && course.getOnlineCourseModel() != null) {
            startActivity(OnlineCourseSignUpActivity.getIntent(this, course.getOnlineCourseModel().getId(), serialNumber));
        } else {
            showToast(message);
        }
    }
}
