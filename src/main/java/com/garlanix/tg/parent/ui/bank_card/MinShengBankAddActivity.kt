/*
 * Activity for binding a bank card. The user enters a name, picks a certificate type, and enters
 * the certificate number, card number and reserved phone number. The opening bank is filled in
 * either from a Flutter picker page (result code 10001) or from a lookup once the card number has
 * at least four characters. Both routes write the same bankId field. Submitting checks each field,
 * sends the bind request, then opens an SMS-code dialog. A confirmed code posts BindCardEvent and
 * closes the screen.
 */
package com.garlanix.tg.parent.ui.bank_card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.activity.BaseBindingAct
import com.garlanix.tg.parent.common.widget.dialog.ConfirmDialog
import com.garlanix.tg.parent.databinding.ActBindMinshengBinkBinding
import com.garlanix.tg.parent.ui.bank_card.dialog.MinShengBinkDialog
import com.garlanix.tg.parent.ui.bank_card.dialog.MinShengCertTypeDialog
import com.garlanix.tg.parent.ui.community.model.OpenBankModel
import com.garlanix.tg.parent.ui.h5.model.BindCardEvent
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import com.garlanix.tg.parent.ui.pay.viewmodel.PayMoneyVM
import com.m7.imkfsdk.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class MinShengBankAddActivity : BaseBindingAct<PayMoneyVM, ActBindMinshengBinkBinding>() {
    /**
     * Id of the opening bank. It stays empty until the picker or the card-number lookup sets it,
     * and the last one to respond wins. Both bind requests send it as the final argument.
     */
    var bankId: String = ""
    /**
     * Certificate type code sent with the bind request. It keeps this default until the user picks
     * an entry in the certificate-type dialog, which replaces it with that entry's id.
     */
    var cardKind = "ZR01"
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarColor(R.color.update_title_bg).statusBarDarkFont(statusBarDark)
            .navigationBarColor(R.color.white_color).init()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10001 is the request code used when the bank picker is launched from tvOpenBinkName.
        // Other request codes are ignored here.
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                // Expects the picker to return an OpenBankModel under the "key" extra. Its params
                // supply both the shown bank name and bankId.
                val openBankModel: OpenBankModel =
                    data?.getSerializableExtra("key") as OpenBankModel;
                bindingView.tvOpenBinkName.text = openBankModel.params?.name.toString()
                bankId = openBankModel.params?.id.toString()

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_bind_minsheng_bink)
        // viewModel must be assigned before setClickEvent runs, because the listeners created
        // there call into it.
        viewModel = ViewModelProvider(this).get(PayMoneyVM::class.java)
        setClickEvent()
    }


    fun setClickEvent() {
        // The activity serves both as the Context for dialogs and toasts and as the LifecycleOwner
        // for every observe call below.
        var mContext = this
        bindingView.titleBarCommonBack.setOnClickListener {
            mContext.onBackPressed();
        }
        bindingView.llTip.setOnClickListener {
            ConfirmDialog(
                mContext,
                "",
                "银行预留手机号是您在班里银行卡时填写的手机号\n\n没有预留、手机号码遗忘或已停用时，请联系账户开户银行处理",
                "",
                "知道了"
            ).show()
        }

        bindingView.tvCardId.setOnClickListener {
            // The chosen certificate type updates the visible label and cardKind together, so the
            // label and the code that is sent stay matched.
            MinShengCertTypeDialog.showCertTypeDialog(mContext) { certType ->
                bindingView.tvCardId.text = certType.name
                cardKind = certType.id
            }
        }

        bindingView.tvOpenBinkName.setOnClickListener {
            // Opens the Flutter bank page with fixed parameters. Its result comes back through
            // onActivityResult under request code 10001.
            mContext.startActivityForResult(
                JumpUtil.getFlutterIntentWithParam(
                    mContext, "/bankPage", hashMapOf(
                        "walletType" to 4,
                        "supportType" to "",
                        "settleType" to 1
                    )
                ), 10001
            )
        }

        bindingView.etBinkCardId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A lookup runs after every edit once the text has four or more characters. Typing
                // a six-digit number sends three lookups (at lengths 4, 5 and 6). Each one adds
                // its own lifecycle-bound observer.
                if (s != null && s.length >= 4) {
                    viewModel.getOpenBankCardInfo(s.toString()).observe(mContext) { response ->
                        if (response.isSuccess) {
                            if (response.result != null) {
                                bindingView.tvOpenBinkName.text =
                                    (response.result as OpenBankModel.OpenBank?)?.name
                                        .toString()
                                bankId =
                                    (response.result as OpenBankModel.OpenBank?)?.id
                                        .toString()
                            } else {
                                // A successful lookup with no result clears the shown bank name
                                // but leaves bankId as it was.
                                bindingView.tvOpenBinkName.text = ""
                            }

                        }
                    };

                }
            }

        })

        bindingView.btnAdd.isSelected = true;
        bindingView.btnAdd.setOnClickListener {
            // Checks run in screen order. Only the first empty field gets a toast, and nothing is
            // sent until all five are filled.
            if (TextUtils.isEmpty(bindingView.etName.text.toString())) {
                ToastUtils.showLong(mContext, "请输入姓名")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(bindingView.etCardId.text.toString())) {
                ToastUtils.showLong(mContext, "请输入证件号码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(bindingView.etBinkCardId.text.toString())) {
                ToastUtils.showLong(mContext, "请输入银行卡号")
                return@setOnClickListener
            }
            // The opening bank is validated by its displayed name, not by bankId.
            if (TextUtils.isEmpty(bindingView.tvOpenBinkName.text.toString())) {
                ToastUtils.showLong(mContext, "请选择开户行")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(bindingView.etPhone.text.toString())) {
                ToastUtils.showLong(mContext, "请输入银行预留手机号")
                return@setOnClickListener
            }
            showLoadingDialog("正在绑定银行卡,请稍后...")
            // settleType comes from the companion object, not from this instance.
            viewModel.minShengBindBankCard(
                settleType,
                bindingView.etName.text.toString(),
                cardKind,
                bindingView.etCardId.text.toString(),
                bindingView.tvOpenBinkName.text.toString(),
                bindingView.etBinkCardId.text.toString(),
                bindingView.etPhone.text.toString(),
                bankId
            ).observe(mContext) { response ->
                dismissLoadingDialog()
                if (response.isSuccess) {
                    // The id returned by the bind step links the later SMS confirmation to this
                    // bind attempt.
                    val id: Int? = response.result?.id
                    var dialog = MinShengBinkDialog(
                        mContext,
                        bindingView.etPhone.text.toString(),
                        2
                    )
                    // Confirming sends the entered code together with the saved id. On success,
                    // BindCardEvent is broadcast and the activity finishes. On failure, the error
                    // message is toasted using the dialog's context.
                    dialog?.setIClickConfirmListener { sms ->
                        viewModel.minShengBindBankCardSMS(
                            id.toString(), sms
                        ).observe(mContext) { response ->
                            if (response.isSuccess) {
                                EventBus.getDefault().post(BindCardEvent())
                                finish()
                            } else {
                                ToastUtils.showShort(
                                    dialog?.context,
                                    response.e?.message.toString()
                                )
                            }
                        }
                    }
                    // Resend repeats the full bind request using the field values at the moment of
                    // the tap, so any edits made since the first submit are sent. Its response is
                    // observed but not used, and the id given to the SMS step stays the original
                    // one.
                    dialog?.setIClickReSentListener { currentView ->
                        viewModel.minShengBindBankCard(
                            settleType,
                            bindingView.etName.text.toString(),
                            cardKind,
                            bindingView.etCardId.text.toString(),
                            bindingView.tvOpenBinkName.text.toString(),
                            bindingView.etBinkCardId.text.toString(),
                            bindingView.etPhone.text.toString(),
                            bankId
                        ).observe(mContext) { response ->
                        }
                    }
                    dialog?.show()
                } else {
                    // A failed bind shows the error's message and leaves the form as it is, so the
                    // user can edit and submit again.
                    ToastUtils.showShort(mContext, response.e?.message.toString())
                }
            };
        }

    }

    @Deprecated("Deprecated in Java")
    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        // Only delegates to the superclass.
        super.startActivityForResult(intent, requestCode)
    }

    companion object {
        @JvmStatic
        fun getIntent(ctx: Context): Intent {
            return Intent(ctx, MinShengBankAddActivity::class.java)
        }

        /**
         * Shared by all instances because it lives in the companion object. It starts empty, and
         * both bind requests read it at the time they are sent.
         */
        var settleType = ""
    }

}
