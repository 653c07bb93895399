/*
 * Static navigation helpers that build intents and start screens: in-app web pages for agreement
 * links, Flutter routes hosted in TGFlutterActivity, the system browser, login, and payment
 * activities. Every Flutter launch first turns a route, with or without a parameter map, into an
 * initial route string through TGFlutterActivity, then builds the intent with Flutter's new-engine
 * intent builder, so each screen starts its own engine at that route. The payment entry points
 * parse a JSON string from a web or Flutter caller and fill defaults for missing optional keys. A
 * JSONException there is logged under the "Web" tag and nothing is launched.
 */
package com.garlanix.tg.parent.ui.pay.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.BaseApplication
import com.garlanix.tg.parent.common.utils.LogUtils2
import com.garlanix.tg.parent.common.utils.AppUtils
import com.garlanix.tg.parent.storage.AppSettings
import com.garlanix.tg.parent.enums.BusinessType
import com.garlanix.tg.parent.flutter.TGFlutterActivity
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.ui.course.bean.OrderPayStatus
import com.garlanix.tg.parent.ui.h5.BankABCPayMoneyActivity
import com.garlanix.tg.parent.ui.h5.activity.WebViewActivity
import com.garlanix.tg.parent.ui.login.activity.LoginActivity
import com.garlanix.tg.parent.ui.pay.PayMoneyActivity
import com.garlanix.tg.parent.ui.pay.PayMoneyNewActivity
import io.flutter.embedding.android.FlutterFragmentActivity
import org.json.JSONException
import org.json.JSONObject

class JumpUtil {

    companion object {

        @JvmStatic
        fun jumpUserAgreenment(context: Context) {
            context.startActivity(
                    WebViewActivity.getBrowserIntent(
                            context,
                            context.getString(R.string.user_agreenment_link),
                            true
                    )
            )
        }

        @JvmStatic
        fun jumpChildAgreenment(context: Context) {
            context.startActivity(
                    WebViewActivity.getBrowserIntent(
                            context,
                            context.getString(R.string.child_agreement_link),
                            true
                    )
            )
        }

        @JvmStatic
        fun jumpPrivacyPolicy(context: Context) {
            // The query suffix tells the page whether the user license was already accepted in
            // AppSettings; onapp=1 is appended in both cases.
            val suffix = if (AppSettings.store.isUserLicenseAccepted()) "?isAgreed=1&onapp=1" else "?isAgreed=0&onapp=1"
            context.startActivity(
                    WebViewActivity.getBrowserIntent(
                            context,
                            context.getString(R.string.user_service_agreement_link) + suffix,
                            true
                    )
            )
        }

        @JvmStatic
        fun jumpOrderDetail(context: Context, orderId: String, type: Int) {
            val params = hashMapOf<String, Any>()
            var routerName = "/orderDetails"
            // Only type 2 switches to the combined-order route and sends the id under key "id".
            // Any other value keeps "/orderDetails" with key "orderId", so type 1 with orderId
            // "A1" opens "/orderDetails" with {orderId: "A1"}.
            if (type == 2) {
                params["id"] = orderId
                routerName = "/orderCombineDetailNew"
            } else {
                params["orderId"] = orderId
            }
            context.startActivity(getFlutterIntentWithParam(context, routerName,params))
        }

        @JvmStatic
        fun jumpFinalBillDetail(context: Context, orderId: OrderPayStatus) {
            val params = hashMapOf<String, Any>()
            // The !! operators throw NullPointerException if id or semesterCode is null, before
            // any screen starts. state is always sent as 1.
            params["id"] = orderId.id!!
            params["state"] = 1
            params["semesterCode"] = orderId.semesterCode!!
            context.startActivity(getFlutterIntentWithParam(context, "/finalBill",params))
        }

        @JvmStatic
        fun jumpReportedCourse(context: Context, map: Map<String, Any?>) {
            // The map is forwarded unchanged to the route builder, null values included.
            context.startActivity(getFlutterIntentWithParam(context, "/reportedCourse",map))
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun getNetTypeDesc() :String{
            // Turns the network type into a short label; ethernet and no-network get Chinese
            // labels, and any type not listed falls to "unknow". The MissingPermission lint is
            // suppressed because NetworkUtils reads connectivity state.
            return when(NetworkUtils.getNetworkType()){
                NetworkUtils.NetworkType.NETWORK_ETHERNET ->{
                    "局域网"
                }
                NetworkUtils.NetworkType.NETWORK_WIFI ->{
                    "wifi"
                }
                NetworkUtils.NetworkType.NETWORK_5G ->{
                    "5g"
                }
                NetworkUtils.NetworkType.NETWORK_4G ->{
                    "4g"
                }
                NetworkUtils.NetworkType.NETWORK_3G ->{
                    "3g"
                }
                NetworkUtils.NetworkType.NETWORK_2G ->{
                    "2g"
                }
                NetworkUtils.NetworkType.NETWORK_NO ->{
                    "无网络"
                }
               else->{
                   "unknow"
                }
            }
        }

        @JvmStatic
        fun jumpFlutter(context: Context, route: String) {
            context.startActivity(getFlutterIntent(context, route))
        }

        @JvmStatic
        fun getFlutterIntent(context: Context, route: String): Intent {
            // Unlike getFlutterIntentWithParam, this path carries no parameters, only the route
            // passed to buildRoute.
            val url = TGFlutterActivity.buildRoute(route)
            return FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java)
                    .initialRoute(url)
                    .build(context)
        }

        @JvmStatic
        fun getFlutterIntentWithParam(context: Context, route: String, map: Map<String, Any?>):Intent{
            // Builds the same intent as jumpFlutterWithParam but returns it, so callers can add
            // flags or start it for a result.
            val initRoute = TGFlutterActivity.buildRouteWithParams(route, map)
            val intent =  FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java)
                    .initialRoute(initRoute)
                    .build(context)
            return intent
        }

