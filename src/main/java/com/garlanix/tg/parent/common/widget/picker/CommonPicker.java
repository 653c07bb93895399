package com.garlanix.tg.parent.common.widget.picker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

/**
 * The app's wheel picker: a NumberPicker whose selection divider colour and height can be set.
 */
public class CommonPicker extends NumberPicker {

    public CommonPicker(Context context) {
        super(context);
    }

    public CommonPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Paints the picker's selection dividers with the colour resource. */
    public void setPickerDividerColor(NumberPicker picker, int colorRes) {
        // Colours the picker that is passed in, which need not be this view.
        try {
            // mSelectionDivider is a private field of the platform NumberPicker. If it is missing
            // or inaccessible, the catch below leaves the divider as it was.
            java.lang.reflect.Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(picker, new ColorDrawable(ContextCompat.getColor(getContext(), colorRes)));
            picker.invalidate();
        } catch (ReflectiveOperationException | RuntimeException e) {
            // The divider keeps the theme's colour.
        }
    }

    /** Sets the selection dividers' thickness in pixels. */
    public void setPickerDividerHeight(NumberPicker picker, int heightPx) {
        // NumberPicker.setSelectionDividerHeight exists only from API 29.
        picker.setSelectionDividerHeight(heightPx);
    }
}
