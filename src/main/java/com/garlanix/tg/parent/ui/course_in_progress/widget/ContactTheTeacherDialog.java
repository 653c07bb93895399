/*
 * Shows the teacher list in a dialog with a close icon and sizes the list by how many teachers
 * there are. onCreate binds the views, builds the list once through setRvContactTeacher and makes
 * the close icon dismiss the dialog.
 */
package com.garlanix.tg.parent.ui.course_in_progress.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.course_in_progress.adapter.RvContactTeacherAdapter;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseInProgressDetailBean;

import java.util.List;

/**
 * 点击联系老师dialog
 */
public class ContactTheTeacherDialog extends Dialog {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rv_contact_teacher)
    RecyclerView rvContactTeacher;
    private RvContactTeacherAdapter rvContactTeacherAdapter;
    private List<CourseInProgressDetailBean.TeacherInfo> teacherInfos;

    public ContactTheTeacherDialog(@NonNull Context context, List<CourseInProgressDetailBean.TeacherInfo> teacherInfos) {
        super(context);
        this.teacherInfos = teacherInfos;
    }

    /**
     * The height is set in raw pixels from the teacher count: 1 teacher gives 165, 2 give 330, and
     * 3 or more are capped at 500, so 7 teachers still get 500. A null or empty list keeps the
     * height from the layout.
     */
    private void setRvContactTeacher() {
        if (rvContactTeacherAdapter == null) {
            rvContactTeacherAdapter = new RvContactTeacherAdapter(teacherInfos, getContext());
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            rvContactTeacher.setLayoutManager(manager);
            rvContactTeacher.setAdapter(rvContactTeacherAdapter);
            if (teacherInfos!=null && teacherInfos.size()>0){
                if (teacherInfos.size()==1){
                    // The cast needs the RecyclerView's parent in the layout to be a LinearLayout;
                    // any other parent type throws ClassCastException here.
                    LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) rvContactTeacher.getLayoutParams();
                    layoutParams.height=165;
                    rvContactTeacher.setLayoutParams(layoutParams);
                }else if (teacherInfos.size()==2){
                    LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) rvContactTeacher.getLayoutParams();
                    layoutParams.height=330;
                    rvContactTeacher.setLayoutParams(layoutParams);
                }else {
                    LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) rvContactTeacher.getLayoutParams();
                    layoutParams.height=500;
                    rvContactTeacher.setLayoutParams(layoutParams);
                }
            }
        } else {
            // Later calls keep the existing adapter and only refresh it, leaving the height as it
            // was.
            rvContactTeacherAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires. The transparent background lets
        // the layout's own shape show instead of the default dialog frame.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.contact_the_teacher_dialog);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because rvContactTeacher is null until binding.
        setRvContactTeacher();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
