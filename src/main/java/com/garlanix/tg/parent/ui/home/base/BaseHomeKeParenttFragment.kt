/*
 * Base fragment for the paged lists under the home screen. initEventAndData finds the
 * RecyclerView, installs the layout manager, the divider and the adapter, then calls
 * initEventAndUI. load resets currentPage to the index page, starts the loading UI and calls
 * loadNext. Subclasses report back through onHomeKeLoadingSucceed and the ILoadingView callbacks.
 * currentPage is the shared state: while it equals the index page a callback is treated as a
 * refresh, otherwise as a load-more, and a successful load moves it to the next page.
 */
package com.garlanix.tg.parent.ui.home.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.util.ListUtils

import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.BaseBindingFragment
import com.garlanix.tg.parent.common.widget.loading.ILoadingView
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout
import com.garlanix.tg.parent.common.widget.recycle.MyDividerItemDecoration
import com.garlanix.tg.parent.network.ErrorResponse
import com.garlanix.tg.parent.ui.home.widget.IAdapterViewHomeKe
import com.garlanix.tg.parent.ui.newstore.adapter.BaseMultipleAdapter

/**
 * 此基类主要针对Home 界面下的子界面 处理 一些 UI/事件通用问题
 * Loading 状态 处理 分为 上拉 和 下拉 两种状态
 * RecyclerView 逻辑
 */
