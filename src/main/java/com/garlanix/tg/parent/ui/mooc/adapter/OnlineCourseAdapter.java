/*
 * Lists online courses with the search keyword highlighted in the name, a price or free label, and
 * a greyed look for closed courses. An edit mode shows a selection radio on each row. Selection is
 * tracked by course id in a set, so it does not depend on row positions. toggleEditMode and
 * toggleSelect refresh rows, and deleteSelectCourse removes every selected course still in the
 * list. setKeyword does not refresh, so a new keyword takes effect on the next bind.
 */
package com.garlanix.tg.parent.ui.mooc.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;

import java.util.HashSet;
import java.util.Set;

public class OnlineCourseAdapter extends MyBaseQuickAdapter<OnlineCourse> {

    private String mKeyword;
    private boolean mEditMode;
    /**
     * Selected course ids; a set, so toggling the same id twice clears it. Neither
     * deleteSelectCourse nor leaving edit mode empties it.
     */
    private Set<String> mSelectIds = new HashSet<String>();

    public OnlineCourseAdapter(int layoutResId) {
        super(layoutResId, null);
    }


    /**
     * Linear scan by course id that returns -1 when the id is absent; items need a non-null course
     * id because equals is called on it.
     */
    private int findPositionById(String courseId) {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItem(i).getCourseId().equals(courseId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks each id up again before removing, since every remove shifts later positions; ids no
     * longer in the list are skipped. Example: with items A, B, C and A and C selected, C is found
     * at index 1 after A is gone.
     */
    public void deleteSelectCourse() {
        for (String id : mSelectIds) {
            int index = findPositionById(id);
            if (index != -1) {
                remove(index);
            }
        }
    }

    /**
     * Returns the live set, not a copy, so changes made by callers alter what rows show.
     */
    public Set<String> getSelectIds() {
        return mSelectIds;
    }

    public boolean isEmptySelect() {
        return mSelectIds.isEmpty();
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    /**
     * A full refresh is needed so every row shows or hides its radio.
     */
    public void toggleEditMode(boolean editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Flips membership of this row's course id and redraws only that row.
     */
    public void toggleSelect(int position) {
        if (mSelectIds.contains(getItem(position).getCourseId())) {
            mSelectIds.remove(getItem(position).getCourseId());
        } else {
            mSelectIds.add(getItem(position).getCourseId());
        }
        notifyItemChanged(position);
    }


    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, OnlineCourse item) {

        // A course counts as closed when its status is 2 or its delete status is -1. Closed rows
        // show the status overlay and grey both texts; otherwise the name is dark and the price
        // red. Subscribe type 1 shows the price with a yuan sign, and any other value shows the
        // free label.
        helper.setText(R.id.tv_course_name, HighlightUtils.highlightKeywords(item.getCourseName(), mKeyword))
                .setText(R.id.tv_institution_name, item.getSubscribeType() == 1 ? ("¥" + item.getCoursePrice()) : "免费课程")
                .setVisible(R.id.tv_course_tag, item.getOnlineType() == 2)
                .setVisible(R.id.fl_course_status, item.getStatus() == 2 || item.getDeleteStatus() == -1)
                .setText(R.id.tv_course_sub_name, item.getSubTitle())
                .setTextColor(R.id.tv_course_name, (item.getStatus() == 2 || item.getDeleteStatus() == -1) ? Color.parseColor("#999999") : Color.parseColor("#333333"))
                .setTextColor(R.id.tv_institution_name, (item.getStatus() == 2 || item.getDeleteStatus() == -1) ? Color.parseColor("#999999") : Color.parseColor("#E93434"));

        ImageLoader2.load(mContext,item.getCourseCover()).placeholder(R.color.default_img_color)
                .error(R.color.default_img_color).into((ImageView) helper.getView(R.id.iv_course_cover));

        // Both branches set the radio's visibility because recycled holders keep the previous
        // row's state.
        if (mEditMode) {
            helper.setVisible(R.id.iv_course_select, true);
            helper.setImageResource(R.id.iv_course_select, mSelectIds.contains(item.getCourseId()) ? R.mipmap.icon_radio_selected : R.mipmap.ic_daiyuan);
        } else {
            helper.setVisible(R.id.iv_course_select, false);
        }
    }


}
