/*
 * Binds one product specification value per row as a tappable chip and reports taps to a
 * caller-supplied itemOnClick. convert styles the chip from the item's click and stock flags. The
 * click listener passes the row position and the inverse of the current click flag, but it leaves
 * the item unchanged, so the caller must update the data and rebind.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.newstore.bean.GoodsSpecificationBean;

import java.util.List;

public class ShopSpecificationItemAdapter extends MyBaseQuickAdapter<GoodsSpecificationBean.ProductSpecsItemModelsDTO> {
    private itemOnClick itemOnClick;
    public void setItemOnClick(ShopSpecificationItemAdapter.itemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public ShopSpecificationItemAdapter(List<GoodsSpecificationBean.ProductSpecsItemModelsDTO> data) {
        super(R.layout.item_shop_specification, data);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, GoodsSpecificationBean.ProductSpecsItemModelsDTO item) {
        // Rows are kept out of view recycling, so each holder stays tied to the item it was bound
        // with.
        helper.setIsRecyclable(false);
        TextView mTvSpecification = helper.itemView.findViewById(R.id.mTvSpecification);
        mTvSpecification.setText(item.getValue());
        if (item.isClick()) {
            mTvSpecification.setBackgroundResource(R.drawable.bg_goods_specification_item_ture);
            mTvSpecification.setTextColor(Color.parseColor("#0064f4"));
        } else {
            mTvSpecification.setBackgroundResource(R.drawable.bg_goods_specification_item_false);
            mTvSpecification.setTextColor(Color.parseColor("#333333"));
        }
        // Being out of stock overrides only the text colour; the background still follows the
        // click flag.
        if (!item.isStock()){
            mTvSpecification.setClickable(false);
            mTvSpecification.setTextColor(Color.parseColor("#999999"));
        }
        mTvSpecification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stock is checked again at tap time, so an out-of-stock chip never reaches the
                // callback. Example: tapping a selected chip at position 2 reports (2, false).
                if (item.isStock()){
                    if (itemOnClick != null)
                        itemOnClick.onClick(helper.getAdapterPosition(),!item.isClick());
                }
            }
        });
    }
    public interface itemOnClick {
        void onClick(int pos, boolean isSelect);
    }
}
