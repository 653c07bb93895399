/*
 * Carries an order's payment channels, amount, expiry and balance-deduction display settings. Its
 * two methods split orderAmount into the part the balance covers and the part left to pay.
 */
package com.garlanix.tg.parent.ui.pay.model

import com.garlanix.tg.parent.ui.pay.utils.BigDecimalManager

import java.io.Serializable

data class PaymentMethodModel(
    val channelList: ArrayList<ChannelModel>,
    val leftSeconds: Int,
    val orderAmount: Double,
    val orderExpireDate: Long,
    val orderNo: String,
    val payType: Int,
    val settleType: String,
    //可抵扣的余额
    val availableBalanceAmount : Double,
    val showContentFlag : String,
    val showPriceFLag : String,
    //余额抵扣的配置
    val balanceDeductionConfigTitle : String,
    val balanceDeductionConfigTotalBalance : String,
    val balanceDeductionConfigContent : String ,
    val balanceDeductionConfigShowPriceFLag : String,
    val showBalanceDeductionFrameFlag : String
    ) : Serializable {
    //计算需要抵扣的金额
    fun deductionAmount() : Double{
        // Taken from payActually rather than directly from the balance, so it equals
        // min(orderAmount, availableBalanceAmount). For example, amount 30 and balance 10 gives 30
        // minus 20 = 10.
        return BigDecimalManager.subtractionDouble(orderAmount,payActually())
    }

    //获取 实际支付金额
    fun payActually() : Double{
        // The balance used is capped at orderAmount. For example, amount 30 and balance 10 gives
        // 20, while balance 50 is capped at 30 and gives 0.
        return BigDecimalManager.subtractionDouble(orderAmount,Math.min(orderAmount, availableBalanceAmount))

    }
}
