/*
 * Binds free-course rows. It sets the name and subtitle, shows the sales count with its fire icon
 * only when the count is above zero, and loads the cover with Glide, with no placeholder or error
 * image.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.home.model.FreeBean;

public class FreeOnlineCourseAdapter extends MyBaseQuickAdapter<FreeBean> {

    public FreeOnlineCourseAdapter() {
        super(R.layout.item_home_section_free_course, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, FreeBean item) {
        helper.setText(R.id.tv_course_name, item.getName())
                .setText(R.id.tv_course_des, item.getSubtitle())
                .setVisible(R.id.iv_course_fire, item.getSaleNum() > 0)
                .setVisible(R.id.tv_course_fire, item.getSaleNum() > 0)
                .setText(R.id.tv_course_fire, String.valueOf(item.getSaleNum()));

        //课程的封面
        Glide.with(mContext)
                .load(item.getCoverUrl())
                .into((ImageView) helper.getView(R.id.iv_course_cover));
    }
}
