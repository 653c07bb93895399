/*
 * Holds one upload entry: a random UUID, a status starting at PREPARE, and either a file path or
 * an upload URL depending on the constructor used.
 */
package com.garlanix.tg.parent.common.upload.videoUpload.imageUpload

import com.garlanix.tg.parent.common.upload.model.UploadStatus
import java.util.UUID

class UploadItem {
    var uuid: String? = null
    var status: UploadStatus = UploadStatus.PREPARE
    var filePath: Any? = null
    var uploadUrl: String? = null

    constructor() {}

    constructor(path: Any?) {
        // Only the constructors that take arguments assign a UUID; the no-argument one leaves uuid
        // null.
        uuid = UUID.randomUUID().toString()
        filePath = path
    }

    /**
     * 使用上传地址和状态创建，uploadId 未被使用
     * @param uploadUrl
     * @param status
     * @param uploadId
     */
    constructor(uploadUrl: String?, status: UploadStatus, uploadId: String?) {
        uuid = UUID.randomUUID().toString()
        this.uploadUrl = uploadUrl
        this.status = status
    }
}
