/*
 * Shows a paged list of reviews, filtered by a product id or an order id taken from the intent.
 * load fetches one page from AppraiseVM and either replaces the list on page 1 or appends to it;
 * pull-to-refresh and a successful delete start again at page 1, while the adapter's load-more
 * asks for the next page.
 */
package com.garlanix.tg.parent.ui.newstore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.activity.BaseBindingAct
import com.garlanix.tg.parent.common.widget.dialog.ConfirmDialog
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.databinding.ActivityAppraiseDetailsBinding
import com.garlanix.tg.parent.ui.home.viewmodel.AppraiseVM
import com.garlanix.tg.parent.ui.newstore.adapter.AppraiseDetailsAdapter
import com.garlanix.tg.parent.ui.newstore.bean.AppraiseData

/**
 * The reviews of one goods (by product id) or of one order (by order id), page by page; the
 * author of a review can delete it from its more button.
 */
class AppraiseDetailsActivity : BaseBindingAct<AppraiseVM, ActivityAppraiseDetailsBinding>() {

    private var productId = ""
    private var orderId = 0
    /**
     * Last page loaded successfully; it keeps its old value when a request fails, so load-more
     * retries the same next page.
     */
    private var page = 1
    private val list = ArrayList<AppraiseData>()
    private val adapter by lazy { AppraiseDetailsAdapter(list) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appraise_details)
        viewModel = ViewModelProvider(this).get(AppraiseVM::class.java)
        // A missing product id becomes an empty id and a missing order id 0; both are sent to
        // getDatas as they are.
        productId = intent.getStringExtra(EXTRA_PRODUCT_ID) ?: ""
        orderId = intent.getIntExtra(EXTRA_ORDER_ID, 0)
        bindingView.titleText.text = "评价"
        bindingView.screenText.visibility = View.GONE
        bindingView.shareImage.visibility = View.GONE
        bindingView.backImage.setOnClickListener { finish() }
        bindingView.refreshLayout.setOnRefreshListener { load(1) }
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = adapter
        adapter.setOnLoadMoreListener({ load(page + 1) }, bindingView.recyclerView)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.mIvMore) confirmDelete(list[position])
        }
        load(1)
    }

    private fun load(page: Int) {
        viewModel.getDatas(page, PAGE_SIZE, productId, orderId).observe(this) { bean ->
            bindingView.refreshLayout.isRefreshing = false
            if (!bean.isSuccess) {
                adapter.loadMoreFail()
                ToastHelper.showShortToast(bean.e?.message)
                return@observe
            }
            // Set from the argument only after a successful answer, so the field never moves ahead
            // of the data actually shown.
            this.page = page
            // Page 1 clears first, so a refresh or a reload after a delete replaces the list
            // instead of adding to it.
            if (page == 1) list.clear()
            val items = bean.result?.list ?: arrayListOf()
            list.addAll(items)
            // The title shows the total only when the answer carries one; otherwise the earlier
            // title stays.
            bean.result?.total?.let { bindingView.titleText.text = "评价($it)" }
            adapter.notifyDataSetChanged()
            // A page shorter than PAGE_SIZE ends load-more: 20 items keep it open and 7 close it;
            // a last page of exactly 20 leaves it open until the next request returns fewer.
            if (items.size < PAGE_SIZE) adapter.loadMoreEnd() else adapter.loadMoreComplete()
        }
    }

    private fun confirmDelete(item: AppraiseData) {
        val dialog = ConfirmDialog(this, "提示", "确定删除这条评价吗？", "取消", "删除")
        dialog.setOnConfirmListener {
            viewModel.deleteAppraise(item.id).observe(this) {
                if (it.isSuccess) {
                    ToastHelper.showShortToast("删除成功")
                    // Reloads from page 1 rather than removing the row, so the list and total come
                    // fresh from the server.
                    load(1)
                } else {
                    ToastHelper.showShortToast(it.e?.message)
                }
            }
        }
        dialog.show()
    }

    companion object {
        private const val EXTRA_PRODUCT_ID = "productId"
        private const val EXTRA_ORDER_ID = "orderId"
        private const val EXTRA_GOODS = "goods"
        private const val PAGE_SIZE = 20

        /** goodsJson is the goods detail as JSON when opened from the goods page, else "". */
        @JvmStatic
        fun getIntent(context: Context, productId: String?, orderId: Int, goodsJson: String?): Intent =
            Intent(context, AppraiseDetailsActivity::class.java)
                .putExtra(EXTRA_PRODUCT_ID, productId)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_GOODS, goodsJson)
    }
}
