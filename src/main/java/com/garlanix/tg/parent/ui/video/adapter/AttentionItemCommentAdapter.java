/*
 * Binds one reply row inside a top-level comment's nested list in the attention comment list. The
 * avatar follows the same rule as the parent row: the logged-in user's photo is used only when the
 * reply has no photo and the current user wrote it. When a replied-to user is present, the body
 * text becomes prefix, user name, separator and contents, and the middle part is drawn at 11sp in
 * color_999. Otherwise only the contents are shown.
 */
package com.garlanix.tg.parent.ui.video.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.video.bean.AttentionCommentBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttentionItemCommentAdapter extends MyBaseQuickAdapter<AttentionCommentBean.ChildrenBean> {
    /**
     * The lengths of the prefix and the separator set the span bounds in convert, so changing
     * either string moves the styled range with it.
     */
    private String mPrefix = "\u56de\u590d ";
    private String mSeparator = ": ";

    public AttentionItemCommentAdapter() {
        super(R.layout.item_item_comment, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, AttentionCommentBean.ChildrenBean bean) {
        if (TextUtils.isEmpty(bean.getHeadPhoto())) {
            if ((bean.getCreateUser() == UserLoginManager.getInstance().getUserId())) {
                Glide.with(mContext).load(UserLoginManager.getInstance().getLoginInfo().getUserInfo().getImg_url())
                        .error(R.mipmap.ic_default_avatar)
                        .placeholder(R.mipmap.ic_default_avatar)
                        .into((CircleImageView) helper.getView(R.id.iv_user));
            } else {
                Glide.with(mContext).load(bean.getHeadPhoto())
                        .error(R.mipmap.ic_default_avatar)
                        .placeholder(R.mipmap.ic_default_avatar)
                        .into((CircleImageView) helper.getView(R.id.iv_user));
            }
        } else {
            Glide.with(mContext).load(bean.getHeadPhoto())
                    .error(R.mipmap.ic_default_avatar)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .into((CircleImageView) helper.getView(R.id.iv_user));
        }
        helper
                .setText(R.id.tv_time, bean.getCreateTimeStr())
                .setText(R.id.tv_title, bean.getUserName());
        TextView textView = helper.getView(R.id.tv_des);

        //"回复 " + xxxx+": "
        SpannableString spannableString = new SpannableString(mPrefix + bean.getReplyUser() + mSeparator + bean.getContents());
        if(!TextUtils.isEmpty(bean.getReplyUser())){
            // Example: the prefix is 3 characters, two escaped characters plus a space; with reply
            // user "Ann" (3) and separator ": " (2) the span covers indices 3 to 8. The prefix and
            // the contents keep the TextView's own size and color.
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(BaseApplication.appContext, 11.0F)),
                    mPrefix.length(), mPrefix.length() + bean.getReplyUser().length() + mSeparator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999)),
                    mPrefix.length(), mPrefix.length() + bean.getReplyUser().length() + mSeparator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both spans use EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range
            // does not take on the smaller grey style.
            textView.setText(spannableString);
        } else {
            textView.setText(bean.getContents());
        }
    }
}
