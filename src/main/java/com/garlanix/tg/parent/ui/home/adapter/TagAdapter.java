/*
 * Shows a plain list of strings, each as the text of tv_tag in an item_tag_store row.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;

import java.util.List;

public class TagAdapter extends MyBaseQuickAdapter<String> {
    public TagAdapter(List<String> data) {
        super(R.layout.item_tag_store, data);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tag, item);
    }
}
