/*
 * Runs one order's payment. onCreate reads the order id, amount and pay type from the intent and
 * loads the channel list through PayMoneyVM. A tap on a row or a bank card records mSelectChannel
 * and mSelectCard. pay asks the view model for pay parameters and keeps the returned pay order id
 * in mPayOrderId. It then opens the SMS dialog for the union bank channel, or hands the parameters
 * to a PayContext holding the channel's strategy. Every success path ends in checkPayStatus, which
 * reads mPayOrderId, so pay must have succeeded first.
 */
package com.garlanix.tg.parent.ui.pay

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.activity.BaseActivity
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.databinding.DialogPayVerifyBinding
import com.garlanix.tg.parent.ui.course.bean.OrderPayStatus
import com.garlanix.tg.parent.ui.pay.adapter.PayMethodAdapter
import com.garlanix.tg.parent.ui.pay.model.BankAccountModel
import com.garlanix.tg.parent.ui.pay.model.ChannelModel
import com.garlanix.tg.parent.ui.pay.model.PaymentMethodModel
import com.garlanix.tg.parent.ui.pay.stratege.AbcAppStratege
import com.garlanix.tg.parent.ui.pay.stratege.AliH5Stratege
import com.garlanix.tg.parent.ui.pay.stratege.AliMiniProgramStratege
import com.garlanix.tg.parent.ui.pay.stratege.AliStratege
import com.garlanix.tg.parent.ui.pay.stratege.JtgMiniProgramStratege
import com.garlanix.tg.parent.ui.pay.stratege.MinShengBankStratege
import com.garlanix.tg.parent.ui.pay.stratege.PayContext
import com.garlanix.tg.parent.ui.pay.stratege.WxMiniProgramStratege
import com.garlanix.tg.parent.ui.pay.stratege.WxStratege
import com.garlanix.tg.parent.ui.pay.viewmodel.PayMoneyVM
import com.renlatro.JPay

/**
 * The cashier: lists the order's pay channels (with the bank cards of bank channels), asks the
 * server for the pay parameters of the chosen channel and runs that channel's strategy. A channel
 * reporting success is never taken at its word: the pay order's status is asked of the server, and
 * only a paid status opens the pay-result page and returns PAY_SUCCESS under request 0x1221.
 */
class PayMoneyNewActivity : BaseActivity() {

    /**
     * Created in onCreate through ViewModelProvider, so it is scoped to this activity.
     */
    lateinit var viewModel: PayMoneyVM

    private var mOrderId = ""
    private var mAmount = ""
    private var mPayType = 0
    private var mIsFlutter = false
    /**
     * The channel list response. Its deductionAmount goes into every pay-params request, and a
     * null value sends a null deduction.
     */
    private var mPaymentMethod: PaymentMethodModel? = null
    /**
     * The adapter holds this same list, so flags changed here show after a notify call.
     */
    private val mChannels = ArrayList<ChannelModel>()
    private lateinit var mAdapter: PayMethodAdapter
    private lateinit var mTvAmount: TextView
    private var mSelectChannel: ChannelModel? = null
    private var mSelectCard: BankAccountModel? = null
    private var mPayContext: PayContext? = null
    /**
     * Set from the pay-params response. While it is null, onNewIntent skips the status check.
     */
    private var mPayOrderId: String? = null

