/*
 * Starts a file download for web pages and keeps its state in this single object: the title, file
 * id, URL and extension of the latest request, plus the downloader that is currently kept.
 * download fills that state, takes the extension from the URL and may add a timestamp to the
 * title. It then builds an H5Downloader whose progress reaches the caller through a
 * FinishForwarder. cancel and cancelWithCode act only on the downloader held in the shared field.
 */
package com.garlanix.tg.parent.common.utils.h5download

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.garlanix.tg.parent.ui.h5.model.DownloadFileBean
import java.io.File
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")

object H5DownloadUtil {
    private var downloader: H5Downloader? = null

    private var contextRef: WeakReference<Context>? = null
    /**
     * Set by download before the FinishForwarder is built, because the forwarder copies it when
     * created; reading it before any download throws.
     */
    lateinit var fileId: String
        private set
    private var title: String? = null      //文件名称
    private var downloadUrl: String? = null

    private var downloadFinishListener: IDownloadFinish? = null

    private var fileExtension = ".pdf"//文件后缀名

    /**
     * 下载前检查
     *
     * @param context    context
     * @param downloadFile      下载文件信息
     * @param listener listener
     */
    fun download(
        context: Context,
        downloadFile: DownloadFileBean,
        listener: IDownloadFinish
    ) {

        this.title = downloadFile.title
        this.fileId = downloadFile.id
        this.downloadFinishListener = downloadFinishListener
        contextRef = WeakReference(context)
        this.downloadUrl = downloadFile.downUrl

        // Takes everything after the last dot, so "a.b.com/x.pdf" gives "pdf". A null URL leaves
        // location null, which is not -1, but the let block then skips it.
        val location: Int? = downloadUrl?.lastIndexOf(".")
        if (location != -1) {
            location?.let {
                val strSpace: String? = downloadUrl?.substring(it + 1)
                fileExtension = strSpace.toString()
            }
            println("截取的文字：$fileExtension")
        }

        // The fields above are already overwritten even when an empty URL makes this return early.
        if (StringUtils.isEmpty(downloadUrl)) {
            ToastUtils.showLong("下载失败")
            return
        }
        // With isDownloadAgain "1", an existing file at the URL path or at getSavePath() gives the
        // title a suffix of the current milliseconds, so "report" becomes "report" followed by
        // that number and a new file name is used.
        if (FileUtils.isFileExists(downloadUrl) && "1" == downloadFile.isDownloadAgain) {
            title = "${title}${System.currentTimeMillis()}"
        } else if (FileUtils.isFileExists(getSavePath()) && "1" == downloadFile.isDownloadAgain) {
            title = "${title}${System.currentTimeMillis()}"
        }
        // The shared downloader is only replaced when the new task is actually executed, so the
        // running task stays reachable for cancel.
        val newDownloader = H5Downloader(context, fileId, title,downloadFile.downloadType)                //初始化
        newDownloader.setDownloadFinishListener(FinishForwarder(listener))
        // When a task is reported as already running, this request is only saved as a record and
        // is not started.
        if (newDownloader.hasDownloadingTask() == true) {
            newDownloader.saveDownloadRecord(downloadUrl, 0, 0, "0", title, "3")

        } else {
            this.downloader = newDownloader
            newDownloader.execute(downloadUrl)
        }
    }

    interface IDownloadFinish {
        fun onFinish(id: String, progress: Int)
        fun onProgress(id: String, progress: Int)
    }

    /**
     * 返回文件在外部存储目录中的保存路径
     * @return
     */
    fun getSavePath(): String {
        // A title without an extension gets fileExtension appended, so "report" with a URL ending
        // ".pdf" gives "report.pdf".
        var fileName = FileUtils.getFileName(title)
        if (StringUtils.equals(
                fileName,
                FileUtils.getFileNameNoExtension(title)
            )
        ) {
            fileName = "$fileName.$fileExtension"
        }
        val file = File(Environment.getExternalStorageDirectory(), "示例应用")
        if (!file.exists()) {
            file.mkdir()
        }
        return Environment.getExternalStorageDirectory().toString() + "/示例应用/" + fileName
    }

    /**
     * 取消下载
     */
    fun cancel() {
        if (downloader != null) {
            downloader!!.setCancelDownload(true)
            downloader!!.cancel(true)
            downloader = null
        }
    }
    /**
     * Works like cancel, but stores the code in cancelStatus before cancel(true) is called; both
     * do nothing when no downloader is held.
     */
    fun cancelWithCode(code:Int) {
        if (downloader != null) {
            downloader!!.setCancelDownload(true)
            downloader!!.cancelStatus = code
            downloader!!.cancel(true)
            downloader = null
        }
    }


}
