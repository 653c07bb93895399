/*
 * Shows a full-width birth-date popup anchored to the bottom, with year, month and day pickers, as
 * soon as it is constructed. The pickers start at today's year and month. Changing the month caps
 * the day picker at that month's length. Tapping the confirm view dismisses the popup and passes
 * the chosen date to the listener as unpadded "year-month-day", so the listener must be attached
 * through getDateSelected before confirm is pressed.
 */
package com.garlanix.tg.parent.ui.mine.component;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowHelper;
import com.garlanix.tg.parent.common.widget.picker.CommonPicker;

import java.util.Calendar;

public class DateOfBirthPopupWindow implements View.OnClickListener {
    private Activity mActivity;
    private PopupWindow mPopupWindow;
    private View mView;
    private TextView title;
    private TextView ensure;
    private OnDateSelectedListener mListener;

    private CommonPicker year;
    private CommonPicker month;
    private CommonPicker day;


    public DateOfBirthPopupWindow(Activity activity) {
        mActivity = activity;
        // The popup is already on screen when the constructor returns, so the listener is always
        // attached after it is shown.
        showPopupWindow();
    }

    private void initView() {
        mView = LayoutInflater.from(mActivity).inflate(R.layout.layout_year_month, null);
        year = mView.findViewById(R.id.picker_year);
        month = mView.findViewById(R.id.picker_month);
        day = mView.findViewById(R.id.picker_day);
        mView.findViewById(R.id.txt_age_ensure).setOnClickListener(this);
        title = mView.findViewById(R.id.txt_title);
        title.setText("选择出生年月");

        Calendar calendar = Calendar.getInstance();
        final int yearValue = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 matches the picker's 1 to 12 range.
        final int monthValue = calendar.get(Calendar.MONTH) + 1;
        // This is the day of the month plus one; on the 14th, for example, the day picker starts
        // at 15.
        int dayValue = calendar.get(Calendar.DATE) + 1;
        // The selectable years run from 1970 to 2200.
        year.setMaxValue(2200);
        year.setMinValue(1970);
        year.setValue(yearValue);
        month.setMaxValue(12);
        month.setMinValue(1);
        month.setValue(monthValue);
        // The first day limit is the length of the current month, for example 30 in April.
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setMinValue(1);
        day.setValue(dayValue);
        // Month lengths are worked out with the current year, not the year picker's value.
        // Changing the year does not update the day limit.
        month.setOnValueChangedListener((picker, oldVal, newVal) -> {
            calendar.set(Calendar.YEAR, yearValue);
            calendar.set(Calendar.MONTH, newVal - 1);
            // Setting day 1 before rolling keeps a date like the 31st from spilling into the next
            // month when the chosen month is shorter.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Rolling back one day wraps to the last day of the same month without changing the
            // month. For February in a non-leap year this gives 28.
            calendar.roll(Calendar.DAY_OF_MONTH, -1);
            int maxDate = calendar.get(Calendar.DAY_OF_MONTH);
            day.setMaxValue(maxDate);
        });

        year.setPickerDividerColor(year, R.color.transparent);
        month.setPickerDividerColor(month, R.color.transparent);
        day.setPickerDividerColor(day, R.color.transparent);
    }

    private void showPopupWindow() {
        initView();
        mPopupWindow = PopupWindowHelper.createFullWidthPopupWindow(mActivity, mView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void getDateSelected(OnDateSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        PopupWindowHelper.dismissPopup(mPopupWindow);
        // Nothing is zero-padded: 7 March 1990 is sent as "1990-3-7".
        mListener.getDate(year.getValue()+"-"+month.getValue()+"-"+day.getValue());
    }

    public interface OnDateSelectedListener {
        void getDate(String date);
    }
}