    companion object {
        /**
         * JvmOverloads lets Java callers omit semesterCode and typeId, which then default to 0.
         */
        @JvmStatic
        @JvmOverloads
        fun getIntent(context: Context, orderId: String, amount: String, payType: Int, semesterCode: Int = 0, typeId: Int = 0): Intent {
            val intent = Intent(context, PayMoneyNewActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("paymentAmount", amount)
            intent.putExtra("payType", payType)
            intent.putExtra("semesterCode", semesterCode)
            intent.putExtra("typeId", typeId)
            return intent
        }

        @JvmStatic
        fun startActivity(activity: Activity, orderId: String, amount: String, payType: Int, isFlutter: Boolean, semesterCode: Int, typeId: Int) {
            val intent = getIntent(activity, orderId, amount, payType, semesterCode, typeId)
            intent.putExtra("isFlutter", isFlutter)
            // Started for a result, so the caller receives PAY_SUCCESS from checkPayStatus under
            // PayMoneyActivity's request code.
            activity.startActivityForResult(intent, PayMoneyActivity.REQUEST_ACTION_PAY)
        }
    }

    override fun getLayout(): Int = R.layout.activity_pay_money_new

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(PayMoneyVM::class.java)
        // Missing extras become an empty string or 0, so the screen still builds but requests use
        // an empty order id.
        mOrderId = intent.getStringExtra("orderId") ?: ""
        mAmount = intent.getStringExtra("paymentAmount") ?: ""
        mPayType = intent.getIntExtra("payType", 0)
        mIsFlutter = intent.getBooleanExtra("isFlutter", false)
        setToolBar(findViewById<Toolbar>(R.id.toolbar)!!, "收银台")
        mTvAmount = findViewById(R.id.tv_amount)!!
        // Shows the passed amount until the channel list supplies the actual payable sum.
        mTvAmount.text = "¥$mAmount"
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = PayMethodAdapter(mChannels)
        recyclerView.adapter = mAdapter
        // Plain channels are picked by their row, bank channels by one of their cards.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            selectChannel(mChannels[position], null)
        }
        // pos indexes a card within bean's bankAccountList, not the row. selectChannel does not
        // set that card's flag itself.
        mAdapter.setSelectListener { pos, bean ->
            selectChannel(bean, bean.bankAccountList[pos])
        }
        findViewById<View>(R.id.btn_pay)!!.setOnClickListener { pay() }
        loadChannels()
    }

    private fun loadChannels() {
        viewModel.getChannelList(mOrderId, mPayType.toString()).observe(this) {
            val model = it.result
            if (it.isSuccess && model != null) {
                mPaymentMethod = model
                // settleType is kept in a static of PayMethodAdapter, so every instance shares it
                // until the next load.
                PayMethodAdapter.settleType = model.settleType
                mAdapter.updateData(mChannels, model)
                // Backgrounds follow position to give rounded ends. A single channel is ONLY_ONE.
                // With three channels, index 0 is TOP, 1 is CENTER and 2 is BOTTOM.
                mChannels.forEachIndexed { i, channel ->
                    channel.bg_type = when {
                        mChannels.size == 1 -> ChannelModel.BG_TYPE_ONLY_ONE
                        i == 0 -> ChannelModel.BG_TYPE_TOP
                        i == mChannels.size - 1 -> ChannelModel.BG_TYPE_BOTTOM
                        else -> ChannelModel.BG_TYPE_CENTER
                    }
                }
                // Replaces the intent's amount with the model's payable figure.
                mTvAmount.text = "¥${model.payActually()}"
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun selectChannel(channel: ChannelModel, card: BankAccountModel?) {
        // Every row's check is cleared first. With a card chosen, the channel row stays unchecked
        // and the cards keep their flags. A row pick instead clears all cards and checks only that
        // row.
        mChannels.forEach { it.isSelect = false }
        if (card == null) {
            mChannels.forEach { c -> c.bankAccountList?.forEach { it.isSelect = false } }
            channel.isSelect = true
        }
        mSelectChannel = channel
        // A row tap passes null here, which drops any earlier card.
        mSelectCard = card
        mAdapter.notifyDataSetChanged()
    }

    private fun pay() {
        val channel = mSelectChannel
        if (channel == null) {
            ToastUtils.showShort("请选择支付方式")
            return
        }
        viewModel.getPayParams(mOrderId, mPayType, mPaymentMethod?.deductionAmount(), mSelectCard, channel, 0)
            .observe(this) {
                val result = it.result
                if (!it.isSuccess || result == null) {
                    // Uses the exception's message first, then the response's message, then a
                    // fixed text.
                    ToastUtils.showShort(it.e?.message ?: it.message ?: "获取支付信息失败")
                    return@observe
                }
                // Numbers in the parsed map are doubles: 12.0 is pay order "12".
                val payOrderId = result["payOrderId"]
                mPayOrderId = if (payOrderId is Number) payOrderId.toLong().toString() else StringUtils.objToString(payOrderId)
                // The union bank channel finishes with an SMS code instead of a strategy.
                if (channel.type == PayMethodAdapter.TYPE_HJ_BANK) {
                    showVerifyDialog()
                } else {
                    startStratege(channel.type, result)
                }
            }
    }

    private fun startStratege(type: Int, result: Map<*, *>) {
        // Each channel type maps to one strategy object. Unknown types get a toast and no payment.
        val stratege = when (type) {
            PayMethodAdapter.TYPE_WX -> WxStratege
            PayMethodAdapter.TYPE_ALI -> AliStratege
            PayMethodAdapter.TYPE_HJ_MINIPROGRAM -> WxMiniProgramStratege
            PayMethodAdapter.TYPE_HJ_ALI_H5 -> AliH5Stratege
            PayMethodAdapter.TYPE_JTG_MINIPROGRAM -> JtgMiniProgramStratege
            PayMethodAdapter.TYPE_ABC -> AbcAppStratege
            PayMethodAdapter.TYPE_Quick_PAY -> MinShengBankStratege
            PayMethodAdapter.TYPE_APPLET_ALIPAY -> AliMiniProgramStratege
            else -> null
        }
        if (stratege == null) {
            ToastUtils.showShort("暂不支持该支付方式")
            return
        }
        // The previous context is released before a new one is made, so at most one is held.
        mPayContext?.release()
        mPayContext = PayContext(stratege)
        mPayContext?.startPay(this, result, object : JPay.JPayListener {
            override fun onPaySuccess() {
                // A channel's own success only triggers the server check.
                checkPayStatus()
            }

            override fun onPayError(error_code: Int, message: String?) {
                ToastUtils.showShort(if (message.isNullOrEmpty()) "支付失败" else message)
            }

            override fun onPayCancel() {
                ToastUtils.showShort("已取消支付")
            }
        })
    }

    /**
     * Union-pay bank card: the server has sent an SMS code; the order is paid once the code checks.
     */
    private fun showVerifyDialog() {
        val binding = DialogPayVerifyBinding.fromInflater(LayoutInflater.from(this))
        val dialog = Dialog(this)
        dialog.setContentView(binding.root)
        binding.tvTips.text = "验证码已发送至银行预留手机号"
        binding.btnSend.setOnClickListener {
            // A pay order id that is missing or not a whole number is sent as 0. For example, "12"
            // sends 12 and "abc" sends 0.
            viewModel.unionPayCheckCode(dialog, binding.etVerify.text.toString().trim(), mPayOrderId?.toIntOrNull() ?: 0)
                .observe(this) { paid -> if (paid) checkPayStatus() }
        }
        dialog.show()
    }

    /**
     * Asks the server whether the pay order is paid: only then is the payment taken as done.
     */
    private fun checkPayStatus() {
        viewModel.getPayStatus(mPayOrderId).observe(this) {
            val status: OrderPayStatus? = it.result
            // Status 1 counts as paid. Any other status, or a failed request, leaves the user on
            // this screen with a toast.
            if (it.isSuccess && status != null && status.payStatus == 1) {
                mPayContext?.release()
                startActivity(PayResultActivity.getIntent(this, status))
                // Set before finish, so the caller sees PAY_SUCCESS on return.
                setResult(PayMoneyActivity.PAY_SUCCESS)
                finish()
            } else {
                ToastUtils.showShort("订单尚未支付")
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The bank app returns here after its payment.
        if (mPayOrderId != null) {
            checkPayStatus()
        }
    }

    override fun onDestroy() {
        // Runs even when no payment was made, as long as a strategy was started.
        mPayContext?.release()
        super.onDestroy()
    }
}
