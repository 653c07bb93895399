/*
 * Single-choice list of children. Each row shows a name and a radio icon drawn from the item's own
 * select flag, so the selection lives in the model objects rather than in the adapter.
 */
package com.garlanix.tg.parent.ui.mooc.adapter;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectChildAdapter extends MyBaseQuickAdapter<FilterChildInfo> {

    public SelectChildAdapter(List<FilterChildInfo> list) {
        super(R.layout.item_mooc_select_child, list);
    }

    /**
     * Builds a new list of the flagged items. Under toggleSelect's single-choice rule it holds at
     * most one item, but flags set elsewhere are returned as well.
     */
    public List<FilterChildInfo> getSelectItems(){
        List<FilterChildInfo> tempList = new ArrayList<>();
        for(FilterChildInfo item : getItems()){
            if(item.isSelect()){
                tempList.add(item);
            }
        }
        return tempList;
    }

    /**
     * Returns true when no item is flagged, including for an empty list.
     */
    public boolean isEmptySelect(){
        for(FilterChildInfo item : getItems()){
            if(item.isSelect()){
                return false;
            }
        }
        return true;
    }

    /**
     * Clears every other item and flips the tapped one, so tapping the selected child again leaves
     * none selected. A full refresh is used because any row may have changed.
     */
    public void toggleSelect(int position){
        for (int i = 0; i < getItems().size(); i++) {
            if(i == position){
                getItem(i).setSelect(!getItem(i).isSelect());
            }else{
                getItem(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, FilterChildInfo item) {
        helper.setText(R.id.tv_child_name, item.getName())
                .setImageResource(R.id.iv_child_select, item.isSelect() ? R.mipmap.icon_radio_selected : R.mipmap.ic_daiyuan);

    }
}
