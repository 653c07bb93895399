/*
 * Shows one course's details. initEventAndData wires the back button and asks the presenter for
 * the course named by the courseId argument. The presenter replies through
 * chooseACourseDetailSucceed, which fills the title, child name, count line and a timetable text
 * built from the bean's list. On failure or a null bean, only the message is shown and the views
 * keep their layout text.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.ui.mine.bean.ChooseACouseDetailBean;
import com.garlanix.tg.parent.ui.mine.contract.ChooseACourseDetailContract;
import com.garlanix.tg.parent.ui.mine.presenter.ChooseACourseDetailPresenter;

/**
 * 挑一课详情: one chosen course of a child with its lesson counts and timetable.
 */
public class ChooseACourseDetailFragment extends MVPFragment<ChooseACourseDetailPresenter> implements ChooseACourseDetailContract.View {

    public static ChooseACourseDetailFragment newInstance(String courseId) {
        // The id travels in the arguments bundle, so it survives the system recreating the
        // fragment.
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        ChooseACourseDetailFragment fragment = new ChooseACourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_a_course_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectChooseACourseDetailFragment(this);
    }

    @Override
    protected void initEventAndData() {
        mView.findViewById(R.id.img_back).setOnClickListener(v -> mActivity.finish());
        // With no arguments set, the presenter receives a null id.
        mPresenter.chooseACourseDetail(getArguments() != null ? getArguments().getString("courseId") : null);
    }

    @Override
    protected void load() {
    }

    @Override
    public void chooseACourseDetailSucceed(boolean success, ChooseACouseDetailBean bean, String msg) {
        if (!success || bean == null) {
            showToast(msg);
            return;
        }
        ((TextView) mView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) mView.findViewById(R.id.tv_child_name)).setText(bean.getChildName());
        ((TextView) mView.findViewById(R.id.tv_count)).setText(String.format("已上%s节 请假%s节 停课%s节",
                bean.getDoneTimetableCount(), bean.getLeaveTimetableCount(), bean.getSuspendedTimetableCount()));
        // Each timetable entry becomes one line: name, two spaces, then start - end. trim drops
        // the final newline, so two entries give two lines with no trailing break. A null list
        // leaves the field empty.
        StringBuilder timetable = new StringBuilder();
        if (bean.getTimetableList() != null) {
            for (ChooseACouseDetailBean.TimetableList item : bean.getTimetableList()) {
                timetable.append(item.getName()).append("  ").append(item.getStartTime())
                        .append(" - ").append(item.getEndTime()).append('\n');
            }
        }
        ((TextView) mView.findViewById(R.id.tv_timetable)).setText(timetable.toString().trim());
    }
}
