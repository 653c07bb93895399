/*
 * Binds a homework's photo, video and audio lists into three RecyclerViews and a content text
 * view. The constructor calls the overridable initViews before assigning mContext, so overrides
 * must not use mContext there. bindData runs bindMediaWork, which handles photos, then videos,
 * then audio. Each hides its list when empty, or attaches a fresh adapter and layout manager on
 * every bind. Subclasses extend initViews, bindData or a single media binder.
 */
package com.garlanix.tg.parent.ui.work.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.video.activity.VideoPreviewActivity;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;
import com.garlanix.tg.parent.ui.work.adapter.AudioAdapter;
import com.garlanix.tg.parent.ui.work.adapter.PhotoAdapter;
import com.garlanix.tg.parent.ui.work.adapter.VideoAdapter;
import com.garlanix.tg.parent.ui.work.model.IHomework;
import com.garlanix.tg.parent.ui.work.model.MediaWork;

import java.util.ArrayList;

public class WorkHolder {

    /**
     * Null while initViews runs, because the constructor assigns it afterwards.
     */
    protected Context mContext;
    protected RecyclerView mPhotoList;
    protected RecyclerView mAudioList;
    protected RecyclerView mVideoList;
    protected TextView mTvContent;

    public WorkHolder(Context context, View itemView) {
        // Runs before mContext is set; the subclass initViews overrides only look up views.
        initViews(itemView);
        this.mContext = context;
    }

    /**
     * Audio clips stack in one vertical column using the default AudioAdapter styling.
     */
    protected void bindAudioWork(IHomework homework) {
        if (ListUtils.isEmpty(homework.getAudioList())) {
            mAudioList.setVisibility(View.GONE);
        } else {
            mAudioList.setVisibility(View.VISIBLE);

            BaseQuickAdapter<MediaWork, MyBaseViewHolder> audioAdapter = new AudioAdapter(homework.getAudioList());
            audioAdapter.closeLoadAnimation();
            mAudioList.setLayoutManager(new LinearLayoutManager(mContext));
            mAudioList.setAdapter(audioAdapter);
        }
    }

    /**
     * Subclasses call this first, then add their own fields or overwrite mTvContent.
     */
    public void bindData(IHomework homework) {
        bindMediaWork(homework);
    }

    protected void bindMediaWork(IHomework homework) {
        bindPhotoWork(homework);
        bindVideoWork(homework);
        bindAudioWork(homework);
    }

    /**
     * Photos go in a 4-column grid. Tapping one opens PreviewActivity with all photo URLs and the
     * tapped index.
     */
    protected void bindPhotoWork(IHomework homework) {
        if (ListUtils.isEmpty(homework.getPhotoList())) {
            mPhotoList.setVisibility(View.GONE);
        } else {
            mPhotoList.setVisibility(View.VISIBLE);
            BaseQuickAdapter photoAdapter = new PhotoAdapter(homework.getPhotoList());
            photoAdapter.closeLoadAnimation();
            photoAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Rebuilt on each tap from the bound homework. With 5 photos and the third tapped,
                // the list holds 5 URLs and CURRENT_ITEM is 2.
                ArrayList<String> imageUriList = new ArrayList<>();
                for (MediaWork mediaWork : homework.getPhotoList()) {
                    imageUriList.add(mediaWork.getMediaUrl());
                }
                Intent intent = new Intent(mContext, PreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("IMAGE_INFO", imageUriList);
                bundle.putInt("CURRENT_ITEM", position);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
            mPhotoList.setLayoutManager(new GridLayoutManager(mContext, 4));
            mPhotoList.setAdapter(photoAdapter);
        }
    }

    /**
     * Videos go in a 2-column grid. Tapping one opens VideoPreviewActivity for that video.
     */
    protected void bindVideoWork(IHomework homework) {
        if (ListUtils.isEmpty(homework.getVideoList())) {
            mVideoList.setVisibility(View.GONE);
        } else {
            mVideoList.setVisibility(View.VISIBLE);
            VideoAdapter videoAdapter = new VideoAdapter(homework.getVideoList());
            videoAdapter.closeLoadAnimation();
            videoAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The second argument is the video URL with ".jpg" appended, so a cover image is
                // expected at that derived address.
                Intent intent = VideoPreviewActivity.getIntent(mContext,
                        videoAdapter.getItem(position).getMediaUrl(),
                        videoAdapter.getItem(position).getMediaUrl() + ".jpg");
                mContext.startActivity(intent);
            });
            mVideoList.setLayoutManager(new GridLayoutManager(mContext, 2));
            mVideoList.setAdapter(videoAdapter);
        }
    }

    /**
     * Looks up the shared list and text views. Subclasses call super first and then find their
     * own.
     */
    protected void initViews(View view) {
        mPhotoList = view.findViewById(R.id.work_photo_list);
        mAudioList = view.findViewById(R.id.work_audio_list);
        mVideoList = view.findViewById(R.id.work_video_list);
        mTvContent = view.findViewById(R.id.tv_content);

        //禁止嵌套滑动
        mPhotoList.setNestedScrollingEnabled(false);
        // All three lists have nested scrolling turned off, so they do not join nested scrolling
        // with an enclosing scrolling parent.
        mAudioList.setNestedScrollingEnabled(false);
        mVideoList.setNestedScrollingEnabled(false);

        //触摸模式下不获取焦点
        mPhotoList.setFocusableInTouchMode(false);
        // The lists cannot take focus in touch mode, so touching them does not move focus onto
        // them.
        mAudioList.setFocusableInTouchMode(false);
        mVideoList.setFocusableInTouchMode(false);
    }
}
