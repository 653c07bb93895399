/*
 * Binds live-room rows with the teacher avatar (with a default placeholder), the room name and a
 * "teacher is live" line. It also keeps the live indicator's frame animation playing.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import android.widget.RelativeLayout
import com.garlanix.tg.im.loader.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel

class KeLiveAdapter(data: List<SchoolLiveModel> = ArrayList()) :
    BaseQuickAdapter<SchoolLiveModel, BaseViewHolder>(R.layout.item_ke_live, data) {

    override fun convert(helper: BaseViewHolder, item: SchoolLiveModel) {
        ImageLoader2.loadWithPlaceholder(
            helper.getView(R.id.iv),
            item.teacherUrl,
            R.mipmap.ic_default_avatar
        )
        helper
            .setText(R.id.tv_live_room_name, item.liveRoomName)
            .setText(R.id.tv_live_room_desc, "${item.teacherName}正在直播")

        val ivLiving: ImageView = helper.getView(R.id.iv_living)
        val rlLiveStatus: RelativeLayout = helper.getView(R.id.rl_live_status)

        // The iv_living background must be an AnimationDrawable for this cast. It is started only
        // when it is not already running, so rebinding a row does not restart it.
        val animDrawable = ivLiving.getBackground() as AnimationDrawable
        if (!animDrawable.isRunning)
            animDrawable.start()

    }
}
