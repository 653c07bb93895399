package com.garlanix.tg.parent.common.upload.model;

/**
 * Upload lifecycle shown in adapter cells; FAIL allows retry.
 */
public enum UploadStatus {
    PREPARE,//未上传
    UPLOAD,//上传
    COMPLETE,//完成
    FAIL//失败
}
