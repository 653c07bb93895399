package com.garlanix.tg.parent.common.base.activity

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel

/**
 * Screen whose layout is a data-binding layout: setContentView inflates it as bindingView; the
 * subclass provides the view model.
 */
abstract class BaseBindingAct<VM : AndroidViewModel, SV : ViewDataBinding> : BaseActivity() {

    /**
     * The subclass must set this before it is first read. Reading it while unset throws.
     */
    lateinit var viewModel: VM

    lateinit var bindingView: SV
        private set

    override fun setContentView(@LayoutRes layoutResID: Int) {
        // Inflated with no parent. super.setContentView then attaches the root, so a layout given
        // by BaseActivity's getLayout() also comes through here.
        bindingView = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        // Lets LiveData bound in the layout follow this screen's lifecycle.
        bindingView.lifecycleOwner = this
        super.setContentView(bindingView.root)
    }
}
