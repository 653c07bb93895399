/*
 * Generic serializable wrapper that pairs a success flag with a payload or a throwable, plus an
 * optional message and codes.
 */
package com.garlanix.tg.parent.ui.h5.model

import java.io.Serializable

data class ComponentResponseBean<T> constructor(
    val isSuccess: Boolean = false,
    val result: T?,
    val e: Throwable? = null,
    val message: String? = null,
    val code: Int? = null,
    val errorCode: Int? = null
) : Serializable {
    /**
     * Message and both codes stay null in either secondary constructor.
     */
    constructor(isSuccess: Boolean, result: T?) : this(isSuccess = isSuccess, result = result, e = null)
    constructor(isSuccess: Boolean, e: Throwable?) : this(isSuccess = isSuccess, result = null, e = e)
}
