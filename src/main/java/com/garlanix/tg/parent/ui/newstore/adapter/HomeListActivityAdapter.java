/*
 * Binds each child's course entry into an item_home_acitivty row: course and timetable titles,
 * child and school names, a rounded cover, a lock overlay driven by lockStatus, and a status line
 * driven by descStatus. The status code picks the line's icon and text colour, and the status
 * container is registered so taps on it reach the adapter's child-click callback.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.newstore.bean.HomecourseList;

public class HomeListActivityAdapter extends MyBaseQuickAdapter<HomecourseList> {

    public HomeListActivityAdapter() {
        super(R.layout.item_home_acitivty, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, HomecourseList homecourseList) {

        helper.setText(R.id.tv_name, homecourseList.getCourseQualityProductTitle());
        helper.setText(R.id.tv_course_name, homecourseList.getCourseQualityProductTimetableTitle());
        helper.setText(R.id.tv_child_name, homecourseList.getChildName());
        helper.setText(R.id.tv_school_name, homecourseList.getSchoolName());

        // Loads the cover as a rounded image, showing ic_placeholder until it arrives.
        ImageLoader2.loadRoundedWithPlaceholder((ImageView) helper.getView(R.id.iv_photo),homecourseList.getQualityTimetableCoverUrl(),R.mipmap.ic_placeholder,2);

        // The overlay is set in both cases because holders are recycled: a row bound as locked
        // would otherwise keep its overlay when reused for a bought course.
        switch (homecourseList.getLockStatus()) {
            case 0://待购
                helper.getView(R.id.fl_sock).setVisibility(View.VISIBLE);
                break;

            case 1://购买
                helper.getView(R.id.fl_sock).setVisibility(View.GONE);
                break;
        }
        // The three status views are made visible before the switch because the default case hides
        // them. Without this reset, a recycled holder last bound with an unmatched status would
        // stay hidden.
        helper.getView(R.id.iv_logo).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_des).setVisibility(View.VISIBLE);
        helper.getView(R.id.ll_mutil).setVisibility(View.VISIBLE);
        // Codes 1, 2, 3, 4, 5 and 7 each pick an icon and a text colour and show getDesc(). Code 6
        // and any other value hide the icon, the text and their container. Example: code 4 gives
        // icon_rightnow_logo with color_fa6400 text.
        switch (homecourseList.getDescStatus()) {
            case 1://上课中
                ((ImageView) helper.getView(R.id.iv_logo)).setImageResource(R.mipmap.icon_courseing_logo);
                helper.setText(R.id.tv_des, homecourseList.getDesc());
                ((TextView) helper.getView(R.id.tv_des)).setTextColor(mContext.getResources().getColor(R.color.color_0064F4));
                break;
            case 2://未上课
                ((ImageView) helper.getView(R.id.iv_logo)).setImageResource(R.mipmap.icon_no_course_logo);
                helper.setText(R.id.tv_des, homecourseList.getDesc());
                ((TextView) helper.getView(R.id.tv_des)).setTextColor(mContext.getResources().getColor(R.color.color_666));
                break;
            case 3://作业提交
                ((ImageView) helper.getView(R.id.iv_logo)).setImageResource(R.mipmap.icon_commit_homwwork_logo);
                helper.setText(R.id.tv_des, homecourseList.getDesc());
                ((TextView) helper.getView(R.id.tv_des)).setTextColor(mContext.getResources().getColor(R.color.color_0064F4));
                break;
            case 4://立即购买
                ((ImageView) helper.getView(R.id.iv_logo)).setImageResource(R.mipmap.icon_rightnow_logo);
                helper.setText(R.id.tv_des, homecourseList.getDesc());
                ((TextView) helper.getView(R.id.tv_des)).setTextColor(mContext.getResources().getColor(R.color.color_fa6400));
                break;
            case 5://点赞
                ((ImageView) helper.getView(R.id.iv_logo)).setImageResource(R.mipmap.icon_praise_logo);
                helper.setText(R.id.tv_des, homecourseList.getDesc());
                ((TextView) helper.getView(R.id.tv_des)).setTextColor(mContext.getResources().getColor(R.color.color_0064F4));

                break;
            case 7://期末评语
                ((ImageView) helper.getView(R.id.iv_logo)).setImageResource(R.mipmap.ic_final_report);
                helper.setText(R.id.tv_des, homecourseList.getDesc());
                ((TextView) helper.getView(R.id.tv_des)).setTextColor(mContext.getResources().getColor(R.color.color_f12626));

                break;

            default:
                helper.getView(R.id.ll_mutil).setVisibility(View.GONE);
                helper.getView(R.id.iv_logo).setVisibility(View.GONE);
                helper.getView(R.id.tv_des).setVisibility(View.GONE);
                break;

        }

        // ll_mutil is registered for the child-click callback even when the default case has
        // hidden it. A GONE view receives no taps, so nothing fires for those rows.
        helper.addOnClickListener(R.id.ll_mutil);
    }
}
