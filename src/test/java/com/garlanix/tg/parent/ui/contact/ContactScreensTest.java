/*
 * Checks two IM screens for user 1001. The teacher address book, grouped by the children's
 * schools, opens a teacher's card through ContactInfoActivity. The friends list must show a friend
 * and not the empty-list note. Both tests call loginIm and let the main looper settle before
 * launching, so the screens load after the IM login.
 */
package com.garlanix.tg.parent.ui.contact;

import static org.junit.Assert.assertTrue;

import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.im.activity.ContactActivity;
import com.garlanix.tg.parent.ui.contact.activity.ContactInfoActivity;
import com.garlanix.tg.parent.ui.contact.activity.ContactListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The teachers' address book: the teachers of the children's schools, and a teacher's card; the friends list. */
@RunWith(RobolectricTestRunner.class)
public class ContactScreensTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void addressBookOpensATeachersCard() {
        UserLoginManager.getInstance().loginIm();
        // Settling after loginIm lets the login's posted work finish before the list is launched,
        // so the list does not open while the login is still in progress.
        screens.settle();
        screens.launch(ContactListActivity.getIntent(RuntimeEnvironment.getApplication()));
        String page = screens.describe();
        // The school row carries its teacher count in brackets, and the teacher row combines the
        // name with class and role, so both texts are matched as whole strings.
        assertTrue(page, page.contains("阳光小学(1)") && page.contains("张老师(三年级2班 班主任)"));

        // The click uses the full row text, so it lands on the teacher's row and not the school
        // header.
        assertTrue(screens.click("张老师(三年级2班 班主任)"));
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof ContactInfoActivity);
        page = screens.describe();
        // The card shows the teacher's name and their status line, which proves the card was
        // loaded for the clicked teacher.
        assertTrue(page, page.contains("张老师") && page.contains("有事请留言"));
    }

    @Test
    public void friendsAreListedWithoutTheEmptyNote() {
        UserLoginManager.getInstance().loginIm();
        screens.settle();
        screens.launch(ContactActivity.getIntent(RuntimeEnvironment.getApplication()));
        String page = screens.describe();
        // Both conditions are needed: a friend being present alone would not show that the empty
        // note is hidden while the list has entries.
        assertTrue(page, page.contains("果果爸爸") && !page.contains("暂无联系人"));
    }
}
