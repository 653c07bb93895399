/*
 * Exercises homework videos end to end. The submission screen's video sheet starts
 * VideoSelectActivity, which lists the rows that PhoneVideos returns for the album query. Two rows
 * are ticked and handed back through screens.returnResult, and the submission screen's list then
 * starts VideoPreviewActivity. Other tests open the picker directly with a one-video limit, and
 * open the preview on a backend file and on a missing path to check the long-press save toasts.
 * The last test checks that a full-screen round trip keeps playback going.
 */
package com.garlanix.tg.parent.common.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.video.widget.CustomerVideoPlayer;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.work.activity.HomeworkCommitDetailActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * Homework videos: the video sheet opens the phone's videos (those under the two-minute limit),
 * two are picked and handed back, and a picked video opens in the preview, where a long press
 * saves it; a second pick over a limit of one is refused, and a failed download says so.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSelectAndPreviewTest {

    /**
     * The backend is started for user 1001 and shut down in tearDown after every test.
     */
    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    /** The phone's videos as MediaStore answers the album query. */
    public static class PhoneVideos extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor is built on the caller's projection, so column order matches whatever the
            // picker reads.
            MatrixCursor c = new MatrixCursor(projection);
            // Three videos: 15 s, 42 s, and a 200 s one (200_000 ms) that exceeds the 120_000 ms
            // limit and must not be listed. Two sit in bucket b1 and one in b2.
            add(c, projection, 1, "b1", "/sdcard/DCIM/Camera/park.mp4", "Camera", 15_000);
            add(c, projection, 2, "b1", "/sdcard/DCIM/Camera/long.mp4", "Camera", 200_000);
            add(c, projection, 3, "b2", "/sdcard/Movies/song.mp4", "Movies", 42_000);
            return c;
        }

        private static void add(MatrixCursor c, String[] projection, int id, String bucket, String path, String name, int ms) {
            MatrixCursor.RowBuilder row = c.newRow();
            for (String col : projection) {
                // Columns are matched by name. _size is always 1024, mime_type is always
                // video/mp4, and any column not named here, including the duration column, falls
                // through to ms.
                row.add(col.equals("_id") ? id : col.equals("bucket_id") ? bucket : col.equals("_data") ? path
                        : col.equals("bucket_display_name") ? name : col.equals("mime_type") ? "video/mp4"
                        : col.equals("_size") ? 1024 : ms);
            }
        }

        /**
         * Only query carries data; the other provider methods return empty results.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private Activity openPicker(Intent intent) {
        // MediaStore content URIs use the authority "media", so registering PhoneVideos there
        // routes the picker's query to it.
        Robolectric.setupContentProvider(PhoneVideos.class, "media");
        Activity picker = screens.launch(intent);
        // The 500 ms wait lets the picker load the album before its entries are clicked.
        screens.waitFor(Duration.ofMillis(500));
        return picker;
    }

    @Test
    public void pickedVideosComeBackAndOpenInThePreview() {
        screens.launch(HomeworkCommitDetailActivity.getIntent(app, "7101", "7001"));
        assertTrue(screens.click("去提交"));
        // The submit button starts another screen, and following it makes that screen current for
        // the clicks that come next.
        screens.followStartedActivities();
        Activity homework = screens.current();
        assertTrue(screens.click("ll_publish_video"));
        String sheet = screens.describe();
        // The sheet offers picking only, with no camera entry.
        assertTrue(sheet, sheet.contains("选择视频") && !sheet.contains("拍照"));
        assertTrue(screens.click("选择视频"));

        // The picker intent is taken from the started queue rather than followed, so the provider
        // can be registered before the picker opens, and the same intent can be used when handing
        // the result back.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoSelectActivity.class.getName(), started.getComponent().getClassName());
        Activity picker = openPicker(started);
        String page = screens.describe();
        // Durations are shown as mm:ss: 15_000 ms is 00:15 and 42_000 ms is 00:42, while 200_000
        // ms would be 03:20 and must be absent.
        assertTrue(page, page.contains("00:15") && page.contains("00:42") && !page.contains("03:20"));
        assertTrue(screens.click("00:15"));
        assertTrue(screens.click("00:42"));
        // The done label counts picked over allowed, here two of five.
        assertTrue(screens.describe(), screens.describe().contains("完成(2/5)"));
        assertTrue(screens.click("完成(2/5)"));
        // Delivers the picker's result to the homework screen as the reply to the captured intent.
        screens.returnResult(homework, started, picker);

        androidx.recyclerview.widget.RecyclerView videos = homework.findViewById(R.id.video_list);
        // Both picked videos reached the submission list.
        assertEquals(2, videos.getAdapter().getItemCount());
        // Clicking the first item must start the preview with that video's path.
        videos.getChildAt(0).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("videoPath").endsWith(".mp4"));
    }

    @Test
    public void overTheLimitASecondPickIsRefused() {
        // The 120_000 ms duration limit keeps the 200 s video out, and max_video_size of 1 makes
        // the second tap produce the one-video toast.
        Intent intent = new Intent(app, VideoSelectActivity.class).putExtra("max_video_duration", 120_000).putExtra("max_video_size", 1);
        openPicker(intent);
        assertTrue(screens.click("00:15"));
        assertTrue(screens.click("00:42"));
        assertEquals("最多选择1个视频", Screens.lastToast());
        assertTrue(screens.describe(), screens.describe().contains("完成"));
    }

    @Test
    public void aLongPressSavesThePlayingVideoAndAFailedDownloadSaysSo() {
        // The preview plays a file the backend serves, so the save can download it.
        Activity a = screens.launch(VideoPreviewActivity.getIntent(app, backend.url() + "files/park.mp4", ""));
        CustomerVideoPlayer player = a.findViewById(R.id.video_player);
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // A long press on the player's surface opens the save sheet, and settle lets the sheet
        // show.
        player.surfaceContainer.performLongClick();
        screens.settle();
        assertTrue(screens.describe(), screens.describe().contains("保存视频"));
        assertTrue(screens.click("保存"));
        // The 500 ms wait gives the download time to finish before the toast is read.
        screens.waitFor(Duration.ofMillis(500));
        assertEquals("视频已保存到相册", Screens.lastToast());

        // Same steps on a path the backend has no file for, so the download fails and the failure
        // toast is expected.
        a = screens.launch(VideoPreviewActivity.getIntent(app, backend.url() + "nothing/here.mp4", ""));
        ((CustomerVideoPlayer) a.findViewById(R.id.video_player)).surfaceContainer.performLongClick();
        screens.settle();
        assertTrue(screens.click("保存"));
        screens.waitFor(Duration.ofMillis(500));
        assertEquals("视频保存失败", Screens.lastToast());
    }

    @Test
    public void turningThePhoneToFullscreenAndBackKeepsThePreviewPlaying() {
        Activity a = screens.launch(VideoPreviewActivity.getIntent(app, backend.url() + "files/park.mp4", ""));
        CustomerVideoPlayer player = a.findViewById(R.id.video_player);
        // what the player does as the phone turns to landscape and back
        player.startWindowFullscreen(a, false, false);
        player.clearFullscreenLayout();
        screens.settle();
        // Playback must still be running after both the full-screen switch and the return.
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }
}
