/*
 * Lists the user's bank cards in a refreshable vertical list, with a footer button for adding a
 * card. The presenter reloads on every onResume and on each swipe, and drives the view through
 * onClearBankCardList, onLoadBankCardList, onNotifyBankCardList and onRefresh. The adapter holds
 * the same list object as data, so changes appear only after the notify call.
 */
package com.garlanix.tg.parent.ui.bank_card.fragment

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.MVPFragment
import com.garlanix.tg.parent.ui.bank_card.BankCardDetailActivity
import com.garlanix.tg.parent.ui.bank_card.adapter.BankCardAdapter
import com.garlanix.tg.parent.ui.bank_card.contract.BankCardContract
import com.garlanix.tg.parent.ui.bank_card.dialog.BankCardTypeDialog
import com.garlanix.tg.parent.ui.bank_card.model.BankCard
import com.garlanix.tg.parent.ui.bank_card.presenter.BankCardPresenter

class BankCardFragment : MVPFragment<BankCardPresenter>(), BankCardContract.View {

    lateinit var toolbar: Toolbar
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var rvBankCard: RecyclerView
    /**
     * The adapter is built over this exact instance, so it must be changed in place and never
     * reassigned.
     */
    val data: ArrayList<BankCard> = ArrayList()
    val adapter: BankCardAdapter =  BankCardAdapter(data)

    companion object {
        @JvmStatic
        fun newInstance(): BankCardFragment {
            return BankCardFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bank_card
    }

    private fun initView() {
        toolbar = requireView().findViewById(R.id.toolbar)!!
        refreshLayout = requireView().findViewById(R.id.refresh_layout)!!
        rvBankCard = requireView().findViewById(R.id.list_bank_card)!!
        rvBankCard.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvBankCard.adapter = adapter.apply {
            // The footer is added once, here in initView; its add button opens the card-type
            // dialog.
            val footerView = View.inflate(requireContext(), R.layout.item_bank_card_footer, null)
            footerView.findViewById<View>(R.id.btn_add_bank_card)!!.setOnClickListener {
                BankCardTypeDialog.showTypeDialog(requireContext());
            }
            addFooterView(footerView)
            // Opens the detail screen for the tapped card, passing the card object taken from data
            // at that index.
            setOnItemClickListener { _, _, index ->
                startActivity(BankCardDetailActivity.Instance.getIntent(requireContext(), data[index]))
            }
        }
        refreshLayout.setOnRefreshListener {
            // Swipe-to-refresh re-requests the whole list; the spinner is driven separately
            // through onRefresh.
            mPresenter?.getBankCardList()
        }
        setToolBar(toolbar, requireContext().getString(R.string.bank_card))
    }

    override fun initEventAndData() {
        initView()
    }

    override fun initInject() {
        getFragmentComponent().injectBankCardFragment(this)
    }

    override fun load() {

    }

    override fun onClearBankCardList() {
        // Clear, then load, then notify is the order needed: addAll only appends, so skipping the
        // clear would show each card twice after a second load.
        data.clear()
    }

    override fun onLoadBankCardList(data: List<BankCard>) {
        this.data.addAll(data)
    }

    override fun onNotifyBankCardList() {
        // Only this call makes the list show the changes made by the two methods above.
        adapter.notifyDataSetChanged()
    }

    override fun onRefresh(isRefresh: Boolean) {
        refreshLayout.isRefreshing = isRefresh
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the list current when the user comes back from the
        // detail or add screens.
        mPresenter?.getBankCardList()
    }

}
