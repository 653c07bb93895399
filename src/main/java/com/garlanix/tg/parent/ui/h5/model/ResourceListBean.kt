/*
 * Describes one resource entry by creation time, directory path, id, name and remark, plus a
 * nested FrontSourceDataVos, and can pass through Java serialization.
 */
package com.garlanix.tg.parent.ui.h5.model

import java.io.Serializable

/**
 * Java serialization also writes frontSourceDataVos, so its type must implement Serializable or
 * writing fails.
 */
data class ResourceListBean(
    /**
     * 创建时间
     */
    val createTime: Long,
    /**
     * 目录路径
     */
    val dirPath: String,
    val frontSourceDataVos: FrontSourceDataVos,
    /**
     * id
     */
    val id: Int,
    /**
     * 名称
     */
    val name: String,
    /**
     * 备注
     */
    val remark: String
):Serializable
