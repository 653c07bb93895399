/*
 * Submits an edited nickname and avatar and keeps a loading dialog up until the update's LiveData
 * emits. On success it closes the confirm dialog and continues with the fragment's submitInfo;
 * otherwise it shows the error message as a toast.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.blankj.utilcode.util.ToastUtils
import com.garlanix.tg.parent.ui.home.adapter.NamePhotoConfirmDialog

/**
 * 提交昵称和头像，成功后关闭弹窗并继续提交。
 */
internal class FindNewFragmentNamePhotoSubmit(
    private val fragment: FindNewFragment,
    private val dialog: NamePhotoConfirmDialog
) : (String?, String?) -> Unit {
    override fun invoke(nick: String?, avatar: String?) {
        fragment.showLoadingDialog("")
        val data = fragment.viewModel.updateUserInfo(nick, avatar)
        // The fragment is the lifecycle owner, so this observer stops receiving once the fragment
        // is destroyed.
        data.observe(fragment) { updateUserInfoResListComponentResponseBean ->
            fragment.dismissLoadingDialog()
            if (updateUserInfoResListComponentResponseBean.isSuccess) {
                dialog.dismiss()
                fragment.submitInfo()
            } else {
                val e = updateUserInfoResListComponentResponseBean.e
                ToastUtils.showLong(e?.message)
            }
        }
    }
}
