/*
 * Shows text labels as a row of tabs, with one highlighted index held in mTag. A tap on a
 * different tab updates mTag, notifies the LabelListener and redraws every tab. chooseItem and
 * noChoose change the highlight from code without calling the listener; noChoose sets -1 so that
 * no tab is highlighted.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DensityUtils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;

import java.util.List;

public class EducationLabelAdapter extends RecyclerView.Adapter<EducationLabelAdapter.VipLabelHolder> {

    private int mTag = 0;
    private List<String> mList;

    private LabelListener labelListener;

    public EducationLabelAdapter(List<String> data) {
        this.mList = data;
    }

    /**
     * Accepts any index. One outside the list leaves every tab unhighlighted, because no bound
     * position matches it.
     */
    public void chooseItem(int position) {
        mTag = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void noChoose() {
        mTag = -1;
        notifyDataSetChanged();
    }

    public void setLabelListener(LabelListener labelListener) {
        this.labelListener = labelListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VipLabelHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.tvTag.setText(mList.get(position));

        holder.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a listener and a tab other than the current one. Here the listener is
                // called before notifyDataSetChanged, the reverse of the order in the brand tag
                // adapter.
                if (labelListener != null && mTag != position) {
                    mTag = position;
                    labelListener.onClick(position, mList.get(position));
                    notifyDataSetChanged();

                }
            }
        });
        if (mTag == position) {
            // setCompoundDrawables draws with the bounds already set on the drawable, so they are
            // set to its minimum size first. With the default empty bounds, the yellow underline
            // would draw nothing.
            Drawable drawable = holder.tvTag.getResources().getDrawable(R.drawable.bg_line_yellow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            holder.tvTag.setCompoundDrawablePadding(DensityUtils.dpToPx(8F));
            holder.tvTag.setCompoundDrawables(null, null, null, drawable);

            holder.tvTag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvTag.setTextColor(BaseApplication.appContext.getResources().getColor(R.color.black));
            // setTextSize with a plain number uses sp, so the selected tab is 16sp and the others
            // are 15sp.
            holder.tvTag.setTextSize(16);
        } else {
            // Undoes the typeface, underline, colour and size set by the selected branch, so a
            // recycled holder loses its highlight. The drawable padding set there is left as it
            // is.
            holder.tvTag.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tvTag.setCompoundDrawables(null, null, null, null);
            holder.tvTag.setTextColor(BaseApplication.appContext.getResources().getColor(R.color.text_auth_code_rejected));
            holder.tvTag.setTextSize(15);
        }


    }

    @NonNull
    @Override
    public VipLabelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipLabelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_education_top_tag, parent, false));
    }


    public interface LabelListener {
        void onClick(int position, String tag);
    }

    public static class VipLabelHolder extends RecyclerView.ViewHolder {
        private TextView tvTag;

        public VipLabelHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }

}
