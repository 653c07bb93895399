/*
 * Binds NotifyList rows to a title, a tips line and a switch, and finds a row's position by its
 * business type.
 */
package com.garlanix.tg.parent.ui.notify.adapter;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.notify.model.NotifyList;

public class NotifyAdapter extends MyBaseQuickAdapter<NotifyList> {

    public NotifyAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    /**
     * Scans linearly and returns the first position whose buzzType matches, or -1 when none
     * matches. With duplicate types only the first row is found.
     */
    public int findNotify(int type) {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItem(i).getBuzzType() == type) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, NotifyList item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_tips, item.getTips());
        // Any nonzero alert shows the switch as on.
        helper.setChecked(R.id.sw_button, item.getAlert() != 0);
        helper.addOnClickListener(R.id.sw_button);
    }
}
