/*
 * Shows course items as shop rows in a RecyclerView, filling each row directly through a
 * ViewHolder whose fields Butter Knife binds. Every row is inflated from item_vip4.
 * onBindViewHolder fills type 0 beans with a cover, title, subtitle and one of three price blocks:
 * a running time-limited offer, free, or a non-member plus member price. For every bean it
 * attaches a row click handler that forwards the bean and its position to the registered
 * OnClickListener. The list is kept as the reference passed to the constructor, so later changes
 * to it show once the adapter is notified.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.ui.home.widget.LimitedCountDownNewView;
import com.garlanix.tg.parent.ui.newstore.bean.OfflineCourseBean;

import java.util.List;

public class RvShopAdapter extends RecyclerView.Adapter<RvShopAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never asked for a row.
     */
    private List<OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean> beans;
    /**
     * Used for Glide loads and for converting the span sizes from dp to pixels.
     */
    private Context context;
    /**
     * Receives row clicks; while it is null, clicks do nothing.
     */
    public RvShopAdapter.OnClickListener onClickListener;

    public RvShopAdapter(List<OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean> mySchoolList, Context context) {
        this.beans = mySchoolList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean beanItem = beans.get(position);
        // Only type 0 beans get their content set. Other types keep whatever the recycled view
        // last showed, but they still get the click handler below.
        if (beanItem.getItemType() == 0) {
            Glide.with(context).load(beanItem.getCoverUrl())
                    .placeholder(R.mipmap.ic_default_logo)
                    .error(R.mipmap.ic_default_logo)
                    .into(holder.img_content);
            holder.tv_name.setText(beanItem.getTitle());
            holder.tv_des.setText(beanItem.getSubtitle());
            // An offer is running while its end time, in epoch milliseconds, is still ahead of the
            // device clock.
            if (beanItem.getTimeLimitedEndTime() > System.currentTimeMillis()) {
                //限时拼团
                holder.ll_time.setVisibility(View.VISIBLE);
                holder.tv_limited_time.setVisibility(View.VISIBLE);
                // In offer mode the non-member price is removed and ll_vip_price carries the offer
                // price instead.
                holder.tv_no_vip_price.setVisibility(View.GONE);
                holder.ll_vip_price.setVisibility(View.VISIBLE);
                holder.ll_free.setVisibility(View.GONE);
                LimitedCountDownNewView tv_time = holder.tv_time;
                tv_time.setSize(9);
                long timeLimitedEndTime = beanItem.getTimeLimitedEndTime();
                tv_time.setCountLong(timeLimitedEndTime).startCountDown();
                holder.tv_vip_price_invisible.setVisibility(View.GONE);
                TextView tv_vip_price = holder.tv_vip_price;
                String s = "抢购价: ¥" + beanItem.getTimeLimitedPrice();
                SpannableString sp = new SpannableString(s);
                // For example, '抢购价: ¥3.9' gives ridx = 5 and pidx = 7. '3' becomes 20dp bold, '¥'
                // and '.' become 9dp, and '9' keeps the default size. Without a dot, the large
                // span reaches the end of the string.
                int ridx = s.indexOf("¥");
                int pidx = s.indexOf(".");
                sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(context, 20)), ridx + 1, pidx == -1 ? s.length() : pidx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new StyleSpan(Typeface.BOLD), ridx + 1, pidx == -1 ? s.length() : pidx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(context, 9)), ridx, ridx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (pidx != -1) {
                    sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(context, 9)), pidx, pidx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_vip_price.setText(sp);
            } else {
                holder.ll_time.setVisibility(View.GONE);
                holder.tv_limited_time.setVisibility(View.GONE);
                // An empty or non-positive price means the item is free. A non-empty value must
                // parse as a double, or this throws NumberFormatException.
                if (TextUtils.isEmpty(beanItem.getPrice()) || Double.parseDouble(beanItem.getPrice()) <= 0) {
                    // INVISIBLE keeps the non-member price's space while the free block replaces
                    // the member price block.
                    holder.tv_no_vip_price.setVisibility(View.INVISIBLE);
                    holder.ll_vip_price.setVisibility(View.GONE);
                    holder.ll_free.setVisibility(View.VISIBLE);
                    TextView tv_free_invisible = holder.tv_free_invisible;
                    // The hidden placeholder gets one 20dp character, the size of a shown price's
                    // whole part.
                    SpannableString spannableString2 = new SpannableString("6");
                    spannableString2.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(context, 20)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 1, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_free_invisible.setText(spannableString2);

                } else {
                    holder.tv_no_vip_price.setVisibility(View.VISIBLE);
                    holder.ll_vip_price.setVisibility(View.VISIBLE);
                    holder.ll_free.setVisibility(View.GONE);
                    holder.tv_no_vip_price.setText("非会员: ¥" + beanItem.getPrice());
                    // The member price uses the same empty-or-not-positive test. Here a fixed free
                    // label replaces the amount, and the placeholder is set INVISIBLE.
                    if (TextUtils.isEmpty(beanItem.getVipPrice()) || Double.parseDouble(beanItem.getVipPrice()) <= 0) {
                        holder.tv_vip_price.setText("会员:免费");
                        TextView tv_vip_price_invisible = holder.tv_vip_price_invisible;
                        tv_vip_price_invisible.setVisibility(View.INVISIBLE);
                        SpannableString spannableString2 = new SpannableString("6");
                        spannableString2.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(context, 20)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 1, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_vip_price_invisible.setText(spannableString2);
                    } else {
                        holder.tv_vip_price_invisible.setVisibility(View.GONE);
                        TextView tv_vip_price = holder.tv_vip_price;
                        // '会员: ' is four characters before the sign. So for '会员: ¥25.00', ridx = 4
                        // and pidx = 7: '25' is large and bold, the dot is 9dp, and '00' keeps the
                        // default size.
                        String s = "会员: ¥" + beanItem.getVipPrice();
                        SpannableString sp = new SpannableString(s);
                        int ridx = s.indexOf("¥");
                        int pidx = s.indexOf(".");
                        sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(context, 20)), ridx + 1, pidx == -1 ? s.length() : pidx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new StyleSpan(Typeface.BOLD), ridx + 1, pidx == -1 ? s.length() : pidx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(context, 9)), ridx, ridx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (pidx != -1) {
                            sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(context, 9)), pidx, pidx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tv_vip_price.setText(sp);
                    }

                }
            }
        }
        // A new handler is set on every bind, replacing the one from the row's previous bean. It
        // captures the bean and the position passed to this bind. The listener field is read at
        // click time, so a listener set after binding still receives clicks.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(beanItem, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored. Every row uses the item_vip4 layout whatever its bean type, which
        // is the layout the type 0 branch expects.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip4, parent, false));
        return viewHolder;
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the fields through
     * RvShopAdapter$ViewHolder_ViewBinding, which requires each id to exist in item_vip4.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.img_content)
        ImageView img_content;

        @BindView(R.id.tv_limited_time)
        TextView tv_limited_time;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.tv_no_vip_price)
        TextView tv_no_vip_price;
        @BindView(R.id.ll_time)
        LinearLayout ll_time;
        @BindView(R.id.tv_time)
        LimitedCountDownNewView tv_time;

        @BindView(R.id.ll_vip_price)
        LinearLayout ll_vip_price;
        @BindView(R.id.tv_vip_price)
        TextView tv_vip_price;

        @BindView(R.id.ll_free)
        LinearLayout ll_free;
        @BindView(R.id.tv_free)
        TextView tv_free;

        @BindView(R.id.tv_free_invisible)
        TextView tv_free_invisible;//占位的免费

        @BindView(R.id.tv_vip_price_invisible)
        TextView tv_vip_price_invisible;//占位的会员

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Called on a row click with the clicked bean and the position it had when bound.
     */
    public interface OnClickListener {
        void onClick(OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean itemBean, int position);
    }
}
