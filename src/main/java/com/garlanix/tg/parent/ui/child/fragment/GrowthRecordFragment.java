/*
 * Lists growth records and opens the tapped record in ItemGrowthActivity. initEventAndData builds
 * an anonymous SingleRecycleAdapter whose bindData fills each row, wires refresh and load-more to
 * getGrowthRecordList, then requests the first load. getGrowthRecordListResult replaces the rows
 * on a refresh and appends them otherwise. Each row's click listener passes that row's own record
 * object to the detail screen.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.child.GrowthRecordList;
import com.garlanix.tg.parent.common.utils.TimeUtil;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.widget.recycle.MyDividerItemDecoration;
import com.garlanix.tg.parent.common.widget.recycle.SwipeRecyclerView;
import com.garlanix.tg.parent.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.garlanix.tg.parent.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.garlanix.tg.parent.refresh.MVPListFragment;
import com.garlanix.tg.parent.ui.child.activity.ItemGrowthActivity;
import com.garlanix.tg.parent.ui.child.contract.GrowthRecordContract;
import com.garlanix.tg.parent.ui.child.presenter.GrowthRecordPresenter;

import java.util.List;

public class GrowthRecordFragment extends MVPListFragment<GrowthRecordPresenter> implements GrowthRecordContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_recycler_view)
    SwipeRecyclerView swipeRecyclerView;

    private SingleRecycleAdapter<GrowthRecordList> mAdapter;


    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "成长记录");
        initRecyclerView();
        mPresenter.getGrowthRecordList(true);
    }

    private void initRecyclerView() {
        mAdapter = new SingleRecycleAdapter<GrowthRecordList>(mActivity, R.layout.item_growth_record_list) {
            @Override
            public void bindData(BaseRecycleViewHolder holder, final GrowthRecordList growthRecord, int position) {
                ImageView header = holder.getImageView(R.id.img_header);
                TextView name = holder.getTextView(R.id.txt_name);
                TextView gender = holder.getTextView(R.id.txt_gender);
                TextView schoolGrade = holder.getTextView(R.id.txt_school_grade);
                TextView careType = holder.getTextView(R.id.txt_care_type);
                TextView time = holder.getTextView(R.id.txt_time);
                ImageHelper.loadAvatar(mActivity, growthRecord.getHead_url(), header, true,
                        false);
                name.setText(growthRecord.getC_name());
                gender.setText(growthRecord.getC_gender());
                String schoolName = growthRecord.getC_school();
                String gradeName = growthRecord.getC_grade();

                StringBuilder sb = new StringBuilder();

                // Visibility is set both ways because a recycled holder that was hidden for an
                // earlier record without school or grade would otherwise stay hidden.
                if (TextUtils.isEmpty(schoolName) && TextUtils.isEmpty(gradeName)) {
                    schoolGrade.setVisibility(View.GONE);
                } else {
                    schoolGrade.setVisibility(View.VISIBLE);
                }

                // Joins the non-empty parts with " | ". School "A" and grade "B" give "A | B", a
                // grade alone gives "B" with no leading separator, and neither gives an empty,
                // hidden view.
                if (!TextUtils.isEmpty(schoolName)) {
                    sb.append(schoolName);
                }

                if (!TextUtils.isEmpty(gradeName)) {
                    if (sb.length() > 0) {
                        sb.append(" | ");
                    }
                    sb.append(gradeName);
                }

                schoolGrade.setText(sb.toString());
                // The pattern shows month, day, hour and minute but no year.
                time.setText(TimeUtil.getStringForMillis(growthRecord.getCtime(), "MM月dd日 HH:mm"));

                // growthRecord is final so this listener can capture the record bound to this row;
                // rebinding a recycled row replaces the listener.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, ItemGrowthActivity.class);
                        Bundle bundle = new Bundle();
                        // The record goes into a nested Bundle under key "growthRecord", and that
                        // Bundle goes into the Intent under "bundle". The receiver must read it
                        // back with both keys, and putParcelable requires GrowthRecordList to be
                        // Parcelable.
                        bundle.putParcelable("growthRecord",growthRecord);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                });

            }
        };
        swipeRecyclerView.setAdapter(mAdapter);
        swipeRecyclerView.setRefreshEnable(true);
        swipeRecyclerView.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(mActivity, 1));
        // Refresh passes true and load-more passes false; the flag returns through
        // getGrowthRecordListResult to choose between replacing and appending.
        swipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getGrowthRecordList(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getGrowthRecordList(false);
            }
        });
        bindSwipeRecycleView(swipeRecyclerView);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectGrowthRecordFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_growth_record;
    }

    public static GrowthRecordFragment newInstance() {
        // No arguments are stored; the empty Bundle only gives the fragment a non-null arguments
        // object.
        Bundle args = new Bundle();
        GrowthRecordFragment fragment = new GrowthRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getGrowthRecordListResult(boolean isRefresh, List<GrowthRecordList> growthList) {
        if (isRefresh) {
            mAdapter.setData(growthList);
        } else {
            mAdapter.addData(growthList);
        }
    }
}
