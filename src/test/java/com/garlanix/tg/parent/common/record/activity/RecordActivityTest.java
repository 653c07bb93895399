/*
 * Drives the two recorder screens through their intents and views, and reads back what each one
 * hands over with setResult. The audio tests start AudioRecordActivity with a record directory and
 * a 300-second limit, tap the record button to start and stop, and advance the main looper's clock
 * to make time pass. The video tests register, or leave out, a camera app that answers
 * ACTION_VIDEO_CAPTURE, then feed the capture result back with receiveResult.
 */
package com.garlanix.tg.parent.common.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.video.model.VideoItem;
import com.garlanix.tg.parent.ui.file.model.AudioItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Homework voice and video recording: the recorder screen returns the clip it made, refuses a clip
 * under a second, and the video recorder returns what the camera app recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    private AudioRecordActivity openAudio(File dir) {
        // The 300-second limit shows as 05:00 in the time label; the directory is where the clip
        // file must be created.
        Intent intent = new Intent().putExtra("extra_record_dir", dir.getPath()).putExtra("extra_max_duration", 300);
        return Robolectric.buildActivity(AudioRecordActivity.class, intent).setup().get();
    }

    @Test
    public void recordsAVoiceClipAndReturnsIt() throws Exception {
        File dir = Files.createTempDirectory("record").toFile();
        AudioRecordActivity activity = openAudio(dir);
        TextView button = activity.findViewById(R.id.btn_record);
        // The label reads elapsed / limit, both as mm:ss.
        assertEquals("00:00 / 05:00", ((TextView) activity.findViewById(R.id.tv_record_time)).getText().toString());

        button.performClick();
        assertEquals("完成", button.getText().toString());
        // 3100 ms of looper time, a little past 3 s so the third second's tick has run; the label
        // then reads 00:03 and the returned duration is 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("00:03 / 05:00", ((TextView) activity.findViewById(R.id.tv_record_time)).getText().toString());
        // The second tap stops a recording of over a second, so the screen finishes and returns
        // the clip.
        button.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        AudioItem item = (AudioItem) shadow.getResultIntent().getSerializableExtra("result");
        assertEquals(3, item.duration);
        // The clip is written directly in the given directory under an .amr name.
        assertEquals(dir.getPath(), new File(item.path).getParent());
        assertTrue(item.path.endsWith(".amr"));
    }

    @Test
    public void aClipUnderASecondIsRefusedAndCancelReturnsNothing() throws Exception {
        AudioRecordActivity activity = openAudio(Files.createTempDirectory("record").toFile());
        TextView button = activity.findViewById(R.id.btn_record);
        // Two taps with no looper time between them give a clip under a second.
        button.performClick();
        button.performClick();
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals("开始录音", button.getText().toString());
        // The refused clip keeps the screen open and resets the button so another recording can
        // start.
        assertFalse(activity.isFinishing());

        // Cancel finishes the screen with RESULT_CANCELED and no item.
        activity.findViewById(R.id.tv_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordsAVideoWithTheCameraApp() throws Exception {
        // a camera app that answers ACTION_VIDEO_CAPTURE
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Record";
        // The resolve info is matched against an intent with this action, so the recorder finds an
        // app to hand the capture to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        VideoRecordActivity activity = Robolectric.buildActivity(VideoRecordActivity.class,
                new Intent().putExtra("extra_max_duration", 120)).setup().get();
        // The capture is started for a result during setup, and the 120-second limit is passed on
        // as EXTRA_DURATION_LIMIT.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        assertEquals(120, capture.intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));

        File video = File.createTempFile("clip", ".mp4");
        // 2048 zero bytes give the returned item a known size.
        Files.write(video.toPath(), new byte[2048]);
        // Delivers the camera app's answer as a file Uri; the returned VideoItem must carry that
        // file's absolute path and byte length.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        VideoItem item = (VideoItem) shadowOf(activity).getResultIntent().getSerializableExtra("result");
        assertNotNull(item);
        assertEquals(video.getAbsolutePath(), item.vedioPath);
        assertEquals(2048, item.size);
    }

    @Test
    public void withoutACameraAppTheRecorderCloses() {
        // No resolve info is added here, so nothing answers ACTION_VIDEO_CAPTURE; the recorder
        // shows a toast, cancels and finishes.
        VideoRecordActivity activity = Robolectric.buildActivity(VideoRecordActivity.class, new Intent()).setup().get();
        assertEquals("没有可用的相机", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
