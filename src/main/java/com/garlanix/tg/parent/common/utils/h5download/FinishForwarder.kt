package com.garlanix.tg.parent.common.utils.h5download

//包装外部 listener，转发到外部

class FinishForwarder(private val listener: H5DownloadUtil.IDownloadFinish?) :
    H5Downloader.IDownloadFinish {

    private val fileId = H5DownloadUtil.fileId

    /**
     * Forwards the fileId taken when this forwarder was created, not the URL. Finish always reports 100.
     */
    override fun onFinish(fileUrl: String?) {
        listener?.onFinish(fileId, 100)
    }

    override fun onProgress(progress: Int) {
        listener?.onProgress(fileId, progress)
    }
}
