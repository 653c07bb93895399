/*
 * Shows a flat list of course orders in a RecyclerView where section titles are ordinary entries
 * flagged by isHead(). Every row inflates item_my_course. onBindViewHolder shows either the title
 * text or the order block, then fills it through createOrderHead or createOrderItem. setData
 * replaces the internal items list, and taps on an order go to the two listener interfaces
 * registered by the caller.
 */
package com.garlanix.tg.parent.ui.course.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.course.OrderList;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.TimeUtil;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.enums.OrderStatus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Owned by the adapter and refilled by setData. getItems hands out this same list.
     */
    private List<OrderList> items = new ArrayList<>();

    private OnOtherClickListener mOtherListener;
    private OnItemClickListener mClickListener;


    public MyCourseListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // A single view type: headers and orders share one layout and differ only in which child
        // is visible.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_my_course,
                viewGroup,
                false);
        return new MyCourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        OrderList order = items.get(position);
        MyCourseViewHolder holder=(MyCourseViewHolder) viewHolder;
        // Both children's visibility is set on every bind, because a recycled holder may last have
        // shown the other kind of row.
        if (order.isHead()){
            holder.layoutOrderItem.setVisibility(View.GONE);
            holder.tvOrderTitle.setVisibility(View.VISIBLE);
            createOrderHead(order,holder);
        }else {

            holder.layoutOrderItem.setVisibility(View.VISIBLE);
            holder.tvOrderTitle.setVisibility(View.GONE);
            createOrderItem(order,holder);
        }
    }
    class MyCourseViewHolder extends RecyclerView.ViewHolder {

        ImageView imgPic;
        TextView txtCareTyep;
        TextView txtStoreName;
        TagFlowLayout flowlayout;
        TextView txtTime;
        TextView txtLocation;
        TextView txtChildName;
        TextView txtStatus;
        TextView txtComment;
        TextView txtOther;
        LinearLayout layoutOthers;
        LinearLayout layoutName;
        RelativeLayout layoutDetail;
        LinearLayout layoutOrderItem;
        TextView tvOrderTitle;

        /**
         * Looks up every child once, including the title and the order block, so any row can later
         * act as a header or an order.
         */
        public MyCourseViewHolder(View itemView) {
            super(itemView);

            imgPic = itemView.findViewById(R.id.img_pic);
            txtCareTyep = itemView.findViewById(R.id.txt_care_tyep);
            txtStoreName = itemView.findViewById(R.id.txt_store_name);
            flowlayout = itemView.findViewById(R.id.flowlayout);
            txtTime = itemView.findViewById(R.id.txt_time);
            txtLocation = itemView.findViewById(R.id.txt_location);
            txtChildName = itemView.findViewById(R.id.txt_name_child);
            txtStatus = itemView.findViewById(R.id.txt_status);
            txtComment = itemView.findViewById(R.id.txt_comment);
            txtOther = itemView.findViewById(R.id.txt_other);
            layoutOthers = itemView.findViewById(R.id.layout_others);
            layoutName = itemView.findViewById(R.id.layout_name);
            layoutDetail = itemView.findViewById(R.id.layout_detail);

            tvOrderTitle =itemView.findViewById(R.id.tv_order_title);
            layoutOrderItem =itemView.findViewById(R.id.layout_order_item);
        }
    }
        /**
         * An endOrder value of 1 selects the finished title. Any other value keeps the unfinished
         * title.
         */
        private void createOrderHead(OrderList order,MyCourseViewHolder holder){

            String tvTitle="未完成课程";
            if (order.getEndOrder()==1){
                tvTitle="已完成课程";
            }
            holder.tvOrderTitle.setText(tvTitle);
        }
        private void createOrderItem(OrderList order,MyCourseViewHolder viewHolder){
            // Name, address and logo fall back to empty strings when the order has no enterprise
            // info.
            String entName = "";
            String entAddress = "";
            String entLogo = "";
            OrderList.EntInfoBean entInfo = order.getEntInfo();
            if (entInfo != null) {
                entName = entInfo.getName();
                entAddress = entInfo.getAddress();
                entLogo = entInfo.getLogo();
            }
            viewHolder.txtCareTyep.setText(order.getKeyValue().getCare_type_id());
            viewHolder.txtStoreName.setText(entName);
            // The creation time is formatted with the month/day and 24-hour pattern passed here.
            viewHolder.txtTime.setText(TimeUtil.getStringForMillis(order.getCtime(),"MM月dd日 HH:mm"));
            viewHolder.txtLocation.setText(entAddress);
            viewHolder.txtStatus.setText(OrderStatus.getStatus(order.getStatus()));
            //  输入图片展示
            ImageHelper.loadAvatar(mContext, entLogo, viewHolder.imgPic, true, false);
            //  输入年龄段
            List<String> data = new ArrayList<>();
            // Tags start with the age value. Only the "晚托" care type adds class size and end
            // point, each when present. No meal tag is added here.
            data.add(order.getKeyValue().getAge_id());
            if ("晚托".equals(order.getKeyValue().getCare_type_id())) {
                if (order.getKeyValue().getClass_size_id() != null) {
                    data.add(order.getKeyValue().getClass_size_id());
                }
                if (order.getKeyValue().getNightcare_point_id() != null) {
                    data.add("至" + order.getKeyValue().getNightcare_point_id());
                }
            }

            viewHolder.flowlayout.setAdapter(new TagFlowLayoutAdapter(data));

            //  输入小孩姓名
            final int orderStatus = order.getStatus();
            // The child name and action area appear only for type 3 orders with child info. The
            // status picks one of three action labels, or hides the button.
            if (order.getType() == 3 && order.getChildInfo() != null) {
                viewHolder.layoutName.setVisibility(View.VISIBLE);
                viewHolder.txtChildName.setText(order.getChildInfo().getName());
                viewHolder.layoutOthers.setVisibility(View.VISIBLE);
                if (orderStatus == OrderStatus.DONE.getCode()) {
                    viewHolder.txtOther.setVisibility(View.VISIBLE);
                    viewHolder.txtOther.setText("再次报名");
                } else if (orderStatus == OrderStatus.PAY_WAIT.getCode()) {
                    viewHolder.txtOther.setVisibility(View.VISIBLE);
                    viewHolder.txtOther.setText("支付");
                } else if (orderStatus == OrderStatus.IN_CLASS.getCode()) {
                    viewHolder.txtOther.setVisibility(View.VISIBLE);
                    viewHolder.txtOther.setText("续费");
                } else {
                    viewHolder.txtOther.setVisibility(View.GONE);
                }
            } else {
                viewHolder.layoutName.setVisibility(View.GONE);
                viewHolder.layoutOthers.setVisibility(View.GONE);
            }

            // Listeners are set again on each bind, so a recycled holder reports the order it
            // currently shows.
            final OrderList finalOrder = order;
            viewHolder.txtOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The action callback is skipped when no listener is registered.
                    if (mOtherListener != null) {
                        mOtherListener.onOtherClick(orderStatus, finalOrder);
                    }
                }
            });

            // Both the detail area and the comment text report the same order. There is no null
            // check, so the item listener must be set before rows can be tapped.
            viewHolder.layoutDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onItemClick(finalOrder);
                }
            });
            viewHolder.txtComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onItemClick(finalOrder);
                }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Inflates one item_course_caretype text view per tag string.
     */
    class TagFlowLayoutAdapter extends TagAdapter<String> {

        public TagFlowLayoutAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) LayoutInflater.from(mContext)
                    .inflate(R.layout.item_course_caretype, parent, false);
            tv.setText(s);
            return tv;
        }
    }
    /**
     * Returns the live internal list, not a copy. Changing it without notifying the adapter leaves
     * the display stale.
     */
    public List<OrderList> getItems() {
        return items;
    }


    public void setData(List<OrderList> list)
    {
        // An empty input, as judged by ListUtils.isEmpty, is ignored, so the previous items stay
        // on screen. Otherwise the list contents are copied in and the whole view is refreshed.
        if (!ListUtils.isEmpty(list)) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }


    //<editor-fold desc="按钮回调">
    public interface OnOtherClickListener {
        void onOtherClick(int orderStatus, OrderList order);
    }
        public void setOnOtherClickListener(OnOtherClickListener listener) {
        this.mOtherListener = listener;
    }
        public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

        public interface OnItemClickListener {
        void onItemClick(OrderList order);
    }

    //</editor-fold>

}
