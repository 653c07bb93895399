/*
 * Shows a bottom popup in which the user drills down through regions one level at a time, each
 * pick adding a tab that carries the picked name. showPopupWindow must run first: it stores the
 * caller's list, builds the views through initView and shows the window. Item clicks look up child
 * regions through RegionHelper and refill that same list in place. Selecting an earlier tab trims
 * the tabs after it and reloads the list. When a pick has no children, the tab texts are joined
 * into one address, handed to the listener, and the popup closes.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.tg.common.tools.region.model.RegionEntity;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowHelper;
import com.garlanix.tg.parent.common.widget.recycle.MyLinearLayoutManager;
import com.garlanix.tg.parent.ui.child.adapter.SchoolAreaItemAdapter;

import java.util.List;

import com.garlanix.tg.common.tools.region.RegionHelper;

//地址
public class AreaPopupWindow {
    /**
     * Set from every item click but not read by the code shown.
     */
    private int mPid;
    private PopupWindow mPopupWindow;
    /**
     * Holds the very list passed to showPopupWindow, and the adapter is built on it, so each level
     * change clears and refills the caller's list rather than a copy.
     */
    private List<RegionEntity> mRegionList;
    private SchoolAreaItemAdapter mAdapter;
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private TextView txtCancel;

    private FragmentActivity mActivity;
    private Context mContext;

    private OnDataSelectedListener mListener;

    public AreaPopupWindow() {

    }

    /**
     * The listener is read only when a leaf region is picked, so it can be set before or after
     * showPopupWindow.
     */
    public void getDateSelected(OnDataSelectedListener listener) {
        mListener = listener;
    }

    public interface OnDataSelectedListener {
        void getData(String address, int id, int pid, int lv);
    }

    /**
     * The window is shown at the bottom against a freshly inflated fragment_add_child_info view
     * rather than a view of the activity; only the gravity and zero offsets place it.
     */
    public void showPopupWindow(final FragmentActivity activity, List<RegionEntity> region) {
        mActivity = activity;
        mContext = activity;
        mRegionList = region;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_area_popup, null);
        initView(contentView);
        mPopupWindow = PopupWindowHelper.createFullWidthPopupWindow(mActivity, contentView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_add_child_info, null);
        mPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The placeholder tab is added and selected before the tab listener is registered, so its
     * selection does not trigger a reload.
     */
    private void initView(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        txtCancel = view.findViewById(R.id.txt_cancel);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        mAdapter = new SchoolAreaItemAdapter(mRegionList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ItemClickListener());
        tabLayout.addTab(tabLayout.newTab().setText("请选择"), true);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener());
        txtCancel.setOnClickListener(new CancelClickListener());
    }

    //获取地址
    class ItemClickListener implements SchoolAreaItemAdapter.OnItemClickListener {

        @Override
        public void onItemClick(int id, int pid, int lv, String name) {
            // Level 1 means the first pick, so the placeholder tab at index 0 is dropped before
            // the picked name is added.
            mPid = pid;
            if (lv == 1) {
                tabLayout.removeTabAt(0);
            }
            // Adding a selected tab fires onTabSelected, but the new tab is then the last one, so
            // TabSelectedListener removes nothing.
            tabLayout.addTab(tabLayout.newTab().setText(name), true);
            getRegionInfo(id, pid, lv, name);
        }
    }

    /**
     * With no children under the picked id, the pick is final: for tabs "A", "B", "C" the listener
     * gets "A B C" plus that id, pid and lv. With children, they replace the list and the view
     * scrolls back to the top.
     */
    private void getRegionInfo(int id, final int pid, final int lv, final String name) {
        List<RegionEntity> temRegionEntities = RegionHelper.getInstance().getRegionsByParentId(id);
        if (temRegionEntities.size() == 0) {
            if (mListener != null) {
                StringBuilder strBuilder = new StringBuilder();
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    strBuilder.append(tabLayout.getTabAt(i).getText().toString());
                    if (i < (tabLayout.getTabCount() - 1)) {
                        strBuilder.append(" ");
                    }

                }
                mListener.getData(strBuilder.toString(), id, pid, lv);    //返回点击的地址和地址id
            }
            PopupWindowHelper.dismissPopup(mPopupWindow);
        } else {
            mRegionList.clear();
            mRegionList.addAll(temRegionEntities);
            mAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }
    }

    private void getRegionList(int pid, int lv) {
        List<RegionEntity> temRegionEntities = RegionHelper.getInstance().getRegionsByParentId(pid);
        if (temRegionEntities.size() == 0) {
            if (mListener != null) {
                StringBuilder strBuilder = new StringBuilder();
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    strBuilder.append(tabLayout.getTabAt(i).getText().toString());
                    if (i < (tabLayout.getTabCount() - 1)) {
                        strBuilder.append(" ");
                    }

                }
            }
            PopupWindowHelper.dismissPopup(mPopupWindow);
        } else {
            mRegionList.clear();
            mRegionList.addAll(temRegionEntities);
            mAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }
    }

    //通过TAB获取地址
    class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Only acts when the selected tab is not the last. With four tabs and position 1
            // selected, tabs 3 then 2 are removed, counting down so the remaining indexes stay
            // valid, and the list reloads with lv 2.
            int tabCount = tabLayout.getTabCount();
            int tabPosion = tab.getPosition();
            if (tabCount > tabPosion + 1) {
                for (int i = tabCount - 1; i > tabPosion; i--) {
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

    /**
     * Refills the list with whatever RegionHelper returns for the tab's name. For lv 4, which
     * comes from selecting the tab at position 3, the list is left as it is.
     */
    private void getRegionListByName(String name, int lv) {
        if (lv != 4) {
            mRegionList.clear();
            mRegionList.addAll(RegionHelper.getInstance().getRegionsByName(name));
            mAdapter.notifyDataSetChanged();
        }
    }

    class CancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            PopupWindowHelper.dismissPopup(mPopupWindow);
        }
    }
}
