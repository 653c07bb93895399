/*
 * A dialog that sits at the bottom of the screen at full width, lists course names and opens
 * scrolled to the entry at checkIndex. onCreate sets up the window, binds the views, makes cancel
 * dismiss the dialog, then builds the list. A tap on a row passes its position to the
 * ClassTitleOnClick listener, and the dialog does not close itself on a tap.
 */
package com.garlanix.tg.parent.ui.course_in_progress.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.course_in_progress.adapter.RvClassTitleAdapter;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseInProgressDetailBean;

import java.util.List;

/**
 * 课程名选择dialog
 */
public class ClassTitleDialog extends Dialog {
    public ClassTitleOnClick onClick;
    @BindView(R.id.rv_class_title)
    RecyclerView rvClassTitle;
    private RvClassTitleAdapter rvClassTitleAdapter;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private int checkIndex = 0;
    /**
     * Held by reference and handed to the adapter, so the dialog and the adapter share one list.
     */
    private List<CourseInProgressDetailBean.CourseList> courseLists;

    public ClassTitleDialog(@NonNull Context context, List<CourseInProgressDetailBean.CourseList> courseLists, int checkIndex) {
        super(context);
        this.courseLists = courseLists;
        this.checkIndex = checkIndex;
    }

    private void setRvClassTitle() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Only the first call builds the adapter and scrolls to checkIndex, and the scroll is set
        // on the manager before the manager is attached to the list.
        if (rvClassTitleAdapter == null) {
            rvClassTitleAdapter = new RvClassTitleAdapter(courseLists, getContext(), checkIndex);
            manager.scrollToPosition(checkIndex);
            rvClassTitle.setLayoutManager(manager);
            rvClassTitle.setAdapter(rvClassTitleAdapter);
            rvClassTitleAdapter.setOnClicks(new RvClassTitleAdapter.OnClicks() {
                @Override
                public void onClick(int position) {
                    // With no listener set, a tap does nothing.
                    if (onClick != null) {
                        onClick.classTitleOnClick(position);
                    }
                }
            });
        } else {
            rvClassTitleAdapter.notifyDataSetChanged();
            manager.scrollToPosition(checkIndex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.class_title_dialog);
        // Must follow setContentView and come before setRvClassTitle and the cancel listener,
        // because the bound fields are null until this call.
        ButterKnife.bind(this);
        // Bottom gravity plus a MATCH_PARENT width makes the dialog run along the bottom edge
        // across the full screen width.
        getWindow().setGravity(Gravity.BOTTOM);
        Window window  = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setRvClassTitle();

    }

    public void setOnClick(ClassTitleOnClick onClick) {
        this.onClick = onClick;
    }

    public interface ClassTitleOnClick {
        void classTitleOnClick(int position);
    }
}
