/*
 * Reuses the goods category layout with the screen button hidden and fetches a section's articles
 * page by page through KnowledgeVM. Page 1 resets the list and later pages append to it. The
 * adapter is created once, using the style from the first successful response. Unlike
 * GoodsCategoryAct, the title comes only from the launching extra, and the RecyclerView has no
 * layout manager until that first success. Opening an item picks one of three targets from its
 * cover link fields.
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
import com.garlanix.tg.parent.ui.home.adapter.KnowledgeAdapter
import com.garlanix.tg.parent.ui.home.model.KnowledgeBean
import com.garlanix.tg.parent.ui.home.viewmodel.KnowledgeVM
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils

/**
 * The articles of one parenting-knowledge section of the discover page, page by page (the same page
 * frame as GoodsCategoryAct); an article opens its details page, a link opens its target.
 */
class KnowledgeAct : BaseBindingAct<KnowledgeVM, ActivityGoodsCategoryBinding>() {

    private var sectionId: String? = null
    /**
     * Holds the last page that loaded successfully; load-more asks for the one after it.
     */
    private var page = 1
    private val list = ArrayList<KnowledgeBean>()
    private var adapter: KnowledgeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_category)
        viewModel = ViewModelProvider(this).get(KnowledgeVM::class.java)
        sectionId = intent.getStringExtra(EXTRA_ID)
        bindingView.titleText.text = intent.getStringExtra(EXTRA_TITLE)
        bindingView.screenText.visibility = View.GONE
        bindingView.backImage.setOnClickListener { finish() }
        bindingView.refreshLayout.setOnRefreshListener { load(1) }
        load(1)
    }

    private fun load(page: Int) {
        // Each load adds a new observer owned by this activity; the refresh spinner stops on every
        // result, success or failure.
        viewModel.getShopDetail(sectionId, page, PAGE_SIZE).observe(this) { bean ->
            bindingView.refreshLayout.isRefreshing = false
            if (!bean.isSuccess) {
                // No adapter exists before the first success, so early failures only show a toast.
                adapter?.loadMoreFail()
                ToastHelper.showShortToast(bean.e?.message)
                return@observe
            }
            this.page = page
            // Pull-to-refresh calls load(1), which empties the list before the new items go in.
            if (page == 1) list.clear()
            val items = bean.result?.list ?: arrayListOf()
            list.addAll(items)
            showList(bean.result?.discoverIndexSettingModel?.style)
            // With PAGE_SIZE 20, a page of 5 articles ends load-more, while a full page of 20
            // keeps it open.
            if (items.size < PAGE_SIZE) adapter?.loadMoreEnd() else adapter?.loadMoreComplete()
        }
    }

    private fun showList(style: Int?) {
        val current = adapter
        if (current != null) {
            current.notifyDataSetChanged()
            return
        }
        val created = KnowledgeAdapter(list, style)
        // The position indexes the list the adapter was built on, which later loads change in
        // place.
        created.setOnItemClickListener { _, _, position -> open(list[position]) }
        created.setOnLoadMoreListener({ load(page + 1) }, bindingView.recyclerView)
        // Two columns when style is 1, otherwise one; a null style also gives one column.
        bindingView.recyclerView.layoutManager = GridLayoutManager(this, if (style == 1) 2 else 1)
        bindingView.recyclerView.adapter = created
        adapter = created
    }

    private fun open(bean: KnowledgeBean) {
        // With no cover link, the article opens its Flutter details page, with its id passed as
        // articleId.
        if (bean.cover_link_address.isNullOrEmpty()) {
            JumpUtil.jumpFlutterWithParam(this, "/articleDetails", hashMapOf<String, Any>("articleId" to bean.id))
        } else if (bean.cover_link_jump_mode == 1) {
            JumpUtil.toLocalBrower(this, bean.cover_link_address)
        } else {
            startActivity(RouteParseUtils.getTargetIntent(this, bean.cover_link_address))
        }
    }

    companion object {
        private const val EXTRA_ID = "id"
        private const val EXTRA_TITLE = "title"
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun startIntent(context: Context, title: String?, id: Int) {
            context.startActivity(
                Intent(context, KnowledgeAct::class.java).putExtra(EXTRA_ID, id.toString()).putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
