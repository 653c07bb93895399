/*
 * Gives a view a new GradientDrawable background with a fill color and rounded corners, and
 * optionally a stroke, converting dp sizes to pixels through SizeUtils. Color has a default but
 * radius does not, so a caller that passes only a radius must use a named argument.
 */
@file:JvmName("ViewBackgroundKt")

package com.garlanix.tg.parent.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.blankj.utilcode.util.SizeUtils

fun View.applyRoundedBackground(color: Int = Color.WHITE, radius: Float) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.setColor(color)
    gradientDrawable.cornerRadius = SizeUtils.dp2px(radius).toFloat()
    background = gradientDrawable
}

fun View.applyStrokedBackground(
        color: Int = Color.WHITE,
        radius: Float,
        strokeWidth: Double,
        strokeColor: Int = Color.WHITE
) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.setColor(color)
    gradientDrawable.cornerRadius = SizeUtils.dp2px(radius).toFloat()
    gradientDrawable.setStroke(SizeUtils.dp2px(strokeWidth.toFloat()),
            strokeColor)
    background = gradientDrawable
}

fun View.applyRoundedBackgroundPx(color: Int = Color.WHITE, radiusPx: Int) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.setColor(color)
    // radiusPx goes through dp2px like the other radii, so its value is treated as dp.
    gradientDrawable.cornerRadius = SizeUtils.dp2px(radiusPx.toFloat()).toFloat()
    background = gradientDrawable
}

/**
 * 设置需要圆角的背景
 * @param color 背景颜色
 * @param cornerRadiusArr 圆角的弧度
 * @param strokeWidth 边框粗细
 * @param strokeColor 边框颜色
 */
fun View.applyCornerRadiiBackground(
        color: Int = Color.WHITE, cornerRadiusArr: FloatArray,
        strokeWidth: Double = 0.0, strokeColor: Int = Color.WHITE
) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.setColor(color)
    // These radii are used as given, in pixels, with no dp conversion; GradientDrawable expects
    // eight values, an x and a y radius for each corner.
    gradientDrawable.cornerRadii = cornerRadiusArr
    // With the default width of 0.0, the stroke is zero pixels wide.
    gradientDrawable.setStroke(SizeUtils.dp2px(strokeWidth.toFloat()),strokeColor)
    background = gradientDrawable
}
