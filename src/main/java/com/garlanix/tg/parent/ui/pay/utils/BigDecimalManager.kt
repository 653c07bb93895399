/*
 * Decimal arithmetic on prices. Doubles and strings go into BigDecimal, are worked on there, and
 * come back out as double.
 */
package com.garlanix.tg.parent.ui.pay.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Money sums done in decimal, so 0.3 - 0.1 gives 0.2 and not 0.19999999999999998.
 */
object BigDecimalManager {

    @JvmStatic
    fun subtractionDouble(minuend: Double, subtrahend: Double): Double {
        // Going through toString keeps the double's shortest decimal form. For example, 0.3
        // becomes exactly 0.3 and not its binary approximation before the subtraction.
        return BigDecimal(minuend.toString()).subtract(BigDecimal(subtrahend.toString())).toDouble()
    }

    /**
     * Price over original price on a scale of ten, cut to one decimal: 29 of 100 gives 2.9, 68 of
     * 80 gives 8.5. A zero original price gives 0.
     */
    @JvmStatic
    fun discount(price: String, originalPrice: String): Double {
        val original = BigDecimal(originalPrice)
        if (original.signum() == 0) return 0.0
        return BigDecimal(price).multiply(BigDecimal(100)).divide(original, 0, RoundingMode.FLOOR).toDouble() / 10
    }
}
