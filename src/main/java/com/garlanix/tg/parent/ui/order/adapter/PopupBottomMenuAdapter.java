/*
 * Lists bottom popup menu entries, showing only each PopupMenuItem's title. The list given to the
 * constructor becomes the adapter's data.
 */
package com.garlanix.tg.parent.ui.order.adapter;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.home.model.PopupMenuItem;

import java.util.List;

/**
 * description: 底部弹框adapter
 */
public class PopupBottomMenuAdapter extends MyBaseQuickAdapter<PopupMenuItem> {

    public PopupBottomMenuAdapter(List<PopupMenuItem> list) {
        // Unlike most adapters in this package, the row layout is fixed here rather than supplied
        // by the caller.
        super(R.layout.item_order_menu_item, list);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, PopupMenuItem item) {
        helper.setText(R.id.tv_menu_title,item.getTitle());
    }
}
