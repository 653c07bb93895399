/*
 * Renders a row of catalog tags from a caller-supplied list and tracks one selected index in mTag,
 * which starts at 0. A tap on an unselected tag updates mTag, informs the registered
 * Vip4PagerListener and refreshes every row, so only the new tag shows the selected style.
 * setChoose changes the selection from code without calling the listener.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4Bean;

import java.util.List;

public class Vip4TagAdapter extends RecyclerView.Adapter<Vip4TagAdapter.Vip4TagHolder> {
    private Context mContext;
    private List<Vip4Bean.CatalogTagList> mList;
    private int mTag = 0;
    private Vip4PagerListener listener;

    public Vip4TagAdapter(Context context, List<Vip4Bean.CatalogTagList> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setChoose(int index) {
        this.mTag = index;
        notifyDataSetChanged();
    }

    public void setOnVip4PagerListener(Vip4PagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Vip4TagHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tvText.setText(mList.get(position).getCatalogName());
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing when there is no listener or when the tag is already selected,
                // so the listener fires only on a real change. The position is the one captured at
                // bind time, and it stays current because every selection change rebinds all rows.
                if (listener != null && mTag != position) {
                    mTag = position;
                    listener.onClick(mList.get(position), position);
                    notifyDataSetChanged();
                }
            }
        });
        // The selected tag gets blue text and a visible indicator. Other tags get grey text and an
        // INVISIBLE indicator, which keeps its space so tag widths do not change when the
        // selection moves.
        if (mTag == position) {
            holder.tvText.setTextColor(Color.parseColor("#0C64F4"));
            holder.imgContent.setVisibility(View.VISIBLE);
        } else {
            holder.tvText.setTextColor(Color.parseColor("#333333"));
            holder.imgContent.setVisibility(View.INVISIBLE);
        }

    }


    @NonNull
    @Override
    public Vip4TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vip4TagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_common_pager, parent, false));
    }

    public static class Vip4TagHolder extends RecyclerView.ViewHolder {
        private TextView tvText;
        private ImageView imgContent;
        private LinearLayout llAll;

        public Vip4TagHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_common);
            imgContent = itemView.findViewById(R.id.img_content);
            llAll = itemView.findViewById(R.id.ll_all);
        }
    }

    public interface Vip4PagerListener {
        void onClick(Vip4Bean.CatalogTagList data, int position);
    }
}
