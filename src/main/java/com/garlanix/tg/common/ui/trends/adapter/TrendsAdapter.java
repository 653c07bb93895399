/*
 * Lists trend posts with the base quick adapter, binding each TrendsModel into the
 * adapter_circle_item layout through a BaseTrendsHolder that gets the listener set by
 * setActionListener. It also maps a post id to its adapter position, counting header views. It
 * keeps a query timestamp that callers set and read, starting at 0.
 */
package com.garlanix.tg.common.ui.trends.adapter;

import android.content.Context;
import android.view.View;

import com.garlanix.tg.common.ui.trends.holder.BaseTrendsHolder;
import com.garlanix.tg.common.ui.trends.model.TrendsModel;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;

/**
 * 朋友圈主页Adapter 动态
 *
 */
public class TrendsAdapter extends MyBaseQuickAdapter<TrendsModel> {
    private long queryTimeStamp = 0;

    private Context context;

    private BaseTrendsHolder.OnTrendsActionListener actionListener;

    public TrendsAdapter(Context context) {
        super(R.layout.adapter_circle_item, null);

        this.context = context;
    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, TrendsModel trendsModel) {
        // A new holder is built over the row's container on every bind, so it always carries the
        // current listener.
        BaseTrendsHolder holder = createHolder(context, baseViewHolder.getView(R.id.ll_trends_container));
        holder.setActionListener(actionListener);
        // Every post bound here gets more = 1. This makes the holder open the action popup from
        // its button, and makes the image overflow jump to the detail page.
        trendsModel.setMore(1);
        holder.bind(trendsModel);
    }

    public int getPositionById(Long id) {
        int index = getItemIndex(id);
        // Example: with one header and the post at list index 4, the position is 5; an id that is
        // not found stays -1.
        return index != -1 ? getHeaderLayoutCount() + index : index;
    }

    public int getItemIndex(long id) {
        int index = -1;
        // The loop does not stop early, so if ids repeat, the last match wins.
        for (int i = 0; i < getItems().size(); i++) {
            if (id == getItems().get(i).getId()) {
                index = i;
            }
        }
        return index;
    }

    public long getQueryTimeStamp() {
        return queryTimeStamp;
    }

    protected BaseTrendsHolder createHolder(Context mContext, View convertView) {
        return new BaseTrendsHolder(mContext, convertView);
    }

    public void setActionListener(BaseTrendsHolder.OnTrendsActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setQueryTimeStamp(long queryTimeStamp) {
        this.queryTimeStamp = queryTimeStamp;
    }
}
