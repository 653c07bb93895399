/*
 * List adapter for the popup rows: each item is bound by writing its getTitle text into
 * tv_adapter_item of the item_popup_adapter layout. It is built with a null initial list, and
 * AdapterPopupWindow supplies the items later through setItems.
 */
package com.garlanix.tg.parent.common.widget.popup;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;

public class SimplePopupAdapter<T extends IAdapterItem> extends MyBaseQuickAdapter<T> {

    public SimplePopupAdapter() {
        super(R.layout.item_popup_adapter, null);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, IAdapterItem item) {
        helper.setText(R.id.tv_adapter_item,item.getTitle());
    }
}
