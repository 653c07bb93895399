/*
 * Backs a RecyclerView list of monitors. setData copies the given beans into the adapter's own
 * list and redraws every row. onBindViewHolder writes each bean's name into its row and attaches a
 * tap handler that passes that bean to the listener. The listener is read at tap time, so it can
 * be set before or after the data.
 */
package com.garlanix.tg.parent.ui.child.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.child.circle.model.MonitorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the monitor picker: one name per monitor; a tap reports that monitor.
 */
public class MonitorAdapter extends RecyclerView.Adapter<MonitorAdapter.MonitorViewHolder> {

    private final Context mContext;
    /**
     * This is the adapter's own list, and setData replaces its contents. Later changes to the
     * caller's list don't show until setData is called again.
     */
    private final List<MonitorBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public MonitorAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<MonitorBean> data) {
        // A null argument is treated as empty: the old rows are cleared and nothing is added.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Refreshes the whole list with no per-row change events, since every row may have
        // changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public MonitorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonitorViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_monitor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MonitorViewHolder holder, int position) {
        MonitorBean bean = mData.get(position);
        holder.tvName.setText(bean.getName());
        // The handler captures the bean bound at this position. Rebinding a recycled holder
        // replaces the handler, so a tap always reports the bean currently shown.
        holder.itemView.setOnClickListener(v -> {
            // Checked at tap time, so taps made before setOnItemClickListener are ignored rather
            // than failing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, MonitorBean bean);
    }

    static class MonitorViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        MonitorViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_monitor_name);
        }
    }
}
