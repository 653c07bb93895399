/*
 * Each test starts a backend session for user 1001, opens LivingKeActivity with a room model built
 * from the backend's first liveRooms row under a different name, and then reads the screen's text
 * through Screens. The first test expects the screen to show the backend's own room fields, not
 * the name passed in. The second marks that backend row first, then expects a toast while the name
 * that was passed in stays on screen. tearDown shuts the backend down after every test.
 */
package com.garlanix.tg.parent.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.activity.LivingKeActivity;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The replay of a school live broadcast: the room's current replay, or a notice when it is gone. */
@RunWith(RobolectricTestRunner.class)
public class LiveReplayTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private void open(String name) {
        // deepCopy keeps the rename on the copy only, so the backend still serves the row under
        // its own name.
        JsonObject room = backend.db().table("liveRooms").get(0).deepCopy();
        room.addProperty("liveRoomName", name);
        SchoolLiveModel model = new Gson().fromJson(room, SchoolLiveModel.class);
        screens.launch(new Intent(app, LivingKeActivity.class).putExtra("model", model));
    }

    @Test
    public void replayShowsTheRoomAsTheServerHasIt() {
        // The opened name differs from the server's, so finding the server's title and teacher
        // proves the screen reloaded the room.
        open("旧的名称");
        String page = screens.describe();
        assertTrue(page, page.contains("三年级家长会") && page.contains("张老师"));
    }

    @Test
    public void deletedRoomTellsAndKeepsTheOpenedOne() {
        // The backend row gets status 2 before the screen opens; this test expects that status to
        // produce the deleted notice.
        backend.db().table("liveRooms").get(0).addProperty("status", 2);
        open("旧的名称");
        assertEquals("直播已被删除", Screens.lastToast());
        assertTrue(screens.describe().contains("旧的名称"));
    }
}
