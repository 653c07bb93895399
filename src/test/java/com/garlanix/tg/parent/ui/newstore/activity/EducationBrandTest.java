/*
 * Opens the education brand page for 乐学教育 and checks its description and courses. Clicking a
 * content label narrows the list. Picking another brand in the filter replaces the list with that
 * brand's courses.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The education brand page: the brand's courses, filtered by one of its content labels or switched to another brand. */
@RunWith(RobolectricTestRunner.class)
public class EducationBrandTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void theBrandsCoursesAreListedAndFilteredByLabel() {
        // The brand name selects whose courses appear. The check also expects another brand's
        // course, 英语绘本精读班, to be absent.
        screens.launch(EducationBrandActivity.getIntent(app, "乐学教育", 0));
        String page = screens.describe();
        assertTrue(page, page.contains("专注少儿编程与手工的教育品牌") && page.contains("少儿编程体验课")
                && page.contains("亲子手工周末营") && !page.contains("英语绘本精读班"));
        // Clicking the 手工 label keeps only the course tagged with it.
        assertTrue(screens.click("手工"));
        page = screens.describe();
        assertTrue(page, page.contains("亲子手工周末营") && !page.contains("少儿编程体验课"));
    }

    @Test
    public void anotherBrandIsPickedInTheFilter() {
        screens.launch(EducationBrandActivity.getIntent(app, "乐学教育", 0));
        // ll_brand opens the brand filter. If 阳光英语 cannot be clicked, the page text becomes the
        // failure message.
        assertTrue(screens.click("ll_brand"));
        assertTrue(screens.describe(), screens.click("阳光英语"));
        String page = screens.describe();
        // Switching replaces the list, so the first brand's course must be gone.
        assertTrue(page, page.contains("少儿英语绘本阅读") && page.contains("英语绘本精读班") && !page.contains("少儿编程体验课"));
    }
}
