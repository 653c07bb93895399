/*
 * Wraps the default MMKV instance behind typed getters and setters. While mmkv is non-null, each
 * getter returns the stored value or the given default. They yield null only if mmkv itself is
 * null. Writes of null values, and of types put does not list, are skipped without error and leave
 * any older value in place, so remove is the way to delete a key.
 */
package app.device

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.util.Collections

object MmkvStore {

    /**
     * Obtained when the object is first used, so MMKV must already be initialized by then.
     */
    var mmkv: MMKV? = MMKV.defaultMMKV()

    /**
     * 该方法是清除所有键值对
     */
    fun clear() {
        mmkv?.clearAll()
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean? =
        mmkv?.decodeBool(key, defaultValue)

    fun getBytes(key: String): ByteArray? = mmkv?.decodeBytes(key)

    fun getDouble(key: String, defaultValue: Double = 0.0): Double? =
        mmkv?.decodeDouble(key, defaultValue)

    fun getFloat(key: String, defaultValue: Float = 0f): Float? =
        mmkv?.decodeFloat(key, defaultValue)

    fun getInt(key: String, defaultValue: Int = 0): Int? =
        mmkv?.decodeInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long = 0L): Long? =
        mmkv?.decodeLong(key, defaultValue)

    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T? =
        mmkv?.decodeParcelable(key, tClass)

    fun getString(key: String, default: String = ""): String? =
        mmkv?.decodeString(key, default)

    /**
     * A missing key yields an empty set rather than null.
     */
    fun getStringSet(key: String): Set<String>? =
        mmkv?.decodeStringSet(key, Collections.emptySet())

    /**
     * A null parcelable does not clear the key; the previous value stays stored.
     */
    fun <T : Parcelable> putParcelable(key: String, parcelable: T?) {
        if (parcelable == null) {
            return
        }
        mmkv?.encode(key, parcelable)
    }

    fun putStringSet(key: String, set: Set<String>?) {
        if (set == null) {
            return
        }
        mmkv?.encode(key, set)
    }


    /**
     * 向key对应的文件中存入object类型的值
     */
    fun put(key: String, any: Any?) {
        // Dispatches on the runtime type so the matching MMKV encode overload is used; any other
        // type, or null, falls into the empty else branch and nothing is written.
        when (any) {
            is String -> mmkv?.encode(key, any)
            is Float -> mmkv?.encode(key, any)
            is Boolean -> mmkv?.encode(key, any)
            is Int -> mmkv?.encode(key, any)
            is Long -> mmkv?.encode(key, any)
            is Double -> mmkv?.encode(key, any)
            is ByteArray -> mmkv?.encode(key, any)
            else -> {
            }
        }
    }

    /**
     * 移除库中的指定key
     */
    fun remove(key: String) {
        mmkv?.removeValueForKey(key)
    }
}
