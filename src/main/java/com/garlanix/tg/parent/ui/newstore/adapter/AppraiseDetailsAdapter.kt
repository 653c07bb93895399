/*
 * Binds each AppraiseData review into one item_appraise row. For every item, convert fills in the
 * author name, the formatted comment time and the product info, and loads the avatar with Glide.
 * It then shows or hides the review text, the photo grid and the owner-only controls. The only
 * outside state it reads is the logged-in user id from UserLoginManager.
 */
package com.garlanix.tg.parent.ui.newstore.adapter

import android.widget.ImageView
import com.garlanix.tg.parent.common.utils.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.ui.newstore.bean.AppraiseData
import com.garlanix.tg.parent.utils.ExpandLayout.ExpandLayout
import com.garlanix.tg.parent.utils.NineGridImage.NineGridLayout
import com.garlanix.tg.parent.utils.NineGridImage.NineGridTestLayout

/**
 * Rows inflate R.layout.item_appraise, and the optional list is passed to MyBaseQuickAdapter as
 * the starting data.
 */
class AppraiseDetailsAdapter(list: List<AppraiseData>? = null) :MyBaseQuickAdapter<AppraiseData>(R.layout.item_appraise,list) {
    var list = list
    override fun convert(helper: MyBaseViewHolder, item: AppraiseData) {
        // The shown time comes from commentTime, not dateCreated, and is rendered as
        // year-month-day hour:minute.
        val format = TimeUtils.formatDateOnly(item.commentTime, "yyyy-MM-dd HH:mm")
        helper.setText(R.id.mTvName, item.userName)
                .setText(R.id.mTvPublishTime,format)
                .setText(R.id.mTvGoodsInfo, item.productInfo)
        Glide.with(mContext)
                .load(item.avatar)
                .placeholder(R.mipmap.ic_default_logo).error(R.mipmap.ic_default_logo)
                .transform(CenterCrop(), GlideRoundTransform(mContext, SizeUtils.dp2px(36f)))
                .into(helper.getView<ImageView>(R.id.mIvHead))
        // Both branches set visibility because row holders are reused, so a row that last showed
        // text must be hidden again for an empty review; only the exact empty string hides it, and
        // whitespace still shows.
        if (item.content == ""){
            helper.setGone(R.id.mTvContext,false)
        }else{
            helper.setGone(R.id.mTvContext,true)
            (helper.getView<ExpandLayout>(R.id.mTvContext)).setContent(item.content)
        }

        //处理九宫格
        if (item.photoList == null){
            helper.setGone(R.id.nineGridImageView, false)
        }else{
            // The grid appears only when photoList is non-null and holds at least one URL; null
            // and empty lists both hide it.
            if (item.photoList.isNotEmpty()){
                helper.setGone(R.id.nineGridImageView, true)
                // Author, product info and text go to the grid along with the URLs, and setUrlList
                // is called after these settings.
                var nineGridImage: NineGridLayout = helper.getView<NineGridTestLayout>(R.id.nineGridImageView)
                nineGridImage.setIsShowAll(false)
                nineGridImage.setIsVideo(false)
                nineGridImage.setUserName(item.userName)
                nineGridImage.setGoodsInfo(item.productInfo)
                nineGridImage.setTextContext(item.content)
                nineGridImage.setUrlList(item.photoList)
            }else{
                helper.setGone(R.id.nineGridImageView, false)
            }

        }

        // The more-button and my-icon markers appear only when the logged-in user id equals the
        // review's userId.
        if (UserLoginManager.getInstance().getUserId() == item.userId){
            helper.setGone(R.id.mIvMore,true)
            helper.setGone(R.id.mTvMyIcon,true)
        }else{
            helper.setGone(R.id.mIvMore,false)
            helper.setGone(R.id.mTvMyIcon,false)
        }
        // The listener is registered on every row, but it can only be clicked where mIvMore is
        // visible, and the click reaches the adapter's child-click callback.
        helper.addOnClickListener(R.id.mIvMore)
    }
}
