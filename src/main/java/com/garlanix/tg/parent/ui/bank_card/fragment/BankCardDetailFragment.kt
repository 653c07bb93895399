/*
 * Shows one bank card taken from the hosting activity and lets the user open its quota screen or
 * unbind it. initEventAndData binds the views and fills them at once from the activity's card,
 * then asks the presenter for details. Results come back through the contract callbacks:
 * onLoadBankCard redraws the card, and unBindSucceed closes the host activity.
 */
package com.garlanix.tg.parent.ui.bank_card.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.garlanix.tg.im.loader.ImageLoader2
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.MVPFragment
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog
import com.garlanix.tg.parent.ui.bank_card.BankCardDetail
import com.garlanix.tg.parent.ui.bank_card.BankCardQuotaActivity
import com.garlanix.tg.parent.ui.bank_card.contract.BankCardDetailContract
import com.garlanix.tg.parent.ui.bank_card.model.BankCard
import com.garlanix.tg.parent.ui.bank_card.presenter.BankCardDetailPresenter

class BankCardDetailFragment : MVPFragment<BankCardDetailPresenter> (), BankCardDetailContract.View {

    lateinit var toolbar: Toolbar
    lateinit var btnQuery: View
    lateinit var btnUnBind: View
    lateinit var ivCardBG: ImageView
    lateinit var ivCardLogo: ImageView
    lateinit var tvCardName: TextView
    lateinit var tvCardType: TextView
    lateinit var tvCardNumb: TextView

    // The card is supplied by the hosting activity, if it provides one
    private val bankCard: BankCard?
        get() {
            // Read again on every access rather than cached, so it always reflects the activity's
            // current card; requireActivity throws if the fragment is not attached.
            val activity = requireActivity()
            if (activity is BankCardDetail) {
                return activity.bankCard
            }
            return null
        }

    companion object {
        @JvmStatic
        fun newInstance(): BankCardDetailFragment {
            return BankCardDetailFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bank_card_detail
    }

    private fun initView() {
        // Must run after the view exists, since requireView throws otherwise. initEventAndData
        // calls this first so the lateinit fields are set before any listener or onLoadBankCard
        // touches them.
        toolbar = requireView().findViewById(R.id.toolbar)!!
        btnQuery = requireView().findViewById(R.id.btn_query)!!
        btnUnBind = requireView().findViewById(R.id.btn_unbind)!!

        ivCardBG = requireView().findViewById(R.id.iv_card_bg)!!
        ivCardLogo = requireView().findViewById(R.id.iv_card_logo)!!
        tvCardName = requireView().findViewById(R.id.tv_card_name)!!
        tvCardType = requireView().findViewById(R.id.tv_card_type)!!
        tvCardNumb = requireView().findViewById(R.id.tv_card_numb)!!

        setToolBar(toolbar, requireContext().getString(R.string.bank_card_detail))
    }

    override fun initEventAndData() {
        initView()
        btnQuery.setOnClickListener {
            // The card itself is handed to the quota activity in its intent.
            startActivity(BankCardQuotaActivity.Instance.getIntent(requireContext(), bankCard!!))
        }
        btnUnBind.setOnClickListener {
            // Unbinding needs confirmation: only the positive button calls the presenter, and the
            // negative button just dismisses the dialog.
            AlertCommonDialog.Builder(requireContext())
                    .setTitle("解绑")
                    .setMessage("是否确定解绑银行卡")
                    .setPositiveButton("解绑") { _, _ ->
                        mPresenter.unBindBankCard(bankCard)
                    }
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
        }
        // Filling the views from the card already held means the screen is not blank while
        // loadBankCardDetail runs; both calls accept a null card.
        onLoadBankCard(bankCard)
        mPresenter.loadBankCardDetail(bankCard)
    }

    override fun initInject() {
        getFragmentComponent().injectBankCardDetailFragment(this)
    }

    override fun onLoadBankCard(bankCard: BankCard?) {
        // A null card leaves every view as it was.
        bankCard ?: return
        ImageLoader2.loadObject(ivCardBG, bankCard.bankBackground)
        ImageLoader2.loadObject(ivCardLogo, bankCard.bankLogo)
        tvCardName.text = bankCard.bankName
        // A bankType of 1 shows the savings-card label; any other value, including 0, shows the
        // credit-card label.
        tvCardType.text = if (bankCard.bankType == 1) "储蓄卡" else "信用卡"
        tvCardNumb.text = bankCard.accountNoLast
    }

    override fun unBindSucceed() {
        // Finishing the host activity closes the detail screen after a successful unbind.
        requireActivity().finish()
    }

    override fun unBindFailure() {

    }

    override fun load() {

    }
}
