/*
 * Shows the confirmation screen after a course evaluation is submitted, with the toolbar title set
 * and a close button.
 */
package com.garlanix.tg.parent.ui.course_in_progress.fragment;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;

public class CourseEvaluateSucceedFragment extends SimpleFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_close)
    TextView tvClose;

    public static CourseEvaluateSucceedFragment newInstance() {
        return new CourseEvaluateSucceedFragment();
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar,"课程评价");
        // Finishes the whole hosting activity, not just this fragment, so closing leaves the
        // evaluation flow entirely.
        tvClose.setOnClickListener(view -> mActivity.finish());
    }

    @Override
    protected void load() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_evaluate_succeed;
    }
}
