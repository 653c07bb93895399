/*
 * Extends the homework item layout with the submitting student's name, round avatar and submit
 * time. initViews runs from WorkHolder's constructor to find the extra views, and bindData fills
 * them after the base media binding. The item passed in must be a Homework, because bindData casts
 * to it.
 */
package com.garlanix.tg.parent.ui.work.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.config.CircleTransform;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.ui.work.model.Homework;
import com.garlanix.tg.parent.ui.work.model.IHomework;

public class StudentWorkHolder extends WorkHolder  {

    /**
     * Declared without initializers, so the values set by initViews during the super constructor
     * are not overwritten afterwards.
     */
    protected TextView mTvStudentName;
    protected TextView mTvPublishTime;
    protected ImageView mIvStudentAvatar;

    public StudentWorkHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void bindData(IHomework homework) {
        super.bindData(homework);
        // Throws ClassCastException if the IHomework is not a Homework.
        Homework homework1 = (Homework) homework;
        mTvStudentName.setText(homework1.getPublisherName());
        // The same default avatar serves as both placeholder and error image. CircleTransform
        // crops the picture round.
        Glide.with(mContext)
                .load(homework1.getPublisherUrl())
                .transform(new CircleTransform(mContext))
                .placeholder(R.mipmap.icon_morentouxiang)
                .error(R.mipmap.icon_morentouxiang)
                .into(mIvStudentAvatar);

        // Hides the text view for empty content, so no blank line takes space.
        if (StringUtils.isEmpty(homework.getContent())) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(homework.getContent());
        }

        // Shows the creation time as a year.month.day date with a 24-hour time including seconds.
        mTvPublishTime.setText(DateUtils2.formatMillis(homework1.getCreatedTime(), "yyyy.MM.dd HH:mm:ss"));
    }

    @Override
    protected void initViews(View itemView) {
        super.initViews(itemView);
        mTvStudentName = itemView.findViewById(R.id.tv_student_name);
        mTvPublishTime = itemView.findViewById(R.id.tv_publish_time);
        mIvStudentAvatar = itemView.findViewById(R.id.iv_student_avatar);
    }
}
