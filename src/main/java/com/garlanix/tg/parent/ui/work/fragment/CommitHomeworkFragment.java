/*
 * Screen for submitting or editing a homework answer, built on the homework editor it extends. The
 * fragment arguments supply the mode, publisher id and homework id, plus a serialized commit
 * detail that WorkDetailHolder binds into the layout. Text is capped at 500 characters with a live
 * counter. The commit button calls publish(), and the isAllowPublish and wrapperParams overrides
 * add the empty check and the request fields for the text and the inherited photo, audio and video
 * adapters.
 */
package com.garlanix.tg.parent.ui.work.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.upload.model.UploadModel;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.UiUtils;
import com.garlanix.tg.parent.ui.work.component.TextCountWatcher;
import com.garlanix.tg.parent.ui.work.holder.WorkDetailHolder;
import com.garlanix.tg.parent.ui.work.model.Homework;
import com.garlanix.tg.parent.ui.work.model.HomeworkCommitDetail;
import com.garlanix.tg.parent.ui.work.model.MediaWork;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommitHomeworkFragment extends EditHomeworkFragment {
    /**
     * MODE_EDIT makes wrapperParams send the existing homework id, while MODE_COMMIT sends none.
     */
    public static final int MODE_COMMIT = 1;
    public static final int MODE_EDIT = 2;

    public static final String EXTRA_MODE = "extra_mode";
    public static final String EXTRA_PUBLISHER_ID = "extra_publisher_id";
    public static final String EXTRA_WORK_ID = "extra_work_id";
    public static final String EXTRA_WORK_DETAIL = "extra_work_detail";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    @BindView(R.id.et_work_intro)
    EditText mEtWorkContent;
    @BindView(R.id.tv_editor_num)
    TextView mTvEditorNum;

    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    private int mMode;
    private String mPublisherId;
    private String mWorkId;

    public static CommitHomeworkFragment newInstance(Bundle bundle) {
        CommitHomeworkFragment fragment = new CommitHomeworkFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commit_homework;
    }

    @Override
    protected void load() {

    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle args = FragmentArgs.getArgs(this);
        // getInt returns 0 when EXTRA_MODE is missing. That matches neither mode, so no id is
        // sent, the same as a fresh commit.
        mMode = args.getInt(EXTRA_MODE);
        mPublisherId = args.getString(EXTRA_PUBLISHER_ID);
        mWorkId = args.getString(EXTRA_WORK_ID);
    }

    @Override
    protected void initExtendEditor() {
        super.initExtendEditor();


        setToolBar(mToolbar, "提交作业");

        mTvCommit.setOnClickListener(v -> publish());

        // The cast expects a HomeworkCommitDetail under EXTRA_WORK_DETAIL; any other Serializable
        // type stored there throws ClassCastException.
        HomeworkCommitDetail homeworkCommitDetail =
                (HomeworkCommitDetail) FragmentArgs.getArgs(this).getSerializable(EXTRA_WORK_DETAIL);
        new WorkDetailHolder(mActivity, mView).bindData(homeworkCommitDetail);

    }

    @Override
    protected void initExtendEditorContent(Homework homework) {
        super.initExtendEditorContent(homework);
        // The 500 limit here and the 500 given to TextCountWatcher must stay equal, or the counter
        // will disagree with what the filter accepts.
        mEtWorkContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        mEtWorkContent.addTextChangedListener(new TextCountWatcher(mTvEditorNum, 500));
        // Without an existing homework the field stays empty, as for a first submission.
        if (homework != null) {
            mEtWorkContent.setText(homework.getContent());
        }


    }

    @Override
    protected boolean isAllowPublish() {
        // Publishing is blocked only when the text and every media list are all empty. Either one
        // alone is enough, so a photo with no text passes this check and moves on to the parent's
        // checks.
        if (UiUtils.isTextEmpty(mEtWorkContent) && isMediaAllEmpty()) {
            showToast("内容不能为空");
            return false;
        }
        return super.isAllowPublish();
    }

    @Override
    protected void wrapperParams(Map<String, Object> params) {


        params.put("content", UiUtils.getTextTrimmed(mEtWorkContent));
        // Even in edit mode the id is added only once mHomework is set; otherwise the request
        // carries no id.
        if (mMode == MODE_EDIT && mHomework != null) {
            params.put("id", mHomework.getId());
        }


        params.put("publisherId", mPublisherId);
        params.put("homeworkId", mWorkId);
        params.put("workType", "student_type");


        // Each photo becomes a MediaWork holding only its uploaded URL. An empty list leaves the
        // key out entirely, and the same holds for audio and video.
        if (!mUploadAdapter.isEmpty()) {

            List<MediaWork> list = new ArrayList<>();

            for (UploadModel model : mUploadAdapter.getItems()) {
                MediaWork mediaWork = new MediaWork();
                mediaWork.setMediaUrl(model.getUploadUrl());
                list.add(mediaWork);
            }
            params.put("photoList", list);
        }

        if (!mAudioAdapter.isEmpty()) {

            // Audio items are passed through as the adapter returns them, without conversion into
            // MediaWork.
            params.put("audioList", mAudioAdapter.getItems());

        }


        if (!mVideoAdapter.isEmpty()) {

            // Unlike photos, each video MediaWork also keeps the duration alongside the URL.
            List<MediaWork> list = new ArrayList<>();

            for (UploadModel model : mVideoAdapter.getItems()) {
                MediaWork mediaWork = new MediaWork();
                mediaWork.setMediaUrl(model.getUploadUrl());
                mediaWork.setDuration(model.getDuration());
                list.add(mediaWork);
            }
            params.put("videoList", list);

        }
    }
}
