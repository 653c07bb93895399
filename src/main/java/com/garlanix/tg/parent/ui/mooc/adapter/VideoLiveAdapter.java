/*
 * Renders the chapter list beside the player and marks which chapter is playing. It uses the
 * detail list's rules for the index, trial badge and live status, plus a current position,
 * mPosition. A recorded chapter with video, or a live chapter in a replay state, shows a blue
 * playing label and icon when its position equals mPosition, and a play button otherwise.
 * changeIndex moves that marker and redraws every row. Live rows also switch the index background,
 * using a dark shape for closed chapters.
 */
package com.garlanix.tg.parent.ui.mooc.adapter;

import android.graphics.Color;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.ui.mooc.model.CourseChapterModelList;

import java.util.List;

public class VideoLiveAdapter extends MyBaseQuickAdapter<CourseChapterModelList> {
    /**
     * Adapter position of the chapter being played; it is compared with each row's adapter
     * position, so it uses the same zero-based indexing.
     */
    private int mPosition;

    private boolean isFree;//是否免费
    private boolean isFreeRegion;//是否处于免费区
    private String buzzStatus;//直播状态

    /**
     * The free flags are fixed at construction and have no setter, so changing them needs a new
     * adapter.
     */
    public VideoLiveAdapter(List<CourseChapterModelList> mList, int position, boolean isFree, boolean isFreeRegion) {
        super(R.layout.video_live_tiem_layout, mList);
        this.mPosition = position;
        this.isFree = isFree;
        this.isFreeRegion = isFreeRegion;
    }


