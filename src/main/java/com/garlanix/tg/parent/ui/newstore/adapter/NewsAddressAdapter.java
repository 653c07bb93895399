/*
 * Lists addresses, each with a checkbox for the default flag and click targets for edit, the row
 * and delete. convert sets the checkbox from getDefaultFlag, then installs a listener that passes
 * any user toggle and the row's adapter position to the butCheckBox callback. The adapter itself
 * never changes an item's flag.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean;

public class NewsAddressAdapter extends MyBaseQuickAdapter<AddressBean> {

    private butCheckBox mButCheckBox;

    public NewsAddressAdapter() {
        super(R.layout.item_news_address, null);
    }

    public void setCheck(butCheckBox mButCheckBox) {
        this.mButCheckBox = mButCheckBox;
    }

    @Override
    protected void convert(@NonNull final MyBaseViewHolder helper, AddressBean item) {
        // The address line joins province, city, area and street with no separator.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getArea() + item.getAddress())
                .addOnClickListener(R.id.iv_edit, R.id.ll_add,R.id.mTvDeleteAddress);
        CheckBox iv_select =  helper.itemView.findViewById(R.id.mCbAddress);
        // The box takes the item's state before the listener is set, so binding a recycled row
        // does not fire the callback. The reported position comes from getAdapterPosition, which
        // can be -1 if the row is detached.
        iv_select.setOnCheckedChangeListener(null);
        iv_select.setChecked(item.getDefaultFlag()==1);
        iv_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mButCheckBox != null) {
                    mButCheckBox.checkBox(isChecked,helper.getAdapterPosition());
                }
            }
        });
        // These helper calls repeat the checked state set above, so the box does not change and
        // the listener does not fire. tv_default's visibility follows the same flag.
        if(item.getDefaultFlag()==1){
            helper.setGone(R.id.tv_default,true);
            helper.setChecked(R.id.mCbAddress,true);
        }else{
            helper.setGone(R.id.tv_default,false);
            helper.setChecked(R.id.mCbAddress,false);
        }
    }

    public interface butCheckBox {
        /**
         * 默认地址勾选状态变化回调
         *
         * @param flag 是否勾选
         * @param position 条目位置
         */
        void checkBox(boolean flag,int position);
    }
}
