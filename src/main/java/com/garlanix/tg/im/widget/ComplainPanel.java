/*
 * Single-choice list of complaint reasons shown as a page with a title bar and a confirm button.
 * Reasons are copied into an inner RecyclerView adapter, either the three built-in strings from
 * initData() or a caller's list. Tapping a row stores its text as the selection, rebinds every row
 * so that only matching rows show their radio mark, and enables the confirm button. Confirm passes
 * the current selection to the listener set through setOnComplainConfirmListener, and the title
 * bar's back action finishes the hosting Activity.
 */
package com.garlanix.tg.im.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.im.R;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉选择面板
 */
public class ComplainPanel extends LinearLayout {

    private PageTitleBar titleBar;
    private TextView confirmButton;
    private RecyclerView complainList;
    private ComplainAdapter adapter;
    /**
     * Null until set; confirm taps are ignored while it is null.
     */
    private OnComplainConfirmListener confirmListener;

    public ComplainPanel(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.im_complain_panel,this);
        titleBar = findViewById(R.id.complain_page_title);
        confirmButton = findViewById(R.id.tv_complain_confirm);
        complainList = findViewById(R.id.complain_list);
        complainList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ComplainAdapter();
        complainList.setAdapter(adapter);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    // The value is null if no row has been tapped yet.
                    confirmListener.onComplainConfirm(adapter.getSelected());
                }
            }
        });

        titleBar.setTitle("选择投诉原因", PageTitleBar.POSITION.CENTER);
        titleBar.setLeftClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can be finished; with any other context the back tap
                // does nothing.
                if (getContext() instanceof Activity){
                    ((Activity)getContext()).finish();
                }
            }
        });
        // INVISIBLE hides the right group but keeps its space in the layout.
        titleBar.getRightGroup().setVisibility(INVISIBLE);


    }
    /**
     * 初始化数据
     */
    public void initData() {

        List<String> complainDataList = new ArrayList<>();
        complainDataList.add("发布色情、淫秽、低俗等不适内容");
        complainDataList.add("发布辱骂、中伤、诋毁他人的内容");
        complainDataList.add("发布垃圾广告信息");

        // Replaces whatever items the adapter held before.
        initData(complainDataList);

    }

    public void setOnComplainConfirmListener(OnComplainConfirmListener listener) {
        confirmListener = listener;
    }

    public interface OnComplainConfirmListener {
        void onComplainConfirm(String complain);
    }


    public ComplainPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ComplainPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initData(List<String> complainDataList) {
        adapter.setItems(complainDataList);
    }

    /**
     * Inner (non-static) class, so it can reach the panel's confirmButton and context.
     */
    private class ComplainAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<String> items = new ArrayList<>();

        /**
         * Text of the chosen row, compared with equals, so equal strings in the list are marked
         * together; null until the first tap.
         */
        private String selected;

        public ComplainAdapter() {

        }

        public String getSelected() {
            return selected;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final String item = items.get(position);
            holder.titleView.setText(item);

            // A new listener is set on each bind so it captures the item now shown in this
            // recycled holder.
            holder.itemLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = item;
                    // Rebinding all rows clears the mark on the previously selected row.
                    notifyDataSetChanged();
                    confirmButton.setEnabled(true);
                }
            });
            // Visibility is set in both branches because a recycled holder keeps the state from
            // the row it showed before.
            if (item.equals(selected)) {
                holder.radioView.setVisibility(VISIBLE);
            } else {
                holder.radioView.setVisibility(INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for layout params but not attached; RecyclerView
            // attaches it itself.
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.im_item_complain,parent,false));
        }

        public void setItems(List<String> datas) {
            // Elements are copied into the adapter's own list; selected is not reset, so
            // getSelected can still return a value that is no longer in the list.
            this.items.clear();
            this.items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's views so binding needs no lookup.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView radioView;
        View itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_complain);
            radioView = itemView.findViewById(R.id.iv_complain_radio);
            itemLayout = itemView.findViewById(R.id.rl_complain);
        }
    }


}
