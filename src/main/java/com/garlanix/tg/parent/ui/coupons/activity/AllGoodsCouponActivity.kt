package com.garlanix.tg.parent.ui.coupons.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.activity.BaseBindingAct
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.databinding.ActivityAllGoodsCouponListBinding
import com.garlanix.tg.parent.ui.coupons.adapter.CouponDetailGoodsAdapter
import com.garlanix.tg.parent.ui.coupons.viewmodel.CouponsVM
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct
import com.garlanix.tg.parent.ui.newstore.bean.ArticleGoodsBean
import com.garlanix.tg.parent.ui.newstore.bean.GoodsBean

/**
 * Goods a coupon can be used on, page by page: every goods for an all-goods coupon (no coupon id),
 * else the goods of the given coupon. Tapping a goods opens its detail page.
 */
class AllGoodsCouponActivity : BaseBindingAct<CouponsVM, ActivityAllGoodsCouponListBinding>() {

    private var couponId: String? = null
    private var page = 1
    private val list = ArrayList<GoodsBean>()
    private val adapter by lazy { CouponDetailGoodsAdapter(list) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_goods_coupon_list)
        viewModel = ViewModelProvider(this).get(CouponsVM::class.java)
        couponId = intent.getStringExtra(EXTRA_COUPON_ID)
        findViewById<TextView>(R.id.txt_toolbar_title)?.text = "可用商品"
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { finish() }
        bindingView.swipeRefreshLayout.setOnRefreshListener { load(1) }
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = adapter
        adapter.setOnLoadMoreListener({ load(page + 1) }, bindingView.recyclerView)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.rootlayout) {
                startActivity(GoodsDetailsAct.getIntent(this, list[position].id.toString()))
            }
        }
        load(1)
    }

    private fun load(page: Int) {
        val id = couponId
        if (id.isNullOrEmpty()) {
            viewModel.getAllCouponsGoodsList(page, PAGE_SIZE).observe(this) { show(page, it) }
        } else {
            viewModel.getCouponsProductList(page, PAGE_SIZE, id).observe(this) { show(page, it) }
        }
    }

    private fun show(page: Int, bean: ComponentResponseBean<out ArticleGoodsBean?>) {
        bindingView.swipeRefreshLayout.isRefreshing = false
        if (!bean.isSuccess) {
            adapter.loadMoreFail()
            ToastHelper.showShortToast(bean.e?.message)
            return
        }
        this.page = page
        if (page == 1) list.clear()
        val items = bean.result?.list ?: arrayListOf()
        list.addAll(items)
        adapter.notifyDataSetChanged()
        if (items.size < PAGE_SIZE) adapter.loadMoreEnd() else adapter.loadMoreComplete()
    }

    companion object Instance {
        private const val EXTRA_COUPON_ID = "couponId"
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun getIntent(context: Context?, couponId: String?): Intent =
            Intent(context, AllGoodsCouponActivity::class.java).putExtra(EXTRA_COUPON_ID, couponId)
    }
}
