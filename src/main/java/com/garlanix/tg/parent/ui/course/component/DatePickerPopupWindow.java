/*
 * Builds a bottom-sliding popup with five wheels for year, month, day, hour and minute, all
 * starting at the current moment, and hands the confirmed choice to a listener as a CustomTime.
 * showPopopWindow inflates the layout into the shared view field and lets initView bind the wheels
 * and fill their label arrays. It then shows the window and attaches button handlers that read
 * those fields. The month, day, hour and minute wheels hold zero-based indexes into their label
 * arrays, while the year wheel holds the year number itself. One change listener on the year and
 * month wheels keeps the day wheel's upper bound equal to that month's length.
 */
package com.garlanix.tg.parent.ui.course.component;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.parent.common.widget.picker.CommonPicker;
import com.garlanix.tg.parent.ui.course.bean.CustomTime;

import java.util.Calendar;

public class DatePickerPopupWindow {
    private OnDateSelectedListener mListener;
    private View view;
    private TextView cancel,ensure;
    private CommonPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private String years[], months[], days[], hours[], minutes[];
    /**
     * initView has to run before the handlers are attached, since it is what assigns cancel,
     * ensure and the pickers.
     */
    public void showPopopWindow(Activity activity){
        view = LayoutInflater.from(activity).inflate(R.layout.layout_datepicker_popup,null);
        initView();
        final PopupWindow popupWindow = PopupWindowFactory.getCommonPopupWindow(activity, view, PopUpWindowAnimation.POP_FROM_BOTTOM);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowFactory.closePopupWindow(popupWindow);
            }
        });
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the confirm tap does nothing and the popup stays open;
                // closing happens only after the listener has been called.
                if(mListener!=null){
                    CustomTime customTime = new CustomTime();
                    // The year wheel's value range is the years themselves, so no label lookup is
                    // needed here.
                    customTime.setYear(yearPicker.getValue());
                    // Month index 2 maps to label "3", so the stored month is one-based; days use
                    // the same shift, and hour or minute labels like "07" parse to 7.
                    customTime.setMonth(Integer.valueOf(months[monthPicker.getValue()]));
                    customTime.setDate(Integer.valueOf(days[dayPicker.getValue()]));
                    customTime.setHour(Integer.valueOf(hours[hourPicker.getValue()]));
                    customTime.setMinute(Integer.valueOf(minutes[minutePicker.getValue()]));
                    mListener.OnDateSelected(customTime);
                    PopupWindowFactory.closePopupWindow(popupWindow);
                }
            }
        });
    }

    private void initView() {
        cancel = (TextView) view.findViewById(R.id.txt_cancel);
        ensure = (TextView) view.findViewById(R.id.txt_ensure);
        yearPicker = (CommonPicker) view.findViewById(R.id.picker_year);
        monthPicker = (CommonPicker) view.findViewById(R.id.picker_month);
        dayPicker = (CommonPicker) view.findViewById(R.id.picker_day);
        hourPicker = (CommonPicker) view.findViewById(R.id.picker_hour);
        minutePicker = (CommonPicker) view.findViewById(R.id.picker_minute);
        Calendar calendar = Calendar.getInstance();
        // The day wheel starts with the current month's length, e.g. 28 in a 28-day February, and
        // is recomputed when the year or month wheel changes.
        int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        years = new String[2050 - 1995 + 1];
        int i = 1995;
        int index =0;
        while(i<=2050){
            years[index] = i+"";
            index++;
            i++;
        }

        months = new String[12];
        for (int j = 1; j <= 12; j++) {
            months[j - 1] = j + "";
        }

        // Sized by the calendar's overall maximum, 31 for the default Gregorian calendar, so every
        // possible day has a label; the reachable part is limited by the day wheel's max value
        // instead.
        days = new String[calendar.getMaximum(Calendar.DAY_OF_MONTH)];
        i = 1;
        while (i <= days.length) {
            days[i - 1] = i + "";
            i++;
        }

        hours = getData(24);
        minutes = getData(60);

        yearPicker.setMaxValue(2050);
        yearPicker.setMinValue(1995);
        yearPicker.setValue(calendar.get(Calendar.YEAR));

        monthPicker.setDisplayedValues(months);
        monthPicker.setMaxValue(11);
        monthPicker.setMinValue(0);
        // Calendar.MONTH is zero-based, which lines up with the month wheel's index range 0 to 11.
        monthPicker.setValue(calendar.get(Calendar.MONTH));

        dayPicker.setDisplayedValues(days);
        // Index 0 shows day 1, so a 30-day month allows indexes 0 to 29; the current day is
        // likewise stored as DATE minus one.
        dayPicker.setMaxValue(maxDate-1);
        dayPicker.setMinValue(0);
        dayPicker.setValue(calendar.get(Calendar.DATE)-1);

        NumberPicker.OnValueChangeListener dayRangeUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        yearPicker.setOnValueChangedListener(dayRangeUpdater);
        monthPicker.setOnValueChangedListener(dayRangeUpdater);

        hourPicker.setDisplayedValues(hours);
        hourPicker.setMaxValue(23);
        hourPicker.setMinValue(0);
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));

        minutePicker.setDisplayedValues(minutes);
        minutePicker.setMaxValue(59);
        minutePicker.setMinValue(0);
        minutePicker.setValue(calendar.get(Calendar.MINUTE));

        yearPicker.setPickerDividerColor(yearPicker, R.color.transparent);
        monthPicker.setPickerDividerColor(monthPicker, R.color.transparent);
        dayPicker.setPickerDividerColor(dayPicker, R.color.transparent);
        hourPicker.setPickerDividerColor(hourPicker, R.color.transparent);
        minutePicker.setPickerDividerColor(minutePicker, R.color.transparent);
    }

    /**
     * Recomputes the last selectable day index from the wheels' current year and zero-based month,
     * e.g. February of a leap year gives 29 days and a max index of 28.
     */
    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // Clearing and fixing the day at 1 keeps the lookup on the selected month; a lenient
        // calendar left on the 31st and moved to a shorter month would roll into the next month
        // and report that month's length.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue(), 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     *  小于10数据前面加0
     * @param count 数据长度
     */
    private String[] getData(int count){
        // Zero-pads single digits to two characters: getData(24) yields "00" to "23", and index i
        // always holds the value i.
        String datas[] = new String[count];
        for(int i=0;i<count;i++){
            String data = "";
            if(i<10){
                data = "0"+i;
            }else{
                data = i+"";
            }
            datas[i] = data;
        }
        return datas;
    }


    public interface OnDateSelectedListener{
        void OnDateSelected(CustomTime customTime);
    }
    public void setOnDateSelectedListener(OnDateSelectedListener listener){
        mListener = listener;
    }
}
