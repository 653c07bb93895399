/*
 * Each call to showPopupWindow rebuilds one text row per semester and colours the row at the given
 * index. A tap on a row first closes the popup and then passes that row's index to the listener
 * set through setOnClickListener. The cancel text only closes the popup.
 */
package com.garlanix.tg.parent.ui.course_in_progress.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.course_in_progress.bean.SemesterListBean;

import java.util.List;

/**
 * 学期选择: lists the semesters at the bottom of the screen, the selected one highlighted; a tap
 * reports its index and closes the popup.
 */
public class SemesterPopupWindow extends PopupWindow {

    private Context mContext;
    private List<SemesterListBean.SemesterBean> mSemesterList;
    private OnClickListener mListener;

    public SemesterPopupWindow(Context context, List<SemesterListBean.SemesterBean> semesterList) {
        // Full width and as tall as its content; focusable, so it takes touches and the back key
        // while shown.
        super(LayoutInflater.from(context).inflate(R.layout.popup_semester, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.mContext = context;
        this.mSemesterList = semesterList;
        // A background drawable is needed for a touch outside the popup to close it; a transparent
        // one keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public void showPopupWindow(int selectIndex) {
        LinearLayout container = getContentView().findViewById(R.id.ll_semester_list);
        // Clears the earlier rows, so repeated calls don't list the semesters twice.
        container.removeAllViews();
        for (int i = 0; i < mSemesterList.size(); i++) {
            final int index = i;
            TextView item = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_semester, container, false);
            item.setText(mSemesterList.get(i).getSemester());
            // An index outside the list, such as -1, leaves every row in the plain colour.
            item.setTextColor(i == selectIndex ? Color.parseColor("#FF8A00") : Color.parseColor("#333333"));
            item.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onClick(index);
                }
            });
            container.addView(item);
        }
        // mContext must be an Activity, or this cast throws ClassCastException.
        View parent = ((Activity) mContext).getWindow().getDecorView();
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface OnClickListener {
        void onClick(int index);
    }
}
