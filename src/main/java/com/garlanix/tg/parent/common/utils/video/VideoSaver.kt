/*
 * Saves a video into the device's shared video collection through MediaStore and shows the outcome
 * as a toast on the UI thread. Local paths are copied on a new background thread. http links are
 * downloaded with a shared OkHttp client, and the response body streams straight into the new
 * MediaStore entry. The single call field holds the current download, so a new save or release()
 * can cancel it.
 */
package com.garlanix.tg.parent.common.utils.video

import android.app.Activity
import android.content.ContentValues
import android.provider.MediaStore
import android.widget.Toast
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Saves a video (a local file or a URL, downloaded first) into the device's Movies; one save at a
 * time, and release() stops a download in progress.
 */
object VideoSaver {

    private val client = OkHttpClient()
    /**
     * Holds only the latest download; starting another one cancels the previous one.
     */
    private var call: Call? = null

    fun saveVideo(activity: Activity, videoPath: String) {
        // This is a prefix check: both http and https links download, and any other value is read
        // as a file path.
        if (!videoPath.startsWith("http")) {
            Thread {
                try {
                    // use closes the file stream after insert. A missing file throws
                    // FileNotFoundException, an IOException, and reports failure.
                    File(videoPath).inputStream().use { finish(activity, insert(activity, it)) }
                } catch (e: IOException) {
                    finish(activity, false)
                }
            }.start()
            return
        }
        call?.cancel()
        call = client.newCall(Request.Builder().url(videoPath).build()).also {
            it.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A call cancelled by release() or by a newer save fails without a failure
                    // toast.
                    if (!call.isCanceled()) finish(activity, false)
                }

                override fun onResponse(call: Call, response: Response) {
                    // response.use closes the body after the copy. For a non-success status, the
                    // short-circuit && reports failure without inserting anything.
                    response.use { r ->
                        val body = r.body
                        finish(activity, r.isSuccessful && body != null && insert(activity, body.byteStream()))
                    }
                }
            })
        }
    }

    fun release() {
        call?.cancel()
        call = null
    }

    private fun insert(activity: Activity, input: InputStream): Boolean {
        val values = ContentValues().apply {
            // The millisecond timestamp gives each display name a distinct value.
            put(MediaStore.Video.Media.DISPLAY_NAME, "VID_" + System.currentTimeMillis() + ".mp4")
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        }
        val resolver = activity.contentResolver
        // A null uri from insert, or a null output stream, makes the method return false.
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return resolver.openOutputStream(uri)?.use { input.copyTo(it); true } ?: false
    }

    private fun finish(activity: Activity, saved: Boolean) {
        // The OkHttp callbacks and the file thread run off the main thread, so the toast is posted
        // to it.
        activity.runOnUiThread {
            Toast.makeText(activity, if (saved) "视频已保存到相册" else "视频保存失败", Toast.LENGTH_SHORT).show()
        }
    }
}
