/*
 * Runs the member-center tab: a banner, a VIP card block, the user's own course, a grid of
 * recommended courses and a paged "exclusive" list that switches between a course adapter and a
 * store adapter. load() asks the presenter for the member-center info. On success,
 * onLoadingSucceed fills the header views and calls toggle(mCurrentType), which requests page 1 of
 * the exclusive list. getExclusiveListFinish then fills the active adapter and stores the next
 * page number, which load-more callbacks pass to loadNext. Login and logout events trigger a
 * delayed pull-to-refresh that reruns this whole chain.
 */
package com.garlanix.tg.parent.ui.member.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.im.loader.ImageLoader2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingFragment;
import com.garlanix.tg.parent.common.component.IStatusBar;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.widget.banner.Banner;
import com.garlanix.tg.parent.common.widget.loading.ILoadingView;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.home.fragment.ITabFragment;
import com.garlanix.tg.parent.ui.home.fragment.TabFragmentHelper;
import com.garlanix.tg.parent.ui.home.widget.HomeLoadingView;
import com.garlanix.tg.parent.ui.member.adapter.MemberCourseAdapter;
import com.garlanix.tg.parent.ui.member.adapter.MemberStoreAdapter;
import com.garlanix.tg.parent.ui.member.contract.MemberCenterContract;
import com.garlanix.tg.parent.ui.member.model.MemberCenterInfo;
import com.garlanix.tg.parent.ui.member.model.MemberCourse;
import com.garlanix.tg.parent.ui.member.model.VipCardInfo;
import com.garlanix.tg.parent.ui.member.presenter.MemberCenterPresenter;
import com.garlanix.tg.parent.ui.mooc.activity.MineOnlineCourseListActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseDetailActivity;
import com.pelratro.soft.httplibrary.bean.Pager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberCenterFragment extends BaseLoadingFragment<MemberCenterPresenter> implements MemberCenterContract.View, ITabFragment, IStatusBar, SwipeRefreshLayout.OnRefreshListener, UserLoginManager.OnLoginStateChangeListener {

	@BindView(R.id.member_center_banner)
	Banner mBanner;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.appbar_layout)
	AppBarLayout mAppBarLayout;
	@BindView(R.id.exclusive_list)
	RecyclerView mExclusiveList;
	@BindView(R.id.tv_address)
	TextView mAddress;
	@BindView(R.id.tv_expire_hint)
	TextView mTvExpiredHint;
	@BindView(R.id.tv_card_number)
	TextView mTvCardNumber;
	@BindView(R.id.tv_renew)
	TextView mTvRenew;
	@BindView(R.id.recommend_course_list)
	RecyclerView mRecommendCourseList;
	@BindView(R.id.ll_recommend_course)
	LinearLayout mLlRecommendCourse;
	@BindView(R.id.ll_mine_course)
	LinearLayout mLlMineCourse;
	@BindView(R.id.iv_course_cover)
	ImageView mIvCourseCover;
	@BindView(R.id.tv_course_name)
	TextView mTvCourseName;
	@BindView(R.id.tv_course_des)
	TextView mTvCourseDes;
	@BindView(R.id.tv_online_course)
	TextView mTvOnlineCourse;
	@BindView(R.id.tv_member_store)
	TextView mTvMemberStore;

	/**
	 * Tab shown in the exclusive list, either TYPE_COURSE or TYPE_STORE. getType and getAdapter
	 * read it, and getExclusiveListFinish compares it with each response's type.
	 */
	private int mCurrentType = 1;
	public static final int TYPE_COURSE = 1;
	public static final int TYPE_STORE = 2;
	private MemberCourseAdapter mCourseAdapter;
	private MemberStoreAdapter mStoreAdapter;
	private MemberCenterInfo mMemberCenterInfo;
	private MemberCourseAdapter mRecommendCourseAdapter;
	/**
	 * Next page to request. toggle sets it to 1, and each successful response sets it to the
	 * returned current page plus one.
	 */
	private int mPage;

	/**
	 * Login and logout both reload the whole page through autoRefresh, since the content depends
	 * on login state.
	 */
	@Override
	public void login() {
		autoRefresh();
	}

	@Override
	public void logout() {
		autoRefresh();
	}

	@OnClick({R.id.tv_online_course, R.id.tv_member_store, R.id.tv_renew, 2131365185, R.id.iv_course_cover, R.id.tv_course_des,
			R.id.tv_course_name, R.id.ll_mine_course_enter})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_online_course:
				// The loading dialog is closed in getExclusiveListFinish when the list response
				// arrives.
				showLoadingDialog("");
				toggle(TYPE_COURSE);
				break;
			case R.id.tv_member_store:
				showLoadingDialog("");
				toggle(TYPE_STORE);
				break;
			case R.id.tv_renew:
				startActivity(CommonH5ParentActivity.getBrowserIntent(mActivity,
						getString(R.string.link_member_vip_open), true));
				break;
			case R.id.iv_course_cover:
			case R.id.tv_course_des:
			case R.id.tv_course_name:
				// Taps on the own-course views do nothing until member info with an own course has
				// loaded.
				if (mMemberCenterInfo == null || mMemberCenterInfo.getMineCourse() == null) {
					return;
				}
				startActivity(OnlineCourseDetailActivity.getIntent(mActivity, mMemberCenterInfo.getMineCourse().getId()));
				break;
			case R.id.ll_mine_course_enter:
				startActivity(MineOnlineCourseListActivity.getIntent(mActivity));
				break;
		}
	}

	/**
	 * Switches the exclusive list to the given tab and restarts it at page 1 with 20 items per
	 * page. Each adapter is created once on first use, then reused on later switches, so its
	 * listeners and empty view are set only once.
	 */
	private void toggle(int type) {
		mCurrentType = type;
		if (type == TYPE_COURSE) {
			mTvOnlineCourse.setBackgroundResource(R.drawable.shape_home_filter_menu_selected);
			mTvMemberStore.setBackgroundResource(R.drawable.shape_home_filter_menu_normal);
			if (mCourseAdapter == null) {
				mCourseAdapter = new MemberCourseAdapter();
				mCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
					startActivity(OnlineCourseDetailActivity.getIntent(mActivity, mCourseAdapter.getItem(position).getId()));
				});
				mCourseAdapter.setOnLoadMoreListener(() -> {
					loadNext(mPage);
				});
				mCourseAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_member_page_empty,
						mExclusiveList, false));
			}
			mExclusiveList.setAdapter(mCourseAdapter);
		} else if (type == TYPE_STORE) {
			mTvMemberStore.setBackgroundResource(R.drawable.shape_home_filter_menu_selected);
			mTvOnlineCourse.setBackgroundResource(R.drawable.shape_home_filter_menu_normal);
			if (mStoreAdapter == null) {
				mStoreAdapter = new MemberStoreAdapter();
				mStoreAdapter.setOnItemClickListener((adapter, view, position) -> {
				});
				mStoreAdapter.setOnLoadMoreListener(() -> {
					loadNext(mPage);
				});
				mStoreAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_member_page_empty,
						mExclusiveList, false));
			}
			mExclusiveList.setAdapter(mStoreAdapter);
		}

		// Without an injected presenter, the tab highlight and adapter still switch but no request
		// is sent.
		if (mPresenter == null) return;
		mPage = 1;
		Map<String, Object> params = new HashMap<>();
		params.put("page", mPage);
		params.put("pageSize", 20);
		mPresenter.getExclusiveList(params);
	}

	@Override
	protected void initEventAndUI() {
		super.initEventAndUI();

		mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
		mSwipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
		// Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0). Once it
		// collapses, any running refresh spinner is stopped and the gesture is disabled.
		mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
			if (mSwipeRefreshLayout != null) {
				if (verticalOffset >= 0) {
					mSwipeRefreshLayout.setEnabled(true);
				} else {
					if (mSwipeRefreshLayout.isRefreshing()) {
						mSwipeRefreshLayout.setRefreshing(false);
					}
					mSwipeRefreshLayout.setEnabled(false);
				}
			}
		});

		mRecommendCourseList.setLayoutManager(new GridLayoutManager(mActivity, 2));
		mRecommendCourseAdapter = new MemberCourseAdapter(R.layout.item_member_recommend_course) {
			@Override
			protected void convert(@NonNull MyBaseViewHolder holder, MemberCourse item) {
				holder.setText(R.id.tv_course_name, item.getName());
				// A VIP price that parses to zero or less counts as free. The course then shows
				// the limit tag and the free label instead of a member price.
				boolean free = NumberUtils.toDouble(item.getVipPrice()) <= 0;
				if (free) {
					holder.setVisible(R.id.tv_member_course_limit, true);
					holder.setText(R.id.tv_course_price, "免费");
				} else {
					holder.setVisible(R.id.tv_member_course_limit, false);
					int size = DensityUtils.spToPx(mContext, 12);
					// The "member price ¥" prefix is drawn at 12sp through an AbsoluteSizeSpan, so
					// it looks smaller than the number that follows.
					holder.setText(R.id.tv_course_price, HighlightUtils.highlightWithStyle("会员价 ¥" + NumberUtils.formatPrice(item.getVipPrice()), "会员价 ¥"
							, new AbsoluteSizeSpan(size)));
				}
				// The cover is center-cropped and then rounded with radius 16. The default logo
				// shows while it loads and if loading fails.
				ImageLoader2.load(mContext, item.getCover())
						.transform(new CenterCrop(),
								new GlideRoundTransform(BaseApplication.getInstance(), 16))
						.placeholder(R.mipmap.ic_default_logo)
						.error(R.mipmap.ic_default_logo)
						.into((ImageView) holder.getView(R.id.iv_course_cover));
			}
		};
		mRecommendCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
			startActivity(OnlineCourseDetailActivity.getIntent(mActivity, mRecommendCourseAdapter.getItem(position).getId()));
		});
		mRecommendCourseList.setAdapter(mRecommendCourseAdapter);
		mExclusiveList.setLayoutManager(new LinearLayoutManager(mActivity));
	}

	@Override
	protected void initInject() {
		getFragmentComponent().injectMemberCenterFragment(this);
	}

	@Override
	protected void load() {
		// Only the member-center info is fetched here. The exclusive list is fetched afterwards,
		// by toggle inside onLoadingSucceed.
		if (mPresenter != null) {
			mPresenter.getMemberCenterInfo();
		}
	}

	@Override
	public ILoadingView getLoadingView() {
		HomeLoadingView homeLoadingView = new HomeLoadingView(mActivity);
		homeLoadingView.setOnRetryClickListener(new HomeLoadingView.OnRetryClickListener() {
			@Override
			public void onReload() {
				reload();
			}

			@Override
			public void onManualLocation() {

			}
		});
		return homeLoadingView;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered in onCreate and removed in onDestroy, so login events reach the fragment only
		// during that span.
		UserLoginManager.getInstance().addLoginStateListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		UserLoginManager.getInstance().removeLoginStateListener(this);
	}

	@Override
	public void onLoadingFailure(ErrorResponse response) {
		super.onLoadingFailure(response);
		// Stops the refresh spinner on failure as well as on success, so it never stays spinning.
		onRefreshComplete();
	}

	@Override
	protected void onLoadingSucceed(Object response) {
		onRefreshComplete();
		// Only a MemberCenterInfo response updates the views. Calling toggle afterwards reloads
		// the current tab from page 1, so every refresh restarts paging.
		if (response instanceof MemberCenterInfo) {
			mMemberCenterInfo = (MemberCenterInfo) response;
			mBanner.initBanner(mMemberCenterInfo.getBannerList());
			initVipCardInfo();
			initMemberInfo();
			toggle(mCurrentType);
		}
	}

	private void initMemberInfo() {
		// Both values fall back to null when no info has loaded, which hides the matching sections
		// below.
		MemberCourse memberCourse = mMemberCenterInfo == null ? null : mMemberCenterInfo.getMineCourse();
		List<MemberCourse> recommendView = mMemberCenterInfo == null ? null : mMemberCenterInfo.getRecommendCourseList();

		if (memberCourse == null) {
			mLlMineCourse.setVisibility(View.GONE);
		} else {
			mLlMineCourse.setVisibility(View.VISIBLE);
			Glide.with(mActivity)
					.load(memberCourse.getCover())
					.transform(new CenterCrop(), new GlideRoundTransform(mActivity, 16))
					.into(mIvCourseCover);
			mTvCourseName.setText(memberCourse.getName());
			mTvCourseDes.setText(memberCourse.getCourseDes());
		}

		// A null or empty recommendation list hides the whole recommended-course section.
		if (ListUtils.isEmpty(recommendView)) {
			mLlRecommendCourse.setVisibility(View.GONE);
		} else {
			mRecommendCourseAdapter.setItems(recommendView);
			mLlRecommendCourse.setVisibility(View.VISIBLE);
		}
	}

	private void initVipCardInfo() {
		VipCardInfo vipCardInfo = mMemberCenterInfo == null ? null : mMemberCenterInfo.getVipCardInfo();
		// Without a VIP card, the promo text shows instead of a card number. Its size drops from
		// 14 to 12 when the screen width is 720 or less.
		if (vipCardInfo == null) {
			mTvRenew.setText("立即开通");
			mTvExpiredHint.setVisibility(View.GONE);
			int width = DensityUtils.getScreenWidth();
			mTvCardNumber.setText("VIP会员尊享6大特权，得499元大礼包");
			mTvCardNumber.setTextSize(width <= 720 ? 12 : 14);
		} else {
			mTvRenew.setText("立即续费");
			// The expire time is compared with System.currentTimeMillis, so it is read as epoch
			// milliseconds. A future time shows the end date as yyyy/MM/dd, and a past one shows
			// the expired message.
			if (vipCardInfo.getExpireTime() > System.currentTimeMillis()) {
				mTvExpiredHint.setText("VIP将于" + DateUtils2.formatMillis(vipCardInfo.getExpireTime(), "yyyy/MM/dd") + "到期");
			} else {
				mTvExpiredHint.setText("您的会员卡已到期");
			}
			mTvExpiredHint.setVisibility(View.VISIBLE);
			mTvCardNumber.setText(vipCardInfo.getCardNumber());
			mTvCardNumber.setTextSize(24);
		}
	}

	@Override
	public int getType() {
		return mCurrentType;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The banner auto-plays only while the fragment is resumed and the banner is visible.
		// onPause stops it under the same check.
		if (mBanner != null && mBanner.getVisibility() == View.VISIBLE) {
			mBanner.start();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mBanner != null && mBanner.getVisibility() == View.VISIBLE) {
			mBanner.stopAutoPlay();
		}
	}

	@Override
	public void onRefresh() {
		load();
	}

	private void onRefreshComplete() {
		if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * Returns null if toggle has never created the adapter for the current type.
	 */
	private MyBaseQuickAdapter getAdapter() {
		return mCurrentType == TYPE_STORE ? mStoreAdapter : mCourseAdapter;
	}

	@Override
	public void getExclusiveListFinish(boolean success, int type, Pager data, ErrorResponse response) {
		// The dialog is closed for every response, including stale ones. A response for a tab
		// other than the current one is then dropped, and a failed response leaves the list as it
		// was.
		dismissLoadingDialog();
		if (mCurrentType != type) return;
		if (success) {
			MyBaseQuickAdapter adapter = getAdapter();
			mPage = data.getCurrentPage();
			// A first-page response clears the list, so a refresh or tab switch replaces the items
			// instead of appending to them.
			if (mPage == 1) {
				adapter.clear();
			}
			mPage = data.getCurrentPage() + 1;
			// There is more to load when the total exceeds the items already shown plus this page.
			// The argument is computed before the new items are added. Example with total 45: page
			// 2 gives 20 + 20 = 40 < 45, so more; page 3 gives 40 + 5 = 45, so no more.
			adapter.notifyDataChangeAfter(data.getList(), data.getTotal() > ListUtils.size(getAdapter().getItems()) + ListUtils.size(data.getList()));
		}
	}

	@Override
	public void updateAddressFinish(boolean success, String data) {
		// Skips the update when the view is not bound.
		if (mAddress == null) return;
		if (!success) {
			data = "";
		}
		// A failure or empty result shows the prompt text. Longer names keep their first 4
		// characters plus "...", so "Shenzhen" becomes "Shen...".
		if (TextUtils.isEmpty(data)) {
			data = "定位失败,请点击选择";
		} else if (data.length() > 4) {
			data = data.substring(0, 4) + "...";
		}
		mAddress.setText(data);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_member_center;
	}

	@Override
	public String getTab() {
		return "memberCenter";
	}

	@Override
	public boolean isDarkMode() {
		return true;
	}

	@Override
	public int getStatusBarColor() {
		return android.R.color.white;
	}

	@Override
	public boolean isLogin() {
		// Login checks, the login screen and tab selection are handed to TabFragmentHelper.
		return TabFragmentHelper.checkLogin(this);
	}

	@Override
	public void handleLogin() {
		TabFragmentHelper.openLoginActivity(this);
	}

	@Override
	public void onTabSelect(TabLayout.Tab tab) {
		TabFragmentHelper.selectTab(this, tab);
	}

	@Override
	public Fragment getFragment() {
		return this;
	}

	/**
	 * Does nothing if a refresh is already running. Otherwise, after 150 ms it shows the spinner
	 * and calls load. The inner null check covers the case where the view has been unbound during
	 * the delay.
	 */
	private void autoRefresh() {
		if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.postDelayed(() -> {
				if (mSwipeRefreshLayout != null) {
					mSwipeRefreshLayout.setRefreshing(true);
					load();
				}
			}, 150);

		}
	}

	/**
	 * Requests the given page with the same page size of 20 that toggle uses. The load-more
	 * listeners pass mPage, the page after the last one received.
	 */
	private void loadNext(int page) {
		if (mPresenter == null) return;
		Map<String, Object> params = new HashMap<>();
		params.put("page", page);
		params.put("pageSize", 20);
		mPresenter.getExclusiveList(params);
	}

}
