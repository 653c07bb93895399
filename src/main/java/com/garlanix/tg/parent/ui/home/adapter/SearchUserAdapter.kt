/*
 * Binds user search results, showing the avatar, nickname, content and follower counts, and a
 * follow button styled from followFlag. Taps on the follow button and the row are registered as
 * child clicks for the hosting screen to handle. The payload-aware onBindViewHolder lets a caller
 * restyle only the follow button by notifying the item with the "follow" payload, so the avatar is
 * not loaded again.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.garlanix.tg.im.loader.ImageLoader2

import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.ui.home.bean.ArticleBean

class SearchUserAdapter : MyBaseQuickAdapter<ArticleBean> {

    constructor(list: List<ArticleBean>? = null) :super(R.layout.item_search_user,list){
        this.list=list
    }

    var list: List<ArticleBean>? =null

    @RequiresApi(Build.VERSION_CODES.M)
    override fun convert(holder: MyBaseViewHolder, bean: ArticleBean) {
        ImageLoader2.loadRounded(holder.getView<ImageView>(R.id.mIvUserHead), bean.logoUrl, 36f)
        holder.setText(R.id.mTvUserName,bean.nickName)
        holder.setText(R.id.mTvContextNember,"内容："+bean.contentQuantity)
        holder.setText(R.id.mTvFansNumber,"粉丝："+bean.followQuantity)

        //关注
        val mTvFollow  = holder.getView<TextView>(R.id.mTvFollow)
        // Any followFlag other than 1, including an unset value, gets the "+关注" style; only 1 gets
        // the followed style.
        if (bean.followFlag != 1){
            mTvFollow.text   = "+关注"
            mTvFollow.setTextColor(Color.parseColor("#FFFFFF"))
            mTvFollow.setBackgroundResource(R.drawable.radius_14_0064f4)
        }else{
            mTvFollow.text   = "已关注"
            mTvFollow.setTextColor(Color.parseColor("#9CA1AA"))
            mTvFollow.setBackgroundResource(R.drawable.radius_14_e5e7e9)
        }

        // Both ids reach the adapter's child click listener, which tells the two targets apart by
        // view id.
        holder.addOnClickListener(R.id.mTvFollow)
        holder.addOnClickListener(R.id.mRlSearchAll)
    }

    override fun onBindViewHolder(holder: MyBaseViewHolder, position: Int,payloads: MutableList<Any>) {
       // An empty payload list means a full rebind, which goes through convert.
       if (payloads.isEmpty()){
           onBindViewHolder(holder,position)
       }else{
           // Only the first payload is checked, and any other value leaves the row as it is. Both
           // branches must match convert's styling so that full and partial binds look the same.
           if ("follow" == payloads[0]){
               val bean = mData?.get(position)
               //关注
               val mTvFollow  = holder.getView<TextView>(R.id.mTvFollow)

               // If no bean is found, the comparison is false and the unfollowed style is shown.
               if (bean?.followFlag == 1){
                   mTvFollow.text   = "已关注"
                   mTvFollow.setTextColor(Color.parseColor("#9CA1AA"))
                   mTvFollow.setBackgroundResource(R.drawable.radius_14_e5e7e9)
               }else{
                   mTvFollow.text   = "+关注"
                   mTvFollow.setTextColor(Color.parseColor("#FFFFFF"))
                   mTvFollow.setBackgroundResource(R.drawable.radius_14_0064f4)
               }

           }
       }
    }
}
