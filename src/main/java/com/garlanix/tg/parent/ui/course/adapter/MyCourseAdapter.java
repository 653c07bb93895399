/*
 * Feeds a RecyclerView with course orders. It can place up to two header views supplied by the
 * caller: one at position 0 for orders in progress, and one further down for finished orders.
 * getItemCount, getItemViewType and onBindViewHolder read the same header fields and doingNum, so
 * they agree on where headers sit and how an adapter position maps back to a courseList index.
 * Header rows show their views unchanged. Every other row inflates item_my_course, shows the
 * order's text, logo and tags, and passes taps to the two listener interfaces.
 */
package com.garlanix.tg.parent.ui.course.adapter;

import android.content.Context;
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
import com.garlanix.tg.parent.api.orders.Order;
import com.garlanix.tg.parent.common.utils.TimeUtil;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.enums.OrderStatus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up on the next
     * bind or count.
     */
    private List<Order> courseList;
    private OnOtherClickListener mOtherListener;
    private OnItemClickListener mClickListener;
    /**
     * A non-null doingView or doneView means that header row exists. Each present header adds one
     * to getItemCount and shifts order positions.
     */
    private View doingView;
    private View doneView;

    /**
     * View types that getItemViewType returns and onCreateViewHolder switches on to choose between
     * a header holder and an inflated order row.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_DOING = 1;
    private static final int TYPE_DONE = 2;

    /**
     * Number of order rows between the in-progress header and the done header. When positive, the
     * done header sits at position doingNum + 1, and orders after it are read at position - 2.
     */
    private int doingNum;

    public int getDoingNum() {
        return doingNum;
    }

    public void setDoingNum(int doingNum) {
        this.doingNum = doingNum;
    }

    public View getDoingView() {
        return doingView;
    }

    /**
     * Only an insertion at 0 is announced, because the in-progress header always takes the first
     * slot.
     */
    public void setDoingView(View doingView) {
        this.doingView = doingView;
        notifyItemInserted(0);
    }


    public View getDoneView() {
        return doneView;
    }

    /**
     * Announces the insertion at pos + 1. When pos equals doingNum, this is the same slot where
     * getItemViewType reports TYPE_DONE.
     */
    public void setDoneView(View doneView, int pos) {
        this.doneView = doneView;
        notifyItemInserted(pos + 1);
    }

    public MyCourseAdapter(Context context, List<Order> list) {
        this.context = context;
        this.courseList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Header holders wrap the single caller-supplied view instead of inflating one. The null
        // checks send a header type with no view to the normal inflated row.
        if (doingView != null && viewType == TYPE_DOING) {
            return new MyCourseViewHolder(doingView);
        } else if (doneView != null && viewType == TYPE_DONE) {
            return new MyCourseViewHolder(doneView);
        } else {
            return new MyCourseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_course, viewGroup, false));

        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Header rows have nothing to bind, because their content belongs to the caller's view.
        if (getItemViewType(position) == TYPE_DOING) {
        } else if (getItemViewType(position) == TYPE_DONE) {
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            Order order = null;
            // Maps the adapter position to a courseList index. Example with both headers and
            // doingNum = 3: position 0 is the in-progress header, positions 1 to 3 are indices 0
            // to 2, position 4 is the done header, and position 5 is index 3, since 5 - 2 = 3.
            // Before the done header, one header row comes first, so the index is position - 1.
            // With no headers, the index equals the position.
            if (getDoingNum() > 0 && position >= getDoingNum() + 1) {
                order = courseList.get(position - 2);
            } else {
                if (getDoingView() == null && getDoneView() != null) {
                    order = courseList.get(position - 1);
                } else if (getDoingView() != null && getDoneView() == null) {
                    order = courseList.get(position - 1);
                } else if (getDoingView() != null && getDoneView() != null) {
                    order = courseList.get(position - 1);
                } else if (getDoingView() == null && getDoneView() == null) {
                    order = courseList.get(position);
                }
            }
            if (holder instanceof MyCourseViewHolder) {
                String entName = "";
                String entAddress = "";
                String entLogo = "";
                // Name, address and logo stay empty strings when the order has no enterprise info,
                // so the text views and image loader never receive values from a missing object.
                OrderList.EntInfoBean entInfo = order.getEntInfo();
                if (entInfo != null) {
                    entName = entInfo.getName();
                    entAddress = entInfo.getAddress();
                    entLogo = entInfo.getLogo();
                }
                ((MyCourseViewHolder) holder).txtCareTyep.setText(order.getKeyValue().getCare_type_id());
                ((MyCourseViewHolder) holder).txtStoreName.setText(entName);
                ((MyCourseViewHolder) holder).txtTime.setText(TimeUtil.getStrFromMillis(order.getCtime()));
                ((MyCourseViewHolder) holder).txtLocation.setText(entAddress);
                ((MyCourseViewHolder) holder).txtStatus.setText(OrderStatus.getStatus(order.getStatus()));
                //  输入图片展示
                ImageHelper.loadAvatar(context, entLogo, ((MyCourseViewHolder) holder).imgPic, true, false);
                //  输入年龄段
                List<String> data = new ArrayList<>();
                // Tags always start with the age value. Other tags depend on the care type.
                data.add(order.getKeyValue().getAge_id());
                // For the "晚托" care type, the class size and end point are added only when
                // present, and the meal tag depends on dinner. Every other type decides the meal
                // tag from breakfast or lunch, so one of the two meal tags is always added.
                if ("晚托".equals(order.getKeyValue().getCare_type_id())) {
                    if (order.getKeyValue().getClass_size_id() != null) {
                        data.add(order.getKeyValue().getClass_size_id());
                    }
                    if (order.getKeyValue().getNightcare_point_id() != null) {
                        data.add("至" + order.getKeyValue().getNightcare_point_id());
                    }
                    //  含餐、不含餐
                    //晚托时判断 晚餐，其他时间 早餐，中餐
                    if (order.getDinner() > 0)
                        data.add("含餐");
                    else
                        data.add("不含餐");
                } else {
                    if (order.getBreakfast() > 0 || order.getLunch() > 0)
                        data.add("含餐");
                    else
                        data.add("不含餐");
                }


                ((MyCourseViewHolder) holder).flowlayout.setAdapter(new TagFlowLayoutAdapter(data));

                //  输入小孩姓名
                final int orderStatus = order.getStatus();
                // The child name and the extra action area appear only for type 3 orders that
                // carry child info. The action text is chosen from three statuses, and any other
                // status hides the button.
                if (order.getType() == 3 && order.getChildInfo() != null) {
                    ((MyCourseViewHolder) holder).layoutName.setVisibility(View.VISIBLE);
                    ((MyCourseViewHolder) holder).txtChildName.setText(order.getChildInfo().getName());
                    ((MyCourseViewHolder) holder).layoutOthers.setVisibility(View.VISIBLE);
                    if (orderStatus == OrderStatus.DONE.getCode()) {
                        ((MyCourseViewHolder) holder).txtOther.setVisibility(View.VISIBLE);
                        ((MyCourseViewHolder) holder).txtOther.setText("再次报名");
                    } else if (orderStatus == OrderStatus.PAY_WAIT.getCode()) {
                        ((MyCourseViewHolder) holder).txtOther.setVisibility(View.VISIBLE);
                        ((MyCourseViewHolder) holder).txtOther.setText("支付");
                    } else if (orderStatus == OrderStatus.IN_CLASS.getCode()) {
                        ((MyCourseViewHolder) holder).txtOther.setVisibility(View.VISIBLE);
                        ((MyCourseViewHolder) holder).txtOther.setText("续费");
                    } else {
                        ((MyCourseViewHolder) holder).txtOther.setVisibility(View.GONE);
                    }
                } else {
                    ((MyCourseViewHolder) holder).layoutName.setVisibility(View.GONE);
                    ((MyCourseViewHolder) holder).layoutOthers.setVisibility(View.GONE);
                }

                // Listeners are set again on every bind because holders are recycled. Each closure
                // captures this row's order and status, so a tap reports the order currently
                // shown.
                final OrderList finalOrder = order;
                ((MyCourseViewHolder) holder).txtOther.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The action callback is skipped when no listener has been set.
                        if (mOtherListener != null) {
                            mOtherListener.onOtherClick(orderStatus, finalOrder);
                        }
                    }
                });

                ((MyCourseViewHolder) holder).layoutDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail area and the comment text both report the same order through
                        // onItemClick. Neither checks for null, so setOnItemClickListener must be
                        // called before rows can be tapped.
                        mClickListener.onItemClick(finalOrder);
                    }
                });
                ((MyCourseViewHolder) holder).txtComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mClickListener.onItemClick(finalOrder);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for each present header. The result must match the index shifts in
        // onBindViewHolder.
        if (doingView == null && doneView == null) {
            return courseList.size();
        } else if (doingView == null && doneView != null) {
            return courseList.size() + 1;
        } else if (doingView != null && doneView == null) {
            return courseList.size() + 1;
        } else if (doingView != null && doneView != null) {
            return courseList.size() + 2;
        }
        // The four branches above cover every null combination of the two headers, so this line is
        // never reached.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the in-progress header when that view exists, otherwise the done header. A
        // second done slot is reported at doingNum + 1 when doingNum is positive. With no headers,
        // every row is an order.
        if (doingView == null && doneView == null) {
            return TYPE_NORMAL;
        } else {
            if (position == 0 && doingView != null) {
                return TYPE_DOING;
            } else if (position == 0 && doneView != null) {
                return TYPE_DONE;
            } else if (doingNum > 0 && position == doingNum + 1) {
                return TYPE_DONE;
            } else
                return TYPE_NORMAL;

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

    class TagFlowLayoutAdapter extends TagAdapter<String> {

        /**
         * Builds one tag view per string from item_course_caretype for the row's flow layout.
         */
        public TagFlowLayoutAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) LayoutInflater.from(MyCourseAdapter.this.context)
                    .inflate(R.layout.item_course_caretype, parent, false);
            tv.setText(s);
            return tv;
        }
    }

    class MyCourseViewHolder extends RecyclerView.ViewHolder {

        ImageView imgPic;
        TextView txtCareTyep;
        TextView txtStoreName;
        TagFlowLayout flowlayout;
        TextView txtTime;
        TextView txtLocation;
        public TextView txtChildName;
        TextView txtStatus;
        TextView txtComment;
        TextView txtOther;
        LinearLayout layoutOthers;
        LinearLayout layoutName;
        RelativeLayout layoutDetail;

        public MyCourseViewHolder(View itemView) {
            super(itemView);
            // Header views skip the lookups, so their fields stay null. onBindViewHolder never
            // reads those fields for header types.
            if (itemView == doingView) {
            } else if (itemView == doneView) {
            } else {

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
            }
        }
    }
}
