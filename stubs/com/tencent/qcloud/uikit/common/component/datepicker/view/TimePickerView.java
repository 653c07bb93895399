// Stand-in for TUIKit's date picker (com.tencent.qcloud.uikit, a module of Tencent's IM UI kit that
// is not in the tree nor served): a dialog with the platform DatePicker inside the builder's range;
// "submit" hands the picked date (at midnight; day 1 when days are not picked) to the listener.
package com.tencent.qcloud.uikit.common.component.datepicker.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.uikit.common.component.datepicker.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder builder;
    private Dialog dialog;
    private DatePicker datePicker;
    private Calendar date;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        this.date = builder.date;
    }

    public void setDate(Calendar date) {
        this.date = date;
        if (datePicker != null && date != null) {
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /** The picker shown by the last show(), for reading or setting the date before submit. */
    public DatePicker getDatePicker() {
        return datePicker;
    }

    public void show() {
        dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(builder.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(builder.context);
        cancel.setText(builder.cancelText);
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        TextView submit = new TextView(builder.context);
        submit.setText(builder.submitText);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        datePicker = new DatePicker(builder.context);
        if (builder.startDate != null) datePicker.setMinDate(builder.startDate.getTimeInMillis());
        if (builder.endDate != null) datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        if (date != null) {
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
        root.addView(datePicker);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            // Only the year, month and day are read. The time is always midnight, even when hours,
            // minutes or seconds are asked for, whereas the kit's picker shows wheels for them and
            // keeps the picked values.
            int day = builder.type.length > 2 && builder.type[2] ? datePicker.getDayOfMonth() : 1;
            picked.set(datePicker.getYear(), datePicker.getMonth(), day);
            date = picked;
            dialog.dismiss();
            if (builder.listener != null) builder.listener.onTimeSelect(picked.getTime(), v);
        });
        dialog.setContentView(root);
        dialog.show();
    }
}
