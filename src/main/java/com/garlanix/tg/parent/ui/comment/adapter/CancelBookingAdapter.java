/*
 * RecyclerView adapter that lists cancel reasons, each row with a selector icon. It holds the
 * caller's Reason list by reference and reads and writes each item's selected flag in place, so
 * the owner can read the choices back through resonList. Tapping a row flips that row's flag and
 * icon directly, without notifying the adapter.
 */
package com.garlanix.tg.parent.ui.comment.adapter;

import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.comment.model.Reason;

import java.util.List;

public class CancelBookingAdapter extends RecyclerView.Adapter<CancelBookingAdapter.CancelBookingViewHolder> {
    /**
     * Public so the owning fragment can scan it for selected reasons; it is the same list object
     * the constructor received.
     */
    public List<Reason> resonList;

    public CancelBookingAdapter(List<Reason> resonList) {
        this.resonList = resonList;
    }

    @NonNull
    @Override
    public CancelBookingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        CancelBookingViewHolder holder = new CancelBookingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cancel_reason, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CancelBookingViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The icon is set in both branches on every bind because recycled holders would otherwise
        // keep the previous row's icon.
        holder.txtReason.setText(resonList.get(position).getType());
        if (resonList.get(position).isSelected()) {
            holder.imgSelector.setImageResource(R.mipmap.icon_radio_selected);
        } else {
            holder.imgSelector.setImageResource(R.mipmap.icon_radio_unselected);
        }

        // Toggle the selection state of the tapped reason
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row toggles on its own: selecting one reason does not clear the others, so
                // several can be selected at once.
                if (!resonList.get(position).isSelected()) {
                    holder.imgSelector.setImageResource(R.mipmap.icon_radio_selected);
                    resonList.get(position).setSelected(true);
                } else {
                    holder.imgSelector.setImageResource(R.mipmap.icon_radio_unselected);
                    resonList.get(position).setSelected(false);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Reflects the shared list, so rows the owner adds appear only after it calls a notify
        // method.
        return resonList.size();
    }

    /**
     * Inner class whose fields are package-visible, so the binding class in the same package can
     * assign and clear them.
     */
    class CancelBookingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_food_type)
        TextView txtReason;
        @BindView(R.id.img_selector)
        ImageView imgSelector;

        public CancelBookingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
