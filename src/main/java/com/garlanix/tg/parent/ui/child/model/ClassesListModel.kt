/*
 * Holds class-name lists in the numbered fields `2` through `17`, and returns them either for one
 * grade or all together. The single-grade lookup checks its argument against GradeType codes in a
 * fixed chain. GradeType.ONE is paired with `2`, and so on up to GRDE16 with `17`. Both methods
 * build a new ArrayList and copy in only the lists that are not empty, so callers never get a
 * field's own list.
 */
package com.garlanix.tg.parent.ui.child.model

import com.garlanix.tg.parent.common.utils.ListUtils
import com.garlanix.tg.parent.enums.GradeType

import java.io.Serializable
import java.util.ArrayList

/**
 * There are sixteen fields. Each field's number is one higher than the GradeType constant it is
 * paired with in getClassesList(grade); for example, SEVEN reads `8` and GRDE8 reads `9`.
 */
data class ClassesListModel(
    val `2`: List<String>, //一年级班级（班级有哪些：甲乙丙丁）
    val `3`: List<String>,//二年级班级
    val `4`: List<String>,//三年级班级
    val `5`: List<String>,//四年级班级
    val `6`: List<String>,//五年级班级
    val `7`: List<String>,//六年级班级
    val `8`: List<String>,//七年级班级
    val `9`: List<String>,//八年级班级
    val `10`: List<String>,//九年级班级
    val `11`: List<String>,//高一年级班级（班级有哪些：甲乙丙丁）
    val `12`: List<String>,//高二年级班级
    val `13`: List<String>,//高三年级班级
    val `14`: List<String>,
    val `15`: List<String>,
    val `16`: List<String>,
    val `17`: List<String>,
) : Serializable {
    /**
     * 根据年级获取班级列表
     */
    fun getClassesList(grade: Int): List<String> {
        // Each call makes a new list, so changes made by a caller never reach the model's own
        // lists.
        val list = ArrayList<String>()
        // The branches are tested in order, and only the first equal GradeType code is used. A
        // grade that matches none of them leaves the list empty.
        if (grade == GradeType.ONE.code) {
            //一年级
            if (ListUtils.isNotEmpty(`2`)) list.addAll(`2`)
        } else if (grade == GradeType.TWO.code) {
            //二年级
            if (ListUtils.isNotEmpty(`3`)) list.addAll(`3`)
        } else if (grade == GradeType.THREE.code) {
            //三年级
            if (ListUtils.isNotEmpty(`4`)) list.addAll(`4`)
        } else if (grade == GradeType.FOUR.code) {
            //四年级
            if (ListUtils.isNotEmpty(`5`)) list.addAll(`5`)
        } else if (grade == GradeType.FIVE.code) {
            //五年级
            if (ListUtils.isNotEmpty(`6`)) list.addAll(`6`)
        } else if (grade == GradeType.SIX.code) {
            //六年级
            if (ListUtils.isNotEmpty(`7`)) list.addAll(`7`)
        } else if (grade == GradeType.SEVEN.code) {
            //七年级
            if (ListUtils.isNotEmpty(`8`)) list.addAll(`8`)
        } else if (grade == GradeType.GRDE8.code) {
            //八年级
            if (ListUtils.isNotEmpty(`9`)) list.addAll(`9`)
        } else if (grade == GradeType.GRDE9.code) {
            //九年级
            if (ListUtils.isNotEmpty(`10`)) list.addAll(`10`)
        } else if (grade == GradeType.GRDE10.code) {
            //高一
            if (ListUtils.isNotEmpty(`11`)) list.addAll(`11`)
        } else if (grade == GradeType.GRDE11.code) {
            //高二
            if (ListUtils.isNotEmpty(`12`)) list.addAll(`12`)
        } else if (grade == GradeType.GRDE12.code) {
            //高三
            if (ListUtils.isNotEmpty(`13`)) list.addAll(`13`)
        } else if (grade == GradeType.GRDE13.code) {
            // GRDE13 to GRDE16 keep the same one-higher pairing, so GRDE13 reads `14`.
            if (ListUtils.isNotEmpty(`14`)) list.addAll(`14`)
        } else if (grade == GradeType.GRDE14.code) {
            if (ListUtils.isNotEmpty(`15`)) list.addAll(`15`)
        } else if (grade == GradeType.GRDE15.code) {
            if (ListUtils.isNotEmpty(`16`)) list.addAll(`16`)
        } else if (grade == GradeType.GRDE16.code) {
            if (ListUtils.isNotEmpty(`17`)) list.addAll(`17`)
        }
        // Returns an empty list, not null, when the grade is unknown or its field is empty.
        return list
    }

    /**
     * 获取所有班级数据，不分年级
     */
    fun getClassesList():List<String>{
        // Joins every grade in field order from `2` to `17` and does not remove repeats, so a name
        // found in several grades appears several times. For example, `2`=[A,B] and `3`=[C] give
        // [A,B,C], followed by the later grades.
        val list=ArrayList<String>()
        if (ListUtils.isNotEmpty(`2`)) list.addAll(`2`)
        if (ListUtils.isNotEmpty(`3`)) list.addAll(`3`)
        if (ListUtils.isNotEmpty(`4`)) list.addAll(`4`)
        if (ListUtils.isNotEmpty(`5`)) list.addAll(`5`)
        if (ListUtils.isNotEmpty(`6`)) list.addAll(`6`)
        if (ListUtils.isNotEmpty(`7`)) list.addAll(`7`)
        if (ListUtils.isNotEmpty(`8`)) list.addAll(`8`)
        if (ListUtils.isNotEmpty(`9`)) list.addAll(`9`)
        if (ListUtils.isNotEmpty(`10`)) list.addAll(`10`)
        if (ListUtils.isNotEmpty(`11`)) list.addAll(`11`)
        if (ListUtils.isNotEmpty(`12`)) list.addAll(`12`)
        if (ListUtils.isNotEmpty(`13`)) list.addAll(`13`)
        if (ListUtils.isNotEmpty(`14`)) list.addAll(`14`)
        if (ListUtils.isNotEmpty(`15`)) list.addAll(`15`)
        if (ListUtils.isNotEmpty(`16`)) list.addAll(`16`)
        if (ListUtils.isNotEmpty(`17`)) list.addAll(`17`)
        return list

    }
}
