/*
 * Lists addresses with a single-choice marker. The selection lives in isSelectedMap, keyed by
 * position as a string, and changes only through setSelected. setSelected tells the butCheckBox
 * callback and rebinds every row, and convert then draws each row's marker from the map.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean;

import java.util.HashMap;
import java.util.Map;

public class ModifyAddressSelectAdapter extends MyBaseQuickAdapter<AddressBean> {

    /**
     * Holds at most one key, because setSelected clears the map before adding.
     */
    private Map<String, Boolean> isSelectedMap = new HashMap<>();

    private butCheckBox mButCheckBox;

    public ModifyAddressSelectAdapter() {
        super(R.layout.item_select_address, null);
    }

    public void setCheck(butCheckBox mButCheckBox) {
        this.mButCheckBox = mButCheckBox;
    }

    //点击方法
    public void setSelected(int position, AddressBean item) {
        // Tapping the already selected position does nothing: there is no callback, no rebind, and
        // the row stays selected.
        if (!isSelectedMap.containsKey("" + position)) {
            //重置，确保最多只有一项被选中
            isSelectedMap.clear();
            if (mButCheckBox != null) {
                // The callback always receives true, since this path only ever selects.
                mButCheckBox.checkBox(true, item);
            }
            isSelectedMap.put("" + position, true);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getArea() + item.getAddress())
                .addOnClickListener(R.id.iv_edit, R.id.ll_add,R.id.mTvDeleteAddress);
        // Keys are positions, so the marker follows a position rather than an address if items are
        // inserted or removed.
        ImageView iv_select = helper.itemView.findViewById(R.id.iv_select);
        //为了重复利用视图时，重新绑定数据
        if (isSelectedMap.containsKey("" + helper.getAdapterPosition()) && isSelectedMap.get("" + helper.getAdapterPosition())) {
            //绑定选中样式
            iv_select.setBackgroundResource(R.drawable.ic_check_up);
        } else {
            //绑定未选中样式
            iv_select.setBackgroundResource(R.drawable.ic_check_unselected);
        }
    }

    public interface butCheckBox {
        /**
         * 地址选中回调
         *
         * @param isCheck 是否选中
         * @param item 选中的地址
         */
        void checkBox(boolean isCheck, AddressBean item);
    }
}
