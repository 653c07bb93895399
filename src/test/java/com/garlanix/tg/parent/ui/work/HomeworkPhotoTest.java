package com.garlanix.tg.parent.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.UploadUtil;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.file.model.ImageItem;
import com.garlanix.tg.parent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.parent.ui.work.activity.HomeWorkPhotoActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;
import backend.Png;

/**
 * Homework checked by photo: the photo goes to the upload host (Qiniu's form upload; here the
 * stand-in's, set through ReposityUpload.uploadHost), is sent for recognition, and the counts show
 * once the recognition is done (the stand-in has none: the photo is one item, in doubt).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkPhotoTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        UploadUtil.INSTANCE.setUploadToken(null);
        backend.shutdown();
    }

    /** Picks a photo on the check screen; token: the upload token the app already holds (null: it asks for one). */
    private Activity sendPhoto(String token) throws Exception {
        UploadUtil.INSTANCE.setUploadToken(token);
        Activity check = screens.launch(HomeWorkPhotoActivity.getIntent(app));
        screens.click("tv_choose_photo");
        Intent pick = shadowOf(app).getNextStartedActivity();
        ImageItem photo = new ImageItem();
        photo.imagePath = File.createTempFile("homework", ".png").getPath();
        Files.write(new File(photo.imagePath).toPath(), Png.placeholder("homework", 60, 80));
        shadowOf(check).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(
                ImageSelectActivity.RESULT_SELECT_IMAGE_INTENT, new ArrayList<>(Collections.singletonList(photo))));
        screens.waitFor(Duration.ofSeconds(2));
        return check;
    }

    @Test
    public void thePhotoIsUploadedRecognisedAndCounted() throws Exception {
        Activity check = sendPhoto(null);
        JsonObject upload = backend.db().first("uploads", u -> true);
        JsonObject record = backend.db().first("homeworkRecords", r -> J.l(r, "userId", -1) == 1001);
        assertTrue(J.s(record, "originPhotoUrl").endsWith(J.s(upload, "key")));
        assertEquals("共1题，正确0题，存疑1题", ((TextView) check.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void aForgedUploadTokenIsRefusedAndNothingIsRecognised() throws Exception {
        String policy = java.util.Base64.getUrlEncoder().encodeToString("{\"scope\":\"homework\",\"deadline\":4102444800}".getBytes());
        Activity check = sendPhoto("stand-in-access:forged:" + policy);
        assertEquals(0, backend.db().table("uploads").size());
        assertEquals(0, backend.db().table("homeworkRecords").size());
        assertEquals("上传失败", ((TextView) check.findViewById(R.id.tv_result)).getText().toString());
    }
}
