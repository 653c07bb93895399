/*
 * Builds the rows of a popup menu, each showing its item's title. Only the item whose action is 2
 * can show a message-count badge, and only while a user is logged in.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.conversation.utils.NotifyHelper;
import com.garlanix.tg.parent.ui.home.model.PopupMenuItem;

import java.util.List;

public class PopupMenuAdapter extends MyBaseQuickAdapter<PopupMenuItem> {
    public PopupMenuAdapter(List<PopupMenuItem> data) {
        super(R.layout.item_popup_menu_item, data);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, PopupMenuItem item) {
        helper.setText(R.id.tv_menu_title, item.getTitle());
        if (item.getAction() == 2) {
            if (UserLoginManager.getInstance().isLoggedIn()) {
                NotifyHelper.notifyAllowNotify(helper.getView(R.id.tv_msg_count), 1, 0);
            } else {
                // Both else branches hide tv_msg_count, so a recycled row that showed the badge
                // does not keep it for another item.
                helper.setVisible(R.id.tv_msg_count, false);
            }
        } else {
            helper.setVisible(R.id.tv_msg_count, false);
        }
    }
}
