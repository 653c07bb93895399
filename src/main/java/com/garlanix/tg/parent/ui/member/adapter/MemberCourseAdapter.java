/*
 * RecyclerView adapter for the selected course list. Each row shows the name, description and
 * rounded cover. It shows the member price, or "free" when that price is zero or less, next to the
 * original price with a strike-through. The data starts empty and is supplied later through the
 * base adapter.
 */
package com.garlanix.tg.parent.ui.member.adapter;

import android.graphics.Paint;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.ui.member.model.MemberCourse;

/**
 * 精选课程列表
 */
public class MemberCourseAdapter extends MyBaseQuickAdapter<MemberCourse> {

    public MemberCourseAdapter() {
        super(R.layout.item_member_course, null);
    }

    /**
     * Allows a different row layout. That layout must still contain every view id that convert
     * uses.
     */
    public MemberCourseAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, MemberCourse item) {
        helper.setText(R.id.tv_course_name, item.getName())
                .setText(R.id.tv_course_des, item.getCourseDes());

        // The cover is cropped and then given 4 rounded corners. The default logo is shown while
        // loading and when loading fails.
        ImageLoader2.load(mContext, item.getCover())
                .transform(new CenterCrop(),
                        new GlideRoundTransform(BaseApplication.getInstance(), 4))
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo).into((ImageView) helper.getView(R.id.iv_course_cover));

        // 判断会员价格是否为0
        boolean b = NumberUtils.parsePrice(item.getVipPrice()) <= 0;
        // A price that parses to zero or below shows the free label and not ¥0.
        if (b) {
            helper.setText(R.id.tv_course_price, "会员价：免费");
        } else {
            String vPrice = NumberUtils.formatPrice(item.getVipPrice());
            // Only the "¥" and price part is enlarged to 14dp. For example, 9.9 renders "会员价：¥9.9"
            // with "¥9.9" bigger.
            helper.setText(R.id.tv_course_price, HighlightUtils.highlightWithStyle("会员价：¥" + vPrice, "¥" + vPrice,
                    new AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 14f))));
        }

        TextView tv_discount = helper.getView(R.id.tv_discount);
        tv_discount.setText("原价¥" + NumberUtils.formatPrice(item.getPrice()));
        // setFlags replaces all paint flags. Antialiasing is included here so that adding the
        // strike-through does not drop it.
        tv_discount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
