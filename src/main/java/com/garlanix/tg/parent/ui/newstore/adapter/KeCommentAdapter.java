/*
 * Binds each comment into one TextView that reads "user:  content", or "user 回复 target:  content"
 * when the comment answers someone, with only the content part coloured by color_333.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean;

import java.util.List;

/**
 * ke 评论
 */
public class KeCommentAdapter extends MyBaseQuickAdapter<HomeKeListBean.CommentModelBean> {

    public KeCommentAdapter(List<HomeKeListBean.CommentModelBean> data) {
        super(R.layout.item_ke_comment, data);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, HomeKeListBean.CommentModelBean item) {
        //有回复人时按回复格式显示
        if(!TextUtils.isEmpty(item.getRefUserName())){
            // This plain text is replaced a few lines later by the spannable, so only the
            // spannable is shown.
            helper.setText(R.id.tv_name,item.getUserName()+item.getRefUserName());
            String name=item.getUserName()+" 回复 "+item.getRefUserName()+":  ";
            String content=item.getContent();
            SpannableString mBuilder = new SpannableString(name+content);
            ForegroundColorSpan cs = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333));
            // The span starts right after the prefix. For user A replying to B, the prefix "A 回复
            // B:  " is 9 characters long, so the colour covers index 9 to the end.
            mBuilder.setSpan(cs, name.length(), name.length()+content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            final TextView mTvName = (TextView) helper.getView(R.id.tv_name);
            mTvName.setText(mBuilder);
        }else{
            helper.setText(R.id.tv_name,item.getUserName()+item.getRefUserName());
            // Without a target, the prefix is just the name, a colon and two spaces, e.g. "A:  "
            // of length 4, so the span runs from index 4.
            String name=item.getUserName()+":  ";
            String content=item.getContent();
            SpannableString mBuilder = new SpannableString(name+content);
            ForegroundColorSpan cs = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333));
            mBuilder.setSpan(cs, name.length(), name.length()+content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            final TextView mTvName = (TextView) helper.getView(R.id.tv_name);
            mTvName.setText(mBuilder);
        }
    }
}
