/*
 * Base fragment for a filterable Vip4 list. It reads the catalog, VIP flag and tag list from its
 * arguments, keeps the current filter in fields that onClickFilter updates, and refreshes the list
 * after each filter change. A scroll listener tracks the list's vertical offset to show or hide
 * the ll_top button. It also tells the host, through IHomeStubEventCallback, whether the list sits
 * at the top. Clicking ll_top scrolls back and resets that offset. The host must call
 * setStubEventCallback for the top coordination to take part.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.ui.home.component.IHomeStubEventCallback;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.bean.TagBean;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4Bean;
import com.garlanix.tg.parent.ui.newstore.contract.IVipChildEventCallback;
import com.garlanix.tg.parent.ui.newstore.contract.Vip4FilterChooseListener;
import com.garlanix.tg.parent.ui.newstore.fragment.BaseListLoadingListFragment;

public abstract class BaseVip4Fragment<T extends BasePresenter> extends BaseListLoadingListFragment<T> implements Vip4FilterChooseListener,
        IVipChildEventCallback {
    public int mIsVip;
    public String mCatalogId;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    public Vip4Bean.CatalogTagList mTagVoListBean;
    protected IHomeStubEventCallback mStubEventCallback;
    protected String mSubject;
    protected String mBrand;
    protected int mClickTag = -1;
    protected int mAgeTypeId = -1;
    /**
     * Running sum of dy from the scroll listener, in pixels. It is reset only when ll_top is
     * clicked.
     */
    protected int mmRvScrollY = 0;
    @Override
    public View getEmptyView(ViewGroup parent) {
        View inflater = LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, parent, false);
        ImageView iv_empty = (ImageView) inflater.findViewById(R.id.iv_empty);
        TextView textView = (TextView) inflater.findViewById(R.id.tv_empty_msg);
        textView.setText("～抱歉，暂无相关内容～");
        iv_empty.setBackground(getResources().getDrawable(R.mipmap.finish_icon));
        return inflater;
    }

    @Override
    public View getEndView(ViewGroup parent) {
        View inflater = super.getEndView(parent);
        TextView tv_content = (TextView) inflater.findViewById(R.id.tv_content);
        tv_content.setText("已经到底啦");
        return inflater;
    }
    @Override
    protected void initArguments() {
        super.initArguments();
        mTagVoListBean = (Vip4Bean.CatalogTagList) getArguments().getSerializable("FilterList");
        mCatalogId = getArguments().getString("catalogId");
        mIsVip = getArguments().getInt("isVip");
    }
    @Override
    public void onClickFilter(TagBean subject, TagBean bannerImg, TagBean brand, int select) {
        if (subject != null) {
            if (subject.getName().equals("全部")) {
                mAgeTypeId = -1;
            } else {
                mAgeTypeId = subject.getId();
            }
        } else if (bannerImg != null) {
            if (bannerImg.getName().equals("全部")) {
                mSubject = "";
            } else {
                mSubject = bannerImg.getName();
            }
        } else if (brand != null) {
            if (brand.getName().equals("全部")) {
                mBrand = "";
            } else {
                mBrand = brand.getName();
            }
        } else {
            switch (select) {
                case 0:
                    mAgeTypeId = -1;
                    break;
                case 1:
                    mSubject = "";
                    break;
                case 2:
                    mBrand = "";
                    break;
            }
        }
        autoRefresh();
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        // When a host callback exists and is not collapsed, the list is pinned: the host is told
        // to slide to the top, and downward scrolls jump back to position 0 without updating
        // mmRvScrollY. Otherwise dy is summed. For example, three scrolls of 150 give 450, which
        // passes 400 and shows ll_top. Scrolling back to 0 or below asks the host to slide to the
        // top again.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mStubEventCallback != null && !mStubEventCallback.isCollapse()) {
                    mStubEventCallback.slideTop(true);
                    if (dy > 0) {
                        mRecyclerView.scrollToPosition(0);
                        super.onScrolled(recyclerView, dx, dy);
                    }
                } else {
                    super.onScrolled(recyclerView, dx, dy);
                    mmRvScrollY += dy;
                    if (mmRvScrollY > 400) {
                        llTop.setVisibility(View.VISIBLE);
                    } else {
                        llTop.setVisibility(View.GONE);
                    }
                    if (mmRvScrollY <= 0) {
                        if (mStubEventCallback != null) {
                            mStubEventCallback.slideTop(true);
                        }
                    } else {
                        if (mStubEventCallback != null) {
                            mStubEventCallback.slideTop(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onCollapsedStateChange(int state) {
        // State 2 clears any pending click tag.
        if (state == 2) {
            if (mClickTag != -1) {
                mClickTag = -1;
            }
        }
    }

    @OnClick(R.id.ll_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top:
                mRecyclerView.scrollToPosition(0);
                mmRvScrollY = 0;
                mStubEventCallback.slideTop(true);
                break;
            default:
        }
    }
    public void setStubEventCallback(IHomeStubEventCallback callback) {
        this.mStubEventCallback = callback;
    }

    @Override
    protected void initInject() {
    }
    @Override
    public void updateLocation(LocationBean locationBean) {

    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        return getMultipleAdapter();
    }

    @Override
    public void loadNext(int currentPage) {

    }
}
