/*
 * Compresses images with Luban and hands the results back through callbacks, passing paths that
 * start with "http" through untouched. The single-path lubanCompression stores the context that
 * showLoadingDialog later uses to build its dialog. lubanCompressMaxByte builds on that method and
 * re-encodes by quality when Luban's output is still larger than a byte limit. The list variant
 * runs Luban synchronously on an io thread and uses the activity's own loading dialog. Both weak
 * references live on the singleton, so a call from one screen replaces the context and dialog held
 * for another.
 */
package com.garlanix.tg.parent.ui.h5.utils

import android.content.Context
import app.common.util.ListUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.parent.common.base.BaseApplication
import com.garlanix.tg.parent.common.base.activity.BaseActivity
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import rx.Observable
import timber.log.Timber
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban

object ImageCompressionUtil {
    /**
     * Weak, so the singleton does not itself keep a dialog reachable; showLoadingDialog replaces
     * it on every call.
     */
    var mDialogWeakReference: WeakReference<LoadingDialog>? = null
    /**
     * Set only by the single-path lubanCompression; showLoadingDialog builds each new dialog from
     * it.
     */
    private var mContextWeakReference: WeakReference<Context>? = null


    /**
     * Runs Luban first and passes that file straight to function when it fits. A 300000-byte
     * result with maxByteSize 200000 takes a second pass instead: the bitmap is re-encoded by
     * quality toward the limit on an io thread and written to the cache. If the second pass fails,
     * a toast shows the error and function is not called.
     */
    fun lubanCompressMaxByte(
        context: Context,
        path: String,
        maxByteSize: Long,
        function: (File) -> Unit,
    ) {
        lubanCompression(context, path) { it ->
            val file = FileUtils.getFileByPath(it)
            val fileSize = file.length()
            if (fileSize > maxByteSize) {
                // 图片的大小超过需要限制的大小，再进行压缩操作
                Observable.create<File> { e ->
                    val bytes = ImageUtils.compressByQuality(
                        ImageUtils.getBitmap(file),
                        maxByteSize
                    )
                    val filePath = BaseApplication.getAppContext().externalCacheDir?.path + "/jzg/"
                    // The output keeps the original path's file name, so compressing the same
                    // source twice overwrites the earlier result in this folder.
                    val fileDest = filePath + FileUtils.getFileName(path)
                    val tmpFilePath = File(filePath)
                    if (!tmpFilePath.exists()) {
                        tmpFilePath.mkdir()
                    }
                    val fileResult = File(fileDest)
                    val inputStream = ByteArrayInputStream(bytes)
                    val fos = FileOutputStream(fileResult)
                    val buffer = ByteArray(1444)
                    var len: Int
                    // Copies the compressed bytes in chunks; also assigns len before the -1
                    // end-of-stream check.
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        fos.write(buffer, 0, len)
                    }
                    inputStream.close()
                    fos.close()
                    // Only onNext is emitted; the subscriber closes the dialog and passes the file
                    // on.
                    e.onNext(fileResult)
                }
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Runs after lubanCompression has stored the context, so showLoadingDialog
                        // can build a dialog.
                        showLoadingDialog("")
                    }.subscribe({
                        dismissLoadingDialog()
                        function(it)
                    }, {
                        ToastHelper.showToast(it.message)
                        dismissLoadingDialog()
                    })

            } else {
                function(file)
            }

        }
    }

    /**
     * luban压缩
     */
    fun lubanCompression(
        activity: BaseActivity,
        list: List<String>,
        result: (MutableList<String>) -> Unit
    ) {
        // An empty list returns without calling result at all.
        if (list.isEmpty()) {
            return
        }

        val urlList = mutableListOf<String>()
        for (i in list) {
            if (i.startsWith("http")) {
                urlList.add(i)
            }
        }

        val localList = mutableListOf<String>()
        for (i in list) {
            if (!i.startsWith("http")) {
                localList.add(i)
            }
        }

        val resultList = mutableListOf<String>()

        // When every entry is a URL, nothing is compressed and result gets the URLs in their
        // original order.
        if (list.size == urlList.size) {
            result(urlList)
            return
        }

        Observable.just(localList)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .map {
                // get() compresses synchronously, which is why it runs inside map on the io
                // scheduler; the filter keeps only local image paths.
                Luban.with(activity)
                    .load(it)
                    .ignoreBy(100)
                    .filter { path ->
                        ImageUtils.isImage(path) &&
                                !path.startsWith("http")
                    }
                    .get()
            }
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe {
                Timber.e("开始压缩")
                activity.showLoadingDialog("开始压缩")
            }
            .subscribe({
                Timber.e("压缩成功")
                activity.dismissLoadingDialog()
                // Compressed local paths come first and URLs are appended after them, so the order
                // can differ from the input; e.g. [http-a, local-b] yields [compressed-b, http-a].
                resultList.addAll(it.map {
                    it.absolutePath
                })
                if (!ListUtils.isListEmpty(urlList)) {
                    resultList.addAll(urlList)
                }
                result(resultList)
            }, {
                Timber.e("压缩出错")
                // On error only the dialog is closed; result is never called.
                activity.dismissLoadingDialog()
            })
    }

    /**
     * luban压缩
     */
    fun lubanCompression(
        context: Context,
        path: String,
        function: (String) -> Unit,
    ) {
        // Stored before the checks so that showLoadingDialog, triggered from onStart, has a
        // context to build the dialog with.
        mContextWeakReference = WeakReference(context)
        // An empty path returns without calling function; a URL is handed back unchanged.
        if (StringUtils.isEmpty(path)) return
        if (path.startsWith("http")) {
            function(path)
            return
        }
        Luban.with(context)
            .load(path)
            .ignoreBy(100)
            .filter { f -> ImageUtils.isImage(f) }
            .setCompressListener(object : OnCompressListener {
                override fun onSuccess(index: Int, file: File) {
                    Timber.e("压缩成功")
                    // When the output is not yet recognized as an image, the callback still fires,
                    // only one second later and on the main thread.
                    if (ImageUtils.isImage(file)) {
                        dismissLoadingDialog()
                        function(file.absolutePath)
                    } else {
                        // 压缩结果暂不可用时，延迟一秒再回调
                        Observable.timer(1, TimeUnit.SECONDS)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe {
                                dismissLoadingDialog()
                                function(file.absolutePath)
                            }
                    }
                }

                override fun onStart() {
                    showLoadingDialog("")
                }

                // function is not called on error, so the caller gets no result for this path.
                override fun onError(index: Int, e: Throwable) {
                    Timber.e("压缩出错：" + e.message)
                    dismissLoadingDialog()
                }
            }).launch()
    }

    /**
     * Each call closes the current dialog and creates a new one from the stored context. It then
     * sets msg as the text and shows the dialog only if its activity is still alive.
     */
    fun showLoadingDialog(msg: String?) {
        mContextWeakReference?.get().let { context ->
            dismissLoadingDialog()
            val dialog = DialogFactory.createLoadingDialog(context)
            mDialogWeakReference = WeakReference(dialog)
        }
        if (mDialogWeakReference != null) {
            val dialog = mDialogWeakReference!!.get()
            if (dialog != null && ActivityUtils.isActivityAlive(dialog.context)) {
                dialog.setMessage(msg)
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        }
    }

    /**
     * Does nothing when no dialog was created, when it has been collected, when its activity is
     * gone, or when it is already hidden.
     */
    fun dismissLoadingDialog() {
        if (mDialogWeakReference != null) {
            val dialog = mDialogWeakReference!!.get()
            if (dialog != null && ActivityUtils.isActivityAlive(dialog.context) && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
