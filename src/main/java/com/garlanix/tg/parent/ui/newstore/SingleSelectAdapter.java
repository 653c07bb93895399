/*
 * Shows each string in a text row and highlights the row at selectedPosition. A tap stores the
 * tapped position and redraws every row so the old highlight clears. It then reports the index to
 * the optional SingleSelectListener. The selection lives only in this adapter and has no setter,
 * so only a tap can move it.
 */
package com.garlanix.tg.parent.ui.newstore;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;

import java.util.List;

/**
 * Adapter for a list of strings where exactly one row is highlighted as selected; the selection
 * starts at row 0 because the field defaults to zero.
 */
public class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.SingleSelectHolder> {
    private List<String> mList;
    /**
     * An index into mList, not a value. If the list shrinks below it, no row is highlighted.
     */
    private int selectedPosition;
    private SingleSelectListener listener;

    /**
     * The list is kept by reference, so outside changes show only after a notify call; a null list
     * makes getItemCount throw.
     */
    public SingleSelectAdapter(List<String> mList) {
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setSingleSelectListener(SingleSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SingleSelectHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Every bind resets the background, so a recycled holder never keeps the highlight of the
        // row it showed before.
        holder.tv.setText(mList.get(position));
        if (position == selectedPosition) {
            holder.tv.setBackgroundResource(R.drawable.shape_radius_10_o1);
        } else {
            holder.tv.setBackgroundResource(R.drawable.radius_10_soild_9899a1);
        }
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click captures the position from bind time; after inserts or removals
                // without a rebind it can point at a different row.
                selectedPosition = position;
                // A full refresh is needed because both the old and the new selected rows must
                // change background.
                notifyDataSetChanged();
                // The listener is optional; the selection still updates when none is set.
                if (listener != null) {
                    // The index passed is the bind-time position, the same value just stored as
                    // the selection.
                    listener.onClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public SingleSelectHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent but not attached, so item_o's layout params apply inside the
        // RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_o, viewGroup, false);
        return new SingleSelectHolder(view);
    }

    public static class SingleSelectHolder extends RecyclerView.ViewHolder {
        private TextView tv;

        public SingleSelectHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout must contain a TextView with this id, or the cast or the later
            // setText fails.
            tv = (TextView) itemView.findViewById(R.id.tv_o);
        }
    }

    public interface SingleSelectListener {
        /**
         * Receives the tapped row's index after the highlight has already moved.
         */
        void onClick(int index);
    }
}
