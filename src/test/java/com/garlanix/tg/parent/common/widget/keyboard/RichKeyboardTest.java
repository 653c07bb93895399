/*
 * Opens class post 6001 and drives its RichKeyboard comment bar. The comment entry may come
 * straight from the post's button or through a popup holding 评论, so the opening step handles both.
 * The test checks that whitespace-only text leaves send disabled, then opens the emoji panel,
 * picks the first emoji on the first page and sends it. It reads the stored comment back from the
 * backend's dailies row and expects the editor cleared and the panel hidden.
 */
package com.garlanix.tg.parent.common.widget.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.child.circle.activity.CircleDetailActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * The comment bar of a class post: the emoji button opens the emoji panel, an emoji goes into the
 * comment and send posts it; blank text keeps send off.
 */
@RunWith(RobolectricTestRunner.class)
public class RichKeyboardTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void anEmojiCommentIsSent() {
        Activity post = screens.launch(CircleDetailActivity.getIntent(RuntimeEnvironment.getApplication(), 6001));
        RichKeyboard keyboard = post.findViewById(R.id.rich_keyboard);
        assertTrue(screens.click("sns_btn"));
        // When the button opens an action popup instead of the comment bar, tapping 评论 in it
        // reaches the bar.
        if (screens.popup() != null) screens.click("评论");
        screens.waitFor(java.time.Duration.ofMillis(100));
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        EditText editor = keyboard.getEditor();
        assertTrue(editor.isEnabled());

        // Three spaces count as blank, so send must stay disabled.
        editor.setText("   ");
        assertFalse(keyboard.getBtnSend().isEnabled());

        keyboard.getBtnEmoji().performClick();
        View panel = post.findViewById(R.id.menu_container);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The editor is cleared so the emoji becomes the whole text and the comparison is exact.
        editor.setText("");
        androidx.viewpager.widget.ViewPager pages = panel.findViewById(R.id.viewPager);
        // instantiateItem builds page 0 of the emoji pager directly, so its grid can be reached
        // and clicked.
        GridView grid = ((View) pages.getAdapter().instantiateItem(pages, 0)).findViewById(R.id.gridview);
        // The click uses a view the adapter builds for position 0, so the first emoji is picked;
        // it is inserted as the text [笑].
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals("[笑]", editor.getText().toString());
        assertTrue(keyboard.getBtnSend().isEnabled());

        keyboard.getBtnSend().performClick();
        screens.settle();
        // The newest comment is the last element of the row's comments array.
        JsonArray comments = J.a(backend.db().find("dailies", 6001), "comments");
        assertEquals("[笑]", J.s(comments.get(comments.size() - 1).getAsJsonObject(), "content"));
        assertEquals("", editor.getText().toString());
        // After sending, the editor is emptied and the emoji panel is hidden.
        assertEquals(View.GONE, panel.getVisibility());
    }
}
