/*
 * Shows a popup at the bottom of the window with year, month and day number pickers, limited to a
 * min–max date range, and reports the chosen date as text. The Builder collects the range,
 * starting date, title and listener and fills in defaults. The constructor then inflates the
 * layout and creates the pickers, tagging each with its TimeUnit and keeping it in a shared list.
 * Helpers find pickers by that tag to read values or narrow ranges. Changing the year recomputes
 * the month range and then the day range, and changing the month recomputes only the day range.
 */
package com.garlanix.tg.framework.widget.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.framework.widget.picker.utils.CalendarUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowHelper;
import com.garlanix.tg.parent.common.widget.picker.CommonPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Description:日期选择弹窗
 */
public class DatePickerPopupWindow implements NumberPicker.OnValueChangeListener {

    private final Activity activity;
    private final OnDatePickerListener listener;
    private View contentView;
    private PopupWindow popupWindow;
    private final DateValue minTime;
    private final DateValue maxTime;
    private final DateValue currentTime;
    /**
     * Holds the pickers in creation order (year, month, day for Y_M_D), which is also the order of
     * the parts in the confirmed date string.
     */
    private List<CommonPicker> pickers;
    private final CharSequence title;
    private final DatePicker datePicker;

    /**
     * Builds one picker, tags it with its unit so the tag lookups below can find it, registers
     * this class for value changes and appends it to the list. A default below minValue is
     * replaced by minValue; a default above maxValue is passed through unchanged.
     */
    private CommonPicker createPicker(TimeUnit timeUnit, int maxValue, int minValue, int defaultValue) {
        CommonPicker picker = new CommonPicker(activity);
        picker.setMaxValue(maxValue);
        picker.setMinValue(minValue);
        picker.setValue(defaultValue >= minValue ? defaultValue : minValue);
        picker.setPickerDividerColor(picker, R.color.transparent);
        picker.setTag(timeUnit);
        picker.setOnValueChangedListener(this);
        pickers.add(picker);
        return picker;
    }

    /**
     * Returns the value of the first picker tagged with the unit, or 0 when the list is empty or
     * has no such picker. Tags are enum constants, so an identity comparison is enough.
     */
    private int getPickerValue(TimeUnit timeUnit) {
        if (ListUtils.isEmpty(pickers)) return 0;
        for (CommonPicker picker : pickers) {
            if (picker.getTag() == timeUnit) {
                return picker.getValue();
            }
        }
        return 0;
    }

    /**
     * Only the Y_M_D mode adds pickers, so any other mode leaves the container and the list empty.
     */
    private void addPickers(LinearLayout cont) {
        if (datePicker == DatePicker.Y_M_D) {
            cont.addView(createPicker(TimeUnit.YEAR, maxTime.getYear(), minTime.getYear(), currentTime.getYear()));
            cont.addView(createPicker(TimeUnit.MONTH, maxTime.getMonth(), minTime.getMonth(), currentTime.getMinute()));
            cont.addView(createPicker(TimeUnit.DAY, maxTime.getDate(), minTime.getDate(), currentTime.getDate()));
        }
    }

