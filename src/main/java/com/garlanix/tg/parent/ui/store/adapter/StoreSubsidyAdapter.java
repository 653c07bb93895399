/*
 * Binds each store subsidy row's title and content text.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import android.content.Context;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.garlanix.tg.parent.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.garlanix.tg.parent.ui.store.model.StoreSubsidy;

public class StoreSubsidyAdapter extends SingleRecycleAdapter<StoreSubsidy> {

    public StoreSubsidyAdapter(Context context) {
        super(context, R.layout.item_store_subsidy);
    }

    @Override
    public void bindData(BaseRecycleViewHolder holder, StoreSubsidy storeSubsidy, int position) {
        holder.getTextView(R.id.tv_store_subsidy_title).setText(storeSubsidy.getTitle());
        holder.getTextView(R.id.tv_store_subsidy_content).setText(storeSubsidy.getContent());
    }
}
