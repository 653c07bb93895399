/*
 * Tests the pickers of the child edit screen under Robolectric: each test opens child 2001 of user
 * 1001, turns the NumberPickers in the screen's popup, taps save, and reads the child record back
 * from the backend's db. The default time zone is captured when the instance is built and restored
 * after each test, since one test moves it to Tokyo. Saved birth dates are turned into days in
 * Asia/Shanghai before they are compared.
 */
package com.garlanix.tg.parent.ui.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.child.activity.AddOrEditChildInfoActivity;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.J;

/** The pickers of a child's details (grade, class of the school, birth date, region), saved with the child. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ChildEditPickersTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void openTheChild() {
        // The check for the child's name below confirms the record loaded before any test acts on
        // it.
        screens.launch(AddOrEditChildInfoActivity.getIntent(app).putExtra("id", 2001L));
        assertTrue(screens.describe(), screens.describe().contains("王小明"));
    }

    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();

    @After
    public void tearDown() {
        // Restores the zone so a test that moves it cannot shift dates in later tests of the same
        // JVM.
        java.util.TimeZone.setDefault(zone);
        backend.shutdown();
    }

    /** Turns the popup's picker with the id to the value, then taps the popup's button with the id name. */
    private void pick(int picker, int value, String ensure) {
        ((NumberPicker) screens.popup().getContentView().findViewById(picker)).setValue(value);
        // The value is set directly rather than scrolled to, so only the ensure tap carries it to
        // the screen.
        assertTrue(screens.click(ensure));
    }

    private String text(int id) {
        return ((TextView) screens.current().findViewById(id)).getText().toString();
    }

    @Test
    public void aGradeThenAClassOfTheSchoolArePickedAndSaved() {
        assertTrue(screens.click("txt_child_grade"));
        // Picker position and stored grade differ: position 5 shows this label and is saved as
        // grade 7 below.
        pick(R.id.picker_grade, 5, "txt_ensure");
        assertEquals("二年级", text(R.id.txt_child_grade));
        assertTrue(screens.click("txt_child_class"));
        // The class popup reuses the picker_grade id; position 2 shows the third class.
        pick(R.id.picker_grade, 2, "txt_ensure");
        assertEquals("3班", text(R.id.txt_child_class));
        screens.click("tv_add_message_bottom");
        JsonObject child = backend.db().find("children", 2001);
        assertEquals(7, J.i(child, "grade", 0));
        assertEquals("二年级", J.s(child, "gradeName"));
        assertEquals("3班", J.s(child, "className"));
    }

    @Test
    public void aGradeWithoutClassesOffersNone() {
        screens.click("txt_child_grade");
        pick(R.id.picker_grade, 4, "txt_ensure");
        assertEquals("一年级", text(R.id.txt_child_grade));
        screens.click("txt_child_class");
        // A grade without classes must show a toast instead of opening the class popup.
        assertEquals("所选班级没有人", Screens.lastToast());
        assertNull(screens.popup());
    }

    /** The seeded child (born 2015-01-01, grade 8) is shown as such and saved unchanged; a parent of children sees no first-child notice. */
    @Test
    public void savingWithoutTouchingTheBirthDateKeepsIt() {
        assertNull(screens.describe(), screens.dialog());
        assertEquals("三年级", text(R.id.txt_child_grade));
        assertEquals("2015-01-01", text(R.id.txt_year_month));
        screens.click("tv_add_message_bottom");
        long birthday = J.l(backend.db().find("children", 2001), "birthday", 0);
        // The day is read in Asia/Shanghai, so a saved instant of that day's midnight gives back
        // the same date.
        assertEquals(LocalDate.of(2015, 1, 1), java.time.Instant.ofEpochMilli(birthday).atZone(ZoneId.of("Asia/Shanghai")).toLocalDate());
    }

    /** The phone (and the host) east of China: the picked date is saved as that day of China time, the app's days. */
    @Test
    public void aBirthDateAndARegionArePickedAndSavedTheDateAsItsChinaDay() {
        // Tokyo is one hour ahead of Shanghai, so midnight of a Tokyo day is 23:00 of the day
        // before in Shanghai; saving the phone's local midnight would land one day early there.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo"));
        assertTrue(screens.click("txt_year_month"));
        // Only the year is turned; month and day keep their earlier values, so only the year
        // prefix is known.
        pick(R.id.picker_year, 2016, "txt_age_ensure");
        String date = text(R.id.txt_year_month);
        assertTrue(date, date.startsWith("2016-"));
        assertTrue(screens.click("txt_child_area"));
        assertTrue(screens.click("浙江省"));
        assertTrue(screens.click("杭州市"));
        assertTrue(screens.click("西湖区"));
        assertEquals("浙江省 杭州市 西湖区", text(R.id.txt_child_area));
        screens.click("tv_add_message_bottom");
        JsonObject child = backend.db().find("children", 2001);
        // The one-letter month and day fields parse both "2016-1-1" and "2016-01-01".
        assertEquals(LocalDate.parse(date, java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d")),
                java.time.Instant.ofEpochMilli(J.l(child, "birthday", 0)).atZone(ZoneId.of("Asia/Shanghai")).toLocalDate());
        // The province, city and district picked are saved as their ids.
        assertEquals(330000, J.i(child, "provinceId", 0));
        assertEquals(330100, J.i(child, "cityId", 0));
        assertEquals(330106, J.i(child, "streetId", 0));
    }
}
