/*
 * Lets the user drill down through region levels inside a popup that slides up from the bottom.
 * Tapping an item adds a tab with that item's name and loads the item's children into the list.
 * Selecting an earlier tab cuts off the tabs after it. Once an item has no children, the tab texts
 * are joined with spaces, sent to the listener, and the popup closes. The region data comes from
 * the fragment's presenter, and the list passed in is shared with the adapter and changed in
 * place.
 */
package com.garlanix.tg.parent.ui.child.component;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.tg.common.tools.region.model.RegionEntity;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowHelper;
import com.garlanix.tg.parent.common.widget.recycle.MyLinearLayoutManager;
import com.garlanix.tg.parent.ui.child.adapter.SchoolAreaItemAdapter;
import com.garlanix.tg.parent.ui.child.fragment.AddOrEditChildInfoFragment;

import java.util.List;

public class SchoolAreaPopupWindow  {

    private OnDataSelectedListener mListener;
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private int mPid;
    private SchoolAreaItemAdapter mAdapter;
    /**
     * This is the same object as the list passed to showPopupWindow and the adapter's list.
     * Clearing and refilling it changes what the adapter shows and also changes the caller's list.
     */
    private List<RegionEntity> mRegionList;
    private PopupWindow mPopupWindow;
    private Context mContext;
    private TextView txtCancel;

    private AddOrEditChildInfoFragment mFragment;

    /**
     * When the presenter returns children for pId, they replace the list, which scrolls back to
     * the top. An empty result means the last tapped item is the end of the path, so the tab texts
     * are reported and the popup closes. The level argument is not used here.
     */
    private void getRegionList(int pId, int level) {
        List<RegionEntity> list = mFragment.mPresenter.getRegionList(pId);
        //如果返回集合的长度不为空
        if (list.size() != 0) {
            mRegionList.clear();
            mRegionList.addAll(list);
            //刷新列表
            mAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        } else {
            // 没有下一级时，拼接所有tab的文字并回调
            if (mListener != null) {

                StringBuilder values = new StringBuilder();
                // With the tabs "A", "B" and "C", the loop builds "A B C". The space is skipped
                // after the last tab.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    values.append(tabLayout.getTabAt(i).getText().toString());
                    if (i<tabLayout.getTabCount()-1){
                        values.append(" ");
                    }
                }
                mListener.getData(values.toString());
            }
            // The popup closes even when no listener is registered.
            PopupWindowHelper.dismissPopup(mPopupWindow);
        }
    }

    /**
     * Reloads the list from the presenter's lookup by name. When level is 4, the list is left as
     * it is.
     */
    private void getRegionListByName(String name, int level) {
        if (level != 4) {
            mRegionList.clear();
            mRegionList.addAll(mFragment.mPresenter.getRegionListByName(name));
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * mRegionList must be assigned before this runs, because the adapter is built on it.
     */
    private void initView(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        txtCancel = view.findViewById(R.id.txt_cancel);

        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        mAdapter = new SchoolAreaItemAdapter(mRegionList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ItemClickListener());

        // The first tab is a placeholder that is selected at once. A level-1 item click removes it
        // later.
        tabLayout.addTab(tabLayout.newTab().setText("请选择"), true);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener());
        txtCancel.setOnClickListener(new CancelClickListener());
    }

    public void getDateSelected(OnDataSelectedListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Sets the fragment, context and list before initView, because initView uses the context and
     * the list.
     */
    public void showPopupWindow(AddOrEditChildInfoFragment fragment, List<RegionEntity> regionList) {
        mFragment = fragment;
        mContext = fragment.getActivity();
        mRegionList = regionList;
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_area_popup, null);
        initView(popupView);
        mPopupWindow = PopupWindowHelper.createFullWidthPopupWindow(fragment.getActivity(), popupView, PopUpWindowAnimation.POP_FROM_BOTTOM);

        // 设置POPUPWINDOW出现的位置
        mPopupWindow.showAtLocation(LayoutInflater.from(mContext).inflate(R.layout.fragment_add_child_info, null), Gravity.BOTTOM, 0, 0);
    }


    public interface OnDataSelectedListener {
        void getData(String values);

    }


    /**
     * Selecting tab k leaves only tabs 0 to k and reloads the region list by that tab's name.
     */
    class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int tabNum = tabLayout.getTabCount();
            int position = tab.getPosition() + 1;
            // A new tab is added as the last tab, so selecting it gives tabNum == position and
            // skips this block. Only choosing an earlier tab cuts tabs off. With 3 tabs, selecting
            // tab 0 removes tabs 2 and 1 and loads by tab 0's name with level 1.
            if (tabNum > position) {
                //删除该位置之后的所有tab
                for (int i = tabNum - 1; i > position - 1; i--) {
                    tabLayout.removeTabAt(i);
                }
                getRegionListByName(tab.getText().toString(), tab.getPosition() + 1);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }


    class ItemClickListener implements SchoolAreaItemAdapter.OnItemClickListener {


        @Override
        public void onItemClick(int id, int pId, int level, String name) {
            mPid = pId;

            // For a level-1 item, the placeholder tab is removed before the item's own tab is
            // added.
            if (level==1){
                tabLayout.removeTabAt(0);
            }

            // Adding the tab as selected triggers onTabSelected. Because the new tab is last, no
            // tabs are removed there.
            tabLayout.addTab(tabLayout.newTab().setText(name), true);

            // The item's id becomes the parent id for the next level. If it has no children, the
            // selection finishes.
            getRegionList(id, level);
        }
    }

    class CancelClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            PopupWindowHelper.dismissPopup(mPopupWindow);
        }
    }
}
