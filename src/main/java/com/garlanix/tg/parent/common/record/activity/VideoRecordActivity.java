/*
 * Wraps the system video-capture intent: onCreate starts the camera app once, and onActivityResult
 * turns the returned Uri into a file, fills a VideoItem and finishes with it. A missing camera
 * app, a cancelled capture or a file that cannot be found all end with RESULT_CANCELED.
 */
package com.garlanix.tg.parent.common.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.UriUtils;
import com.garlanix.tg.parent.common.video.model.VideoItem;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Records a video with the phone's camera app, at most "extra_max_duration" seconds, and returns it
 * as the VideoItem "result" (path, cover image, size); cancelling the camera cancels.
 */
public class VideoRecordActivity extends AppCompatActivity {

    public static final String EXTRA_MAX_DURATION = "extra_max_duration";
    public static final String RESULT = "result";
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the capture was already started, so it is not started again; its result
        // still arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Without the extra, the limit is 120 seconds.
        capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, getIntent().getIntExtra(EXTRA_MAX_DURATION, 120));
        // Quality 1 asks the camera app for high quality.
        capture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // No app handles the capture intent, so the screen shows a toast and cancels instead of
        // letting startActivityForResult throw ActivityNotFoundException.
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        File video = uri == null ? null : UriUtils.uri2File(uri);
        // A Uri that resolves to a file that does not exist is treated the same as a cancel.
        if (resultCode != Activity.RESULT_OK || video == null || !video.exists()) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        VideoItem item = new VideoItem();
        item.vedioPath = video.getAbsolutePath();
        item.vedioTitle = video.getName();
        item.vedioType = "video/mp4";
        item.size = (int) video.length();
        item.addedTimeStamp = System.currentTimeMillis();
        // The cover may be null; the item is returned either way.
        item.thumbnailPath = cover(video);
        setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT, item));
        finish();
    }

    /** The video's first frame saved as a JPEG next to the app's cache; null when none can be made. */
    private String cover(File video) {
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(video.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (frame == null) {
            return null;
        }
        // The cover is named after the video, so a later video with the same file name overwrites
        // the earlier cover.
        File file = new File(getCacheDir(), video.getName() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
