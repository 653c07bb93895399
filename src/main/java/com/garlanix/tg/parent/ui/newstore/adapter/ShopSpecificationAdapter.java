/*
 * Shows product specification groups. Each row holds a group title and a nested list of options
 * laid out by AutoFixLayoutManager. Every bind builds a fresh ShopSpecificationItemAdapter over
 * the group's options. Its click callback keeps at most one option selected per group by updating
 * the beans directly. It also stores the chosen value on the group, redraws the options and then
 * reports to the registered updateNowClickData listener.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.newstore.bean.GoodsSpecificationBean;
import com.garlanix.tg.parent.utils.AutoFixLayoutManager;

import java.util.List;

public class ShopSpecificationAdapter extends MyBaseQuickAdapter<GoodsSpecificationBean> {
    private Context context;
    /**
     * Optional listener told which group row changed; it receives -1 when an option was
     * deselected.
     */
    private updateNowClickData nowClickData;

    public ShopSpecificationAdapter(List<GoodsSpecificationBean> data, Context context) {
        super(R.layout.item_news_shop_specification, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, GoodsSpecificationBean item) {
        helper.setText(R.id.mTvSpecificationTitle, item.getName());
        // A new layout manager and option adapter are attached on every bind, replacing those of
        // the row's previous group.
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.mRvSpecificationContext);
        //自适应标签布局
        AutoFixLayoutManager autoFixLayoutManager = new AutoFixLayoutManager();
        autoFixLayoutManager.setAutoMeasureEnabled(true);
        //给标签赋值
        ShopSpecificationItemAdapter mAdapter = new ShopSpecificationItemAdapter(item.getProductSpecsItemModels());
        recyclerView.setLayoutManager(autoFixLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setItemOnClick(new ShopSpecificationItemAdapter.itemOnClick() {
            @Override
            public void onClick(int position, boolean isClick) {
                // Stays -1 unless an option is selected, so the listener can tell a deselection
                // from a selection.
                int updatePosition = -1;
                if (isClick) {
                    // Selection is single per group. With options A, B and C and a click on B, B
                    // is marked clicked, A and C are cleared, and the group's nowValue becomes B's
                    // value.
                    for (int i = 0; i < item.getProductSpecsItemModels().size(); i++) {
                        if (i == position) {
                            item.getProductSpecsItemModels().get(i).setClick(true);
                            item.setNowValue(item.getProductSpecsItemModels().get(i).getValue());
                            // The group row's adapter position, read at click time rather than
                            // captured at bind time.
                            updatePosition = helper.getAdapterPosition();
                        } else {
                            item.getProductSpecsItemModels().get(i).setClick(false);
                        }
                    }
                } else {
                    // Deselecting clears only the tapped option and empties the group's nowValue.
                    item.getProductSpecsItemModels().get(position).setClick(false);
                    item.setNowValue("");
                }
                // Redraws the options from the updated beans before the listener is told.
                mAdapter.notifyDataSetChanged();
                if (nowClickData != null) {
                    nowClickData.update(updatePosition);
                }
            }
        });
    }

    public interface updateNowClickData {
        void update(int position);
    }

    public void setNowClickData(updateNowClickData nowClickData) {
        this.nowClickData = nowClickData;
    }
}
