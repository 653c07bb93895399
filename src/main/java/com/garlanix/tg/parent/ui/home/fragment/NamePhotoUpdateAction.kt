/*
 * Saves a new profile photo and name. It shows a loader and sends the update. On success it closes
 * the confirm dialog and calls the fragment's submitInfo; otherwise it toasts the exception
 * message.
 */
package com.garlanix.tg.parent.ui.home.fragment

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.adapter.NamePhotoConfirmDialog

class NamePhotoUpdateAction(
    private val fragment: FindFragment,
    private val dialog: NamePhotoConfirmDialog
) : (String?, String?) -> Unit {
    override fun invoke(photo: String?, name: String?) {
        fragment.showLoadingDialog("")
        val data = fragment.viewModel.updateUserInfo(photo, name)
        // The fragment is the lifecycle owner here, so updates stop once it is destroyed. The
        // loader is dismissed on both outcomes.
        data.observe(fragment, Observer { bean: ComponentResponseBean<*> ->
            fragment.dismissLoadingDialog()
            if (bean.isSuccess) {
                dialog.dismiss()
                fragment.submitInfo()
            } else {
                ToastUtils.showLong(bean.e?.message)
            }
        })
    }
}
