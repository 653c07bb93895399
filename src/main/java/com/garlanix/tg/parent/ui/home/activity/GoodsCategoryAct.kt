/*
 * Loads a category's goods page by page through GoodsCategoryVM and observes each result on this
 * activity. Page 1 clears the shared list, and later pages append to it. The adapter is built
 * once, on the first successful load, because the list style (1 for a two-column grid, otherwise
 * one column) arrives only with the response; later loads just refresh it. The title comes from
 * the launching extra, or from the server setting when that extra is empty.
 */
package com.garlanix.tg.parent.ui.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.activity.BaseBindingAct
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.databinding.ActivityGoodsCategoryBinding
import com.garlanix.tg.parent.ui.home.adapter.CommodityCategoryAdaper
import com.garlanix.tg.parent.ui.home.model.HomeShopBean
import com.garlanix.tg.parent.ui.home.viewmodel.GoodsCategoryVM
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct

/**
 * The goods of one product category of the discover page, page by page; pull to refresh, scroll
 * for more, tap a goods to open it.
 */
class GoodsCategoryAct : BaseBindingAct<GoodsCategoryVM, ActivityGoodsCategoryBinding>() {

    private var categoryId: String? = null
    /**
     * page advances only after a successful load, so a failed load-more asks for the same page
     * again.
     */
    private var page = 1
    private val list = ArrayList<HomeShopBean>()
    private var adapter: CommodityCategoryAdaper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_category)
        viewModel = ViewModelProvider(this).get(GoodsCategoryVM::class.java)
        categoryId = intent.getStringExtra(EXTRA_ID)
        bindingView.titleText.text = intent.getStringExtra(EXTRA_TITLE)
        bindingView.screenText.visibility = View.GONE
        bindingView.backImage.setOnClickListener { finish() }
        bindingView.refreshLayout.setOnRefreshListener { load(1) }
        bindingView.recyclerView.layoutManager = GridLayoutManager(this, 1)
        load(1)
    }

    private fun load(page: Int) {
        // Each call adds a new observer owned by this activity; the refresh spinner stops on every
        // result, success or failure.
        viewModel.getShopDetail(categoryId, page, PAGE_SIZE).observe(this) { bean ->
            bindingView.refreshLayout.isRefreshing = false
            if (!bean.isSuccess) {
                // Before the first success there is no adapter, so a failure shows only the toast.
                adapter?.loadMoreFail()
                ToastHelper.showShortToast(bean.e?.message)
                return@observe
            }
            this.page = page
            val setting = bean.result?.discoverIndexSettingModel
            if (bindingView.titleText.text.isNullOrEmpty()) bindingView.titleText.text = setting?.title
            // Pull-to-refresh calls load(1), which empties the list before adding.
            if (page == 1) list.clear()
            val items = bean.result?.list ?: arrayListOf()
            list.addAll(items)
            showList(setting?.style)
            // A short page ends load-more: 13 items of 20 shows the end, while a full 20 lets the
            // next scroll ask for page + 1.
            if (items.size < PAGE_SIZE) adapter?.loadMoreEnd() else adapter?.loadMoreComplete()
        }
    }

    private fun showList(style: Int?) {
        val current = adapter
        if (current != null) {
            current.notifyDataSetChanged()
            return
        }
        val created = CommodityCategoryAdaper(list, style)
        // The position indexes the same list the adapter shows; the goods id is passed to the
        // details screen as a string.
        created.setOnItemClickListener { _, _, position ->
            startActivity(GoodsDetailsAct.getIntent(this, "" + list[position].id))
        }
        // Load-more asks for the page after the last one that loaded.
        created.setOnLoadMoreListener({ load(page + 1) }, bindingView.recyclerView)
        // This replaces the one-column manager set in onCreate once the style is known.
        bindingView.recyclerView.layoutManager = GridLayoutManager(this, if (style == 1) 2 else 1)
        bindingView.recyclerView.adapter = created
        adapter = created
    }

    companion object {
        private const val EXTRA_ID = "id"
        private const val EXTRA_TITLE = "title"
        private const val PAGE_SIZE = 20

        /** The category given by its id alone (route homeShopDetail). */
        @JvmStatic
        fun getIntent(context: Context?, type: Int): Intent =
            Intent(context, GoodsCategoryAct::class.java).putExtra(EXTRA_ID, type.toString())

        @JvmStatic
        fun startIntent(context: Context, title: String?, id: Int) {
            context.startActivity(getIntent(context, id).putExtra(EXTRA_TITLE, title))
        }
    }
}
