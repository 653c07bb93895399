/*
 * Shows a bank list for the user to pick from, then opens the card-add screen for the chosen bank.
 * Each resume asks the presenter for banks of the host activity's bank type. The presenter answers
 * through the View callbacks: clear, load and notify. These change the shared data list that the
 * adapter wraps. The lateinit views are usable only after initView has run.
 */
package com.garlanix.tg.parent.ui.bank_card.fragment

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.MVPFragment
import com.garlanix.tg.parent.ui.bank_card.BankCardAddActivity
import com.garlanix.tg.parent.ui.bank_card.BankDetail
import com.garlanix.tg.parent.ui.bank_card.adapter.BankSelectAdapter
import com.garlanix.tg.parent.ui.bank_card.contract.BankSelectContract
import com.garlanix.tg.parent.ui.bank_card.model.Bank
import com.garlanix.tg.parent.ui.bank_card.presenter.BankSelectPresenter

class BankSelectFragment : MVPFragment<BankSelectPresenter>(), BankSelectContract.View {

    companion object {
        @JvmStatic
        fun newInstance(

        ): BankSelectFragment {
            return BankSelectFragment()
        }

    }

    /**
     * This same list instance is given to the adapter, so clearing or adding here changes what the
     * adapter shows after the next notify.
     */
    val data = arrayListOf<Bank>()

    val adapter: BankSelectAdapter = BankSelectAdapter(data)

    lateinit var toolbar: Toolbar
    lateinit var btnNext: TextView
    lateinit var listBank: RecyclerView

    // Bank type supplied by the hosting activity, 1 if it provides none
    private fun getBankType(): Int {
        val activity = requireActivity()
        if (activity is BankDetail) {
            return activity.bankType
        }
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bank_select
    }

    private fun initView() {
        val view = requireView()
        toolbar = view.findViewById(R.id.toolbar)!!
        btnNext = view.findViewById(R.id.btn_next)!!
        listBank = view.findViewById(R.id.list_bank)!!
        listBank.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        listBank.adapter = adapter

        setToolBar(toolbar, requireContext().getString(R.string.bank_card_bind))
    }

    override fun initInject() {
        fragmentComponent.injectBankSelectFragment(this)
    }

    override fun load() {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the add screen reloads the list; if mPresenter
        // is null nothing loads.
        mPresenter?.getBankList(getBankType())
    }

    override fun initEventAndData() {

        initView()
        btnNext.setOnClickListener {
            // The adapter must hold a selected bank when Next is tapped; the `!!` throws
            // otherwise.
            startActivity(BankCardAddActivity.getIntent(requireContext(), getBankType(), adapter.mSelectBank!!))
        }
    }

    override fun onClearBankList() {
        // Only empties the backing list; the screen changes once onNotifyBankList runs.
        data.clear()
    }

    override fun onLoadBankList(data: List<Bank>) {
        this.data.addAll(data)
        // Called after the new items are in the list, so the adapter sees the full list.
        adapter.hasSelectBank()
    }

    override fun onNotifyBankList() {
        adapter.notifyDataSetChanged()
    }
}
