/*
 * Robolectric tests of the home tab's sign-up entry for child 2001 of user 1001. A
 * semester-upgrade dialog asks for the new class. A dialog may then offer students with the same
 * name at the school for linking. Last, a TGFlutterActivity opens at the /SignUpList route.
 * pickClass drives the class picker opened from the upgrade dialog. openedRoute takes the next
 * started activity off the queue and returns its initial route, so it should be called once per
 * expected start.
 */
package com.garlanix.tg.parent.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.flutter.TGFlutterActivity;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;
import io.flutter.embedding.android.FlutterFragmentActivity;

/**
 * Signing up from the home tab: the new semester's class is picked in the class picker, then the
 * school's students of the same name are offered for linking before the sign-up page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSignUpTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /** Picks the class at the position in the open class picker and confirms. */
    private void pickClass(int position) {
        // tv_class opens the class picker dialog.
        assertTrue(screens.click("tv_class"));
        NumberPicker picker = (NumberPicker) screens.find("picker_class");
        assertNotNull(screens.describe(), picker);
        // A max value of 2 means three classes, at positions 0 to 2.
        assertEquals(2, picker.getMaxValue());
        // Position 1 is the second class, which the upgrade dialog then shows as "2班".
        picker.setValue(position);
        assertTrue(screens.click("确定"));
    }

    /** The Flutter route the app opened last. */
    private String openedRoute() {
        // getNextStartedActivity removes the intent from the queue, so each call reads a later
        // start.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TGFlutterActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra(FlutterFragmentActivity.EXTRA_INITIAL_ROUTE);
    }

    @Test
    public void pickedClassIsStoredAndANamesakeStudentIsLinkedBeforeSigningUp() {
        // Adds a student at school 3001 with userId 0 and the same name as the session's child.
        // This is the namesake that the dialog offers for linking.
        backend.db().insert("children", J.obj("id", 2101, "userId", 0, "name", "王小明", "schoolId", 3001, "grade", 9,
                "gradeName", "四年级", "className", "1班", "linkmanPhone", "13900000009"));
        screens.launch(MainActivity.getIntent(app, 0));
        assertTrue(screens.click("报名"));
        Dialog upgrade = screens.dialog();
        pickClass(1);
        // the class dialog closed: the upgrade dialog is back on top and shows the class picked
        TextView picked = upgrade.findViewById(R.id.tv_class);
        assertEquals("2班", picked.getText().toString());
        // Confirming the upgrade dialog writes the chosen grade and class to child 2001.
        upgrade.findViewById(R.id.tv_confirm).performClick();
        screens.settle();
        assertEquals("四年级", J.s(backend.db().find("children", 2001), "gradeName"));
        assertEquals("2班", J.s(backend.db().find("children", 2001), "className"));

        String dialog = screens.describe();
        assertTrue(dialog, dialog.contains("阳光小学-已有在读的同名学生") && dialog.contains("四年级1班"));
        // Choosing the namesake links it to user 1001 and makes it the selected child. The route
        // then carries that student's id and school.
        assertTrue(screens.click("四年级1班"));
        assertEquals(1001, J.l(backend.db().find("children", 2101), "userId", 0));
        assertEquals(2101, J.l(backend.db().user(1001), "selectedChildId", 0));
        String route = openedRoute();
        assertTrue(route, route.startsWith("/SignUpList") && route.contains("\"childId\":2101") && route.contains("\"schoolId\":3001"));
    }

    @Test
    public void withNoNamesakeTheSignUpListOpensForTheChild() {
        // With semesterCode set on the child, the route opens right after the click, with no
        // upgrade dialog in between.
        backend.db().find("children", 2001).addProperty("semesterCode", "2026S");
        screens.launch(MainActivity.getIntent(app, 0));
        assertTrue(screens.click("报名"));
        String route = openedRoute();
        assertTrue(route, route.startsWith("/SignUpList") && route.contains("\"childId\":2001"));
    }

    @Test
    public void aGradeWithoutClassesHasNothingToPick() {
        // Removes grade "9" from school 3001's class settings, so the picker has no classes to
        // list.
        backend.db().config("classSettings").getAsJsonObject("3001").remove("9");
        screens.launch(MainActivity.getIntent(app, 0));
        assertTrue(screens.click("报名"));
        assertTrue(screens.click("tv_class"));
        assertEquals("班级列表为空", Screens.lastToast());
        // No picker is shown, only the toast.
        assertEquals(null, screens.find("picker_class"));
    }
}
