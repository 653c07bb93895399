/*
 * Reads and writes app settings through static accessors. Agreement flags, timestamps, a pay type
 * and a display flag are kept under the key constants below, mostly in the SPUtils default store,
 * while the user license flag is kept in CacheManager. getUrlType, getBaseUrl and isCustomUrl each
 * call getAppUrl again instead of caching the address. syncSsoCookie copies one login cookie's
 * name and value from the cached cookie string into two CacheManager entries, and whether the
 * address is custom decides which cookie it looks for.
 */
package com.garlanix.tg.parent.storage

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.AppUtils
import com.garlanix.tg.parent.common.base.BaseApplication
import com.garlanix.tg.parent.common.base.config.ApiConfig
import com.garlanix.tg.parent.common.utils.PreferenceHelper

class AppSettings {
    companion object store {
        const val userLicenseKey = "user_license"
        const val commendKey = "str_commend"
        const val bankCardAgreementKey = "str_bank_card_agreenment"
        const val childInfoAgreementKey = "str_child_info_agreenment"
        const val addressAgreementKey = "str_address_agreenment"
        const val payTypeKey = "str_pay_type"
        const val openNotificationDialogTimeKey = "open_notification_dialog_time"
        const val findCornerMarkTimeKey = "find_corner_mark_time"
        const val displayRemainKey = "str_is_display_remain"

        /**
         * Reads the same key that setFindCornerMarkTime writes, here written out as a literal; -1
         * means no time has been stored.
         */
        @JvmStatic
        fun getFindCornerMarkTime(): Long = SPUtils.getInstance().getLong("find_corner_mark_time", -1L)

        // 0 for "01" servers, 1 for "02" servers, 2 for any other
        @JvmStatic
        fun getUrlType(): Int {
            // "01" is tested first, so an address containing both "01" and "02" yields 0.
            return when {
                getAppUrl().contains("01") -> 0
                getAppUrl().contains("02") -> 1
                else -> 2
            }
        }

        @JvmStatic
        fun getOpenNotificationDialogTime(): Long = SPUtils.getInstance().getLong(openNotificationDialogTimeKey, -1L)

        /**
         * -1 means no pay type has been stored.
         */
        @JvmStatic
        fun getPayType(): Int = SPUtils.getInstance().getInt(payTypeKey, -1)

        // Debug builds may override the server address
        @JvmStatic
        fun getAppUrl(): String {
            // When AppUtils.isAppDebug() is true, the address comes from the "debugUrl" preference, falling back
            // to APP_URL_DEBUG; otherwise it is always APP_URL.
            return if (AppUtils.isAppDebug()) {
                PreferenceHelper(BaseApplication.getAppContext(), "debugUrl")
                    .getValue("debugUrl", ApiConfig.APP_URL_DEBUG)
            } else {
                ApiConfig.APP_URL
            }
        }

        @JvmStatic
        fun getBaseUrl(): String {
            val appUrl = getAppUrl()
            return if (appUrl.endsWith("/")) {
                appUrl.subSequence(0, appUrl.length - 1).toString()
            } else {
                appUrl
            }
        }

        /**
         * Unlike the other agreement flags, this one is kept in CacheManager, and
         * setUserLicenseAccepted writes it there too.
         */
        @JvmStatic
        fun isUserLicenseAccepted(): Boolean = CacheManager.getInstance().getBoolean(userLicenseKey)

        /**
         * Each agreement flag reads false until its setter stores true.
         */
        @JvmStatic
        fun isAddressAgreementAccepted(): Boolean = SPUtils.getInstance().getBoolean(addressAgreementKey, false)

        @JvmStatic
        fun isBankCardAgreementAccepted(): Boolean = SPUtils.getInstance().getBoolean(bankCardAgreementKey, false)

        @JvmStatic
        fun isChildInfoAgreementAccepted(): Boolean = SPUtils.getInstance().getBoolean(childInfoAgreementKey, false)

        @JvmStatic
        fun isCommendAccepted(): Boolean = SPUtils.getInstance().getBoolean(commendKey, false)

        @JvmStatic
        fun isDisplayRemain(): Boolean = SPUtils.getInstance().getBoolean(displayRemainKey, false)

        // True when the app URL is none of the known server addresses
        @JvmStatic
        fun isCustomUrl(): Boolean {
            val appUrl = getAppUrl()
            return appUrl != ApiConfig.APP_URL &&
                appUrl != ApiConfig.APP_URL_ALT_1 &&
                appUrl != ApiConfig.APP_URL_ALT_2
        }

        // Extracts the login cookie name and value from the cached cookie string
        @JvmStatic
        fun syncSsoCookie() {
            val cookie = CacheManager.getInstance().getString("cookie")
            // An absent or empty cookie returns early and leaves the stored name and value
            // untouched.
            if (cookie == null || cookie == "") {
                return
            }
            // Removing "Cookie:" and splitting on ";" gives one segment per cookie, for example
            // "Cookie: a=1; sso_user=xyz" becomes "a=1" and " sso_user=xyz".
            val parts = cookie.replace("Cookie:", "").split(";")
            var ssoName = ""
            var ssoValue = ""
            // If no segment matches the marker, the previously stored name and value stay as they
            // were.
            for (i in parts.indices) {
                // isCustomUrl is checked for every segment; custom addresses look for sso_user and
                // known servers look for com_user.
                if (isCustomUrl()) {
                    if (parts[i].contains("sso_user=")) {
                        val entries = parts[i].split("sso_user=")
                        if (entries.size > 1) {
                            // The stored name is the text before the marker plus the marker
                            // without "=", so " sso_user=xyz" stores the name "sso_user" and the
                            // value "xyz" after trimming. A later matching segment overwrites an
                            // earlier one.
                            ssoName = entries[0] + "sso_user"
                            ssoValue = entries[1]
                        }
                        CacheManager.getInstance().putString("key_login_sso_name", ssoName.trim())
                        CacheManager.getInstance().putString("key_login_sso_value", ssoValue.trim())
                    }
                } else {
                    Log.d("HttpLogInfo：正式", "http://user01")
                    if (parts[i].contains("com_user=")) {
                        val entries = parts[i].split("com_user=")
                        if (entries.size > 1) {
                            ssoName = entries[0] + "com_user"
                            ssoValue = entries[1]
                        }
                        CacheManager.getInstance().putString("key_login_sso_name", ssoName.trim())
                        CacheManager.getInstance().putString("key_login_sso_value", ssoValue.trim())
                    }
                }
            }
        }

        @JvmStatic
        fun setUserLicenseAccepted(accepted: Boolean) {
            CacheManager.getInstance().putBoolean(userLicenseKey, accepted)
        }

        @JvmStatic
        fun setAddressAgreementAccepted(accepted: Boolean) = SPUtils.getInstance().put(addressAgreementKey, accepted)

        @JvmStatic
        fun setBankCardAgreementAccepted(accepted: Boolean) = SPUtils.getInstance().put(bankCardAgreementKey, accepted)

        @JvmStatic
        fun setChildInfoAgreementAccepted(accepted: Boolean) = SPUtils.getInstance().put(childInfoAgreementKey, accepted)

        @JvmStatic
        fun setCommendAccepted(accepted: Boolean) = SPUtils.getInstance().put(commendKey, accepted)

        @JvmStatic
        fun setDisplayRemain(accepted: Boolean) = SPUtils.getInstance().put(displayRemainKey, accepted)

        /**
         * The time is stored as given, and getFindCornerMarkTime returns it, or -1 if it was never
         * set.
         */
        @JvmStatic
        fun setFindCornerMarkTime(time: Long) = SPUtils.getInstance().put(findCornerMarkTimeKey, time)

        @JvmStatic
        fun setOpenNotificationDialogTime(time: Long) = SPUtils.getInstance().put(openNotificationDialogTimeKey, time)

        @JvmStatic
        fun setPayType(payType: Int) = SPUtils.getInstance().put(payTypeKey, payType)
    }
}
