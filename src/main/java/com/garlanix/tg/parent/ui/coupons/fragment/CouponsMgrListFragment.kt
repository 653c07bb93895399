/*
 * Lists the user's coupons for one status taken from the arguments, with paging driven through
 * loadNext and onLoadingSucceed. For status "0" the first page comes from getFirstPageData's
 * couponsList, and every other request goes through getCouponList with only the status. Child taps
 * on a row either open AllGoodsCouponActivity or have the adapter redraw that row, and a
 * "refreshCouponMgr" EventBus string scrolls to the top and reloads.
 */
package com.garlanix.tg.parent.ui.coupons.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.BaseBindingLoadMoretFragment
import com.garlanix.tg.parent.common.utils.FragmentArgs
import com.garlanix.tg.parent.databinding.LayoutRefreshLoadingListBinding
import com.garlanix.tg.parent.network.ErrorFactory
import com.garlanix.tg.parent.ui.coupons.activity.AllGoodsCouponActivity
import com.garlanix.tg.parent.ui.coupons.adapter.CouponsItemAdapter
import com.garlanix.tg.parent.ui.coupons.viewmodel.CouponsVM
import com.garlanix.tg.parent.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe

class CouponsMgrListFragment :
    BaseBindingLoadMoretFragment<CouponsVM, LayoutRefreshLoadingListBinding>() {
    override fun getLayoutId(): Int = R.layout.layout_refresh_loading_list
    val mAdapter: CouponsItemAdapter by lazy { CouponsItemAdapter() }
    override fun getAdapter(): BaseQuickAdapter<*, *> = mAdapter

    companion object {
        /**
         * The status stored here is read back under the same "status" key in initEventAndData.
         */
        fun newInstance(status: String): Fragment = CouponsMgrListFragment().apply {
            arguments = Bundle().apply {
                putString("status", status)
            }
        }
    }

    var status: String? = null

    private fun initView() {
        bindingView.recyclerView.layoutManager = layoutManager
        bindingView.recyclerView.adapter = mAdapter
    }

    @Subscribe
    fun eventMessage(bean: String) {
        if (bean == "refreshCouponMgr") {
            mRecyclerView?.scrollToPosition(0)
            onRefresh()
        }
    }

    override fun initEventAndData() {
        super.initEventAndData()
        // The fragment registers here and unregisters in onDestroyView, which keeps the
        // subscription tied to the view's lifetime.
        EventBusUtils.register(this)
        status = FragmentArgs.get(this).getString("status")
        initView()
        bindingView.recyclerView.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val item = mAdapter.getItem(position)
                when (view?.id) {
                    R.id.tv_use_amount ->
                        if (item?.status == "0")
                            if ("0" == item.productType)
                                startActivity(Intent(context, AllGoodsCouponActivity::class.java))
                            else
                                startActivity(AllGoodsCouponActivity.Instance.getIntent(context, item.couponId))
                    // The instructions icon passes the tapped position and its item back to the
                    // adapter.
                    R.id.iv_instructions -> mAdapter.refreshByPosition(position, item)
                }
            }
        })
    }

    /**
     * Loading continues until mHasLoadOnceX becomes true.
     */
    override fun isCanLoadX(): Boolean {
        return !mHasLoadOnceX
    }

    override fun loadNext(mCurrentPage: Int) {
        status?.let {
            // Example: status "0" on page 1 uses getFirstPageData, while status "0" on page 2, or
            // any other status on any page, uses getCouponList.
            if (mCurrentPage == 1 && it == "0") {
                viewModel.getFirstPageData(it).observe(this) {
                    onLoadingSucceed(it.isSuccess, it.result?.couponsList, ErrorFactory.createRequestError(it.e))
                }
            } else {
                // The adapter's status is updated only on this path, so for status "0" it keeps
                // its previous value until a later page loads.
                mAdapter.status = it
                viewModel.getCouponList(it).observe(this) {
                    onLoadingSucceed(it.isSuccess, it.result?.list, ErrorFactory.createRequestError(it.e))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtils.unregister(this)
    }
}
