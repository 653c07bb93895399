/*
 * Bottom sheet that shows a title and a single-choice list of IAdapterItem rows, and reports which
 * row was tapped. The content view, list and adapter are built once in the constructor. Each show
 * call loads new items and creates a new full-width popup on the same content view, anchored at
 * the bottom of the activity window. A tap passes the item to the select listener and then
 * dismisses the popup.
 */
package com.garlanix.tg.parent.common.widget.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowHelper;

import java.util.List;

public class AdapterPopupWindow<T extends IAdapterItem> {
    private Activity activity;
    private View contentView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private SimplePopupAdapter<T> adapter;
    private PopupWindow popupWindow;
    private OnSelectDataListener<T> selectListener;


    public AdapterPopupWindow(Activity activity) {
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_adapter_popup, null);
        initViews(contentView);
    }

    public interface OnSelectDataListener<T> {
        void onSelect(T data);
    }

    private void initViews(View contentView) {
        titleView = contentView.findViewById(R.id.tv_popup_title);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));

        adapter = new SimplePopupAdapter<>();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }

    /**
     * Reads the item from this class's typed adapter rather than the untyped parameter, so the
     * listener receives a T. The popup is dismissed only when a listener is set. popupWindow is
     * assigned by show, which must run before any row can be tapped.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectListener != null) {
            selectListener.onSelect(this.adapter.getItem(position));
            popupWindow.dismiss();
        }
    }


    public void show(CharSequence title, List<T> dataList) {

        titleView.setText(title);
        adapter.setItems(dataList);
        // show creates a new PopupWindow on every call and replaces the field, so onItemClick
        // dismisses the most recent one.
        popupWindow = PopupWindowHelper.createFullWidthPopupWindow(activity, contentView, PopUpWindowAnimation.POP_FROM_BOTTOM);

        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    public void setOnSelectDataListener(OnSelectDataListener<T> selectListener) {
        this.selectListener = selectListener;
    }
}
