/*
 * Shows a pageable feed of Trends posts. Each row has an avatar, a name line, a relative time, a
 * 全班 label when getIsOpen is 1, text that collapses past three lines, and an image grid. bindData
 * resets every row view it touches because rows are recycled, then posts an IntroducePost to run
 * once the text's line count is known. IntroducePost clamps long text to three lines and installs
 * a 全文/收起 toggle. setTrendsList replaces or appends adapter data according to the refresh flag.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.TimeUtils;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.widget.recycle.SwipeRecyclerView;
import com.garlanix.tg.parent.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.garlanix.tg.parent.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.garlanix.tg.parent.refresh.MVPListFragment;
import com.garlanix.tg.parent.ui.child.adapter.NineGridViewClickAdapter;
import com.garlanix.tg.parent.ui.child.contract.TrendsContract;
import com.garlanix.tg.parent.ui.child.model.Trends;
import com.garlanix.tg.parent.ui.child.presenter.TrendsPresenter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;
import java.util.List;

public class TrendsFragment extends MVPListFragment<TrendsPresenter> implements TrendsContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_recycler_trends)
    SwipeRecyclerView mSwipeRecyclerTrends;

    private SingleRecycleAdapter<Trends> mTrendsAdapter;

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "小孩动态");
        initSwipeRecyclerTrends();
        mPresenter.getTrendsList(true);
    }

    private void initSwipeRecyclerTrends() {

        mTrendsAdapter = new SingleRecycleAdapter<Trends>(mContext, R.layout.item_child_trends) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, Trends trends, int position) {
                ImageView imgTeacherPic = viewHolder.getImageView(R.id.img_teacher_picture);
                TextView tvTeacherName = viewHolder.getTextView(R.id.txt_teacher_name);
                TextView tvType = viewHolder.getTextView(R.id.txt_type);
                TextView tvTime = viewHolder.getTextView(R.id.txt_trends_time);
                TextView tvIntroduce = viewHolder.getTextView(R.id.txt_introduce);
                TextView tvIntroduceAll = viewHolder.getTextView(R.id.txt_introduce_all);
                TextView tvIntroduceMore = viewHolder.getTextView(R.id.txt_introduce_more);
                NineGridView nineGridView = (NineGridView) viewHolder.getView(R.id.nine_grid_view);

                // Joined with "-": parts "A" and "B" give "A-B", and a null part appears as the
                // text "null".
                String teacherName = trends.geteName() + "-" + trends.getPostName();
                String cTime = TimeUtils.formatRelativeTime(trends.getCtime());
                String typeTxt = "";
                // Only the value 1 shows 全班; any other value leaves the label empty, and setting
                // the empty string still clears text left over from a recycled row.
                if (trends.getIsOpen() == 1) {
                    typeTxt = "全班";
                }

                ImageHelper.loadAvatar(mContext, trends.getPostUheader(), imgTeacherPic, true,
                        false);
                tvTeacherName.setText(teacherName);
                tvTime.setText(cTime);
                tvType.setText(typeTxt);
                // Undoes an earlier setLines(3) from IntroducePost on a recycled row and restores
                // the collapsed layout, so the line count measured later reflects this item's full
                // text.
                tvIntroduce.setMinLines(0);
                tvIntroduce.setMaxLines(Integer.MAX_VALUE);
                tvIntroduce.setVisibility(View.VISIBLE);
                tvIntroduceAll.setVisibility(View.GONE);
                tvIntroduceMore.setVisibility(View.GONE);
                // The toggle label is reset to 全文 so a row recycled in the expanded state starts
                // collapsed.
                tvIntroduceMore.setText("全文");
                tvIntroduce.setText(trends.getContent());
                //展开全文
                tvIntroduce.post(new IntroducePost(tvIntroduce, tvIntroduceAll, tvIntroduceMore, trends.getContent()));

                List<String> files = trends.getFiles();

                List<ImageInfo> imageInfoList = new ArrayList<>();
                // A null files list yields an empty image list rather than an error.
                if (files != null) {
                    for (String image : files) {
                        ImageInfo info = new ImageInfo();
                        // Each path serves as both the thumbnail and the full-size image.
                        info.setThumbnailUrl(image);
                        info.setBigImageUrl(image);
                        imageInfoList.add(info);
                    }
                }
                // A new adapter is set on every bind, so the grid always shows this row's images.
                nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfoList));

            }
        };

        mSwipeRecyclerTrends.setRefreshEnable(true);
        mSwipeRecyclerTrends.setAdapter(mTrendsAdapter);
        mSwipeRecyclerTrends.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getTrendsList(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getTrendsList(false);
            }
        });
        bindSwipeRecycleView(mSwipeRecyclerTrends);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectTrendsFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trends;
    }

    public static TrendsFragment newInstance() {
        TrendsFragment fragment = new TrendsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs once per bind, after the introduction TextView has been laid out. It holds the three
     * views and the full content so the click listener it installs can switch between them.
     */
    class IntroducePost implements Runnable {

        TextView tvIntroduce;
        TextView tvIntroduceAll;
        TextView tvIntroduceMore;
        String content;

        public IntroducePost(TextView tvIntroduce, TextView tvIntroduceAll,
                             TextView tvIntroduceMore, String content) {
            this.tvIntroduce = tvIntroduce;
            this.tvIntroduceAll = tvIntroduceAll;
            this.tvIntroduceMore = tvIntroduceMore;
            this.content = content;
        }

        @Override
        public void run() {
            // Only text longer than three lines is collapsed and given a toggle; shorter text
            // stays as bindData set it, with the toggle still hidden.
            if (tvIntroduce.getLineCount() > 3) {
                tvIntroduce.setLines(3);
                tvIntroduceMore.setVisibility(View.VISIBLE);
                tvIntroduceMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label text records the state: 全文 means collapsed, so a click shows
                        // the full copy in tvIntroduceAll and relabels to 收起. Otherwise it shows
                        // the short view again, which keeps its three-line limit from run, and
                        // relabels to 全文.
                        if (tvIntroduceMore.getText().toString().indexOf("全文") > -1) {
                            tvIntroduce.setVisibility(View.GONE);
                            tvIntroduceAll.setVisibility(View.VISIBLE);
                            tvIntroduceAll.setText(content);
                            tvIntroduceMore.setText("收起");
                        } else {
                            tvIntroduceAll.setVisibility(View.GONE);
                            tvIntroduce.setVisibility(View.VISIBLE);
                            tvIntroduce.setText(content);
                            tvIntroduceMore.setText("全文");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setTrendsList(List<Trends> trendsList, boolean isRefresh) {
        if (isRefresh) {
            mTrendsAdapter.setData(trendsList);
        } else {
            mTrendsAdapter.addData(trendsList);
        }
    }
}
