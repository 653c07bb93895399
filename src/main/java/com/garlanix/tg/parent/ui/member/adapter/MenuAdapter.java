/*
 * RecyclerView adapter for the member menu grid. Each entry shows an icon and a title. A hint line
 * appears only when the entry has a non-empty hint, except for the entry titled "期末账单", whose hint
 * is always blanked.
 */
package com.garlanix.tg.parent.ui.member.adapter;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.member.model.Menu;

import java.util.List;

/**
 * 功能列表
 */
public class MenuAdapter extends MyBaseQuickAdapter<Menu> {

    public MenuAdapter(List<Menu> data) {
        this(R.layout.item_member_menu, data);
    }

    public MenuAdapter(int layoutResId, List<Menu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, Menu item) {
        helper.setImageResource(R.id.iv_menu_icon, item.getIconRes())
                .setText(R.id.tv_menu_title, item.getTitle());
        //判断是否设置文案
        if (item.getHint() != null && !item.getHint().isEmpty()) {
            helper.setText(R.id.tv_hint, item.getHint());
            // This title is matched by its exact text. Its hint is blanked even when one was
            // supplied, the same way as an entry with no hint.
            if (item.getTitle().equals("期末账单")) {
                //如果标题为期末账单则隐藏文案
                helper.setText(R.id.tv_hint, "");
                helper.setGone(R.id.tv_hint, false);
            } else {
                //否则默认显示该文案
                helper.setVisible(R.id.tv_hint, true);
            }

        } else {
            // The text is reset here because rows are recycled, so a row without a hint cannot
            // keep the hint of an earlier entry.
            helper.setText(R.id.tv_hint, "");
            helper.setGone(R.id.tv_hint, false);
        }
    }
}
