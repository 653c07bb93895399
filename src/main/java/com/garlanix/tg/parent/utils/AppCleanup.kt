package com.garlanix.tg.parent.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garlanix.tg.parent.common.base.BaseApplication
import com.garlanix.tg.parent.common.base.activity.BaseActivity
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Prepares picked videos for upload: each one is written into the app's video work folder
 * (off the main thread) and handed back by its new path; the folder is cleared when screens close.
 */
object AppCleanup {

    private var executor: ExecutorService? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getVideoDir(): File {
        val dir = File(BaseApplication.getInstance().cacheDir, "video")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    @JvmStatic
    fun clearVideoDir() {
        getVideoDir().listFiles()?.forEach { it.delete() }
    }

    /** Writes the video at [path] into the video folder and calls [callback] on the main thread with the new path. */
    @JvmStatic
    fun transcodeVideo(activity: Activity?, path: String, callback: (String) -> Unit) {
        // The pool is created on first use and reused, so videos are written one at a time in call
        // order. After release() the next call creates a new pool.
        val pool = executor ?: Executors.newSingleThreadExecutor().also { executor = it }
        pool.execute {
            val source = File(path)
            // The millisecond prefix keeps two copies of the same file apart.
            val target = File(getVideoDir(), "${System.currentTimeMillis()}_${source.name}")
            val result = try {
                source.copyTo(target, overwrite = true).absolutePath
            } catch (e: Exception) {
                // If the copy fails, the callback still gets the original path.
                path
            }
            mainHandler.post {
                // When the activity is finishing the callback is skipped, so prepareVideo's
                // loading dialog is not dismissed either.
                if (activity == null || !activity.isFinishing) callback(result)
            }
        }
    }

    @JvmStatic
    fun uploadVideo(activity: BaseActivity, path: String, callback: (String) -> Unit) {
        prepareVideo(activity, path, callback)
    }

    /** Shows the activity's loading dialog while the video is written, then hands over its path. */
    @JvmStatic
    fun prepareVideo(activity: BaseActivity, path: String, callback: (String) -> Unit) {
        activity.showLoadingDialog("")
        transcodeVideo(activity, path) { newPath ->
            activity.dismissLoadingDialog()
            callback(newPath)
        }
    }

    @JvmStatic
    fun release() {
        executor?.shutdown()
        executor = null
    }
}
