package com.garlanix.tg.parent.common.utils.h5download

//包装外部 listener，转发到外部

class FinishForwarder(private val listener: H5DownloadUtil.IDownloadFinish?) :
    H5Downloader.IDownloadFinish {

    /**
     * Forwards the shared fileId, not the URL, so a later download() call changes the id reported
     * for earlier tasks. Finish always reports 100.
     */
    override fun onFinish(fileUrl: String?) {
        listener?.onFinish(H5DownloadUtil.fileId, 100)
    }

    override fun onProgress(fileUrl: Int) {
        listener?.onProgress(H5DownloadUtil.fileId, fileUrl)
    }
}
