/*
 * Drives the homework screens for user 1001. It covers the list with each item's state, the detail
 * page leading to the hand-in form, and a push that opens a list of newly marked work. Hand-in
 * tests all begin with openCommit, then type, attach media or submit. They check the
 * homeworkCommits and homeworkStudents rows and the uploads table. The Screens.Microphone shadow
 * is installed for every test so that recording can run under Robolectric.
 */
package com.garlanix.tg.parent.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.garlanix.tg.parent.common.record.activity.AudioRecordActivity;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.work.activity.CommitHomeworkActivity;
import com.garlanix.tg.parent.ui.work.activity.HomeWorkDetailListActivity;
import com.garlanix.tg.parent.ui.work.activity.HomeWorkListActivity;
import com.garlanix.tg.parent.ui.work.activity.HomeworkCommitDetailActivity;
import com.google.gson.JsonObject;
import com.tencent.android.tpush.XGPushBaseReceiver;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.J;

/**
 * Homework: the list with each one's state, handing in an answer (also with a camera photo and a voice
 * clip, both uploaded to the upload host), and an empty answer refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.Microphone.class)
public class HomeworkTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Opens the detail page with ids 7101 and 7001, where 7101 is the homeworkStudents row checked
     * later. It then follows the hand-in button into CommitHomeworkActivity, which every hand-in
     * test needs first.
     */
    private void openCommit() {
        screens.launch(HomeworkCommitDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "7101", "7001"));
        assertTrue(screens.describe(), screens.describe().contains("背诵古诗《静夜思》"));
        assertTrue(screens.click("去提交"));
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.current() instanceof CommitHomeworkActivity);
    }

    @Test
    public void answerIsHandedIn() {
        openCommit();
        assertTrue(screens.type("请输入作业内容", "已背熟，录音稍后补"));
        assertTrue(screens.click("提交"));
        JsonObject commit = backend.db().first("homeworkCommits", c -> J.l(c, "homeworkStudentId", 0) == 7101);
        assertEquals("已背熟，录音稍后补", J.s(commit, "content"));
        // Handing in sets completionStatus to 2 on that homeworkStudents row.
        assertEquals(2, J.i(backend.db().find("homeworkStudents", 7101), "completionStatus", 0));
        // After a successful submit, the form has either closed or been covered by another screen.
        assertTrue(screens.current() == null || !(screens.current() instanceof CommitHomeworkActivity));
    }

    @Test
    public void anAnswerWithACameraPhotoAndAVoiceClipIsHandedInWithBoth() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so neither the photo nor the recording stops at a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        openCommit();
        assertTrue(screens.click("ll_publish_image"));
        assertTrue(screens.click("拍照"));
        // Completes the camera capture that the click on the take-photo item started.
        screens.camera();
        assertTrue(screens.click("ll_publish_audio"));
        screens.followStartedActivities();
        assertTrue(screens.click("开始录音"));
        // Three seconds of recording give the playTime of 3 checked below.
        screens.waitFor(Duration.ofSeconds(3));
        assertTrue(screens.click("完成"));
        assertTrue(screens.click("提交"));

        JsonObject answer = backend.db().first("homeworkCommits", c -> J.l(c, "homeworkStudentId", 0) == 7101);
        String photo = J.s(answer.getAsJsonArray("photoList").get(0).getAsJsonObject(), "url");
        JsonObject voice = answer.getAsJsonArray("audioList").get(0).getAsJsonObject();
        assertEquals(3, J.i(voice, "playTime", 0));
        // Exactly two uploads, the photo and the clip. Each upload's key must end one of the two
        // stored urls, so neither file was uploaded twice or left out.
        assertEquals(2, backend.db().table("uploads").size());
        for (JsonObject upload : backend.db().table("uploads")) {
            assertTrue(photo + " " + voice, photo.endsWith("/" + J.s(upload, "key")) || J.s(voice, "url").endsWith("/" + J.s(upload, "key")));
        }
    }

    @Test
    public void recordingOnAFreshInstallAsksForTheMicrophoneFirst() {
        openCommit();
        assertTrue(screens.click("ll_publish_audio"));
        screens.followStartedActivities();
        // No permission is granted in this test, so the recorder asks for RECORD_AUDIO before it
        // opens. allow() grants it, and the record screen then follows.
        assertTrue(screens.describe(), screens.asking() != null && Arrays.asList(screens.asking()).contains(Manifest.permission.RECORD_AUDIO));
        assertTrue(screens.allow());
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.current() instanceof AudioRecordActivity);
    }

    @Test
    public void listShowsEachHomeworkWithItsStateAndOpensIt() {
        screens.launch(HomeWorkListActivity.getIntent(RuntimeEnvironment.getApplication()));
        String page = screens.describe();
        assertTrue(page, page.contains("背诵古诗《静夜思》") && page.contains("未完成"));
        assertTrue(page, page.contains("数学练习第三页") && page.contains("已提交"));
        assertTrue(screens.click("数学练习第三页"));
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.describe().contains("已完成第三页。"));
    }

    @Test
    public void aMarkingPushShowsTheNewMarkingsWhichOpenTheMarkedWork() {
        Application app = RuntimeEnvironment.getApplication();
        screens.launch(HomeWorkListActivity.getIntent(app));
        // The push carries custom content that the push receiver reads. The open list reacts by
        // showing a clickable count of new markings.
        String custom = "{\"buzzType\":19,\"contentUrl\":\"\",\"aps\":{\"alert\":{\"title\":\"作业批改\",\"body\":\"点击查看\"}}}";
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
                .putExtra("title", "作业批改").putExtra("content", "点击查看").putExtra("custom_content", custom));
        screens.settle();
        // Drops the intents started so far, so following picks up only the one from the markings
        // entry.
        shadowOf(app).clearNextStartedActivities();
        assertTrue(screens.describe(), screens.click("条新的作业批改"));
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof HomeWorkDetailListActivity);
        String page = screens.describe();
        // The markings list holds the marked work and leaves out the unmarked one.
        assertTrue(page, page.contains("数学练习第三页") && !page.contains("背诵古诗《静夜思》"));
        assertTrue(screens.click("数学练习第三页"));
        screens.followStartedActivities();
        assertTrue(screens.describe(), screens.describe().contains("已完成第三页。"));
    }

    @Test
    public void emptyAnswerIsRefused() {
        openCommit();
        assertTrue(screens.click("提交"));
        assertEquals("内容不能为空", Screens.lastToast());
        // The table keeps the single row it already had, so the refused answer wrote nothing.
        assertEquals(1, backend.db().table("homeworkCommits").size());
    }
}