    /**
     * A full refresh is needed because both the old and the new playing rows must redraw.
     */
    public void changeIndex(int index) {
        this.mPosition = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(MyBaseViewHolder helper, CourseChapterModelList item) {

        String indexString = "";
        // Same zero-padded numbering as the detail list: position 0 shows 01, position 9 shows 10.
        if (helper.getAdapterPosition() + 1 > 9) {
            indexString = (helper.getAdapterPosition() + 1) + "";
        } else {
            indexString = "0" + (helper.getAdapterPosition() + 1);
        }
        // The dot is reset on each bind; only the LIVE branch shows it.
        helper.setText(R.id.tv_online_course_index, indexString)
                .setText(R.id.tv_online_course_title, item.getName())
                .setText(R.id.tv_view_count, item.getViewCount() + "次观看")
                .setVisible(R.id.tv_view_count, item.getViewCount() > 0)
                .setVisible(R.id.view_dot, false);

        // Type 1 is recorded. A null or empty video URL means not started, which hides the
        // duration area and the play button.
        if (item.getOnlineType() == 1) {
            //录播课程
            if (item.getVideoUrl() == null || item.getVideoUrl().equals("")) {
                //未开课
                helper.setVisible(R.id.tv_online_course_status, true)
                        .setVisible(R.id.ll_online_course_status, true)
                        .setVisible(R.id.iv_live_playing, false)
                        .setText(R.id.tv_online_course_status, "未开课")
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"))
                        .setVisible(R.id.iv_online_course_start, false)
                        .setVisible(R.id.ll_online_course_viewer, false);
            } else {
                // A recorded chapter with video always shows its duration; the status area then
                // depends on whether it is the playing one.
                helper.setVisible(R.id.ll_online_course_viewer, true)
                        .setVisible(R.id.tv_online_course_viewer_see, item.getFreeTryFlag() == 1 && !isFree && !isFreeRegion)//试看
                        .setText(R.id.tv_online_course_viewer, item.getVideoDurationStr());//课程时长

                // Example: after changeIndex(3), the row at adapter position 3 shows the playing
                // label and hides the play button, while every other recorded row hides the status
                // area and shows the play button.
                if (helper.getAdapterPosition() == mPosition) {
                    helper.setVisible(R.id.ll_online_course_status, true)
                            .setVisible(R.id.iv_live_playing, true)
                            .setText(R.id.tv_online_course_status, "播放中")
                            .setTextColor(R.id.tv_online_course_status, Color.parseColor("#1B9DED"))
                            .setVisible(R.id.iv_online_course_start, false);
                } else {
                    helper.setVisible(R.id.ll_online_course_status, false)
                            .setVisible(R.id.iv_online_course_start, true);
                }


            }
        } else {
            //直播课程
            helper.setBackgroundRes(R.id.tv_online_course_index, R.drawable.online_course_detail_item_index_shape)
                    .setVisible(R.id.ll_online_course_viewer, true)
                    .setVisible(R.id.tv_online_course_viewer_see, item.getFreeTryFlag() == 1 && !isFree && !isFreeRegion)//试看
                    .setText(R.id.tv_online_course_viewer, DateUtils2.formatMillis(item.getStartDate(), "MM月dd日") + " " + DateUtils2.formatMillis(item.getStartTime(), "HH:mm"))
            ;
            // The index background is reset to the normal shape at the top of this branch and only
            // CLOSE switches it to the dark one, so recycled live rows do not keep it. A null
            // status becomes empty so it reaches the unknown branch.
            buzzStatus = item.getBuzzStatus();
            if (buzzStatus == null) {
                buzzStatus = "";
            }
            // Every branch sets the status area, the playing icon and the play button explicitly,
            // since holders are reused across states. Only CLOSE counts as ended here; any other
            // string, AUDIT_FAULT included, falls to the unknown label.
            if (buzzStatus.equals("INIT") || buzzStatus.equals("READY")) {
                //"未开课"
                helper.setVisible(R.id.ll_online_course_status, true)
                        .setVisible(R.id.iv_live_playing, false)
                        .setText(R.id.tv_online_course_status, "未开课")
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"))
                        .setVisible(R.id.iv_online_course_start, false);
            } else if (buzzStatus.equals("LIVE")) {
                //直播中
                helper.setVisible(R.id.ll_online_course_status, true)
                        .setVisible(R.id.iv_live_playing, false)
                        .setText(R.id.tv_online_course_status, "上课中")
                        .setVisible(R.id.view_dot, true)
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#00CC66"))
                        .setVisible(R.id.iv_online_course_start, false);
            } else if (buzzStatus.equals("LIVE_REPLAY") || buzzStatus.equals("REPLAY") || buzzStatus.equals("HLS_REPLAY")) {
                //回放中
                if (helper.getAdapterPosition() == mPosition) {
                    // A replay chapter at the playing position gets the same blue playing label as
                    // a recorded chapter.
                    helper.setVisible(R.id.ll_online_course_status, true)
                            .setVisible(R.id.iv_live_playing, true)
                            .setText(R.id.tv_online_course_status, "播放中")
                            .setTextColor(R.id.tv_online_course_status, Color.parseColor("#1B9DED"))
                            .setVisible(R.id.iv_online_course_start, false);
                } else {
                    // Other replay chapters hide the status area and offer the play button.
                    helper.setVisible(R.id.ll_online_course_status, false)
                            .setVisible(R.id.iv_live_playing, false)
                            .setVisible(R.id.iv_online_course_start, true);
                }

            } else if (buzzStatus.equals("CLOSE")) {
                //已结束
                helper.setVisible(R.id.ll_online_course_status, true)
                        .setBackgroundRes(R.id.tv_online_course_index, R.drawable.online_course_detail_item_index_shape_black)
                        .setVisible(R.id.iv_live_playing, false)
                        .setText(R.id.tv_online_course_status, "已结束")
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"))
                        .setVisible(R.id.iv_online_course_start, false);
            } else {
                // Unknown or empty statuses keep the status area visible with a grey label and no
                // play button.
                helper.setVisible(R.id.ll_online_course_status, true)
                        .setVisible(R.id.iv_live_playing, false)
                        .setText(R.id.tv_online_course_status, "未知状态")
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"))
                        .setVisible(R.id.iv_online_course_start, false);
            }

        }
    }
}
