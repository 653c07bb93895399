/*
 * RecyclerView adapter for the child list. Each row shows an avatar, name and grade-and-class
 * line, plus a primary-account phone for children that have a family user. It also shows either an
 * edit or a fill-in control, depending on whether a grade is known.
 */
package com.garlanix.tg.parent.ui.member.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.home.model.ChildListBean;

import de.hdodenhof.circleimageview.CircleImageView;

/*
 *宝贝列表adapter
 */
public class NewChildAdapter extends MyBaseQuickAdapter<ChildListBean> {
    public NewChildAdapter() {
        super(R.layout.item_new_child, null);
    }


    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, ChildListBean item) {
        Glide.with(mContext).load(item.getHead_url())
                .placeholder(R.mipmap.ic_default_girl)
                .error(R.mipmap.ic_default_girl).into((CircleImageView) helper.getView(R.id.iv_cir));

        // No grade gives the placeholder text. A grade without a class gives the grade alone. Both
        // give them joined, for example "三年级" and "2班" become "三年级2班".
        String gradeName = TextUtils.isEmpty(item.getGradeName()) ? "未填写年级班别" : TextUtils.isEmpty(item.getClassName()) ? (item.getGradeName()) : ((item.getGradeName()) + (item.getClassName()));
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_des, gradeName);
        TextView tv = (TextView) helper.getView(R.id.tv_des);
        // The colour is chosen from the displayed text, so only the placeholder is greyed.
        if (tv.getText().toString().equals("未填写年级班别")) {
            tv.setTextColor(Color.parseColor("#C3C3C3"));
        } else {
            tv.setTextColor(Color.parseColor("#666666"));
        }
        // The family-user icon and the phone line appear only when hasFamilyUser is exactly 1. The
        // phone text is still set for every row.
        helper.setVisible(R.id.iv_has_family_user, item.getHasFamilyUser() == 1);
        helper.setVisible(R.id.tv_phone, item.getHasFamilyUser() == 1);
        helper.setText(R.id.tv_phone, "主账号  " + item.getPhone());
        // Exactly one of the edit and fill controls is visible, depending on whether the grade
        // name is empty.
        helper.setVisible(R.id.cv_eidt, !TextUtils.isEmpty(item.getGradeName()));
        helper.setVisible(R.id.cv_fill, TextUtils.isEmpty(item.getGradeName()));
    }
}
