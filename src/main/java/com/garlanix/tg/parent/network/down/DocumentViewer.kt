/*
 * Shows a document in the QbSdk file reader, taking it from a local path, from a same-named copy
 * in the public Downloads folder, or by downloading it first with PdfDownloader. open stores the
 * context and URL in object-level fields that the other methods read, so it must run before
 * openWithReader or close. When a download finishes, DownloadFinishListener passes the resulting
 * path to openWithReader. close undoes all of this.
 */
package com.garlanix.tg.parent.network.down

import android.content.Context
import android.os.Environment
import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.BaseApplication
import com.tencent.smtt.sdk.QbSdk
import timber.log.Timber

object DocumentViewer {
    private var downloader: PdfDownloader? = null
    private var appContext: Context? = null
    private var currentUrl: String? = null
    private var fromLocalCache: Boolean = false

    private fun getLocalFilePath(): String {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/" + FileUtils.getFileName(currentUrl)
    }

    private fun logCallback(logInfo: String?) {
        Timber.e("文件回调：$logInfo")
    }

    fun open(context: Context, downloadUrl: String) {
        appContext = context
        currentUrl = downloadUrl
        // The checks run in order: the URL itself as an existing file path, then the Downloads
        // copy, and only when neither exists does a download start.
        when {
            FileUtils.isFileExists(downloadUrl) -> {
                fromLocalCache = true
                openWithReader(downloadUrl)
            }
            FileUtils.isFileExists(getLocalFilePath()) -> {
                fromLocalCache = true
                openWithReader(getLocalFilePath())
            }
            else -> {
                // A new PdfDownloader replaces the stored one, so close cancels only the latest
                // download.
                downloader = PdfDownloader(context)
                downloader?.setFinishListener(DownloadFinishListener())
                downloader?.execute(downloadUrl)
            }
        }
    }

    fun openWithReader(filePath: String?) {
        val menuItems = arrayListOf<LaunchInfo.MenuItem2>()
        val menuItem = LaunchInfo().MenuItem2()
        menuItem.setIconResId(R.mipmap.check_no_new_icon)
        menuItem.setId(0)
        menuItem.setText("haha")
        menuItems.add(menuItem)

        val launchInfo = LaunchInfo()
        launchInfo.setPackageName("com.garlanix.tg.parent")
        launchInfo.setClassName("com.garlanix.tg.parent.flutter.TGFlutterActivity")
        launchInfo.setThirdContext("{pp:123}")
        launchInfo.setMenuItems(menuItems)
        val json = Gson().toJson(launchInfo)
        Log.d("这里的字符串是", json)

        val extraData = HashMap<String, String>()
        extraData["menuData"] = json
        extraData["style"] = "1"
        extraData["local"] = "true"

        // The reader is opened with the appContext from the most recent open call.
        QbSdk.openFileReader(appContext, filePath, null) { logCallback(it) }
    }

    fun close() {
        appContext?.let { QbSdk.closeFileReader(it) }
        downloader?.let { it.cancel(true); downloader = null }
        // The Downloads copy is deleted only while fromLocalCache is false; open and the finish
        // listener set it to true once a file is shown.
        if (!fromLocalCache) FileUtils.delete(getLocalFilePath())
    }

    private class DownloadFinishListener : PdfDownloader.IDownloadFinish {
        override fun onFinish(fileUrl: String?) {
            fromLocalCache = true
            openWithReader(fileUrl)
        }
    }
}
