/*
 * Binds each sign record of a caller-owned list to an item_child_sign row: avatar, child name,
 * sign type label, store, operator and formatted time. The list is held by reference, not copied.
 * The caller therefore changes it and then notifies the adapter.
 */
package com.garlanix.tg.parent.ui.child.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.child.ChildSign;
import com.garlanix.tg.parent.common.utils.TimeUtil;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;

import java.util.List;

/**
 * Rows of the sign-in records: the child, sign in or out, the store, who did it and when.
 */
public class SignAdapter extends RecyclerView.Adapter<SignAdapter.SignViewHolder> {

    private final Context mContext;
    private final List<ChildSign> mSignList;

    /**
     * signList may be null; the adapter then reports no rows.
     */
    public SignAdapter(Context context, List<ChildSign> signList) {
        mContext = context;
        mSignList = signList;
    }

    @NonNull
    @Override
    public SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_child_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder, int position) {
        ChildSign sign = mSignList.get(position);
        ImageHelper.loadAvatar(mContext, sign.getHead_url(), holder.imgHeader, true, false);
        holder.txtName.setText(sign.getC_name());
        // Only type 2 is a sign-out; every other value, including unknown ones, is labelled as a
        // sign-in.
        holder.txtType.setText(sign.getType() == 2 ? "签退" : "签到");
        holder.txtShop.setText(sign.getShop_name());
        holder.txtOperator.setText(sign.getOperator());
        // Shows month, day, hour and minute with no year.
        holder.txtTime.setText(TimeUtil.getStringForMillis(sign.getCtime(), "MM月dd日 HH:mm"));
    }

    @Override
    public int getItemCount() {
        return mSignList == null ? 0 : mSignList.size();
    }

    /**
     * Looks up each row's views once at creation, so binding only sets their content.
     */
    static class SignViewHolder extends RecyclerView.ViewHolder {
        ImageView imgHeader;
        TextView txtName;
        TextView txtType;
        TextView txtShop;
        TextView txtOperator;
        TextView txtTime;

        SignViewHolder(View itemView) {
            super(itemView);
            imgHeader = itemView.findViewById(R.id.img_header);
            txtName = itemView.findViewById(R.id.txt_name);
            txtType = itemView.findViewById(R.id.txt_sign_type);
            txtShop = itemView.findViewById(R.id.txt_shop_name);
            txtOperator = itemView.findViewById(R.id.txt_operator);
            txtTime = itemView.findViewById(R.id.txt_time);
        }
    }
}
