/*
 * Binds a coupon-center list that mixes two row kinds: a platform row, and a merchant row that
 * adds a logo, name, rating and distance. Each row shows its first coupon as a large card through
 * bindCouponItem. bindCouponItems then summarizes the second and third coupons and fills a nested
 * list with the whole coupon list for the expanded view. Expand state lives in mCouponsStatus,
 * keyed by the merchant ecode or, for platform rows, by one random code per adapter. Expand and
 * collapse clicks update that map, and notifyItemExpand redraws the row. Claim and use taps from
 * both the card and the nested list reach the same two listeners.
 */
package com.garlanix.tg.parent.ui.coupons.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.ui.coupons.model.DrawCouponsItemBean;
import com.garlanix.tg.parent.ui.store.model.MerchantCouponList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DrawCouponsListAdapter extends MyBaseQuickAdapter<DrawCouponsItemBean> {
    /**
     * Both listeners may stay null; every place that calls them checks for null first.
     */
    private onDrawClickListener onDrawClickListener;
    private onUsedClickListener onUsedClickListener;
    /**
     * These are the only two values getDefItemViewType returns.
     */
    public final static int TYPE_PINGTAI = 0;//平台券
    public final static int TYPE_SHANGJIA = 1;//商家券
    /**
     * Set in onAttachedToRecyclerView; while it is null, notifyItemExpand always falls back to
     * notifyItemChanged.
     */
    private RecyclerView mRecyclerView;

    /**
     * Expanded flag per row key, where a missing key counts as collapsed. Rows with the same key
     * share one flag, so all platform rows read the same value.
     */
    private Map<String, Boolean> mCouponsStatus = new HashMap<>();
    /**
     * Key for platform rows, generated once per adapter instance, so a new adapter starts with
     * every platform row collapsed.
     */
    private String mPlatformCode = UUID.randomUUID().toString();


    public DrawCouponsListAdapter(Context context) {
        // Layouts are picked per view type in onCreateDefViewHolder, not fixed in this
        // constructor.
        super(null);
    }

    public void setOnDrawClickListener(DrawCouponsListAdapter.onDrawClickListener onDrawClickListener) {
        this.onDrawClickListener = onDrawClickListener;
    }

    public void setOnUsedClickListener(DrawCouponsListAdapter.onUsedClickListener onUsedClickListener) {
        this.onUsedClickListener = onUsedClickListener;
    }


    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, DrawCouponsItemBean drawCouponsItemBean) {
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_PINGTAI:
                //平台
                if (!ListUtils.isEmpty(drawCouponsItemBean.getPlatformCoupon().getMerchantCouponList())) {
                    // Index 0 fills the main card, and the full list goes on to bindCouponItems.
                    // With an empty list, none of the coupon views are set.
                    bindCouponItem(baseViewHolder, drawCouponsItemBean.getPlatformCoupon().getMerchantCouponList().get(0), "平台券");
                    bindCouponItems(baseViewHolder, drawCouponsItemBean.getPlatformCoupon().getMerchantCouponList(), mPlatformCode, "平台券");
                }

                break;
            case TYPE_SHANGJIA:
                //商家
                final String ecode = drawCouponsItemBean.getEntCouponsItem().getEcode();
                ImageLoader2.load(mContext, drawCouponsItemBean.getEntCouponsItem().getLogoUrl())
                        .placeholder(R.mipmap.ic_default_logo)
                        .error(R.mipmap.ic_default_logo)
                        .into((ImageView) baseViewHolder.getView(R.id.iv_store_logo));
                baseViewHolder.setText(R.id.tv_store_name, drawCouponsItemBean.getEntCouponsItem().getName());
                baseViewHolder.setRating(R.id.rating_bar, drawCouponsItemBean.getEntCouponsItem().getAverageScore().floatValue());
                baseViewHolder.setText(R.id.tv_store_score, drawCouponsItemBean.getEntCouponsItem().getAverageScore() + "");
                // Divides by 100, rounds, then divides by 10, which leaves one decimal place: a
                // distance of 1234 becomes 12.34, rounds to 12, and shows as 1.2km.
                baseViewHolder.setText(R.id.tv_store_distance, Math.round(drawCouponsItemBean.getEntCouponsItem().getDistance().doubleValue() / 100.0) / 10.0 + "km");
                if (!ListUtils.isEmpty(drawCouponsItemBean.getEntCouponsItem().getMerchantCouponList())) {
                    bindCouponItem(baseViewHolder, drawCouponsItemBean.getEntCouponsItem().getMerchantCouponList().get(0), "商家券");
                    bindCouponItems(baseViewHolder, drawCouponsItemBean.getEntCouponsItem().getMerchantCouponList(), ecode, "商家券");
                }

                break;
            default:
                break;
        }
    }

    /**
     * 绑定平台券内的优惠券数据
     *
     * @param helper
     * @param items
     */
    private void bindCouponItem(MyBaseViewHolder helper, MerchantCouponList items, String type) {
        //默认第一张优惠券
        helper.setText(R.id.tv_money_pingtai, NumberUtils.formatNumber(Float.valueOf(items.getCouponTemplateModel().getDiscountModel().getAmount())));
        helper.setText(R.id.tv_money_text, "满" + NumberUtils.formatNumber(Float.valueOf(items.getCouponTemplateModel().getAmountSetting())) + "元可用");
        helper.setText(R.id.tv_title_quan, items.getCouponTemplateModel().getTitle());
        // Start and end values go through Long.valueOf and are formatted by DateUtils2 with the
        // yyyy.MM.dd pattern, joined by a dash.
        helper.setText(R.id.tv_time_quan, DateUtils2.formatMillis(Long.valueOf(items.getCouponTemplateModel().getEffectDateSettingModel().getStartDate()), "yyyy.MM.dd") + "-" +
                DateUtils2.formatMillis(Long.valueOf(items.getCouponTemplateModel().getEffectDateSettingModel().getEndDate()), "yyyy.MM.dd"));
        helper.setText(R.id.tv_quan_type, type);

        // Status 0 means fully claimed. The progress bar is swapped for its background view, both
        // buttons hide, and the claimed-out images are used. Statuses other than 0, 1 and 2 change
        // none of these views.
        if (items.getBuzzStatus() == 0) {
            helper.setBackgroundRes(R.id.ll_pingtai, R.mipmap.bg_youhuiquan_shangjiaquan_guoqi);
            helper.setBackgroundRes(R.id.tv_quan_type, R.drawable.bg_used_shape);
            helper.setText(R.id.tv_coupons_pb, "已领完");
            helper.setVisible(R.id.pb_coupons, false);
            helper.setVisible(R.id.pb_coupons_bg, true);
            helper.setVisible(R.id.tv_btn_used, false);
            helper.setVisible(R.id.tv_btn__to_used, false);
            helper.setBackgroundRes(R.id.fl_content_bg, R.mipmap.bg_lingquanzhongxin_lingwan);

        } else if (items.getBuzzStatus() == 1 || items.getBuzzStatus() == 2) {
            // The background images depend on the type label that convert passes in.
            if (type.equals("平台券")) {
                helper.setBackgroundRes(R.id.ll_pingtai, R.mipmap.bg_youhuiquan_shangjiaquan);
                helper.setBackgroundRes(R.id.tv_quan_type, R.drawable.bg_unused_shape);
            } else {
                helper.setBackgroundRes(R.id.ll_pingtai, R.mipmap.bg_youhuiquan_pingtaiquan);
                helper.setBackgroundRes(R.id.tv_quan_type, R.drawable.bg_ent_shape);
            }

            helper.setVisible(R.id.pb_coupons, true);
            helper.setVisible(R.id.pb_coupons_bg, false);
            // The percent text and the bar both come from the obtained and total counts, with 100
            // passed as the bar's maximum.
            helper.setText(R.id.tv_coupons_pb, "已领" + NumberUtils.getPercent(items.getObtainCount(), items.getTotalCount()) + "%");
            helper.setProgress(R.id.pb_coupons, NumberUtils.getProgress(items.getObtainCount(), items.getTotalCount()), 100);

            // Status 1 shows the claim button and status 2 the use button. The click listener is
            // set again on each bind, so a recycled view reports the coupon it now shows.
            if (items.getBuzzStatus() == 1) {
                //未领取
                helper.setBackgroundRes(R.id.fl_content_bg, R.mipmap.bg_lingquanzhongxin);
                helper.setVisible(R.id.tv_btn_used, true);
                helper.setVisible(R.id.tv_btn__to_used, false);

                helper.setOnClickListener(R.id.tv_btn_used, v -> {
                    //领取
                    if (onDrawClickListener != null) {
                        onDrawClickListener.onDrawClick(items);
                    }
                });
            } else if (items.getBuzzStatus() == 2) {
                //已领取
                helper.setBackgroundRes(R.id.fl_content_bg, R.mipmap.bg_lingquanzhongxin_yiling);
                helper.setVisible(R.id.tv_btn_used, false);
                helper.setVisible(R.id.tv_btn__to_used, true);
                helper.setOnClickListener(R.id.tv_btn__to_used, v -> {
                    //使用
                    if (onUsedClickListener != null) {
                        onUsedClickListener.onUsedClick(items);
                    }
                });
            }
        }
    }

    /**
     * 绑定收起和展开优惠券列表
     *
     * @param helper
     * @param items
     */
    private void bindCouponItems(final MyBaseViewHolder helper, List<MerchantCouponList> items, final String code, String type) {
        //查看更多优惠券显示
        int couponsSize = ListUtils.size(items);
        // With one coupon or none there is nothing more to list, so the else branch hides both the
        // collapsed summary and the expanded list.
        if (couponsSize > 1) {
            if (couponsSize == 2) {
                // If the formatted threshold starts with 0, the text is 立减 plus the amount.
                // Otherwise it is 满 threshold 减 amount; for example, if these format as 100 and
                // 10, the text is 满100减10.
                if (!NumberUtils.formatNumber(items.get(1).getCouponTemplateModel().getAmountSetting()).startsWith("0")) {
                    helper.setText(R.id.tv_one_coupons, "满" + NumberUtils.formatNumber(Float.valueOf(items.get(1).getCouponTemplateModel().getAmountSetting())) + "减" + NumberUtils.formatNumber(Float.valueOf(items.get(1).getCouponTemplateModel().getDiscountModel().getAmount())));
                } else {
                    helper.setText(R.id.tv_one_coupons, "立减" + NumberUtils.formatNumber(Float.valueOf(items.get(1).getCouponTemplateModel().getDiscountModel().getAmount())));
                }
                // The count leaves out the coupon on the main card. With exactly two coupons there
                // is no third line to show.
                helper.setText(R.id.tv_coupons_count, "还有 1张优惠券");
                helper.setVisible(R.id.tv_second_coupons, false);
            } else {
                if (!NumberUtils.formatNumber(items.get(1).getCouponTemplateModel().getAmountSetting()).startsWith("0")) {
                    helper.setText(R.id.tv_one_coupons, "满" + NumberUtils.formatNumber(Float.valueOf(items.get(1).getCouponTemplateModel().getAmountSetting())) + "减" + NumberUtils.formatNumber(Float.valueOf(items.get(1).getCouponTemplateModel().getDiscountModel().getAmount())));
                } else {
                    helper.setText(R.id.tv_one_coupons, "立减" + NumberUtils.formatNumber(Float.valueOf(items.get(1).getCouponTemplateModel().getDiscountModel().getAmount())));
                }

                // Only indexes 1 and 2 get summary lines; coupons after them appear only in the
                // expanded list.
                if (!NumberUtils.formatNumber(items.get(2).getCouponTemplateModel().getAmountSetting()).startsWith("0")) {
                    helper.setText(R.id.tv_second_coupons, "满" + NumberUtils.formatNumber(Float.valueOf(items.get(2).getCouponTemplateModel().getAmountSetting())) + "减" + NumberUtils.formatNumber(Float.valueOf(items.get(2).getCouponTemplateModel().getDiscountModel().getAmount())));
                } else {
                    helper.setText(R.id.tv_second_coupons, "立减" + NumberUtils.formatNumber(Float.valueOf(items.get(2).getCouponTemplateModel().getDiscountModel().getAmount())));
                }
                // For 5 coupons this reads 还有 4张优惠券.
                helper.setText(R.id.tv_coupons_count, "还有 " + (couponsSize - 1) + "张优惠券");
                helper.setVisible(R.id.tv_second_coupons, true);
            }


            boolean isExpand;
            // A missing key means collapsed; notifyItemExpand repeats the same read.
            if (mCouponsStatus.get(code) == null) {
                isExpand = false;
            } else {
                isExpand = mCouponsStatus.get(code);
            }
            helper.setVisible(R.id.ll_coupons_less, !isExpand).setVisible(R.id.ll_draw_coupons_list, isExpand);

            //内部优惠券
            final RecyclerView rvCouponsList = (RecyclerView) helper.getView(R.id.rl_coupons_list);
            // A new child adapter and layout manager are made on every bind, and they hold the
            // whole list, including the coupon already on the main card.
            final ChildCouponsAdapter childCouponsAdapter = new ChildCouponsAdapter(type);
            childCouponsAdapter.setItems(items);
            rvCouponsList.setLayoutManager(new LinearLayoutManager(rvCouponsList.getContext()));
            rvCouponsList.setAdapter(childCouponsAdapter);

            // Child taps are passed to this adapter's listeners, so card taps and list taps are
            // handled the same way.
            childCouponsAdapter.setOnDrawClickListener(merchantCouponList -> {
                if (onDrawClickListener != null) {
                    onDrawClickListener.onDrawClick(merchantCouponList);
                }
            });

            childCouponsAdapter.setOnUsedClickListener(merchantCouponList -> {
                if (onUsedClickListener != null) {
                    onUsedClickListener.onUsedClick(merchantCouponList);
                }
            });

            // Collapse and expand store the flag before redrawing. The position is read at click
            // time, so it follows any moves in the list.
            helper.setOnClickListener(R.id.iv_back_coupons, v -> {
                mCouponsStatus.put(code, false);
                notifyItemExpand(helper.getAdapterPosition(), code);
            }).setOnClickListener(R.id.iv_is_expand, v -> {
                mCouponsStatus.put(code, true);
                notifyItemExpand(helper.getAdapterPosition(), code);
            });

        } else {
            helper.setVisible(R.id.ll_coupons_less, false).setVisible(R.id.ll_draw_coupons_list, false);
        }

    }

    /**
     * 更新子优惠券列表的展开和收起，找不到对应的ViewHolder时刷新整个item
     */
    private void notifyItemExpand(int position, String code) {
        // Tries to toggle the two containers directly on the visible holder, without a rebind. If
        // there is no RecyclerView, the row is not on screen, or anything throws, isSuccess stays
        // false. The finally block then calls notifyItemChanged, which reruns convert, and convert
        // reads the same map.
        boolean isSuccess = false;
        try {
            if (mRecyclerView != null) {
                RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder instanceof MyBaseViewHolder) {
                    MyBaseViewHolder commodityHolder = (MyBaseViewHolder) viewHolder;
                    boolean isExpand;
                    if (mCouponsStatus.get(code) == null) {
                        isExpand = false;
                    } else {
                        isExpand = mCouponsStatus.get(code);
                    }
                    commodityHolder.setVisible(R.id.ll_coupons_less, !isExpand).setVisible(R.id.ll_draw_coupons_list, isExpand);
                    isSuccess = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (!isSuccess) notifyItemChanged(position);
        }
    }


    /**
     * 根据item的类型，返回不同type
     *
     * @param position
     * @return
     */
    @Override
    protected int getDefItemViewType(int position) {
        DrawCouponsItemBean item = getItem(position);
        if (item != null) {
            if (item.getItemType() == TYPE_PINGTAI) {
                return TYPE_PINGTAI;
            } else if (item.getItemType() == TYPE_SHANGJIA) {
                return TYPE_SHANGJIA;
            }
        }
        // Null items and unknown item types both fall back to the platform layout.
        return TYPE_PINGTAI;
    }

    /**
     * 根据viewType创建对应布局的ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    protected MyBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    /**
     * 对应不同布局的viewType，返回不同的布局文件
     *
     * @param viewType
     * @return
     */
    private int getLayoutId(int viewType) {
        if (viewType == TYPE_PINGTAI) {
            return R.layout.item_pingtai_coupons_layout;
        } else if (viewType == TYPE_SHANGJIA) {
            return R.layout.item_shangjia_coupons_layout;
        } else {
            // Not reached through getDefItemViewType, which returns only 0 or 1.
            return 0;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so notifyItemExpand can look up visible holders by position.
        mRecyclerView = recyclerView;
    }

    /**
     * Receives the coupon whose claim button was tapped, from the main card or the nested list.
     */
    public interface onDrawClickListener {
        void onDrawClick(MerchantCouponList items);
    }

    /**
     * Receives the coupon whose use button was tapped, from the main card or the nested list.
     */
    public interface onUsedClickListener {
        void onUsedClick(MerchantCouponList items);
    }
}
