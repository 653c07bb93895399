/*
 * A menu header view with a name label and a layout whose selected state marks the menu as open,
 * backed by a list of StoreFilter choices. initMenu hands it the items, position and listeners;
 * getMenuListView then inflates the list panel and, on its first call only, wires the RecyclerView
 * and adapter. In single mode a click selects one item exclusively, or clears it when tapped
 * again, renames the label and asks the menu listener to dismiss. In multiple mode clicks only
 * toggle items until cancel or confirm. Label changes from the panel are reported with the menu's
 * position through the change listener.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.store.model.StoreFilter;

import java.util.ArrayList;
import java.util.List;

public class FilterMenuView extends RelativeLayout {
    protected Context mContext;
    protected TextView mFilterMenu;
    protected RecyclerView mRecyclerView;
    protected boolean mShow;
    protected FilterMenuAdapter mAdapter;
    protected View mFilterMenuLayout;
    protected IFilterMenuListener mFilterMenuListener;
    protected IFilterMenuChangeListener mFilterMenuChangeListener;
    protected int mPosition;
    /**
     * Chooses the panel layout and the click handling in getMenuListView, so it must be set before
     * that first call.
     */
    private boolean mMultiple;
    /**
     * Label shown when nothing is chosen; set by setFilterMenuName and restored by reset, cancel
     * and confirm.
     */
    protected String mDefaultFilterName;
    protected List<StoreFilter> mMenuItems;

    public FilterMenuView(Context context) {
        super(context);
        init(context);
    }

    public FilterMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_filter_menu, this, true);
        mFilterMenuLayout = findViewById(R.id.filter_menu_layout);
        mFilterMenu = (TextView) findViewById(R.id.filter_menu_name);
    }


    /**
     * Label changes made from the list panel go through here, so the change listener hears the
     * same text the label shows.
     */
    private void updateMenu(String filterName) {
        mFilterMenu.setText(filterName);
        if (mFilterMenuChangeListener != null) {
            mFilterMenuChangeListener.onFilterNameChange(mPosition, filterName);
        }
    }

    /**
     * Compares by reference, so only the exact instance passed in is selected, even if another
     * item has equal fields.
     */
    private void updateSelectItem(StoreFilter item) {
        List<StoreFilter> filterMenuItems = mAdapter.getItems();
        for (StoreFilter i : filterMenuItems) {
            if (i == item) {
                item.setSelect(true);
            } else {
                i.setSelect(false);
            }
        }
    }

    public void close() {
        mShow = false;
        mFilterMenuLayout.setSelected(mShow);
    }

    public View getMenuListView() {
        View view;
        // The multiple panel adds cancel and confirm buttons; both put the default name back on
        // the label and then ask the menu listener to dismiss.
        if (mMultiple) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_menu_list_multiple, null);
            // Cancel also clears every item's selection and refreshes the list before that.
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                if (mAdapter != null) {
                    List<StoreFilter> filterMenuItems = mAdapter.getItems();
                    for (StoreFilter storeFilter :filterMenuItems) {
                        storeFilter.setSelect(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                updateMenu(mDefaultFilterName);
                if (mFilterMenuListener != null) {
                    mFilterMenuListener.dismiss();
                }
            });
            view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                updateMenu(mDefaultFilterName);
                if (mFilterMenuListener != null) {
                    mFilterMenuListener.dismiss();
                }
            });
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_menu_list, null);
        }

        // The RecyclerView and the adapter are each set up only on the first call.
        if (mRecyclerView == null) {
            mRecyclerView = view.findViewById(R.id.menu_list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }

        if (mAdapter == null) {
            // The adapter is built from mMenuItems as they are at this point, so initMenu must run
            // before the first call.
            mAdapter = new FilterMenuAdapter(getContext(), mMenuItems);
            mAdapter.setOnClickListener(storeFilter -> {
                if (storeFilter != null) {
                    if (mMultiple) {
                        storeFilter.setSelect(!storeFilter.isSelect());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Tapping the already selected item clears it and restores the default
                        // name; any other item becomes the only selected one and its name goes on
                        // the label.
                        if (storeFilter.isSelect()) {
                            storeFilter.setSelect(false);
                            updateMenu(mDefaultFilterName);
                        } else {
                            updateSelectItem(storeFilter);
                            updateMenu(storeFilter.getName());
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mFilterMenuListener != null) {
                            mFilterMenuListener.dismiss();
                        }
                    }
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }
        return view;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Returns a new list of the selected items; it stays empty until getMenuListView has created
     * the adapter.
     */
    public List<StoreFilter> getSelectFilterMenu() {
        List<StoreFilter> filterMenuItems = new ArrayList<>();
        if (mAdapter != null) {
            List<StoreFilter> tempList = mAdapter.getItems();
            for (StoreFilter i : tempList) {
                if (i.isSelect()) {
                    filterMenuItems.add(i);
                }
            }
        }
        return filterMenuItems;
    }

    public void initMenu(int position, List<StoreFilter> menuItems, IFilterMenuListener filterMenuListener, IFilterMenuChangeListener filterMenuChangeListener) {
        // A null item list becomes an empty one.
        mMenuItems = menuItems != null ? menuItems : new ArrayList<>();
        mFilterMenuListener = filterMenuListener;
        mFilterMenuChangeListener = filterMenuChangeListener;
        mPosition = position;
    }

    public boolean isShow() {
        return mShow;
    }

    /**
     * Clears all selections if the adapter exists and restores the default label, without
     * notifying the change listener.
     */
    public void reset() {
        if (mAdapter != null) {
            mAdapter.reset();
        }

        mFilterMenu.setText(mDefaultFilterName);
    }

    public void setFilterMenuName(String token) {
        mDefaultFilterName = token;
        mFilterMenu.setText(token);
    }

    /**
     * Changes only the label; the default name used by reset stays as it was.
     */
    public void setFilterName(String filterName) {
        mFilterMenu.setText(filterName);
    }

    public void setMultiple(boolean multiple) {
        mMultiple = multiple;
    }

    public void show() {
        mShow = true;
        mFilterMenuLayout.setSelected(mShow);
    }

    public interface IFilterMenuChangeListener {
        void onFilterNameChange(int position, String filterName);
    }
}
