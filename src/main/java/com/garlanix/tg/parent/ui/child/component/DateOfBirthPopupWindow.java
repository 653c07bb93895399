/*
 * Shows a popup that slides up from the bottom with year, month and day pickers, and reports the
 * chosen date as a string to a listener. The pickers start at today's month and day, with the year
 * moved back by a given number of years. Changing the month updates how many days the day picker
 * offers. The confirm handler calls the listener directly, so getDateSelected must be called
 * before confirm is pressed.
 */
package com.garlanix.tg.parent.ui.child.component;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowHelper;
import com.garlanix.tg.parent.common.widget.picker.CommonPicker;

import java.util.Calendar;

public class DateOfBirthPopupWindow {

    private OnDateSelectedListener mListener;

    /**
     * Stores the callback that the confirm button calls. Calling this again replaces the earlier
     * listener.
     */
    public void getDateSelected(OnDateSelectedListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Presets the year picker to the current year.
     */
    public void showPopupWindow(Activity activity, String ageType) {
        showPopupWindow(activity,ageType,0);
    }

    public void showPopupWindow(Activity activity, String ageType,int ageNum) {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.layout_year_month, null);
        PopupWindow popupWindow = PopupWindowHelper.createFullWidthPopupWindow(activity, popupView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        TextView txtTitle = (TextView) popupView.findViewById(R.id.txt_title);

        CommonPicker pickerYear = (CommonPicker) popupView.findViewById(R.id.picker_year);
        CommonPicker pickerMonth = (CommonPicker) popupView.findViewById(R.id.picker_month);
        CommonPicker pickerDay = (CommonPicker) popupView.findViewById(R.id.picker_day);
        TextView ensure = (TextView) popupView.findViewById(R.id.txt_age_ensure);
        txtTitle.setText(ageType);
        Calendar ca = Calendar.getInstance();
        // ageNum is subtracted from the current year, so an ageNum of 6 in 2024 presets the year
        // to 2018. Month and day stay today's.
        int year = ca.get(Calendar.YEAR) - ageNum;
        int month = ca.get(Calendar.MONTH) + 1;
        int day = ca.get(Calendar.DAY_OF_MONTH);
        // 计算当月的最大天数
        ca.set(Calendar.YEAR, year);
        ca.set(Calendar.MONTH, month - 1);
        ca.set(Calendar.DAY_OF_MONTH, 1);
        // Moving day 1 back by one with roll wraps to the last day of the same month without
        // changing the month. For example, February 2024 gives 29.
        ca.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDay = ca.get(Calendar.DAY_OF_MONTH);
        pickerYear.setMaxValue(2200);
        pickerYear.setMinValue(1970);
        pickerYear.setValue(year);

        pickerMonth.setMaxValue(12);
        pickerMonth.setMinValue(1);
        pickerMonth.setValue(month);

        // The upper bound comes from the length of the preset month, so today's day number always
        // falls within the range.
        pickerDay.setMaxValue(maxDay);
        pickerDay.setMinValue(1);
        pickerDay.setValue(day);

        // Each month change recomputes the last day using the year computed when the popup opened,
        // not the year picker's current value.
        pickerMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                ca.set(Calendar.YEAR, year);
                ca.set(Calendar.MONTH, newVal - 1);
                ca.set(Calendar.DAY_OF_MONTH, 1);
                ca.roll(Calendar.DAY_OF_MONTH, -1);
                int maxDay = ca.get(Calendar.DAY_OF_MONTH);
                pickerDay.setMaxValue(maxDay);
            }
        });

        pickerYear.setPickerDividerColor(pickerYear, R.color.transparent);
        pickerMonth.setPickerDividerColor(pickerMonth, R.color.transparent);
        pickerDay.setPickerDividerColor(pickerDay, R.color.transparent);

        // 设置POPUPWINDOW出现的位置
        popupWindow.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.fragment_add_child_info, null), Gravity.BOTTOM, 0, 0);


        ensure.setOnClickListener(v -> {
            PopupWindowHelper.dismissPopup(popupWindow);
            // The values are joined without zero padding, so 7 March 2015 becomes "2015-3-7".
            mListener.getDate(String.format("%s-%s-%s",pickerYear.getValue(),pickerMonth.getValue(),pickerDay.getValue()));
        });


    }

    public interface OnDateSelectedListener {
        void getDate(String date);
    }
}
