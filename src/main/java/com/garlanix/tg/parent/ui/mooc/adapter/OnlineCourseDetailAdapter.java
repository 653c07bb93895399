/*
 * Renders the chapter list on a course detail page: one row per chapter with a two-digit index,
 * title, view count and a status area. Recorded chapters (online type 1) show either a not-started
 * label or the duration with a play button. Any other type is treated as live; those rows show the
 * scheduled date and time, and the label is chosen from the chapter's broadcast status string. The
 * free flags set through initChapterList decide whether the trial badge appears, so they are set
 * together with the data.
 */
package com.garlanix.tg.parent.ui.mooc.adapter;

import android.graphics.Color;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.ui.mooc.model.CourseChapterModelList;

import java.util.List;

/**
 * 在线课程 - 详情页
 */

public class OnlineCourseDetailAdapter extends MyBaseQuickAdapter<CourseChapterModelList> {
    private boolean isFree;//是否免费
    private boolean isFreeRegion;//是否处于免费区
    private String buzzStatus;//直播状态
    public OnlineCourseDetailAdapter() {
        super(R.layout.online_course_detail_tiem_layout, null);

    }

    /**
     * Returns the first position whose chapter id equals the given id, or -1; items need non-null
     * ids.
     */
    public int findPositionByChapterId(String chapterId) {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItem(i).getId().equals(chapterId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Stores the free flags before replacing the items, so rows bound from the new data see the
     * new flags.
     */
    public void initChapterList(boolean isFree, List<CourseChapterModelList> data, boolean isFreeRegion) {
        this.isFree = isFree;
        this.isFreeRegion = isFreeRegion;
        setItems(data);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, CourseChapterModelList item) {
        String indexString = "";
        // Positions are zero-based, and one-digit numbers get a leading zero. Example: position 4
        // shows 05, position 11 shows 12.
        if (helper.getAdapterPosition() + 1 > 9) {
            indexString = (helper.getAdapterPosition() + 1) + "";
        } else {
            indexString = "0" + (helper.getAdapterPosition() + 1);
        }

        // The live dot is hidden first and only the LIVE branch turns it back on, so a recycled
        // row never keeps it.
        helper.setText(R.id.tv_online_course_index, indexString)
                .setText(R.id.tv_online_course_title, item.getName())
                .setText(R.id.tv_view_count, item.getViewCount() + "次观看")
                .setVisible(R.id.tv_view_count, item.getViewCount() > 0)
                .setVisible(R.id.view_dot, false)

        ;

        // The trial badge shows only for chapters flagged free-try when the course is neither free
        // nor in the free region.
        if (item.getOnlineType() == 1) {
            //录播课程
            if (item.getVideoUrl() == null || item.getVideoUrl().equals("")) {
                //未开课
                helper.setVisible(R.id.tv_online_course_status, true)
                        .setText(R.id.tv_online_course_status, "未开课")
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"))
                        .setVisible(R.id.iv_online_course_start, false)
                        .setVisible(R.id.ll_online_course_viewer, false);
            } else {
                //有视频
                helper.setVisible(R.id.tv_online_course_status, false)
                        .setVisible(R.id.ll_online_course_viewer, true)
                        .setVisible(R.id.tv_online_course_viewer_see, item.getFreeTryFlag() == 1 && !isFree && !isFreeRegion)//试看
                        .setText(R.id.tv_online_course_viewer, item.getVideoDurationStr())
                        .setVisible(R.id.iv_online_course_start, true);//播放按钮
            }
        } else {
            //直播课程
            helper.setVisible(R.id.tv_online_course_status, true)
                    .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"))
                    .setVisible(R.id.iv_online_course_start, false)
                    .setVisible(R.id.tv_online_course_viewer_see, item.getFreeTryFlag() == 1 && !isFree && !isFreeRegion)//试看
                    .setText(R.id.tv_online_course_viewer, DateUtils2.formatMillis(item.getStartDate(), "MM月dd日") + " " + DateUtils2.formatMillis(item.getStartTime(), "HH:mm"));
            // A null status becomes empty so the equals checks below cannot throw and the row
            // falls to the unknown label.
            buzzStatus = item.getBuzzStatus();
            if (buzzStatus == null) {
                buzzStatus = "";
            }
            // INIT and READY read as not started; LIVE shows a green in-class label with the dot;
            // the three replay states hide the label and show the play button; CLOSE and
            // AUDIT_FAULT read as ended.
            if (buzzStatus.equals("INIT") || buzzStatus.equals("READY")) {
                //"未开课"
                helper.setText(R.id.tv_online_course_status, "未开课")
                      .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
            } else if (buzzStatus.equals("LIVE")) {
                //直播中
                helper.setText(R.id.tv_online_course_status, "上课中")
                        .setVisible(R.id.view_dot, true)
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#00CC66"));
            } else if (buzzStatus.equals("LIVE_REPLAY") || buzzStatus.equals("REPLAY") || buzzStatus.equals("HLS_REPLAY")) {
                //回放中
                helper.setVisible(R.id.tv_online_course_status, false)
                        .setVisible(R.id.iv_online_course_start, true);
            } else if (buzzStatus.equals("CLOSE") || buzzStatus.equals("AUDIT_FAULT")) {
                //已结束
                helper.setText(R.id.tv_online_course_status, "已结束")
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
            } else {
                // Any other status string, including empty, shows a grey unknown-state label.
                helper.setText(R.id.tv_online_course_status, "未知状态")
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
            }
        }
    }


}
