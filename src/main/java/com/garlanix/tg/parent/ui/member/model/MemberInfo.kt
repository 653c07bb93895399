/*
 * Holds a member's profile after Gson parses it from JSON. @SerializedName maps server keys onto
 * fields whose Kotlin names can differ, such as userLogo onto avatar and loveHeart onto integral.
 * Children, subscribed online courses and middle ads arrive as nested lists. OrderCountBean is
 * built by hand and holds an action code, a title and per-state order counts. balanceDesc is
 * recomputed from balanceOfLastSemester on each read.
 */
package com.garlanix.tg.parent.ui.member.model

import com.google.gson.annotations.SerializedName
import com.garlanix.tg.parent.ui.home.model.ChildListBean
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse
import java.text.DecimalFormat

class MemberInfo {

    @SerializedName("userLevel")
    var userLevel = 0

    @SerializedName("userLogo")
    var avatar: String? = null

    @SerializedName("userName")
    var userName: String? = null

    @SerializedName("nickName")
    var nickName: String? = null

    @SerializedName("partnerLevel")
    var partnerLevel = 0

    /**
     * 上级/总p名称
     */
    @SerializedName("topPartnerName")
    var partnerName: String? = null


    /**
     * 余额
     */
    @SerializedName("money")
    var balance: String? = null

    /**
     * 乐心豆
     */
    @SerializedName("loveHeart")
    var integral = 0

    /**
     * 绑定 VIP 卡数量
     */
    @SerializedName("cardCount")
    var cardCount: String? = null

    @SerializedName("coin")
    var coin: String? = null

    /**
     * 会员过期时间
     */
    @SerializedName("vipcardExpiredTime")
    var vipExpiredTime: Long = 0

    @SerializedName("vipcard")
    var vipCard = 0

    /**
     * 会员卡号
     */
    @SerializedName("vipcardSn")
    var vipCardNum: String? = null

    @SerializedName("inviteTips")
    var inviteTipsFormat: String? = null

    @SerializedName("peopleCountTips")
    var inviteBoldTips: String? = null

    @SerializedName("childrenList")
    var childList: List<ChildListBean?>? = null

    var orderCount: OrderCountBean? = null

    @SerializedName("onlineCourseList")
    var subscribeOnlineCourseList: List<OnlineCourse>? = null

    /**
     * The setter is private, so outside this class only reflection-based parsing, such as Gson's,
     * can fill this list.
     */
    var middleAdList: List<MiddleAdBean?>? = null
        private set

    class OrderCountBean(var action: Int, var title: String, var label: String?) {
        var iconRes = 0

        var unPayCount = 0
        var waitDeliveryCount = 0
        var unDeliveryCount = 0
        var finishCount = 0
        var cancelCount = 0

        /**
         * Delegates with a null label, then sets iconRes once the primary constructor has run.
         */
        constructor(action: Int, iconRes: Int, title: String) : this(
            action,
            title,
            null
        ) {
            this.iconRes = iconRes
        }


    }

    /**
     * Groups thousands, keeps up to two decimals and treats null as 0. For example, 1234567.891
     * gives 1,234,567.89 and 12.50 gives 12.5, using the default locale's separators.
     */
    val balanceDesc: String
        get() = DecimalFormat("###,###.##").format(balanceOfLastSemester ?: 0)

    var balanceOfLastSemester: Number? = null


    /**
     * 总支出
     */
    @SerializedName("orderSize")
    var totalSpare: String? = null

    /**
     * 总收入
     */
    @SerializedName("income")
    var totalIncome: String? = null

    @SerializedName("courseOrderCount")
    var courseOrderCount = 0

    @SerializedName("goodsOrderCount")
    var goodsOrderCount = 0

    @SerializedName("schoolDealOrderCount")
    var mealOrderCount = 0

    @SerializedName("schoolOrderCount")
    var schoolOrderCount = 0

}
