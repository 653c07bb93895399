/*
 * Builds the three tabs once in initEventAndData and backs them with a ViewPager2 adapter that
 * asks each ITabFragment for its fragment, titled from the main_tab_titles array. Every incoming
 * intent, the first one and any delivered through onNewIntent, goes through handleIntent.
 * handleIntent picks the tab, stores the discover task values in fields exposed by getters and
 * setters, may show the guide overlay, and starts any "target" intent. onResume can also switch
 * tabs from a one-time preference. The presenter is asked to check the version and, for logged-in
 * users, to load the child list; downloadApp is the view callback that starts an update download.
 */
package com.garlanix.tg.parent.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.databinding.ActivityMainBinding;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.home.contract.MainContract;
import com.garlanix.tg.parent.ui.home.fragment.FindNewFragment;
import com.garlanix.tg.parent.ui.home.fragment.HomeKeFragment;
import com.garlanix.tg.parent.ui.home.fragment.ITabFragment;
import com.garlanix.tg.parent.ui.home.model.CornerMarkSettingBean;
import com.garlanix.tg.parent.ui.home.presenter.MainPresenter;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.member.fragment.MemberFragment;
import com.garlanix.tg.parent.ui.update.model.UpdateAppInfoVo;
import com.garlanix.tg.parent.ui.update.utils.UpdateHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;
import java.util.List;

/**
 * Main screen: the home, discover and mine tabs (ITabFragment) in a ViewPager2 under a TabLayout.
 * Extras choose the tab ("tab" name or "index"), carry the discover tab's browse task and may hold
 * a "target" Intent that is opened on top.
 */
public class MainActivity extends MVPActivity<MainPresenter> implements MainContract.View {

    private ActivityMainBinding mBinding;
    private List<ITabFragment> mTabs;
    /**
     * These task fields keep their last value: handleIntent overwrites one only when the new
     * intent carries that extra.
     */
    private int type;
    private int jumpType;
    private int browseTaskId;
    private int openType;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, a running main screen is brought to the front and gets
        // the intent in onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * tab: a tab's name ("f_home", "find_new", "mine") or "home" for the first tab.
     */
    public static Intent getIntent(Context context, String tab) {
        return getIntent(context).putExtra("tab", tab);
    }

    public static Intent getIntent(Context context, String tab, String node) {
        return getIntent(context, tab).putExtra("node", node);
    }

    public static Intent getIntent(Context context, int index) {
        return getIntent(context).putExtra("index", index);
    }

    public static Intent getIntent(Context context, int index, boolean guidePopup) {
        return getIntent(context, index).putExtra("guidePopup", guidePopup);
    }

    /**
     * Opens a tab for a browse task of the discover tab (type 5/6 with the task's id).
     */
    public static Intent getIntent(Context context, int index, int type, int browseTaskId, int jumpType, int openType) {
        return getIntent(context, index).putExtra("type", type).putExtra("browseTaskId", browseTaskId)
                .putExtra("jumpType", jumpType).putExtra("openType", openType);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectMainActivity(this);
    }

    @Override
    protected void initEventAndData() {
        UserLoginManager.getInstance().loginFromCache();
        // The binding wraps the view already in place as the content frame's first child rather
        // than inflating a new one.
        mBinding = ActivityMainBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mTabs = Arrays.asList(new HomeKeFragment(), new FindNewFragment(), new MemberFragment());
        // Swiping is off, so pages change only through tab taps or selectTab.
        mBinding.mainViewPager.setUserInputEnabled(false);
        // An offscreen limit equal to the tab count keeps all three pages alive once created, so
        // switching tabs does not rebuild them.
        mBinding.mainViewPager.setOffscreenPageLimit(mTabs.size());
        mBinding.mainViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Pages are taken from mTabs by position, so the order of mTabs must match
                // main_tab_titles.
                return mTabs.get(position).getFragment();
            }

            @Override
            public int getItemCount() {
                return mTabs.size();
            }
        });
        String[] titles = getResources().getStringArray(R.array.main_tab_titles);
        // Titles are indexed by position, so the string array needs at least as many entries as
        // mTabs; autoRefresh false means tabs are not rebuilt on adapter changes.
        new TabLayoutMediator(mBinding.mainTabLayout, mBinding.mainViewPager, false,
                (tab, position) -> tab.setText(titles[position])).attach();
        mBinding.mainTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each newly selected tab is told through its ITabFragment; reselecting the
                // current tab does nothing.
                mTabs.get(tab.getPosition()).onTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tapping the guide overlay hides it.
        mBinding.guideView.setOnClickListener(v -> showUserGuidePopup(false));
        handleIntent(getIntent());
        mPresenter.checkVersion();
        refleshChildrenData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        String tab = intent.getStringExtra("tab");
        // The default of -1 means no tab change when neither extra is set.
        int index = intent.getIntExtra("index", -1);
        // A "tab" name wins over "index", and "home" also matches position 0. For example, tab
        // "home" with index 2 ends on position 0. A name no tab has leaves the index extra in
        // charge.
        for (int i = 0; tab != null && i < mTabs.size(); i++) {
            if (tab.equals(mTabs.get(i).getTab()) || ("home".equals(tab) && i == 0)) {
                index = i;
            }
        }
        selectTab(index);
        type = intent.getIntExtra("type", type);
        browseTaskId = intent.getIntExtra("browseTaskId", browseTaskId);
        jumpType = intent.getIntExtra("jumpType", jumpType);
        openType = intent.getIntExtra("openType", openType);
        if (intent.getBooleanExtra("guidePopup", false)) {
            showUserGuidePopup(true);
        }
        Intent target = intent.getParcelableExtra("target");
        if (target != null) {
            // The extra is removed before starting, so the stored intent no longer carries the
            // target.
            intent.removeExtra("target");
            startActivity(target);
        }
    }

    private void selectTab(int index) {
        // Out-of-range indexes, including -1, are ignored; false switches pages without smooth
        // scrolling.
        if (index >= 0 && index < mTabs.size()) {
            mBinding.mainViewPager.setCurrentItem(index, false);
        }
    }

    /**
     * A route may ask for a tab through the "jumpTabIndex" preference; it is used once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // -1 means no tab was requested.
        int jumpTabIndex = SPUtils.getInstance().getInt("jumpTabIndex", -1);
        if (jumpTabIndex >= 0) {
            // The preference is removed before switching, so it applies to this resume only.
            SPUtils.getInstance().remove("jumpTabIndex");
            selectTab(jumpTabIndex);
        }
    }

    public boolean isLogin() {
        return UserLoginManager.getInstance().isLoggedIn();
    }

    public void refleshChildrenData() {
        // Only logged-in users trigger the child list request.
        if (isLogin()) {
            mPresenter.getChildList();
        }
    }

    public void notifyUpdateAddress(LocationBean location) {
        // The location is handed to the shared LocationManager.
        LocationManager.getInstance().setLocation(location);
    }

    public void showUserGuidePopup(boolean show) {
        mBinding.guideView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getBrowseTaskId() {
        return browseTaskId;
    }

    public void setBrowseTaskId(int browseTaskId) {
        this.browseTaskId = browseTaskId;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    @Override
    public void getMarkSettingSuccess(boolean result, CornerMarkSettingBean data, String msg) {
    }

    @Override
    public void downloadApp(UpdateAppInfoVo appInfoVo) {
        // Null update info is ignored; otherwise UpdateHelper starts the download.
        if (appInfoVo != null) {
            UpdateHelper.downloadApp(this, appInfoVo, true);
        }
    }
}
