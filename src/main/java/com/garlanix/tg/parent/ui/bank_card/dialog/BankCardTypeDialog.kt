/*
 * Shows a dialog with two card-type buttons; the first opens BankSelectActivity with type 1 and
 * the second with type 2. Each button first dismisses the dialog, then checks the agreement flag
 * in AppSettings. If the flag is unset, it shows a personal-information protection dialog, and
 * only that dialog's confirm callback opens the activity and sets the flag. Otherwise the activity
 * opens at once.
 */
package com.garlanix.tg.parent.ui.bank_card.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.storage.AppSettings
import com.garlanix.tg.parent.ui.bank_card.BankSelectActivity

/**
 * desc   : 选择银行卡类型
 */
class BankCardTypeDialog {

    companion object {

        @JvmStatic
        fun showTypeDialog(ctx: Context): Dialog {
            val view = View.inflate(ctx, R.layout.dialog_bank_card, null)
            // The dialog is created before the listeners are attached so their lambdas can dismiss
            // it.
            val dialog = AlertDialog.Builder(ctx)
                    .setView(view)
                    .create()

            view.findViewById<View>(R.id.btn_cxk)!!.setOnClickListener {
                dialog.dismiss()

                if (!(AppSettings.store.isBankCardAgreementAccepted())) {
                    val msg: String = StringUtils.getString(R.string.persional_info_protect)
                    PersionalInfoProtectDialog(ctx, msg).apply {
                        setIClickConfirmListener {
                            ctx.startActivity(BankSelectActivity.getIntent(ctx, 1))
                            // The flag is written only inside the confirm callback, so the prompt
                            // keeps appearing until a confirm happens.
                            AppSettings.store.setBankCardAgreementAccepted(true)

                        }
                    }.show()
                } else {
                    ctx.startActivity(BankSelectActivity.getIntent(ctx, 1))
                }
            }

            view.findViewById<View>(R.id.btn_xyk)!!.setOnClickListener {
                dialog.dismiss()

                if (!(AppSettings.store.isBankCardAgreementAccepted())) {
                    val msg: String = StringUtils.getString(R.string.persional_info_protect)
                    PersionalInfoProtectDialog(ctx, msg).apply {
                        setIClickConfirmListener {
                            ctx.startActivity(BankSelectActivity.getIntent(ctx, 2))
                            AppSettings.store.setBankCardAgreementAccepted(true)

                        }
                    }.show()
                } else {
                    ctx.startActivity(BankSelectActivity.getIntent(ctx, 2))
                }
            }

            // Shows the dialog here and returns the same instance so the caller can dismiss it
            // later.
            dialog.show()
            return dialog
        }
    }
}
