package com.garlanix.tg.parent.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.UploadUtil;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.work.activity.HomeWorkPhotoActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * Homework checked by photo: the photo, picked in the phone's gallery, goes to the upload host (Qiniu's form
 * upload; here the stand-in's, set through ReposityUpload.uploadHost), is sent for recognition, and the counts show
 * once the recognition is done (the stand-in has none: the photo is one item, in doubt).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkPhotoTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The upload token sits in the UploadUtil singleton across tests. Clearing it keeps the
        // forged token out of the next test.
        UploadUtil.INSTANCE.setUploadToken(null);
        backend.shutdown();
    }

    /** Picks the camera's photo in the gallery on the check screen; token: the upload token the app holds (null: it asks for one). */
    private Activity sendPhoto(String token) {
        // A null token makes the app ask the backend for one. A set token is used as it is.
        UploadUtil.INSTANCE.setUploadToken(token);
        Activity check = screens.launch(HomeWorkPhotoActivity.getIntent(app));
        screens.camera();
        screens.click("tv_choose_photo");
        screens.followStartedActivities();
        screens.tap("image_item");
        screens.waitFor(Duration.ofSeconds(1));
        screens.click("完成");
        screens.followStartedActivities();
        screens.waitFor(Duration.ofSeconds(2));
        return check;
    }

    @Test
    public void thePhotoIsUploadedRecognisedAndCounted() {
        Activity check = sendPhoto(null);
        JsonObject upload = backend.db().first("uploads", u -> true);
        JsonObject record = backend.db().first("homeworkRecords", r -> J.l(r, "userId", -1) == 1001);
        // The recognition record must point at the uploaded file: its photo address ends with the
        // upload's key.
        assertTrue(J.s(record, "originPhotoUrl").endsWith(J.s(upload, "key")));
        assertEquals("共1题，正确0题，存疑1题", ((TextView) check.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void aForgedUploadTokenIsRefusedAndNothingIsRecognised() {
        // The token keeps the Qiniu form, access:signature:URL-safe-Base64 policy, with a deadline
        // well ahead. Only the "forged" signature can make the upload fail.
        String policy = java.util.Base64.getUrlEncoder().encodeToString("{\"scope\":\"homework\",\"deadline\":4102444800}".getBytes());
        Activity check = sendPhoto("stand-in-access:forged:" + policy);
        assertEquals(0, backend.db().table("uploads").size());
        // A refused upload must stop the flow before recognition, so no record is written.
        assertEquals(0, backend.db().table("homeworkRecords").size());
        assertEquals("上传失败", ((TextView) check.findViewById(R.id.tv_result)).getText().toString());
    }
}
