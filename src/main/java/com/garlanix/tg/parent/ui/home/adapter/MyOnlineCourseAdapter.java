/*
 * Binds each OnlineCourse to a row with its name and cover, and greys the name and shows a status
 * overlay for some courses. clear() resets the adapter by emptying its data and dropping its
 * footers.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;

import java.util.List;

public class MyOnlineCourseAdapter extends MyBaseQuickAdapter<OnlineCourse> {
    public MyOnlineCourseAdapter() {
        super(R.layout.item_my_online_course, null);
    }

    public MyOnlineCourseAdapter(int layoutResId, List<OnlineCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder holder, OnlineCourse onlineCourse) {
        // One condition drives both the overlay and the name colour. Status 2 or deleteStatus -1
        // shows fl_course_status and sets the name to #999999. Any other course gets #333333 and a
        // hidden overlay, so a recycled row never keeps the previous course's look.
        holder.setText(R.id.tv_course_name, onlineCourse.getCourseName())
                .setVisible(R.id.fl_course_status, onlineCourse.getStatus() == 2 || onlineCourse.getDeleteStatus() == -1)
                .setTextColor(R.id.tv_course_name, Color.parseColor(onlineCourse.getStatus() == 2 || onlineCourse.getDeleteStatus() == -1 ? "#999999" : "#333333"));

        // Both the placeholder and the error image are the default image colour, so a slow or
        // failed cover still leaves a filled tile.
        RequestBuilder<?> load = (RequestBuilder<?>) ((RequestBuilder<?>) ImageLoader2.load(mContext, onlineCourse.getCourseCover())
                .placeholder(R.color.default_img_color))
                .error(R.color.default_img_color);
        load.into((ImageView) holder.getView(R.id.iv_course_cover));
    }

    @Override
    public void clear() {
        // Empties the list from getData in place and then removes the footer views.
        getData().clear();
        removeAllFooterView();
    }
}