abstract class BaseHomeKeParenttFragment<VM : AndroidViewModel, SV : ViewDataBinding> :
    BaseBindingFragment<VM, SV>(), IAdapterViewHomeKe, ILoadingView {

    /**
     * 当前请求的页码
     */
    protected var currentPage = 0

    /**
     * 页面 RecyclerView
     */
    protected lateinit var mRecyclerView: RecyclerView

    private val isSupportLoadingView = true


    /**
     * Loads after a 50 ms delay.
     */
    fun autoRefresh() {
        autoRefresh(50)
    }

    protected open fun addItemDecoration() {
        mRecyclerView.addItemDecoration(MyDividerItemDecoration(activity))
    }

    override fun getEmptyView(parent: ViewGroup): View {
        return LayoutInflater.from(activity)
            .inflate(R.layout.layout_page_empty, parent, false)
    }

    override fun getEndView(parent: ViewGroup): View {
        return LayoutInflater.from(activity)
            .inflate(R.layout.layout_end_view, parent, false)
    }

    protected fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    /**
     * True only when an adapter exists and holds at least one item. The refresh callbacks use it
     * to choose between a dialog over visible content and the full-page loading layout.
     */
    protected fun hasData(): Boolean {
        val adapter = adapter
        return adapter != null && ListUtils.sizeOf(adapter.getItems()) > 0
    }

    /**
     * mRecyclerView must be assigned first, because addItemDecoration and setupRecyclerView read
     * this lateinit field.
     */
    override fun initEventAndData() {
        mRecyclerView = bindingView.root.findViewById<View>(R.id.recyclerView) as RecyclerView
        mRecyclerView.setLayoutManager(getLayoutManager());
        addItemDecoration();
        setupRecyclerView()
        initEventAndUI()
    }

    open fun initEventAndUI() {}


    /**
     * The result depends on whether onHomeKeLoadingSucceed has already run. For example, with
     * index page 1, currentPage is 1 before the first success and 2 after it, so the order of
     * success and completion callbacks decides which branch reacts.
     */
    protected open fun isRefresh(): Boolean {
        return getIndexPage() == currentPage
    }

    protected open fun isSupportLoadingView(): Boolean {
        return isSupportLoadingView
    }

    /**
     * reset runs before onLoadingStart so that isRefresh is true and the refresh loading UI is
     * shown.
     */
    override fun load() {
        reset()
        onLoadingStart("")
        loadNext(currentPage)
    }

    /**
     * On the first page the old items and footers are cleared, so a refresh replaces the content
     * and later pages append. For example, a first page of 20 items replaces the list and moves
     * currentPage from 1 to 2. Data that is not a List adds nothing but still advances the page.
     */
    protected fun onHomeKeLoadingSucceed(data: Any?, hasMore: Boolean) {
        val adapter = adapter
        if (adapter != null) {
            if (currentPage == getIndexPage()) {
                adapter.clear()
                adapter.removeAllFooterView()
            }
            if (data is List<*>)
                adapter.notifyDataChangeAfter(data as List<Any?>?, hasMore)

        }
        currentPage++
    }

    protected fun onLoadMoreComplete() {
        getAdapter()?.loadMoreComplete()
    }

    protected open fun onLoadMoreFailure(error: ErrorResponse?) {
        getAdapter()?.loadMoreFail()
    }

    override fun onLoadingComplete() {
        if (isRefresh()) {
            onRefreshComplete()
        } else {
            onLoadMoreComplete()
        }
    }

    override fun onLoadingFailure(error: ErrorResponse) {
        if (isRefresh()) {
            onRefreshFailure(error)
        } else {
            onLoadMoreFailure(error)
        }
    }

    /**
     * Only a refresh shows an indicator here; a load-more relies on the adapter's own footer.
     */
    override fun onLoadingStart(msg: String) {
        if (isRefresh()) {
            if (hasData()) {
                showLoadingDialog(msg)
            } else {
                mLoadingLayout?.onLoadingStart(msg)
            }
        }
    }

    protected open fun onRefreshComplete() {
        if (hasData()) {
            dismissLoadingDialog()
        } else {
            mLoadingLayout?.onLoadingComplete()
        }
    }

    /**
     * When data is on screen, the list stays and the error is shown as a toast. Otherwise the
     * full-page layout shows the failure, and its reload listener calls load.
     */
    protected open fun onRefreshFailure(error: ErrorResponse) {
        if (hasData()) {
            showToast(error.message)
            dismissLoadingDialog()
        } else {
            mLoadingLayout?.onLoadingFailure(error)
        }
    }

    protected fun reset() {
        currentPage = getIndexPage()
    }

    /**
     * Nothing is set up when the adapter is null. The load-more listener requests currentPage,
     * which a successful load has already advanced.
     */
    protected open fun setupRecyclerView() {
        adapter?.let { adapter ->
            if (enableLoadMore()) {
                adapter.setLoadMoreListener {
                    loadNext(currentPage)
                }
            }
            adapter.openLoadMore(getPageSize(), enableLoadMore())
            getEndView(mRecyclerView)?.let {
                adapter.setEndView(it)
            }
            val emptyView = getEmptyView(mRecyclerView)

            // The empty view is wrapped inside the loading layout, so the adapter's single empty
            // slot shows the loading, failure and empty states.
            if (isSupportLoadingView()) {


                val layoutInflater = LayoutInflater.from(activity)
                val emptyLoadingLayout =
                    layoutInflater.inflate(
                        R.layout.layout_page_empty_loading,
                        mRecyclerView,
                        false
                    )


                mLoadingLayout = emptyLoadingLayout.findViewById(R.id.loadingLayout)
                val container = emptyLoadingLayout.findViewById<FrameLayout>(R.id.empty_container)
                emptyView?.let {
                    container?.addView(emptyView)
                }

                mLoadingLayout?.setLoadingView(mLoadingLayout);
                mLoadingLayout?.setReloadListener {
                    load()
                }
                adapter.emptyView = emptyLoadingLayout
            } else {
                emptyView?.let {
                    adapter.emptyView = it
                }
            }
            mRecyclerView.adapter = adapter
        }
    }


    /**
     * Posts load on the RecyclerView's queue after delayTime milliseconds. initEventAndData must
     * have run first.
     */
    open fun autoRefresh(delayTime: Long) {
        mRecyclerView?.postDelayed({
            mRecyclerView ?: return@postDelayed
            load()
        }, delayTime)
    }

    override fun enableLoadMore(): Boolean {
        return true
    }

    override fun enableRefresh(): Boolean {
        return false
    }

    /**
     * Pages are numbered from 1; reset, isRefresh and the first-page clearing all compare against
     * this value.
     */
    override fun getIndexPage(): Int {
        return 1
    }

    /**
     * Passed to openLoadMore as the page size.
     */
    override fun getPageSize(): Int {
        return 20
    }
}
