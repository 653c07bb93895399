/*
 * Collects the details for binding a bank card in a form of eight input rows, checks them through
 * the injected presenter, and asks the presenter to send a verification code or save the card.
 * Each row is a ListTile wired to its views in initView. All rows share one TextWatcher, which
 * re-runs the presenter's silent check on every edit and marks the add button selected when the
 * check passes. The bank and bank type come from the host activity when it is a BankDetail.
 * Presenter callbacks handle the rest: a successful send starts a two-minute countdown on the send
 * button, and a successful bind posts a BindCardEvent on the default EventBus.
 */
package com.garlanix.tg.parent.ui.bank_card.fragment

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import com.garlanix.tg.parent.common.utils.TimeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.MVPFragment
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog
import com.garlanix.tg.parent.common.widget.dialog.ConfirmDialog
import com.garlanix.tg.parent.ui.bank_card.BankDetail
import com.garlanix.tg.parent.ui.bank_card.contract.BankCardAddContract
import com.garlanix.tg.parent.ui.bank_card.model.Bank
import com.garlanix.tg.parent.ui.bank_card.model.CertType
import com.garlanix.tg.parent.ui.bank_card.presenter.BankCardAddPresenter
import com.garlanix.tg.parent.ui.h5.model.BindCardEvent
import com.tencent.qcloud.uikit.common.component.datepicker.builder.TimePickerBuilder
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import java.util.Calendar

class BankCardAddFragment : MVPFragment<BankCardAddPresenter>(), BankCardAddContract.View {

    companion object {
        @JvmStatic
        fun newInstance() = BankCardAddFragment()
    }

    /**
     * Holds the views of one form row; input is lateinit and init always attaches the watcher to
     * it, so every call here passes a non-zero input id.
     */
    class ListTile {
        var lable: TextView? = null
        lateinit var input: EditText
        var action: View? = null
        var listTile: View? = null
        /**
         * Looks up each view only when its id is non-zero, so a row without a label, action or
         * container keeps null there.
         */
        fun init(view: View,
                 @IdRes input: Int = 0,
                 @IdRes action: Int = 0,
                 @IdRes lable: Int = 0,
                 @IdRes listTile: Int = 0,
                 changed: TextWatcher? = null) {

            if (lable != 0 )
                this.lable = view.findViewById(lable)
            if (input != 0 )
                this.input = view.findViewById(input)!!
            if (action != 0 )
                this.action = view.findViewById(action)
            if (listTile != 0 )
                this.listTile = view.findViewById(listTile)

            this.input.addTextChangedListener(changed)
        }
    }

