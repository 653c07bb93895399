/*
 * Base fragment that inflates a data-binding layout, obtains its ViewModel from the subclass's
 * generic type, and relays loading states to an optional LoadingLayout. The first call to load()
 * comes from one of two paths: a ViewPager visibility path (setUserVisibleHint or
 * onActivityCreated, guarded by mIsVisible, mIsPrepared and mHasLoadOnce) or a lifecycle path
 * (onResume, guarded by mIsNewLifecycleX and mHasLoadOnceX). The visibility path runs only while
 * isCanLoadX() is false.
 */
package com.garlanix.tg.parent.common.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider

import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.utils.ViewModelClassUtils
import com.garlanix.tg.parent.common.widget.loading.ILoadingView
import com.garlanix.tg.parent.common.widget.loading.IReloadListener
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout
import com.garlanix.tg.parent.network.ErrorResponse
import com.garlanix.tg.parent.ui.store.widget.loading.SimpleLoadingView

abstract class BaseBindingFragment<VM : AndroidViewModel, SV : ViewDataBinding> : BaseFragment(), ILoadingView {
    lateinit var viewModel: VM
        protected set
    /**
     * Setting mIsNewLifecycleX switches loading to onResume; mHasLoadOnceX records that this path
     * has loaded.
     */
    protected var mIsNewLifecycleX = false
    protected var mHasLoadOnceX = false
    /**
     * Set in onResume and cleared in onPause; no load check here reads it.
     */
    protected var isVisibleX = false


    /**
     * fragment在viewPager中不可见的时候不会加载，
     * 用mHasLoadOnce来判断是否已经加载过
     */
    protected var mHasLoadOnce = false
    /**
     * fragment已经创建完毕
     */
    protected var mIsPrepared = false
    /**
     * fragment对用户是否可见
     */
    protected var mIsVisible = false


    var mLoadingLayout: LoadingLayout? = null

    /**
     * Inflated once with no parent, so every onCreateView returns the same root view.
     */
    val bindingView: SV by lazy {
        DataBindingUtil.inflate<SV>(layoutInflater, getLayoutId(), null, false)
    }

    protected abstract fun getLayoutId(): Int

    /**
     * 初始化view或者data
     */
    protected abstract fun initEventAndData()

    open protected fun onLoadingStart() {
        onLoadingStart("")
    }

    /**
     * The ViewModel is created before initEventAndData so that method can use it; a load runs here
     * only if the visible hint already arrived.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        initEventAndData()
        if (!isCanLoadX() && isCanLoad()) {
            load()
            mHasLoadOnce = true
        }
    }

    open fun getLoadingView(): ILoadingView {
        return SimpleLoadingView(context)
    }

    open fun initViewModel() {
        // If no class resolves, viewModel stays unset and reading it throws
        // UninitializedPropertyAccessException.
        val clazz = ViewModelClassUtils.getViewModelClass<VM>(this) ?: return
        viewModel = ViewModelProvider(this).get(clazz)
    }

    open fun isCanLoad(): Boolean {
        return mIsVisible && mIsPrepared && !mHasLoadOnce
    }

    open fun isCanLoadX(): Boolean {
        return mIsNewLifecycleX && !mHasLoadOnceX
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a view with R.id.loadingLayout this is null and every loading call becomes a
        // no-op.
        mLoadingLayout = bindingView.root.findViewById(R.id.loadingLayout)
        mLoadingLayout?.setLoadingView(getLoadingView())
        // Retry calls load() directly, without checking or setting any load flag.
        mLoadingLayout?.setReloadListener {
            load()
        }
        // Marks the view ready so a later visible hint can pass isCanLoad().
        mIsPrepared = true
        return bindingView.root
    }

    override fun onLoadingComplete() {
        mLoadingLayout?.onLoadingComplete()
    }

    override fun onLoadingFailure(error: ErrorResponse) {
        mLoadingLayout?.onLoadingFailure(error)
    }

    protected open fun onLoadingSucceed(data: Any?) {

    }

    /**
     * On success, loading is hidden before the data reaches the overridable hook; on failure, only
     * the error is shown.
     */
    fun onLoadingSucceed(success: Boolean, data: Any?, error: ErrorResponse) {
        if (success) {
            onLoadingComplete()
            onLoadingSucceed(data)
        } else {
            onLoadingFailure(error)
        }
    }

    override fun onPause() {
        super.onPause()
        isVisibleX = false
    }

    override fun onResume() {
        super.onResume()
        isVisibleX = true
        // Loads only on the first resume after mIsNewLifecycleX is set; later resumes skip because
        // mHasLoadOnceX is true.
        if (isCanLoadX()) {
            load()
            mHasLoadOnceX = true
        }
    }

    override fun setReloadListener(iReloadListener: IReloadListener) {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mIsVisible = true
            val canLoad = isCanLoad()
            // With mIsNewLifecycleX false, for example, a hint after onCreateView loads once;
            // mHasLoadOnce then blocks repeats on later swipes.
            if (!isCanLoadX() && canLoad) {
                load()
                mHasLoadOnce = true
            }
        } else {
            mIsVisible = false
        }
    }

    override fun onLoadingStart(msg: String) {
        mLoadingLayout?.onLoadingStart(msg)
    }
}
