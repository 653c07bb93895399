/*
 * Builds the framework DatePickerPopupWindow as the enrolment screens do and reads its three
 * NumberPickers, year, month and day, as the first three children of the picker container.
 * setValue on a NumberPicker does not notify its change listener, so scroll sets the value and
 * then calls the listener by hand; that is how the test moves the wheels and makes the day range
 * recompute. The listener given to the builder stores the confirmed text in an AtomicReference for
 * the final check.
 */
package com.garlanix.tg.parent.common.widget.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import com.garlanix.tg.framework.widget.picker.DatePicker;
import com.garlanix.tg.framework.widget.picker.DatePickerPopupWindow;
import com.garlanix.tg.framework.widget.picker.DateValue;
import com.garlanix.tg.framework.widget.picker.utils.CalendarUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The enrolment date picker as the sign-up screens open it (title, earliest date, the date shown):
 * it starts at the shown date, the earliest month starts at the earliest day, another month at 1
 * with its own length, and confirming gives the picked date as yyyy-MM-dd.
 */
@RunWith(RobolectricTestRunner.class)
public class DatePickerPopupWindowTest {

    private final Screens screens = new Screens(null);

    /**
     * Children 0, 1 and 2 are the year, month and day wheels, as the assertions below use them.
     */
    private static NumberPicker picker(ViewGroup container, int i) {
        return (NumberPicker) container.getChildAt(i);
    }

    private static void scroll(NumberPicker p, int value) {
        int old = p.getValue();
        p.setValue(value);
        shadowOf(p).getOnValueChangeListener().onValueChange(p, old, value);
    }

    @Test
    public void pickingADateGivesItAsText() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        AtomicReference<String> picked = new AtomicReference<>();
        DatePickerPopupWindow.Builder builder = new DatePickerPopupWindow.Builder(activity);
        builder.setTitle("请选择入学时间");
        builder.setMinTime(new DateValue(2026, 3, 15));
        // No latest date is set; only the earliest date bounds the wheels.
        builder.setMaxTime(null);
        builder.setCurrentTime(CalendarUtils.parse("2026-03-20", "yyyy-MM-dd"));
        builder.setDatePicker(DatePicker.Y_M_D);
        builder.setListener(picked::set);
        builder.build().show();
        screens.settle();

        View content = screens.popup().getContentView();
        assertEquals("请选择入学时间", ((android.widget.TextView) content.findViewById(R.id.txt_title)).getText().toString());
        ViewGroup pickers = content.findViewById(R.id.ll_picker_container);
        // The wheels open at the shown date, 2026-03-20.
        assertEquals(2026, picker(pickers, 0).getValue());
        assertEquals(3, picker(pickers, 1).getValue());
        assertEquals(20, picker(pickers, 2).getValue());
        // March 2026 is the earliest month, so its days start at the earliest day, 15, and run to
        // 31.
        assertEquals(15, picker(pickers, 2).getMinValue());
        assertEquals(31, picker(pickers, 2).getMaxValue());

        scroll(picker(pickers, 1), 4);
        // April 2026 is past the earliest month, so its days run from 1 to 30.
        assertEquals(1, picker(pickers, 2).getMinValue());
        assertEquals(30, picker(pickers, 2).getMaxValue());
        scroll(picker(pickers, 0), 2027);
        scroll(picker(pickers, 1), 2);
        // In 2027 the month wheel starts back at 1, and February 2027 is not a leap month, so its
        // days end at 28.
        assertEquals(1, picker(pickers, 1).getMinValue());
        assertEquals(28, picker(pickers, 2).getMaxValue());
        scroll(picker(pickers, 2), 9);

        assertTrue(screens.click("txt_age_ensure"));
        // The pick 2027, 2, 9 comes back zero-padded as 2027-02-09.
        assertEquals("2027-02-09", picked.get());
        // Confirming also closes the popup.
        assertNull(screens.popup());
    }
}
