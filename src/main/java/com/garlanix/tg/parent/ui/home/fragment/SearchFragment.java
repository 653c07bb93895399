/*
 * Hosts one search page per CareType in a ViewPager with a MagicIndicator tab strip, plus a popup
 * that jumps to a page by position. getFragmentList builds a (type label, SearchItemFragment) pair
 * for each CareType in enum order. The adapter, the indicator and the popup all index pages by
 * that order. The host pushes advertisement and location updates through notifyAdDataFinish and
 * notifyAddressDataFinish, which pass them on to every page. Both skip forwarding when ListUtils
 * reports the page list empty.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.common.base.fragment.BaseFragment;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.parent.ui.newstore.widget.NoScrollViewPager;
import com.garlanix.tg.parent.enums.CareType;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.home.adapter.MoreTypeAdapter;
import com.garlanix.tg.parent.ui.home.adapter.SearchTabAdapter;
import com.garlanix.tg.parent.ui.home.component.MoreTypeIndicator;
import com.garlanix.tg.parent.ui.home.component.MoreTypePopupWindow;
import com.garlanix.tg.parent.ui.home.model.MoreTypeItem;
import com.garlanix.tg.parent.ui.map.util.LocationBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 类描述：搜索主页的fragment
 */
public class SearchFragment extends BaseFragment {

    @BindView(R.id.indicator_toolbar)
    MagicIndicator indicator;
    @BindView(R.id.viewpager_with_indicator)
    NoScrollViewPager viewPager;

    public static final String AD_DATA_KEY = "AD_DATA_KEY";

    /**
     * Page list, built once and kept across view recreation. The notify methods cast each pair's
     * second element to SearchItemFragment.
     */
    private List<Pair<String, Fragment>> mFragmentList;
    private SearchTabAdapter mAdapter;

    private Unbinder mUnbinder;

    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initIndicator();
        return view;
    }

    @OnClick(R.id.img_search_more)
    public void onViewClicked() {
        // The tapped position is used directly as a page index. The popup's item list must
        // therefore follow the same order as CareType.values(), or a tap opens the wrong page.
        List<MoreTypeItem> itemList = MoreTypePopupWindow.initItemList();
        MoreTypeAdapter adapter = new MoreTypeAdapter(getActivity(), itemList);
        PopupWindow popupWindow = MoreTypePopupWindow.showMoreType(((MainActivity) getActivity()), adapter);
        adapter.setOnItemClickListener(new MoreTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Closes the popup before switching to the chosen page.
                PopupWindowFactory.closePopupWindow(popupWindow);
                viewPager.setCurrentItem(position);
            }
        });
    }

    private void initIndicator() {


        // Reused when the view is recreated, so the new adapter receives the same page fragments
        // instead of fresh ones.
        if (mFragmentList == null) {
            mFragmentList = getFragmentList();
        }
        // Uses this fragment's child fragment manager, so the page fragments are owned by this
        // fragment and not by the activity.
        mAdapter = new SearchTabAdapter(getChildFragmentManager(), mFragmentList);
        // The offscreen limit is set to CareType.getAllTypes().length. With 5 pages, for example,
        // a limit of 4 or more keeps every page attached, so switching tabs does not destroy and
        // rebuild them.
        viewPager.setOffscreenPageLimit(CareType.getAllTypes().length);
        viewPager.setAdapter(mAdapter);
        // Ties the tab strip to the ViewPager once the adapter is set.
        MoreTypeIndicator.getIndicator(getActivity(), indicator, viewPager);
    }

    public void notifyAdDataFinish(List<Advertisement> ads) {
        if (!ListUtils.isEmpty(mFragmentList)) {
            for (int i = 0; i < mFragmentList.size(); i++) {
                Pair<String, Fragment> pair = mFragmentList.get(i);
                ((SearchItemFragment) pair.second).showBanner(ads);
            }
        }

    }

    public void notifyAddressDataFinish(LocationBean mLocation) {
        if (!ListUtils.isEmpty(mFragmentList)) {
            for (int i = 0; i < mFragmentList.size(); i++) {
                Pair<String, Fragment> pair = mFragmentList.get(i);
                ((SearchItemFragment) pair.second).updateAddress(mLocation);
            }
        }
    }

    private List<Pair<String, Fragment>> getFragmentList() {
        List<Pair<String, Fragment>> pairList = new ArrayList<>();
        for (int i = 0; i < CareType.values().length; i++) {
            // The tab label (getType) and the page's code (getCode) both come from the i-th enum
            // constant, so each tab stays matched to its page.
            Pair<String, Fragment> pair = Pair.create(CareType.values()[i].getType(), SearchItemFragment.newInstance(CareType.values()[i].getCode()));
            pairList.add(pair);
        }
        return pairList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings for the destroyed view. mFragmentList is kept for the next
        // onCreateView.
        mUnbinder.unbind();
    }

}
