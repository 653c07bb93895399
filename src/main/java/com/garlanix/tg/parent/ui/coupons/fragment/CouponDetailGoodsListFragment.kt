/*
 * Shows one coupon's detail header and a paged list of the goods it applies to. initEventAndData
 * reads couponId and userCouponId from the arguments, fetches the header through
 * CouponsVM.getCouponDetail and makes taps on goods rows open GoodsDetailsAct. Each page comes
 * from loadNext, which calls getCouponsProductList with couponId and passes the result to
 * onLoadingSucceed. Once mHasLoadOnceX is set, isCanLoadX returns false, and a
 * "refreshGoodsCoupon" string posted on EventBus scrolls to the top and reloads.
 */
package com.garlanix.tg.parent.ui.coupons.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.BaseBindingLoadMoreByPageSizeFragment
import com.garlanix.tg.parent.common.utils.FragmentArgs
import com.garlanix.tg.parent.databinding.FragmentCouponDetailGoodsListBinding
import com.garlanix.tg.parent.network.ErrorFactory
import com.garlanix.tg.parent.ui.coupons.adapter.CouponDetailGoodsAdapter
import com.garlanix.tg.parent.ui.coupons.viewmodel.CouponsVM
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct
import com.garlanix.tg.parent.ui.newstore.utils.DateUtils
import com.garlanix.tg.parent.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import java.util.Date

class CouponDetailGoodsListFragment :
    BaseBindingLoadMoreByPageSizeFragment<CouponsVM, FragmentCouponDetailGoodsListBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_coupon_detail_goods_list
    val mAdapter by lazy { CouponDetailGoodsAdapter() }
    override fun getAdapter(): BaseQuickAdapter<*, *> = mAdapter
    var couponId: String? = null
    var userCouponId: String? = null

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): Fragment = CouponDetailGoodsListFragment().apply {
            arguments = bundle
        }
    }

    private fun initView() {
        bindingView.recyclerView.layoutManager = layoutManager
        bindingView.recyclerView.adapter = mAdapter
    }

    @Subscribe
    fun eventMessage(bean: String) {
        // Any other String posted on the bus is ignored by this subscriber.
        if (bean == "refreshGoodsCoupon") {
            mRecyclerView?.scrollToPosition(0)
            onRefresh()
        }
    }

    override fun initEventAndData() {
        super.initEventAndData()
        // This registration is paired with the unregister in onDestroyView, so bus events stop
        // reaching the fragment once its view is gone.
        EventBusUtils.register(this)
        couponId = FragmentArgs.get(this).getString("couponId")
        userCouponId = FragmentArgs.get(this).getString("userCouponId")
        initView()
        val mToolBar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setToolBar(mToolBar, "优惠券详情")
        // The header loads only when userCouponId is present, while the goods list depends on
        // couponId, so either can load without the other.
        userCouponId?.let {
            viewModel.getCouponDetail(it).observe(this) {
                if (it.isSuccess) {
                    // Validity times are epoch-millisecond strings turned into Dates and joined
                    // with a dash, e.g. starting at 09:00 on March 1 and ending at 18:00 on March
                    // 31 gives "03-01 09:00-03-31 18:00"; a non-numeric value throws from toLong.
                    val useTime = DateUtils.dateToString(it.result?.validityStartTime?.let { Date(it.toLong()) }, "MM-dd HH:mm") + "-" +
                            DateUtils.dateToString(it.result?.validityEndTime?.let { Date(it.toLong()) }, "MM-dd HH:mm")
                    bindingView.tvUseTime.text = useTime
                    bindingView.tvTitle.text = it.result?.title
                    bindingView.tvDesc.text = it.result?.discountFormulaStr
                }
            }
        }

        bindingView.recyclerView?.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val item = mAdapter.getItem(position)
                startActivity(GoodsDetailsAct.getIntent(activity, item?.id.toString()))
            }
        })
    }

    override fun isCanLoadX(): Boolean {
        return !mHasLoadOnceX
    }

    override fun loadNext(mCurrentPage: Int) {
        // With no couponId no request is made, so onLoadingSucceed is not called for that page.
        couponId?.let {
            viewModel.getCouponsProductList(mCurrentPage, currentPageSize, it).observe(this) {
                // Stop paging once the response reports the page currently shown
                if (currentPage == it.result?.page) {
                    mHasLoadOnceX = true
                }
                onLoadingSucceed(it.isSuccess, it.result?.list, ErrorFactory.createRequestError(it.e))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtils.unregister(this)
    }
}
