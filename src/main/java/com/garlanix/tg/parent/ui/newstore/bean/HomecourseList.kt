/*
 * Describes one course timetable entry for a child: course, school and timetable ids and titles,
 * display text and int on/off flags, with non-null fields defaulting to 0 or an empty string.
 */
package com.garlanix.tg.parent.ui.newstore.bean

import java.io.Serializable

class HomecourseList : Serializable {
    var courseId = 0 //课程编号
    var desc = "" //已选：日常训练营/月\n || 升班期限：-------年/月/日至年/月/日

    /**
     * Nullable like timetableToQualityId, unlike the other ids, so an absent value stays distinct
     * from 0.
     */
    var finalEvaluationReportId // 期末报告
            : Int? = null
    var timetableToQualityId // 上期课程调课编号
            : Int? = null
    var childName = "" // 孩子姓名

    //课表详情配置  1开启0关闭  lockStatus为1时，课表详情默认查看范围为已上线课程，descStatus为1则课表详情按钮打开，可以设置进入学习包查看范围
    var descStatus = 0

    //可查看课表课程是否锁定（课程已预约锁定/调课已申请锁定）  1开启0关闭
    var lockStatus = 0
    var schoolId = 0
    var schoolName = ""

    //商品维度课表 编号
    var courseQualityProductTimetableId = 0
    var courseQualityProductTimetableTitle = ""

    //课程编号
    var courseQualityProductId = 0
    var qualityTimetableCoverUrl = ""
    var courseQualityProductTitle = ""

    //1 开启上课 0 关闭上课
    var courseTimetableStatus = 0

    //商品编号
    var courseTimetableId = 0
    var schoolStudentId = 0
}
