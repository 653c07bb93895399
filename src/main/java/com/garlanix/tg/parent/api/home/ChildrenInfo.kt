/*
 * Holds one child's school, class and grade details, plus an avatar URL whose getter never yields
 * null.
 */
package com.garlanix.tg.parent.api.home

class ChildrenInfo {

    var id: Int = 0
    var schoolName: String? = null       //学校名称
    var name: String? = null             //学生姓名
    private var headUrl: String? = null
    var className: String? = null        //班级名称
    var grade: String? = null            //年级
    var schoolId: Int = 0     //学校的id

    /**
     * A null head URL is replaced by an empty string and stored back before returning.
     */
    fun getHeadUrl(): String? {
        if (headUrl == null || headUrl == "") {
            headUrl = ""
        }
        return headUrl
    }

    fun setHeadUrl(headUrl: String?) {
        this.headUrl = headUrl
    }
}
