/*
 * Holds home header data: the selected child, its school, arrears notices, three advertisement
 * lists and a live-room list, each defaulting to null or false, and Serializable so it can be
 * passed whole.
 */
package com.garlanix.tg.parent.ui.newstore.bean

import com.garlanix.tg.parent.api.home.Advertisement
import com.garlanix.tg.parent.api.home.ChildrenInfo
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel

import java.io.Serializable

class HomeKeHeaderBean : Serializable {
    var childrenInfo: ChildrenInfo? = null // 孩子信息
    var arrearagePaymentNotifyVo: ArrearagePaymentBean? = null  // 欠费信息
    private set
    var schoolId//当前班级 所在的学校id
            : String? = null
    var schoolName//当前班级 所在的学校名称
            : String? = null
    var isHaveChildren = false //是否有孩子

    var homepageBannerList: List<Advertisement>? = null   //banner
    var homepageBar1List: List<Advertisement>? = null   //广告位置1
    var homepageBar2List: List<Advertisement>? = null   //广告位置2

    var bottomPaymentNotify: ArrearagePaymentBean? = null   // 底部欠费信息
    /**
     * Nullable despite the false default, so callers can see three states: true, false and null.
     */
    var schoolRegistrationPlanNew: Boolean? = false //是否显示漫画挂件  false 不显示
    var schoolLiveList: List<SchoolLiveModel>? = null
        private set  // 热门直播间

}
