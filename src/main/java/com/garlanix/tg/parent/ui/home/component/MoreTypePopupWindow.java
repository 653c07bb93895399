/*
 * Helpers for the more-care-types popup: initItemList builds a fixed list of seven icon-and-name
 * items, and showMoreType drops a full-width popup from the top of the activity with a
 * three-column grid using the caller's adapter. While the popup is open the activity content is
 * dimmed to 40% opacity, and it is restored on close.
 */
package com.garlanix.tg.parent.ui.home.component;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.recycle.GridItemDecoration;
import com.garlanix.tg.parent.enums.CareType;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.home.adapter.MoreTypeAdapter;
import com.garlanix.tg.parent.ui.home.model.MoreTypeItem;

import java.util.ArrayList;
import java.util.List;

public class MoreTypePopupWindow {

    public static PopupWindow showMoreType(final MainActivity context, MoreTypeAdapter adapter) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_type_more, null);
        ImageView imageClose = view.findViewById(R.id.img_close);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(new GridItemDecoration(context));
        // The last argument makes the popup focusable, so it can be dismissed without the close
        // button; the dismiss listener below restores the alpha in that case.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.popupWindow_animation_top2bottom);
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        final View contentView = context.getWindow().getDecorView().findViewById(android.R.id.content);
        // Dims the activity's content view while the popup shows.
        contentView.setAlpha(0.4f);
        recyclerView.setAdapter(adapter);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // dismiss() also fires the dismiss listener, which sets the same alpha again.
                contentView.setAlpha(1f);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                contentView.setAlpha(1f);
            }
        });
        // Returned so the caller can dismiss it itself, for example after an item click.
        return popupWindow;
    }

    /**
     * The order here sets each item's place in the grid and the position passed to the adapter's
     * click listener.
     */
    public static List<MoreTypeItem> initItemList() {
        List<MoreTypeItem> itemList = new ArrayList<>();
        itemList.add(new MoreTypeItem(R.mipmap.icon_home_wutuo, CareType.NOONTIME.getType()));
        itemList.add(new MoreTypeItem(R.mipmap.icon_home_wantuo, CareType.EVENING.getType()));
        itemList.add(new MoreTypeItem(R.mipmap.icon_home_qt, CareType.FULLTIME.getType()));
        itemList.add(new MoreTypeItem(R.mipmap.icon_home_rt, CareType.DAYTIME.getType()));
        itemList.add(new MoreTypeItem(R.mipmap.icon_home_st, CareType.HOUR.getType()));
        itemList.add(new MoreTypeItem(R.mipmap.icon_home_xqb, CareType.INTEREST.getType()));
        itemList.add(new MoreTypeItem(R.mipmap.icon_home_ydy, CareType.ONEBYONE.getType()));
        return itemList;
    }
}
