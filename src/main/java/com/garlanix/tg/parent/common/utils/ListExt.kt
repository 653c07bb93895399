package com.garlanix.tg.parent.common.utils

/** Kotlin forms of ListUtils.isEmpty and ListUtils.size for nullable lists. */
fun <T> List<T>?.isListEmpty(): Boolean = ListUtils.isEmpty(this)

/**
 * A null list gives 0.
 */
fun <T> List<T>?.sizeOf(): Int = ListUtils.size(this)
