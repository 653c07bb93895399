/*
 * Shows a list of family users in a RecyclerView, one row per FamilyUser with two text fields and
 * a delete control. setData copies the given entries into the adapter's own list and redraws every
 * row. A delete tap hands that row's id to whatever OnDeleteItemListener is registered. The
 * adapter never removes a row by itself, so the listener's owner must call setData again to change
 * the list.
 */
package com.garlanix.tg.parent.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.mine.FamilyUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The relatives list: relation, phone and a delete button that reports the relative's id.
 */
public class FamilyUserAdapter extends RecyclerView.Adapter<FamilyUserAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Owned list that setData copies into, so later changes to the caller's list are not seen
     * here. getItems hands out this same instance, so edits made through it appear only after a
     * notify call.
     */
    private final ArrayList<FamilyUser> mItems = new ArrayList<>();
    private OnDeleteItemListener mDeleteItemListener;

    public FamilyUserAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the rows; null shows an empty list.
     */
    public void setData(List<FamilyUser> data) {
        mItems.clear();
        if (data != null) {
            mItems.addAll(data);
        }
        notifyDataSetChanged();
    }

    public ArrayList<FamilyUser> getItems() {
        return mItems;
    }

    public void setmDeleteItemListener(OnDeleteItemListener listener) {
        this.mDeleteItemListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_family_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FamilyUser user = mItems.get(position);
        holder.tvName.setText(user.getName());
        holder.tvPhone.setText(user.getPhone());
        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after rows are already shown still receives deletes. With no listener set, the tap does
        // nothing. The lambda captures this row's user, so the id reported is the one bound at
        // this position.
        holder.tvDelete.setOnClickListener(v -> {
            if (mDeleteItemListener != null) {
                mDeleteItemListener.onDelete(user.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface OnDeleteItemListener {
        void onDelete(Long id);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPhone;
        final TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_family_user_name);
            tvPhone = itemView.findViewById(R.id.tv_family_user_phone);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
