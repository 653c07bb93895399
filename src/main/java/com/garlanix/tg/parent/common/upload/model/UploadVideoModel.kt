/*
 * Holds one video upload's local path, remote URL, thumbnail and per-instance random upload id.
 */
package com.garlanix.tg.parent.common.upload.model

import java.util.UUID

class UploadVideoModel(var localFile: String?) {

    // 远程url地址
    var uploadUrl: String? = null

    var uploadThumb: String? = null
    var uploadId: String? = UUID.randomUUID().toString()
}
