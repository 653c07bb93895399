package com.garlanix.tg.parent.ui.pay.utils

import java.math.BigDecimal

/**
 * Money sums done in decimal, so 0.3 - 0.1 gives 0.2 and not 0.19999999999999998.
 */
object BigDecimalManager {

    @JvmStatic
    fun subtractionDouble(minuend: Double, subtrahend: Double): Double {
        // toString keeps the short decimal form, so 0.1 stays exactly 0.1 and not the binary value
        // BigDecimal(0.1) would hold.
        return BigDecimal(minuend.toString()).subtract(BigDecimal(subtrahend.toString())).toDouble()
    }
}
