/*
 * Shows a list of ChildInfo rows in a RecyclerView and switches them between a normal look and an
 * edit look. setData replaces the backing list and setMode changes the shared mode flag. Both then
 * call notifyDataSetChanged, so every visible row is rebound by onBindViewHolder, which reads the
 * current mode to choose which prompt and icons show. Row taps go to the OnItemClickListener with
 * the row's current layout position, but only on rows bound after the listener was set.
 */
package com.garlanix.tg.parent.ui.child.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.FormatUtils;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 儿童信息RecyclerView适配器
 */
public class ChildInfoAdapter extends RecyclerView.Adapter<ChildInfoAdapter.ChildInfoViewHolder> {

    /**
     * onBindViewHolder tests only for MODE_NORMAL, so any other value given to setMode is drawn
     * the same as edit mode.
     */
    public static int MODE_NORMAL = 1;//展示模式

    public static int MODE_EDIT = 2;//编辑模式

    private int currentMode = MODE_NORMAL;//当前模式

    /**
     * setData copies rows into this list rather than keeping the caller's list. getItems returns
     * this same instance, and the adapter sends no notify call for changes made through it.
     */
    private List<ChildInfo> items = new ArrayList<>();

    private OnItemClickListener mListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<ChildInfo> getItems() {
        return items;
    }

    public int getMode() {
        return currentMode;
    }

    /**
     * 设置Data数据
     *
     * @param list
     */
    public void setData(List<ChildInfo> list) {
        // An empty or null list clears the rows, so the adapter can show an empty state.
        if (ListUtils.isEmpty(list)) {
            items.clear();
            notifyDataSetChanged();
            return;
        }
        // Clearing before addAll makes the call replace the rows rather than append to them.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置列表模式
     *
     * @param currentMode
     */
    public void setMode(int currentMode) {
        this.currentMode = currentMode;
        notifyDataSetChanged();
    }

    /**
     * 设置item点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(final ChildInfoViewHolder holder, final int position) {
        final ChildInfo item = items.get(position);

        holder.childName.setText(item.getName());
        holder.schoolName.setText(item.getSchool_name());

        // An empty or null id number gives a blank field. Setting the text in both cases also
        // wipes text left by the previous child when the holder is recycled.
        if (!TextUtils.isEmpty(item.getId_card())) {
            holder.idCard.setText(FormatUtils.maskMiddle(item.getId_card()));
        } else {
            holder.idCard.setText("");
        }

        // In normal mode the more arrow shows and the finish prompt depends on perfectedInfo; in
        // edit mode only the edit icon shows. Each branch sets all three views, so a recycled
        // holder never keeps the other mode's visibility.
        if (currentMode == MODE_NORMAL) {
            if (item.perfectedInfo()) { //如果有完善学校信息, 隐藏完善按钮.
                holder.toFinishTv.setVisibility(View.GONE);
            } else {
                holder.toFinishTv.setVisibility(View.VISIBLE);
            }

            holder.moreIv.setVisibility(View.VISIBLE);
            holder.editIv.setVisibility(View.GONE);
        } else {
            holder.toFinishTv.setVisibility(View.GONE);
            holder.moreIv.setVisibility(View.GONE);
            holder.editIv.setVisibility(View.VISIBLE);
        }


        if (mListener != null) {
            // getLayoutPosition is read when the tap happens, not at bind time, so the reported
            // index follows moves made after binding.
            holder.itemView.setOnClickListener(view -> mListener.onItemClick(holder.getLayoutPosition()));
        }
    }

    @Override
    public ChildInfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_child_info, viewGroup, false);
        return new ChildInfoViewHolder(view);
    }

    public static class ChildInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_child_name)
        TextView childName;//宝贝的名字
        @BindView(R.id.txt_id_card)
        TextView idCard;//身份证号码
        @BindView(R.id.txt_school_name)
        TextView schoolName;//学校名字
        @BindView(R.id.tv_to_finish)
        TextView toFinishTv; //完善学校信息标识
        @BindView(R.id.img_more)
        ImageView moreIv;//右边向右的图标
        @BindView(R.id.img_edit)
        ImageView editIv; //编辑图标

        public ChildInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * item点击回调
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
