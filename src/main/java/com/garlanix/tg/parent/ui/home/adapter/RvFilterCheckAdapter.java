/*
 * Adapts one group of filter options to a grid. Each bind shows an option's name and checked
 * state. A tap flips that option's check, redraws its row and hands the whole group to the
 * subclass through onChecked. The open flag only changes how many rows getItemCount reports.
 * setOpen makes no notify call, so the adapter must be refreshed after it before the grid shows
 * more or fewer rows.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.home.bean.ContentListBean;

import java.util.List;

/**
 * Grid of one group of the course filter panel (grades, course contents, brands). A tap toggles
 * the option's check and reports the group; while folded only the first rows show.
 */
public abstract class RvFilterCheckAdapter<T extends ContentListBean> extends RecyclerView.Adapter<RvFilterCheckAdapter.ViewHolder> {

    /**
     * Options shown while the group is folded: two rows of the three-column grid.
     */
    static final int FOLDED_COUNT = 6;

    private final List<T> beans;
    private final Context context;
    /**
     * False by default, so a new group starts folded to FOLDED_COUNT options.
     */
    private boolean open;

    RvFilterCheckAdapter(List<T> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    public boolean getOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Called after a tap with the whole group, so the caller can show the checked names.
     */
    protected abstract void onChecked(List<T> beans);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_check, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        T bean = beans.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvName.setSelected(bean.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not taken from bind, so a tap after rows moved
                // still reaches the right bean. NO_POSITION means the row is not laid out or is
                // being removed.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                T item = beans.get(pos);
                // The bean is changed in place in the shared list, so onChecked receives the group
                // with the new state already set.
                item.setCheck(!item.isCheck());
                notifyItemChanged(pos);
                onChecked(beans);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. Example: with 10 options, folded gives min(10, 6) = 6 rows
        // and open gives 10.
        int size = beans == null ? 0 : beans.size();
        return open ? size : Math.min(size, FOLDED_COUNT);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
