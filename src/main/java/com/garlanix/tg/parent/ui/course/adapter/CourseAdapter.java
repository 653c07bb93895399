/*
 * Displays a list of PoiBean rows under a single sticky header, each row showing a category icon,
 * a title and an address. The adapter holds the caller's list object itself, not a copy. Row taps
 * go to an optional OnItemClickListener that is attached while rows are bound.
 */
package com.garlanix.tg.parent.ui.course.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.map.util.PoiBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

/**
 * 课程界面的RecyclerView Adapter，数据源为PoiBean列表
 * RecyclerView 的Adapter
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder>
        implements StickyRecyclerHeadersAdapter<CourseAdapter.CourseHeaderViewHolder>{

    List<PoiBean> poiGroup; // 数据源
    private OnItemClickListener mListener; // 设置单击监听器

    /**
     * 设置单击监听器的Setter
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 获取数据条数
     */
    @Override
    public int getItemCount() {
        // Throws if the adapter was built with a null list.
        return poiGroup.size();
    }

    /**
     * 新建一个holder，交给onBindViewHolder复用
     */
    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The int argument is ignored, so every row inflates item_map_address, the same layout the
        // header uses.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_map_address, viewGroup, false);
        return new CourseViewHolder(view);
    }

    /**
     * 在绑定的时候设置各个view的值
     *
     */
    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        PoiBean poiBean = poiGroup.get(position);
        // Category 1 gets the time icon; any other value, such as 2 or 0, gets the nearby icon.
        if (poiBean.getCategory() == 1) {//时间图标
            holder.iconTv.setImageResource(R.drawable.ic_search_time);
        } else {//周边图标信息
            holder.iconTv.setImageResource(R.drawable.ic_search_nearby);
        }
        holder.titleTv.setText(poiBean.getTitle());
        holder.addressTv.setText(poiBean.getAddress());
        //添加设置单击
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays correct after rows move.
                    int pos = holder.getLayoutPosition();
                    mListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    public CourseAdapter(List<PoiBean> poiGroup) {
        this.poiGroup = poiGroup;
    }

    /**
     * header无需绑定数据
     */
    @Override
    public void onBindHeaderViewHolder(CourseHeaderViewHolder holder, int position) {

    }

    /**
     * header创建器
     */
    @Override
    public CourseHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_address,parent, false);
        return new CourseHeaderViewHolder(view);
    }

    @Override
    public long getHeaderId(int position) {
        // Every position shares id 0, so the whole list sits under one header that never changes.
        return 0;
    }

    /**
     * header holder.View的实体类，里面声明各项属性
     */
    static public class CourseHeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only tv_address is bound, and nothing sets its text, so the header shows whatever the
         * layout defines.
         */
        @BindView(R.id.tv_address)
        TextView addressTv;

        public CourseHeaderViewHolder(View itemView) {
            super(itemView);
            //1.ButterKnife注解绑定
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * item的view持有者，里面有各项属性
     */
    static public class CourseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_addr_icon)
        ImageView iconTv;
        @BindView(R.id.tv_address)
        TextView titleTv;
        @BindView(R.id.tv_address_details)
        TextView addressTv;

        /**
         * 构造方法
         */
        public CourseViewHolder(View itemView) {
            // The super call must come first; ButterKnife.bind then fills the annotated fields
            // before onBindViewHolder uses them.
            super(itemView);
            //1.ButterKnife注解绑定
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 单击回调接口
     */
    public interface OnItemClickListener {
        /**
         * position is the row's layout position at the moment of the tap.
         */
        void onItemClick(View view, int position);
    }
}