        @JvmStatic
        fun jumpFlutterWithParam(context: Context, route: String, map: Map<String, Any?>) {
            val initRoute = TGFlutterActivity.buildRouteWithParams(route, map)
            context.startActivity(
                    FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java)
                            .initialRoute(initRoute)
                            .build(context)
            )
        }

        @JvmStatic
        fun toLocalBrower(context: Context, url: String?) {
            // A null or empty url returns silently without any fallback screen.
            if (StringUtils.isEmpty(url)) return
            try {
                val intent = Intent()
                // NEW_TASK is required because the intent is started from the application context
                // rather than an Activity; the context parameter is used only for the error
                // fallback.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                BaseApplication.getAppContext().startActivity(intent)
            } catch (e: Exception) {
                // If no app can handle the URI or the parse fails, the Flutter "/errorRoute"
                // screen opens instead and the exception is printed.
                jumpFlutter(context, "/errorRoute")
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun jumpChildNumber(context: Activity, isFirst: String ="0", requestCode :Int) {
            val params = hashMapOf<String, Any>()
            params["isFirst"] = isFirst
            val initRoute = TGFlutterActivity.buildRouteWithParams("/inputSchoolNum", params)
            val intent = FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java).initialRoute(initRoute).build(context)
            context.startActivityForResult(
                    intent,
                        requestCode
            )

        }

        @JvmStatic
        fun paySchoolInside(fragment: Fragment, json: String?) {
            try {
                val jsonObject = JSONObject(json)
                val orderId = jsonObject.getString("orderId")
                // Missing optional keys default to paymentAmount "0" and payType 1, so
                // {"orderId":"7"} opens payment for order "7" with amount "0" and type 1.
                val paymentAmount = if (jsonObject.has("paymentAmount")) jsonObject.getString("paymentAmount") else "0"
                val payType: Int =
                        if (jsonObject.has("payType")) jsonObject.getInt("payType") else 1
                val requestCode = 0x1221
                fragment.startActivityForResult(
                        PayMoneyNewActivity.getIntent(
                                fragment.requireContext(),
                                orderId,
                                paymentAmount,
                                payType
                        ), requestCode
                )
            } catch (e: JSONException) {
                LogUtils2.log("Web", e.toString())
            }
        }


        @JvmStatic
        fun paySchoolInside(fragment: Activity, json: String?) {
            try {
                val jsonObject = JSONObject(json)
                val orderId = jsonObject.getString("orderId")
                val paymentAmount = if (jsonObject.has("paymentAmount")) jsonObject.getString("paymentAmount") else "0"
                val payType: Int =
                        if (jsonObject.has("payType")) jsonObject.getInt("payType") else 1
                var semesterCode = 0
                var typeID = 0
                PayMoneyNewActivity.startActivity(
                        fragment,
                        orderId,
                        paymentAmount,
                        payType,
                        true,
                        semesterCode,
                        typeID
                )

            } catch (e: JSONException) {
                LogUtils2.log("Web", e.toString())
            }
        }

        @JvmStatic
        fun jumpLoginCallback(context: Activity, isLoginCallback: (() -> Unit)? = null) {
            if (UserLoginManager.getInstance().isLoggedIn()) {
                isLoginCallback?.invoke()
            } else {
                context.startActivityForResult(
                        LoginActivity.getIntent(context),
                        3001
                )
            }
        }

        @JvmStatic
        fun schoolOutsidePay(): ArrayList<Int> {
            return arrayListOf(
                    1,
                    2,
                    100,
                    101
            )
        }

        @JvmStatic
        fun commonPay(json: String?, activity: Activity, isFlutter: Boolean = false) {
            try {
                val jsonObject = JSONObject(json)
                val orderId = jsonObject.getString("orderId")
                val paymentAmount =
                        if (jsonObject.has("paymentAmount")) jsonObject.getString("paymentAmount") else "0"
                val payType: Int =
                        if (jsonObject.has("payType")) jsonObject.getInt("payType") else 1
                val semesterCode = if (jsonObject.has("semesterCode")) jsonObject.getInt("semesterCode") else 0
                // The JSON key "id" holds the type id that PayMoneyNewActivity receives as its
                // last argument.
                val id = if (jsonObject.has("id")) jsonObject.getInt("id") else 0 //typeId
                val businessType =
                        if (jsonObject.has("businessType")) jsonObject.getInt("businessType") else BusinessType.TRUSTEESHIP.code
                // Example: payType 100 opens PayMoneyActivity with businessType, ignoring
                // semesterCode and id. payType 3 opens PayMoneyNewActivity with isFlutter,
                // semesterCode and id, ignoring businessType.
                if (schoolOutsidePay().contains(payType)) {
                    PayMoneyActivity.startActivity(
                            activity,
                            orderId,
                            paymentAmount,
                            payType,
                            businessType
                    )
                } else {
                    PayMoneyNewActivity.startActivity(
                            activity,
                            orderId,
                            paymentAmount,
                            payType,
                            isFlutter,
                            semesterCode,
                            id
                    )
                }

            } catch (e: JSONException) {
                LogUtils2.log("Web", e.toString())
            }
        }

        @JvmStatic
        fun ABCPayChannel(activity: Activity, json: String?) {
            try {
                val jsonObject = JSONObject(json)
                val orderId =  jsonObject.getString("orderId")
                // environment type 2 only when both checks pass, otherwise 0
                val envType = if (AppUtils.isDebugBuild(activity) && AppSettings.store.isCustomUrl()) 2 else 0
                BankABCPayMoneyActivity.startActivity(activity, orderId, envType, 3)
            } catch (e: JSONException) {
                LogUtils2.log("Web", e.toString())
            }
        }
    }
}
