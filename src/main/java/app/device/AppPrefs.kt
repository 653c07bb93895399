/*
 * Typed getters and setters over MmkvStore for a few preference values, each pair using one fixed
 * key. Every getter falls back to MmkvStore's default when the key is missing, so an unset
 * refuse-permission flag reads as false.
 */
package app.device

object AppPrefs {

    fun getDxLocation(): String? = MmkvStore.getString("isDx", "")

    fun getNowLocation(): String? = MmkvStore.getString("nowLocation")

    fun getRefusePermission(): Boolean? = MmkvStore.getBoolean("isRefusePermission")

    /**
     * A missing history reads as "[]" rather than the empty-string default the other getters use.
     */
    fun getSearchHistory(): String = MmkvStore.getString("searchHistory", "[]").toString()

    fun getToken(): String? = MmkvStore.getString("token")

    fun getSaveTokenTimestamp(): String? = MmkvStore.getString("save_token_timestamp")

    fun setRefusePermission(refusePermission: Boolean) {
        MmkvStore.put("isRefusePermission", refusePermission)
    }

    fun setNowLocation(location: String) {
        MmkvStore.put("nowLocation", location)
    }

    fun setDxLocation(dxLocation: String) {
        MmkvStore.put("isDx", dxLocation)
    }

    fun setSearchHistory(data: String) {
        MmkvStore.put("searchHistory", data)
    }

    fun setToken(token: String) {
        MmkvStore.put("token", token)
    }

    fun setSaveTokenTimestamp(timestamp: String) {
        MmkvStore.put("save_token_timestamp", timestamp)
    }
}
