/*
 * Toggles the like state of one article in the fragment's list. It sends a like or unlike request
 * and records a tracking event. On success it flips the item locally and redraws its row; on
 * failure it shows a toast.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.bean.ArticleBean

class LikeToggleAction(
    private val fragment: FindFragment,
    private val position: Int,
    private val bean: ArticleBean
) : () -> Unit {
    override fun invoke() {
        // getItem may return null, and then nothing is sent or tracked.
        val article = fragment.mAdapter.getItem(position)
        article?.let {
            val index = position
            // An already liked item sends action 2 to unlike it; any other item sends action 1 to
            // like it.
            val action = if (it.isLikeBool) 2 else 1
            fragment.viewModel.likeOrCollection(it.sourceDataId, action, 1, it.type)
                .observe(fragment) { bean: ComponentResponseBean<*> ->
                    if (bean.isSuccess) {
                        it.setLikeBool()
                        // Adapter rows include header rows, so data position 3 with one header
                        // refreshes row 4.
                        fragment.mAdapter.notifyItemChanged(index + fragment.mAdapter.headerLayoutCount)
                    } else {
                        ToastHelper.showShortToast(
                            if (StringUtils.isEmpty(bean.message)) {
                                // When the response message is empty, a non-empty exception
                                // message is shown instead; otherwise the empty message is shown.
                                if (!StringUtils.isEmpty(bean.e?.message)) bean.e?.message else bean.message
                            } else {
                                bean.message
                            }
                        )
                    }
                }
            // This runs as soon as the request is sent, not after its result. It uses the
            // constructor's bean rather than the adapter item, with code 5 for like and 6 for
            // unlike.
            fragment.buryingPoint(bean, if (action == 1) 5 else 6)
        }
    }
}
