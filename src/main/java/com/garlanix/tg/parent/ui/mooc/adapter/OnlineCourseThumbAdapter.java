/*
 * Shows online courses as thumbnail cards with a cover, name, subtitle, a live tag and a price or
 * free label. The no-argument constructor uses the default card layout; the other one lets a
 * caller choose the layout.
 */
package com.garlanix.tg.parent.ui.mooc.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;

public class OnlineCourseThumbAdapter extends MyBaseQuickAdapter<OnlineCourse> {
    public OnlineCourseThumbAdapter() {
        this(R.layout.item_online_course_thumb);
    }
    /**
     * Empties the backing list and drops footers, but issues no change notification itself.
     */
    @Override
    public void clear() {
        getData().clear();
        removeAllFooterView();
    }

    public OnlineCourseThumbAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, OnlineCourse item) {
        // The live tag shows if either online-type getter returns 2. Here subscribe type 0 is the
        // free case, and any other value shows the price with a yuan sign.
        helper.setText(R.id.tv_course_name, item.getCourseName())
                .setVisible(R.id.tv_course_tag, item.getIsOnlineType() == 2||item.getOnlineType()==2)
                .setVisible(R.id.fl_course_status, item.getStatus() == 2 || item.getDeleteStatus() == -1)
                .setText(R.id.tv_course_sub_title, item.getSubTitle())
                .setText(R.id.tv_course_price, item.getSubscribeType() == 0 ? "免费课程" : ("¥" + item.getCoursePrice()));
        ImageLoader2.load(mContext,item.getCourseCover()).placeholder(R.color.default_img_color)
                .error(R.color.default_img_color).into((ImageView) helper.getView(R.id.iv_course_cover));
    }
}