    /**
     * Shared by all eight rows, so an edit in any field re-checks the whole form rather than just
     * that field.
     */
    private val mTextWatcher  = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // isShowToast = false asks for a check with no toast, and the result only sets
            // btnAdd's selected state; a null certBean is sent as an empty id string.
            btnAdd.isSelected = mPresenter.check(getBank(), getBankType(), name.input.text.toString(),
                    certBean?.id?.toString() ?: "", certNumb.input.text.toString(),
                    bankNumb.input.text.toString(), cardValid.input.text.toString(),
                    cvv.input.text.toString(), phone.input.text.toString(), verify.input.text.toString(),
                    isShowToast = false)
        }
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    }


    lateinit var toolbar: Toolbar
    lateinit var btnAdd: TextView
    val name: ListTile = ListTile()
    val cert: ListTile = ListTile()
    val certNumb: ListTile = ListTile()
    val bankNumb: ListTile = ListTile()
    val cardValid: ListTile = ListTile()
    val cvv: ListTile = ListTile()
    val phone: ListTile = ListTile()
    val verify: ListTile = ListTile()

    /**
     * Null when the host activity is not a BankDetail.
     */
    private fun getBank(): Bank? {
        return (requireActivity() as? BankDetail)?.bank
    }

    /**
     * Falls back to type 1 when the host is not a BankDetail or gives no type; type 1 also hides
     * the card validity row in initView.
     */
    private fun getBankType(): Int {
        return (requireActivity() as? BankDetail)?.bankType ?: 1
    }

    /**
     * 证件类型
     */
    var certBean : CertType.Entry? = CertType.SFZ

    override fun getLayoutId(): Int {
        return R.layout.fragment_bank_card_add
    }

    private fun initView() {
        var view = requireView()
        // The toolbar and add button are found before the rows attach mTextWatcher, because the
        // watcher reads btnAdd on the first edit.
        toolbar = view.findViewById(R.id.toolbar)!!
        btnAdd = view.findViewById(R.id.btn_add)!!

        view  = requireView()
        name.init(view, R.id.et_name, changed = mTextWatcher)
        cert.init(view, R.id.et_cert_type, changed = mTextWatcher)
        certNumb.init(view, R.id.et_cert_numb, changed = mTextWatcher)
        bankNumb.init(view, R.id.et_bank_numb, changed = mTextWatcher)
        // Only the validity and CVV rows pass a container id, so only they have a listTile that
        // can be hidden.
        cardValid.init(view, R.id.et_card_valid, 0, 0, R.id.listtile_valid, changed = mTextWatcher)
        cvv.init(view, R.id.et_cvv, R.id.btn_cvv_warn, 0, R.id.listtile_cvv, changed = mTextWatcher)
        phone.init(view, R.id.et_phone, R.id.btn_phone_warn, changed = mTextWatcher)
        verify.init(view, R.id.et_verify, R.id.btn_send, changed = mTextWatcher)
        // With bank type 1 the validity row is hidden, although its value is still read and passed
        // to the presenter.
        if (getBankType() == 1)
            cardValid.listTile?.visibility = View.GONE

        setToolBar(toolbar, requireContext().getString(R.string.bank_card_bind))
    }

    override fun initInject() {
        fragmentComponent.injectBankCardAddFragment(this)
    }

    override fun load() { }

    override fun initEventAndData() {
        initView()

        // The CVV and phone action buttons only open help dialogs with fixed text; they do not
        // change any form value.
        cvv.action?.setOnClickListener {
            AlertCommonDialog.Builder(requireContext())
                    .setTitle("CVV码")
                    .setCustomView(View.inflate(requireContext(), R.layout.dialog_view_bank_card_tips, null))
                    .setPositiveButton("确定") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create().show()
        }

        phone.action?.setOnClickListener {
            ConfirmDialog(requireContext(),
                    "手机号",
                    "银行预留手机号是在银行办卡时填写的手机号，若遗忘、换号可联系银行客服电话处理",
                    "",
                    "确定").show()
        }

        // Saving and sending the code both read every field at click time and pass the same full
        // set of values.
        btnAdd.setOnClickListener {
            mPresenter?.saveBankCard(getBank(), getBankType(), name.input.text.toString(),
                    certBean?.id?.toString() ?: "", certNumb.input.text.toString(),
                    bankNumb.input.text.toString(), cardValid.input.text.toString(),
                    cvv.input.text.toString(), phone.input.text.toString(),
                    verify.input.text.toString())
        }

        verify.action?.setOnClickListener {
            mPresenter?.sendVerifyCode(getBank(), getBankType(), name.input.text.toString(),
                    certBean?.id?.toString() ?: "", certNumb.input.text.toString(),
                    bankNumb.input.text.toString(), cardValid.input.text.toString(),
                    cvv.input.text.toString(), phone.input.text.toString(),
                    verify.input.text.toString())
        }

        // The validity field is filled from a month and year picker. The soft keyboard is hidden
        // first so it does not cover the picker.
        cardValid.input.setOnClickListener {
            if (KeyboardUtils.isSoftInputVisible(mActivity))
                KeyboardUtils.hideSoftInput(mActivity)
            val startCalendar = Calendar.getInstance()
            val endCalendar = Calendar.getInstance()
            // The range runs from now to the first day of the current month twenty years ahead.
            endCalendar.set(startCalendar.get(Calendar.YEAR) + 20, startCalendar.get(Calendar.MONTH), 1)

            // The boolean array turns on only the year and month columns of the picker.
            TimePickerBuilder(context) { date, _ ->
                cardValid.input.setText(
                        TimeUtils.formatYear(
                                date.time).run {
                            // Keeps the year text from its third character on, so a four-character
                            // year becomes two characters; joined with a slash to the month, this
                            // gives the YY/MM form.
                            substring(2)
                        } + "/" + TimeUtils.formatMonth(
                                date.time))

            }.setType(booleanArrayOf(true, true, false, false, false, false))
                    .setTitleText("信用卡有效期")
                    .setRangDate(startCalendar, endCalendar)
                    .build().show()
        }
    }

    /**
     * A failed bind posts nothing; listeners on the default EventBus hear only of successful
     * binds.
     */
    override fun onBindListener(isBind: Boolean) {
        if (isBind)
            EventBus.getDefault().post(BindCardEvent())
    }

    /**
     * A failed send leaves the button clickable and starts no countdown.
     */
    override fun onSendListener(isOk: Boolean) {
        if (isOk) {
            verify.action?.isClickable = false
            // Runs for 120 seconds at one-second ticks, starting only after the button has been
            // made unclickable.
            val timer = VerifyCodeTimer(120 * 1000L, 1000L, verify.action as TextView?)
            timer.start()
        }
    }

    /**
     * Shows the remaining seconds on the send button and re-enables it when done.
     */
    private class VerifyCodeTimer(millisInFuture: Long, countDownInterval: Long, tv: TextView?) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Held weakly so a pending timer does not keep the button alive after the fragment's view
         * is gone.
         */
        private val viewRef = WeakReference<TextView?>(tv)

        /**
         * Restores the send label and makes the button clickable again.
         */
        override fun onFinish() {
            viewRef.get()?.text = "发送验证码"
            viewRef.get()?.isClickable = true
        }

        /**
         * Adds one to the whole seconds left, so the label counts from 120 down to 1: for example,
         * 119,500 ms left gives 119 + 1 = 120.
         */
        override fun onTick(count: Long) {
            // Stops the timer once the button has been collected, since later ticks would have
            // nothing to update.
            if (viewRef.get() == null)
                cancel()
            viewRef.get()?.text = "重新发送(${(count / 1000) + 1})"
        }
    }

}
