package com.garlanix.tg.parent.common.widget.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.course.activity.MyCourseActivity;
import com.garlanix.tg.parent.ui.im.activity.ChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** "Contact the centre" of a course in my courses: a message opens the chat with the centre's user, a call asks first. */
@RunWith(RobolectricTestRunner.class)
public class ContactPopupWindowTest {

    /**
     * The backend the screens wait on while settling; it is shut down after each test.
     */
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void theCentreIsMessagedOrCalled() {
        screens.launch(MyCourseActivity.getIntent(app));
        assertTrue(screens.click("tv_contact_ent"));
        assertNotNull(screens.popup());
        assertTrue(screens.click("layout_message"));
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("user_1004", chat.getStringExtra("identify"));

        // The contact button is clicked again so the popup is showing before the call row is
        // chosen.
        assertTrue(screens.click("tv_contact_ent"));
        assertTrue(screens.click("layout_callphone"));
        // The call is not started here: the confirmation with the centre's number must show on
        // screen. The failure message is the screen as text.
        assertTrue(screens.describe(), screens.describe().contains("拨打电话:020-38880101"));
    }
}