    private void initView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_date_picker, null);
        ((TextView) contentView.findViewById(R.id.txt_title)).setText(title);
        contentView.findViewById(R.id.txt_age_ensure).setOnClickListener(this::onConfirmClick);
        addPickers((LinearLayout) contentView.findViewById(R.id.ll_picker_container));
    }

    /**
     * The popup is dismissed before the string is built, so it closes even when there is no
     * listener. Each value is zero-padded below 10 and followed by "-". For example, 2024, 3 and 5
     * give "2024-03-05-", and the trailing dash is then cut off to give "2024-03-05". With no
     * pickers the text is empty and the listener is not called.
     */
    private void onConfirmClick(View view) {
        dismiss();
        if (listener != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (CommonPicker picker : pickers) {
                int value = picker.getValue();
                if (value < 10) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(value).append("-");
            }
            String dateText = stringBuilder.toString();
            if (TextUtils.isEmpty(dateText)) return;
            listener.onDateSelected(dateText.substring(0, dateText.length() - 1));
        }
    }

    /**
     * Recomputes the day range for the given 1-based month in the year shown on the year picker.
     * The start and end days are clipped only when that year equals the min or max year. For
     * example, with min 2020-05-10, month 5 of 2020 gives days 10..31 and month 6 gives 1..30.
     * With max 2025-08-15, month 8 of 2025 gives 1..15. Any other year gets 1..days in month, such
     * as 1..29 for February 2024.
     */
    private void updateDays(int currentMonth) {
        Calendar calendar = Calendar.getInstance();
        int year = getPickerValue(TimeUnit.YEAR);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, currentMonth);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if (year == minTime.getYear()) {
            //最小年份,最小月份时日期从最小日期开始,否则从1开始
            if (currentMonth == minTime.getMonth()) {
                calendar.set(Calendar.DAY_OF_MONTH, minTime.getDate());
                setPickerMin(TimeUnit.DAY, minTime.getDate());
            } else {
                setPickerMin(TimeUnit.DAY, 1);
            }
            calendar.roll(Calendar.DAY_OF_MONTH, -1);
            setPickerMax(TimeUnit.DAY, CalendarUtils.getDaysInMonth(year, currentMonth));
        } else if (year == maxTime.getYear()) {
            //最大年份，日期从1开始
            calendar.roll(Calendar.DAY_OF_MONTH, -1);
            setPickerMin(TimeUnit.DAY, 1);
            //月份最大值，日期为从1开始到设置的最大日期
            if (currentMonth == maxTime.getMonth()) {
                setPickerMax(TimeUnit.DAY, maxTime.getDate());
            } else {
                //月份小于最大月份，日期为从1开始到最大值由月份确定
                setPickerMax(TimeUnit.DAY, CalendarUtils.getDaysInMonth(year, currentMonth));
            }
        } else {
            calendar.roll(Calendar.DAY_OF_MONTH, -1);
            setPickerMin(TimeUnit.DAY, 1);
            setPickerMax(TimeUnit.DAY, CalendarUtils.getDaysInMonth(year, currentMonth));
        }
    }

    /**
     * Recomputes the month range for the new year and then hands the resulting month to
     * updateDays, so the day range always follows the month range.
     */
    private void updateMonths(int newYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, newYear);
        int currentMonth = getPickerValue(TimeUnit.MONTH);
        if (newYear == minTime.getYear()) {
            // If the month shown is earlier than the min month, the days are computed for the min
            // month instead. For example, min 2020-05-10 with month 2 shown, switching to 2020,
            // gives months 5..12 and days 10..31.
            if (minTime.getMonth() > currentMonth) currentMonth = minTime.getMonth();
            calendar.set(Calendar.MONTH, currentMonth);
            calendar.roll(Calendar.MONTH, -1);
            setPickerMin(TimeUnit.MONTH, minTime.getMonth());
            setPickerMax(TimeUnit.MONTH, 12);
        } else if (newYear == maxTime.getYear()) {
            // Likewise, a month later than the max month is pulled down to it before the days are
            // computed.
            if (maxTime.getMonth() < currentMonth) currentMonth = maxTime.getMonth();
            calendar.set(Calendar.MONTH, currentMonth);
            calendar.roll(Calendar.MONTH, -1);
            setPickerMin(TimeUnit.MONTH, 1);
            setPickerMax(TimeUnit.MONTH, maxTime.getMonth());
        } else {
            calendar.set(Calendar.MONTH, currentMonth);
            calendar.roll(Calendar.MONTH, -1);
            setPickerMin(TimeUnit.MONTH, 1);
            setPickerMax(TimeUnit.MONTH, 12);
        }
        updateDays(currentMonth);
    }


    /**
     * setPickerMax, setPickerMin and setPickerValue share one pattern: they change only the first
     * picker with the matching tag and do nothing when the list is empty.
     */
    private void setPickerMax(TimeUnit timeUnit, int maxValue) {
        if (ListUtils.isEmpty(pickers)) return;
        for (CommonPicker picker : pickers) {
            if (picker.getTag() == timeUnit) {
                picker.setMaxValue(maxValue);
                break;
            }
        }
    }


    private void setPickerMin(TimeUnit timeUnit, int minValue) {
        if (ListUtils.isEmpty(pickers)) return;
        for (CommonPicker picker : pickers) {
            if (picker.getTag() == timeUnit) {
                picker.setMinValue(minValue);
                break;
            }
        }
    }

    private void setPickerValue(TimeUnit timeUnit, int value) {
        if (ListUtils.isEmpty(pickers)) return;
        for (CommonPicker picker : pickers) {
            if (picker.getTag() == timeUnit) {
                picker.setValue(value);
                break;
            }
        }
    }

    public void dismiss() {
        PopupWindowHelper.dismissPopup(popupWindow);
    }

    /**
     * The PopupWindow is created on the first call and reused after that.
     */
    public void show() {
        if (popupWindow == null) {
            popupWindow = PopupWindowHelper.createFullWidthPopupWindow(activity, contentView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        }
        // The ranges are set from the starting date first, so the values set next fall inside
        // ranges that match that year and month.
        updateMonths(currentTime.getYear());
        updateDays(currentTime.getMonth());
        setPickerValue(TimeUnit.YEAR, currentTime.getYear());
        setPickerValue(TimeUnit.MONTH, currentTime.getMonth());
        setPickerValue(TimeUnit.DAY, currentTime.getDate());
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The tag set in createPicker identifies which picker moved. A year change cascades to months
     * and days, a month change to days, and a day change needs no update.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        TimeUnit timeUnit = (TimeUnit) picker.getTag();
        if (timeUnit == TimeUnit.YEAR) {
            updateMonths(newVal);
        } else if (timeUnit == TimeUnit.MONTH) {
            updateDays(newVal);
        }
    }

    private DatePickerPopupWindow(Builder builder) {
        this.datePicker = builder.datePicker;
        this.activity = builder.activity;
        this.listener = builder.listener;
        this.title = builder.title;
        this.minTime = builder.minTime;
        this.maxTime = builder.maxTime;
        this.currentTime = builder.currentTime;
        // The list must exist before initView, because creating the pickers adds them to it.
        pickers = new ArrayList<>();
        initView();
    }

    public static class Builder {

        private Activity activity;
        private DateValue minTime;
        private DateValue maxTime;
        private DateValue currentTime;
        private OnDatePickerListener listener;
        private DatePicker datePicker = DatePicker.Y_M_D;
        private CharSequence title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Unset values get defaults: min 1970-01-01, max 2030-12-31, and a starting date of today
         * from the device calendar. The mode defaults to Y_M_D through the field initializer.
         */
        public DatePickerPopupWindow build() {
            if (minTime == null) {
                this.minTime = new DateValue(1970, 1, 1);
            }
            if (currentTime == null) {
                this.currentTime = CalendarUtils.fromTimestamp(System.currentTimeMillis());
            }
            if (maxTime == null) {
                this.maxTime = new DateValue(2030, 12, 31);
            }
            return new DatePickerPopupWindow(this);
        }

        public DatePickerPopupWindow.Builder setCurrentTime(DateValue value) {
            this.currentTime = value;
            return this;
        }

        public DatePickerPopupWindow.Builder setMaxTime(DateValue value) {
            maxTime = value;
            return this;
        }

        public DatePickerPopupWindow.Builder setListener(OnDatePickerListener listener) {
            this.listener = listener;
            return this;
        }

        public DatePickerPopupWindow.Builder setDatePicker(DatePicker datePicker) {
            this.datePicker = datePicker;
            return this;
        }

        public DatePickerPopupWindow.Builder setMinTime(DateValue value) {
            minTime = value;
            return this;
        }

        public DatePickerPopupWindow.Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }
    }

    public interface OnDatePickerListener {

        /**
         * Receives the chosen date as zero-padded parts joined by "-", in picker order.
         */
        void onDateSelected(String date);
    }
}
