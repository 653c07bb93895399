/*
 * Fills the header of a homework detail: title, shortened teacher name, round avatar and publish
 * time. The same item view is also handed to an ExpandWorkHolder, which binds the text, media and
 * expand button. Tapping the teacher block opens ContactInfoActivity for the publisher's IM id. It
 * uses the item stored by bindData, so taps before the first bind do nothing.
 */
package com.garlanix.tg.parent.ui.work.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.config.CircleTransform;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.ui.contact.activity.ContactInfoActivity;
import com.garlanix.tg.parent.ui.work.model.HomeworkCommitDetail;

public class WorkDetailHolder  {

    /**
     * Shares this item view, so both holders find their views in the same layout.
     */
    private ExpandWorkHolder mExpandWorkHolder;

    private TextView mTvWorkTitle;
    private TextView mTvTeacherName;
    private ImageView mIvTeacherAvatar;
    private TextView mTvPublishTime;
    private HomeworkCommitDetail mHomeworkCommitDetail;
    private Context mContext;

    public WorkDetailHolder(Context context, View itemView) {
        mContext = context;
        mExpandWorkHolder = new ExpandWorkHolder(context, itemView);

        mTvWorkTitle = itemView.findViewById(R.id.tv_home_work_title);
        mTvTeacherName = itemView.findViewById(R.id.tv_teacher_name);
        mIvTeacherAvatar = itemView.findViewById(R.id.iv_teacher_avatar);
        mTvPublishTime = itemView.findViewById(R.id.tv_publish_time);

        View teacherInfoContainer = itemView.findViewById(R.id.ll_teacher_info);
        // Reads the field at tap time, so it always opens the most recently bound publisher.
        teacherInfoContainer.setOnClickListener(v -> {
            if (mHomeworkCommitDetail != null) {
               Intent intent = ContactInfoActivity.getIntent(mContext, mHomeworkCommitDetail.getPublisherIMId());
               mContext.startActivity(intent);
            }
        });
    }

    public void bindData(HomeworkCommitDetail commitDetail) {
        mHomeworkCommitDetail = commitDetail;

        mTvWorkTitle.setText(commitDetail.getTitle());
        String publisherName = commitDetail.getPublisherName();
        // Names longer than 4 characters are cut to 4 plus "...", so "ABCDEF" becomes "ABCD...".
        if (publisherName.length() > 4) {
            publisherName = publisherName.substring(0, 4) + "...";
        }
        mTvTeacherName.setText(publisherName);
        mTvPublishTime.setText(DateUtils2.formatMillis(commitDetail.getCreatedTime(), "yyyy.MM.dd HH:mm:ss"));
        // HomeworkCommitDetail is passed where an IHomework is expected. Folding and media display
        // are handled there.
        mExpandWorkHolder.bindData(commitDetail);


        // Loads the avatar cropped round, with the same default image as placeholder and error
        // fallback.
        ImageLoader2.load(mContext, commitDetail.getPublisherUrl())
                .placeholder(R.mipmap.yuxuantouxiang).error(R.mipmap.yuxuantouxiang)
                .transform(new CircleTransform(mContext))
                .into(mIvTeacherAvatar);


    }
}
