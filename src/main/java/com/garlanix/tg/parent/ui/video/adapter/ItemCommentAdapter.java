/*
 * Binds one reply row inside a video comment's nested reply list, fed by CommentAdapter. The
 * avatar uses the logged-in user's photo only when the reply has no logo and its user id matches
 * the current user; every other case loads the logo and falls back to the default avatar. When a
 * referenced user name is present, the body text becomes prefix, name, separator and content, and
 * that middle part is drawn at 11sp in color_999. Otherwise only the content is shown. The styled
 * range is worked out from the lengths of the prefix, name and separator.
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
import com.garlanix.tg.parent.ui.video.bean.VideoCommentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemCommentAdapter extends MyBaseQuickAdapter<VideoCommentListBean.ChildCommentModelListBean> {
    public ItemCommentAdapter() {
        super(R.layout.item_item_comment, null);
    }

    /**
     * These two lengths set the span bounds below, so changing either string moves the styled
     * range with it.
     */
    private String mPrefix = "\u56de\u590d ";
    private String mSeparator = ": ";

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, VideoCommentListBean.ChildCommentModelListBean bean) {
        if (TextUtils.isEmpty(bean.getLogo())) {
            if ((bean.getUserId() == UserLoginManager.getInstance().getUserId())) {
                Glide.with(mContext).load(UserLoginManager.getInstance().getLoginInfo().getUserInfo().getImg_url())
                        .error(R.mipmap.ic_default_avatar)
                        .placeholder(R.mipmap.ic_default_avatar)
                        .into((CircleImageView) helper.getView(R.id.iv_user));
            } else {
                Glide.with(mContext).load(bean.getLogo())
                        .error(R.mipmap.ic_default_avatar)
                        .placeholder(R.mipmap.ic_default_avatar)
                        .into((CircleImageView) helper.getView(R.id.iv_user));
            }
        } else {
            Glide.with(mContext).load(bean.getLogo())
                    .error(R.mipmap.ic_default_avatar)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .into((CircleImageView) helper.getView(R.id.iv_user));
        }
        helper
                .setText(R.id.tv_time, bean.getCreateTime())
                .setText(R.id.tv_title, bean.getUserName());
        TextView textView = helper.getView(R.id.tv_des);

        //"回复 " + xxxx+": "
        SpannableString spannableString = new SpannableString(mPrefix + bean.getRefUserName() + mSeparator + bean.getContent());
        if(!TextUtils.isEmpty(bean.getRefUserName())){
            // Example: with a 3-character prefix, name "Bo" (2) and separator ": " (2), the span
            // covers indices 3 to 7. The prefix and the content keep the TextView's default style.
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(BaseApplication.appContext, 11.0F)),
                    mPrefix.length(), mPrefix.length() + bean.getRefUserName().length() + mSeparator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999)),
                    mPrefix.length(), mPrefix.length() + bean.getRefUserName().length() + mSeparator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both spans use EXCLUSIVE_EXCLUSIVE, so text added at the edges of the range does not
            // take on the smaller grey style.
            textView.setText(spannableString);
        } else {
            textView.setText(bean.getContent());
        }
    }
}
