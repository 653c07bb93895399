/*
 * Shows plain course labels as single-choice filter chips for one filter group. Taps are reported
 * to a Vip4FilterListener together with the group index and the type set in setFilterListener. The
 * inherited mTag tracks the selected position, with -1 meaning none, and group 0 starts with its
 * first label selected. Selection toggles on tap, and highlighting is redrawn from mTag whenever a
 * row is bound.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.ui.newstore.bean.TagBean;
import com.garlanix.tg.parent.ui.newstore.contract.Vip4FilterHolder;
import com.garlanix.tg.parent.ui.newstore.contract.Vip4FilterListener;

import java.util.List;

public class Vip4CurseFilterAdapter extends CommonAdapter<Vip4FilterHolder> {
    private List<String> mList;
    private Vip4FilterListener filterListener;
    private int mType;
    private int mPositon;

    /**
     * The list is read on every bind and count call and must not be null.
     */
    public Vip4CurseFilterAdapter(List<String> list, int position) {
        mList = list;
        mPositon = position;
        if (position == 0) {
            mTag = 0;
        } else {
            mTag = -1;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setFilterListener(Vip4FilterListener listener, int type) {
        this.filterListener = listener;
        this.mType = type;
    }

    @Override
    public void onBindViewHolder(@NonNull Vip4FilterHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.mTvTag.setText(mList.get(position));
        holder.mTvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterListener != null) {
                    // Deselecting reports an empty name and a null bean, so the listener must
                    // accept null.
                    if (mTag == position) {
                        mTag = -1;
                        filterListener.onClick(mPositon, mType, "", null);
                    } else {
                        mTag = position;
                        // Labels carry no id, so the TagBean gets -1 as its id.
                        TagBean bean = new TagBean(mList.get(position), -1);
                        filterListener.onClick(mPositon, mType, mList.get(position), bean);
                    }
                }
            }
        });

        // Example: after tapping label 3, mTag is 3, so when the rows are rebound only that row
        // gets the selected background and colour.
        if (mTag == position) {
            holder.mTvTag.setBackgroundResource(R.drawable.shape_radius_15_filter_yes);
            holder.mTvTag.setTextColor(BaseApplication.appContext.getResources().getColor(R.color.color_filer_yes));
        } else {
            holder.mTvTag.setBackgroundResource(R.drawable.shape_radius_15_filter_no);
            holder.mTvTag.setTextColor(BaseApplication.appContext.getResources().getColor(R.color.color_filer_no));
        }
    }

    @NonNull
    @Override
    public Vip4FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vip4FilterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_label, parent, false));
    }
}
