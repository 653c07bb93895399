/*
 * Lets the user pick up to a set number of local videos from a grid and returns them to the
 * calling activity. `onAttach` obtains the album helper. `onCreateView` binds views, builds the
 * three-column adapter and starts a background load of video buckets; a `Handler` on the creating
 * thread then shows the first bucket. Taps toggle selection in `mSelectMap`, keyed by video path,
 * which lasts across album switches made through the popup. The send button packs the map's values
 * into a `Serializable` result and finishes with a slide-out animation.
 */
package com.garlanix.tg.parent.common.video.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.common.video.adapter.VideoSelectAdapter;
import com.garlanix.tg.parent.common.video.model.VideoBucket;
import com.garlanix.tg.parent.common.video.model.VideoItem;
import com.garlanix.tg.parent.ui.file.model.FileAlbumHelper;
import com.garlanix.tg.parent.ui.file.model.ImageBucket;
import com.garlanix.tg.parent.ui.image.listener.ImageAlbumListener;
import com.garlanix.tg.parent.common.loading.LoadingDialogHelper;
import com.garlanix.tg.parent.common.loading.VideoAlbumPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地视频选择
 */

public class VideoSelectFragment extends BaseFragment {
    /**
     * Argument key for the maximum number of videos that may be selected; when absent,
     * `mMaxSelectSize` keeps its default of 1.
     */
    public static final String MAX_VIDEO_SIZE = "max_video_size";
    /**
     * Argument key for the duration limit passed to `getVideosBucketList`; when absent, 30 * 1000
     * is used.
     */
    public static final String MAX_VIDEO_DURATION = "max_video_duration";
    public static final String RESULT_SELECT_VIDEO_INTENT = "GET_VIDEO_LIST_FLAG";   //Activity Intent Result 的标识
    /**
     * Message code the loader thread posts once the bucket list and `mAllVideoItemList` are both
     * assigned.
     */
    private static final int MSG_LOADING_VIDEO_BUCKET_COMPLETE = 1111;
    public static final String TAG = VideoSelectFragment.class.getSimpleName();
    Unbinder unbinder;
    @BindView(R.id.title_bar_common_right_text)
    TextView mSend;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar_common_title)
    TextView mTitle;
    @BindView(R.id.select_video_album)
    TextView mVideoAlbum;
    /**
     * 最大选择数量
     */
    private int mMaxSelectSize = 1;
    /**
     * 按钮text
     */
    private String mSendText = "完成";
    /**
     * Selected videos keyed by `vedioPath`. A duplicate path overwrites rather than adds, and the
     * map size is the selection count used for the limit and the send label.
     */
    private Map<String, VideoItem> mSelectMap = new HashMap<>();
    /**
     * 相册list
     */
    private List<VideoBucket> mVideoBuckets;
    private FileAlbumHelper mAlbumHelper;
    private Activity mActivity;
    private List<VideoItem> mAllVideoItemList;
    private VideoSelectAdapter mAdapter;
    /**
     * The no-argument `Handler` uses the looper of the thread that builds the fragment, so
     * `setItems` runs there rather than on the loader thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOADING_VIDEO_BUCKET_COMPLETE:
                    if (mAdapter != null) {
                        mAdapter.setItems(mAllVideoItemList);
                    }
                    break;
            }
        }
    };

    /**
     * 退出
     */
    private void finish() {
        try {
            mActivity.finish();
            mActivity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the limits, shows a loading dialog, then loads buckets on a new thread. Both fields
     * are assigned before the message is sent, so the handler sees the finished list.
     */
    private void initData() {
        Bundle bundle = FragmentArgs.getArguments(this);
        int maxDuration = bundle.getInt(MAX_VIDEO_DURATION, 30 * 1000);
        mMaxSelectSize = bundle.getInt(MAX_VIDEO_SIZE, mMaxSelectSize);

        LoadingDialogHelper loadingHelper = new LoadingDialogHelper(mActivity);
        loadingHelper.showWithMessageId(R.string.videos_loading);
        new Thread(() -> {
            mVideoBuckets = mAlbumHelper.getVideosBucketList(maxDuration);
            // The first bucket is taken as the full list of videos shown at start.
            mAllVideoItemList = mVideoBuckets.get(0).videoList;

            mHandler.obtainMessage(MSG_LOADING_VIDEO_BUCKET_COMPLETE).sendToTarget();
            loadingHelper.dismiss();
        }).start();
    }

    private void initViews() {
        mAdapter = new VideoSelectAdapter();
        // Grid of 3 columns; item taps go to `notifySelect` with the tapped position.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            notifySelect(position);
        });
        mTitle.setText(R.string.select_video);
        mSend.setVisibility(View.VISIBLE);
        mSend.setText(mSendText);
    }

    public static VideoSelectFragment newInstance(Bundle bundle) {
        VideoSelectFragment selectVideoFragment = new VideoSelectFragment();
        selectVideoFragment.setArguments(bundle);
        return selectVideoFragment;
    }

    @Override
    protected void load() {

    }

    /**
     * 选择/取消选择
     */
    private void notifySelect(int position) {
        // Selecting is refused when the map already holds `mMaxSelectSize` entries. For example,
        // with a limit of 3 and 3 selected, a fourth tap shows "最多选择3个视频" and changes nothing.
        // Deselecting is always allowed and removes the path from the map.
        if (!mAdapter.getItem(position).isSelected) {
            //选中时，如果已达到最大值，则提示
            int currSelect = mSelectMap.size();
            if (currSelect == mMaxSelectSize) {
                showToast(String.format("最多选择%d个视频", mMaxSelectSize));
                return;
            } else {
                mAdapter.getItem(position).isSelected = true;
                mAdapter.notifyItemChanged(position);
                mSelectMap.put(mAdapter.getItem(position).vedioPath, mAdapter.getItem(position));
            }
        } else {
            //取消选中
            mAdapter.getItem(position).isSelected = false;
            mAdapter.notifyItemChanged(position);
            mSelectMap.remove(mAdapter.getItem(position).vedioPath);
        }
        updateSendUI();
    }

    /**
     * 返回已选视频
     */
    private void sendResult() {
        Intent intent = new Intent();
        // The order follows `HashMap` iteration, not the order the user selected in.
        ArrayList<VideoItem> imageItems = new ArrayList<>(mSelectMap.values());
        Bundle bundle = new Bundle();
        bundle.putSerializable(RESULT_SELECT_VIDEO_INTENT, imageItems);
        intent.putExtras(bundle);
        mActivity.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 显示视频相册
     */
    private void showAllVideoAlbum() {
        // The popup lists `mVideoBuckets`, and a chosen position indexes back into the same list.
        new VideoAlbumPopup(mActivity, mVideoBuckets, new ImageAlbumListener() {
            @Override
            public void onAlbumSelected(int position) {
                VideoBucket bucket = mVideoBuckets.get(position);
                showVideoBucket(bucket);
            }

            @Override
            public void onAlbumLoadingSuccess(List<ImageBucket> _list) {

            }
        });
    }

    /**
     * 显示相册中的视频
     */
    private void showVideoBucket(VideoBucket videoBucket) {
        // `isSelected` is recomputed from the map by path, so videos picked in another album show
        // as checked here. A null bucket leaves the grid unchanged.
        if (videoBucket != null) {
            for (VideoItem item : videoBucket.videoList) {
                item.isSelected = mSelectMap.containsKey(item.vedioPath);
            }

            mAdapter.setItems(videoBucket.videoList);
            mVideoAlbum.setText(videoBucket.bucketName);
        }
    }

    /**
     * 根据目前已选择的视频更新发送按钮
     */
    private void updateSendUI() {
        // With nothing selected, the button shows plain text in half-transparent colour. Otherwise
        // a limit of 1 shows plain text, while a limit of 3 with 2 selected shows "完成(2/3)".
        int currSelect = mSelectMap.size();

        if (currSelect == 0) {
            mSend.setText(mSendText);
            mSend.setTextColor(getResources().getColor(R.color.half_transparent));
        } else {
            mSend.setText(mMaxSelectSize == 1 ? mSendText : mSendText + "(" + currSelect + "/" + mMaxSelectSize + ")");
            mSend.setTextColor(ResourceUtils.getColor(R.color.text_title));
        }
    }

    /**
     * The helper must be initialised here, before `onCreateView` calls `initData`, which uses it
     * from the loader thread.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mAlbumHelper = FileAlbumHelper.getHelper();
        mAlbumHelper.init(mActivity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to come first, since `initViews` uses the bound `mRecyclerView`, `mTitle`
        // and `mSend`.
        View rootView = inflater.inflate(R.layout.fragment_select_video, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAlbumHelper != null) {
            // Clears the helper only if `onAttach` set it.
            mAlbumHelper.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and click listeners that `ButterKnife.bind` attached.
        unbinder.unbind();
    }

    /**
     * All four ids arrive through the same method; the preview id falls through to a bare break.
     */
    @OnClick({R.id.title_bar_common_right_text, R.id.title_bar_common_back, R.id.preview, R.id.select_video_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_right_text:
                sendResult();
                break;
            case R.id.title_bar_common_back:
                finish();
                break;
            case R.id.preview:
                break;
            case R.id.select_video_album:
                showAllVideoAlbum();
                break;
        }
    }
}
