/*
 * Builds a bottom sheet from dialog_store_alert: onCreate makes the window full width at the
 * subclass's height, pins it to the bottom, sets the title, wires the close icon to dismiss and
 * fills a vertical list with the subclass's adapter. Items from setItems reach that adapter only
 * in onCreate, so they must be set before the dialog is first shown.
 */
package com.garlanix.tg.parent.ui.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.recycle.adapter.SingleRecycleAdapter;

import java.util.List;

/**
 * Bottom sheet of a store page: a title, a list of items drawn by the subclass's adapter, and a
 * close button; the subclass gives the title, adapter and sheet height.
 */
public abstract class StoreAlertDialog extends Dialog {

    protected Context mContext;
    private List items;

    public StoreAlertDialog(Context context) {
        super(context);
        mContext = context;
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_store_alert);
        Window window = getWindow();
        if (window != null) {
            // With a transparent window background, only the layout's own background shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // getDialogHeight may return pixels or a LayoutParams constant such as WRAP_CONTENT.
            lp.height = getDialogHeight();
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(getDialogTitle());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SingleRecycleAdapter adapter = getAdapter();
        // With no items set, the adapter keeps whatever data it already holds.
        if (items != null) {
            adapter.setData(items);
        }
        recyclerView.setAdapter(adapter);
    }

    protected abstract String getDialogTitle();

    protected abstract SingleRecycleAdapter getAdapter();

    protected abstract int getDialogHeight();
}
