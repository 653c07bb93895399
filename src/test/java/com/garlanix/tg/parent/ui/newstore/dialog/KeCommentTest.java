/*
 * Opens the home screen with a location, scrolls the feed so the item 下周三全校大扫除。 is laid out, opens
 * that item's comment sheet and sends a comment. It then checks the comment stored on daily 6012
 * and that the row's counter reads 1. tearDown clears the location property and shuts the backend
 * down.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.google.gson.JsonObject;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/** Commenting on a home feed item from its comment sheet. */
@RunWith(RobolectricTestRunner.class)
public class KeCommentTest {

    private final Backend backend = Session.start(1001, "30.28,120.14,浙江省,杭州市,西湖区");
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        System.clearProperty(TencentLocationManager.SETTING);
        backend.shutdown();
    }

    @Test
    public void aCommentWrittenInTheSheetIsStoredAndCounted() {
        screens.launch(MainActivity.getIntent(RuntimeEnvironment.getApplication(), 0));
        // 王小明 is used only to find a view inside the feed; the loop below walks up its parents to
        // the RecyclerView.
        View v = screens.find("王小明");
        assertTrue(screens.describe(), v != null);
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        ((RecyclerView) v).scrollToPosition(1);
        // Scrolling to position 1 brings the second item into layout, and settle lets it bind
        // before clickInRow looks for it.
        screens.settle();
        // Clicks the ll_comment view inside the row containing this text, not the button of
        // another row.
        assertTrue(screens.clickInRow("下周三全校大扫除。", R.id.ll_comment));
        assertTrue(screens.dialog() instanceof KeCommentDialog);
        assertTrue(screens.click("ll_comment"));
        assertTrue(screens.type("et_editor", "辛苦老师们了"));
        assertTrue(screens.click("tv_send"));
        // Reads the first comment of daily 6012. If none was stored, get(0) throws before the
        // content check.
        JsonObject comment = J.a(backend.db().find("dailies", 6012), "comments").get(0).getAsJsonObject();
        assertEquals("辛苦老师们了", J.s(comment, "content"));
        assertEquals(1001, J.l(comment, "userId", 0));
        // Walks up from the text to the child directly under the RecyclerView, which is the whole
        // row, so the counter found is this row's.
        View row = screens.find("下周三全校大扫除。");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tv_comment_num)).getText().toString());
    }
}
