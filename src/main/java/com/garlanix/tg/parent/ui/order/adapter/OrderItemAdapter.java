/*
 * Binds order rows for a RecyclerView list built on MyBaseQuickAdapter, using one row layout that
 * holds three alternative blocks: a mall block, a school block and a material block. convert picks
 * the path from the item's buzzType string: "tg-mall" rows are filled inline, "tg-school" rows go
 * to schoolInSide and "tg-school-period-end" rows go to schoolperiodEnd, and each path sets block
 * visibility itself. Because rows are recycled, each path sets texts, colours, visibility and
 * button styles on the views it uses instead of relying on layout defaults. saveList turns a
 * completed mall order's flags into ordered button labels that convert places on its two action
 * buttons. After the type-specific work, every row gets its agency icon from the school order's
 * createType.
 */
package com.garlanix.tg.parent.ui.order.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.order.model.OrderInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter for OrderInfoBean rows; every item inflates item_myorder_order_info whatever its kind,
 * and only the visibility of its blocks differs. Child views registered with addOnClickListener
 * report taps through the base adapter's item-child click callback with the tapped view's id.
 */
public class OrderItemAdapter extends MyBaseQuickAdapter<OrderInfoBean> {

    /**
     * Every item uses the same row layout; passing null as the data list starts the adapter with
     * no items.
     */
    public OrderItemAdapter() {
        super(R.layout.item_myorder_order_info, null);
    }

    /**
     * Fills a "tg-school" row. It chooses the material block when the school order has type 4 and
     * at least one course service product, collapses both school blocks when there is no school
     * order, and otherwise fills the school block. After the branch it applies the orange colour
     * for a pre-registered order and toggles the price tip from priceFlag.
     */
    private void schoolInSide(MyBaseViewHolder helper, OrderInfoBean item) {
        // The mall block is collapsed first because a recycled row may last have shown a mall
        // order.
        helper.setGone(R.id.ll_mall, false);
        OrderInfoBean.SchoolOrderBean schoolOrderBean = item.getSchoolOrder();
        // ListUtils.isNotEmpty guards the get(0) calls below, so the material block reads only the
        // first product of the list.
        if (schoolOrderBean != null && schoolOrderBean.getType() == 4 && ListUtils.isNotEmpty(schoolOrderBean.getCourseServiceProductList())) {
            helper.setGone(R.id.ll_school, false);
            helper.setGone(R.id.ll_material, true);
            helper.addOnClickListener(R.id.ll_material);
            // Prepending an empty string makes a null title display as the text null rather than
            // throwing.
            helper.setText(R.id.tv_material_name, "" + item.getSchoolOrder().getCourseServiceProductList().get(0).getProductTitle());
            helper.setText(R.id.tv_material_order_status, "" + item.getSchoolOrder().getStatusName());

            // The price is shown as "¥" plus the raw total with no rounding, e.g. a total of 128.0
            // gives "¥128.0".
            SpannableString ss = new SpannableString("¥" + item.getSchoolOrder().getCourseServiceProductList().get(0).getTotalPrice());
            // AbsoluteSizeSpan(23) without the dip flag sizes in pixels; the span covers just
            // index 0 to 1, the currency sign, so the digits keep the TextView's own text size.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(23);
            ss.setSpan(ass, 0, "¥".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_material_amount, ss);

            // The custom number font is read from the app's assets each time a row is bound and
            // applied to the amount with normal style.
            Typeface fontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/order_lisy.ttf");
            ((TextView) helper.getView(R.id.tv_material_amount)).setTypeface(fontFace, Typeface.NORMAL);

            // The product image is center-cropped and then rounded with GlideRoundTransform at
            // radius 8; the default logo shows both while loading and when the load fails.
            ImageLoader2.load(mContext, item.getSchoolOrder().getCourseServiceProductList().get(0).getProductImageUrl())
                    .transform(new CenterCrop(), new GlideRoundTransform(BaseApplication.getInstance(), 8))
                    .placeholder(R.mipmap.ic_default_logo)
                    .error(R.mipmap.ic_default_logo)
                    .into((ImageView) helper.getView(R.id.img_material_logo));

            // The material order status selects the status colour and the two action buttons;
            // statuses 1 and 2 keep both buttons invisible but still style the confirm button.
            switch (item.getSchoolOrder().getStatus()) {
                case -1:
                    helper.setTextColor(R.id.tv_material_order_status, Color.parseColor("#FF6C6C6C"));
                    // A cancelled order (status -1) shows the grey "删除订单" (delete order) button
                    // only when payStatus is 0; for any other payStatus the same text and style
                    // are set but the button is collapsed.
                    if (item.getSchoolOrder().getPayStatus() == 0) {
                        helper.setText(R.id.tv_material_confirm_name, "删除订单").setGone(R.id.tv_material_confirm_name, true).addOnClickListener(R.id.tv_material_confirm_name).setTextColor(R.id.tv_material_confirm_name, Color.parseColor("#FF9A9A9A"))
                                .setBackgroundRes(R.id.tv_material_confirm_name, R.drawable.bg_order_gray_button_new).setText(R.id.tv_amount_name, "合计 ").setVisible(R.id.tv_material_status_name, false).addOnClickListener(R.id.tv_confirm_name);

                    } else {
                        helper.setText(R.id.tv_material_confirm_name, "删除订单").setGone(R.id.tv_material_confirm_name, false).addOnClickListener(R.id.tv_material_confirm_name).setTextColor(R.id.tv_material_confirm_name, Color.parseColor("#FF9A9A9A"))
                                .setBackgroundRes(R.id.tv_material_confirm_name, R.drawable.bg_order_gray_button_new).setText(R.id.tv_amount_name, "合计 ").setVisible(R.id.tv_material_status_name, false).addOnClickListener(R.id.tv_confirm_name);

                    }
                    break;
                case 0:
                    // For an unpaid order (status 0) the cancel text is set on
                    // tv_material_status_name yet that view stays invisible, so only the pay-now
                    // confirm button shows.
                    helper.setText(R.id.tv_material_status_name, "取消订单")
                            .setVisible(R.id.tv_material_status_name, false).addOnClickListener(R.id.tv_material_status_name)
                            .setText(R.id.tv_material_confirm_name, "立即付款").setVisible(R.id.tv_material_confirm_name, true).addOnClickListener(R.id.tv_material_confirm_name);

                    // The status text turns red and the confirm button becomes white text on the
                    // blue rounded background.
                    helper.setTextColor(R.id.tv_material_order_status, Color.parseColor("#FFFA2F2F")).setTextColor(R.id.tv_material_confirm_name, Color.parseColor("#FFFFFF"))
                            .setBackgroundRes(R.id.tv_material_confirm_name, R.drawable.radius_16_0064f4);
                    break;
                case 1:
                    helper.setVisible(R.id.tv_material_status_name, false)
                            .setVisible(R.id.tv_material_confirm_name, false);

                    helper.setTextColor(R.id.tv_material_order_status, Color.parseColor("#00BF60"))
                            .setTextColor(R.id.tv_material_confirm_name, Color.parseColor("#FFFEB542"))
                            .setBackgroundRes(R.id.tv_material_confirm_name, R.drawable.bg_order_yellow_button);

                    break;
                case 2:

                    helper.setVisible(R.id.tv_material_status_name, false)
                            .setVisible(R.id.tv_material_confirm_name, false);
                    helper.setTextColor(R.id.tv_material_order_status, Color.parseColor("#00BF60"))
                            .setTextColor(R.id.tv_material_confirm_name, Color.parseColor("#FFFDC366"))
                            .setBackgroundRes(R.id.tv_material_confirm_name, R.drawable.bg_order_yellow_button);
                    break;
                default:
                    helper.setGone(R.id.tv_status_name, false).setGone(R.id.tv_confirm_name, false);
                    break;
            }
        } else if (schoolOrderBean == null) {
            // Without a school order both school-side blocks are collapsed, leaving the row with
            // only what convert sets afterwards.
            helper.setGone(R.id.ll_school, false);
            helper.setGone(R.id.ll_material, false);
        } else {
            // Any other school order, meaning type not 4 or type 4 with an empty product list, is
            // drawn in the school block.
            helper.setGone(R.id.ll_school, true);
            helper.setGone(R.id.ll_material, false);
            helper.addOnClickListener(R.id.ll_school);
            helper.setText(R.id.tv_school_product_title, item.getSchoolOrder().getProductTitle())
                    .setText(R.id.tv_school_status, item.getSchoolOrder().getStatusName())
                    .setText(R.id.tv_school_name, item.getSchoolOrder().getSchoolName())
                    .setText(R.id.tv_school_semester, item.getSchoolOrder().getSemester())
                    .setText(R.id.tv_school_child_name, item.getSchoolOrder().getChildName())
                    .setText(R.id.tv_school_date_desc, item.getSchoolOrder().getDateDesc())
                    .setText(R.id.tv_school_time_desc, item.getSchoolOrder().getTimeDesc())

            ;
            // The total price appears only when priceFlag is 1, using the same enlarged sign and
            // asset font as the material amount.
            if (item.getSchoolOrder() != null && item.getSchoolOrder().getPriceFlag() == 1) {

                SpannableString ss = new SpannableString("¥" + item.getSchoolOrder().getTotalPrice());
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(23);
                ss.setSpan(ass, 0, "¥".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_school_total_price, ss).setGone(R.id.tv_school_total_price, true);
                Typeface fontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/order_lisy.ttf");
                ((TextView) helper.getView(R.id.tv_school_total_price)).setTypeface(fontFace, Typeface.NORMAL);
            } else {
                helper.setGone(R.id.tv_school_total_price, false);
            }
            // Each optional detail row is shown only when its text is non-empty, so a missing
            // semester, for example, removes the whole semester line rather than leaving an empty
            // label.
            helper.setGone(R.id.ll_school_name, !StringUtils.isEmpty(item.getSchoolOrder().getSchoolName()))
                    .setGone(R.id.ll_school_semester, !StringUtils.isEmpty(item.getSchoolOrder().getSemester()))
                    .setGone(R.id.ll_school_child_name, !StringUtils.isEmpty(item.getSchoolOrder().getChildName()))
                    .setGone(R.id.ll_school_date_desc, !StringUtils.isEmpty(item.getSchoolOrder().getDateDesc()))
                    .setGone(R.id.ll_school_time_desc, !StringUtils.isEmpty(item.getSchoolOrder().getTimeDesc()));
            // When needReplenishPay is 1 the spread line shows the amount still owed, e.g. a
            // replenish amount of 50 gives "*该订单还需补交  ¥50差价".
            if (item.getSchoolOrder().getNeedReplenishPay() == 1) {
                helper.setGone(R.id.tv_school_spread, true).setText(R.id.tv_school_spread, "*该订单还需补交  ¥" + item.getSchoolOrder().getReplenishAmount() + "差价");
            } else {
                helper.setGone(R.id.tv_school_spread, false);
            }
            // The confirm button's click is registered for every school order; the branches below
            // decide only whether it is shown and what it says.
            helper.addOnClickListener(R.id.tv_school_confirm_name);
            // The action button depends on payStatus, status and bookType together: an unpaid
            // order with a negative status gets the grey delete button for either bookType, an
            // unpaid bookType 2 order hides the button with an amber status, and any other unpaid
            // order shows the blue "立即支付" (pay now) button with a red status.
            if (item.getSchoolOrder().getPayStatus() == 0) {
                if (item.getSchoolOrder().getStatus() < 0) {
                    if (item.getSchoolOrder().getBookType() == 2) {
                        helper.setGone(R.id.rl_order_item_menu_bar, true).setGone(R.id.tv_school_confirm_name, true)
                                .setTextColor(R.id.tv_school_status, Color.parseColor("#FF9A9A9A"))
                                .setText(R.id.tv_school_confirm_name, "删除订单")
                                .setBackgroundRes(R.id.tv_school_confirm_name, R.drawable.bg_order_gray_button_new)
                                .setTextColor(R.id.tv_school_confirm_name, Color.parseColor("#FF999999"));

                    } else {
                        helper.setGone(R.id.rl_order_item_menu_bar, true).setGone(R.id.tv_school_confirm_name, true)
                                .setTextColor(R.id.tv_school_status, Color.parseColor("#FF9A9A9A"))
                                .setText(R.id.tv_school_confirm_name, "删除订单")
                                .setBackgroundRes(R.id.tv_school_confirm_name, R.drawable.bg_order_gray_button_new)
                                .setTextColor(R.id.tv_school_confirm_name, Color.parseColor("#FF999999"));
                    }
                } else {
                    if (item.getSchoolOrder().getBookType() == 2) {

                        helper.setGone(R.id.rl_order_item_menu_bar, true).setGone(R.id.tv_school_confirm_name, false)
                                .setTextColor(R.id.tv_school_status, Color.parseColor("#FFFDC366"));
                    } else {

                        helper.setGone(R.id.rl_order_item_menu_bar, true).setGone(R.id.tv_school_confirm_name, true)
                                .setTextColor(R.id.tv_school_status, Color.parseColor("#FFFA2F2F"))
                                .setBackgroundRes(R.id.tv_school_confirm_name, R.drawable.radius_16_0064f4)
                                .setTextColor(R.id.tv_school_confirm_name, Color.parseColor("#FFFFFF"))
                                .setText(R.id.tv_school_confirm_name, "立即支付");
                    }
                }
            } else if (item.getSchoolOrder().getPayStatus() == 1) {
                // For a paid order with status 1 the status turns green, and in every bookType and
                // needReplenishPay path the chain ends by collapsing the confirm button. Paid
                // orders with status 0 or above 1, and payStatus values other than 0 and 1, leave
                // the menu bar and button untouched.
                if (item.getSchoolOrder().getStatus() == 1) {
                    if (item.getSchoolOrder().getBookType() == 2) {

                        helper.setGone(R.id.rl_order_item_menu_bar, true).setGone(R.id.tv_school_confirm_name, false)
                                .setTextColor(R.id.tv_school_status, Color.parseColor("#00BF60"));
                    } else {
                        helper.setGone(R.id.rl_order_item_menu_bar, true).setGone(R.id.tv_school_confirm_name, false)
                                .setTextColor(R.id.tv_school_status, Color.parseColor("#00BF60"));
                        if (item.getSchoolOrder().getNeedReplenishPay() == 1) {
                            helper.setGone(R.id.tv_school_confirm_name, true)
                                    .setBackgroundRes(R.id.tv_school_confirm_name, R.drawable.radius_16_0064f4)
                                    .setTextColor(R.id.tv_school_confirm_name, Color.parseColor("#FFFFFF"))
                                    .setGone(R.id.tv_school_confirm_name, false)
                                    .setText(R.id.tv_school_confirm_name, "立即支付");
                        } else {
                            helper.setGone(R.id.tv_school_confirm_name, false);
                        }
                    }
                } else if (item.getSchoolOrder().getStatus() < 0) {
                    // A paid order with a negative status gets grey status text and the grey
                    // delete button, which is shown only for bookType 2.
                    helper.setTextColor(R.id.tv_school_status, Color.parseColor("#FF9A9A9A"));
                    helper.setText(R.id.tv_school_confirm_name, "删除订单").setBackgroundRes(R.id.tv_school_confirm_name, R.drawable.bg_order_gray_button)
                            .setTextColor(R.id.tv_school_confirm_name, Color.parseColor("#FF6C6C6C"));
                    if (item.getSchoolOrder().getBookType() == 2) {
                        helper.setGone(R.id.rl_order_item_menu_bar, true).setGone(R.id.tv_school_confirm_name, true);
                    } else {
                        helper.setGone(R.id.rl_order_item_menu_bar, true).setGone(R.id.tv_school_confirm_name, false);
                    }
                }
            }
        }
        // This check runs after every branch, so a status name of "预报名成功" (pre-registration
        // succeeded) overrides whichever colour the branch gave tv_school_status.
        if (schoolOrderBean != null && "预报名成功".equals(item.getSchoolOrder().getStatusName())) {
            helper.setTextColor(R.id.tv_school_status, Color.parseColor("#FA6400"));
        }
        // The price tip follows priceFlag: it is hidden when there is no school order or the flag
        // is anything but 1, and the null test is evaluated first so the flag is never read from a
        // missing order.
        if(schoolOrderBean == null || item.getSchoolOrder().getPriceFlag()!=1){
            helper.getView(R.id.tv_tip).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills a "tg-school-period-end" row from the batch bean, reusing the school block's views.
     * Date, time and spread rows are collapsed, and the action button is driven by the batch
     * status alone; a null batch only collapses the mall block.
     */
    private void schoolperiodEnd(MyBaseViewHolder helper, OrderInfoBean item) {
        helper.setGone(R.id.ll_mall, false);
        OrderInfoBean.SchoolOrderBatchBean schoolOrderBatchBean = item.getSchoolOrderBatchBean();
        if (schoolOrderBatchBean != null) {
            helper.setGone(R.id.ll_school, true);
            helper.setGone(R.id.ll_material, false);
            helper.addOnClickListener(R.id.ll_school);
            // Concatenation makes a null batch name show as the text null.
            helper.setText(R.id.tv_school_product_title, "" + schoolOrderBatchBean.getName())
                    .setText(R.id.tv_school_status, schoolOrderBatchBean.getStatusName())
                    .setText(R.id.tv_school_semester, schoolOrderBatchBean.getSemester())
                    .setText(R.id.tv_school_child_name, schoolOrderBatchBean.getChildNames());
            // Several school names collapse to the first one plus "...", e.g. ["A", "B"] gives
            // "A..."; exactly one name is shown as is, and a null or empty list leaves the
            // previous text in place.
            if (schoolOrderBatchBean.getSchoolNames() != null && schoolOrderBatchBean.getSchoolNames().size() > 1) {
                helper.setText(R.id.tv_school_name, schoolOrderBatchBean.getSchoolNames().get(0) + "...");
            } else if (schoolOrderBatchBean.getSchoolNames() != null && schoolOrderBatchBean.getSchoolNames().size() == 1) {
                helper.setText(R.id.tv_school_name, "" + schoolOrderBatchBean.getSchoolNames().get(0));
            }
            // Same price rule as a single school order: "¥" plus the total with an enlarged sign
            // and the asset font, shown only when priceFlag is 1.
            if (schoolOrderBatchBean.getPriceFlag() == 1) {

                SpannableString ss = new SpannableString("¥" + schoolOrderBatchBean.getTotalPrice());
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(23);
                ss.setSpan(ass, 0, "¥".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_school_total_price, ss).setGone(R.id.tv_school_total_price, true);
                Typeface fontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/order_lisy.ttf");
                ((TextView) helper.getView(R.id.tv_school_total_price)).setTypeface(fontFace, Typeface.NORMAL);
            } else {
                helper.setGone(R.id.tv_school_total_price, false);
            }
            // These rows have no batch data behind them, so they are collapsed explicitly in case
            // the recycled row last showed a single school order.
            helper.setGone(R.id.ll_school_date_desc, false)
                    .setGone(R.id.ll_school_time_desc, false)
                    .setGone(R.id.tv_school_spread, false);

            helper.addOnClickListener(R.id.tv_school_confirm_name);

            // Status -1 gives the grey delete button, 0 the blue pay button with red status, and 1
            // a green status with no button; any other status leaves the button as it was.
            switch (schoolOrderBatchBean.getStatus()) {
                case -1:
                    helper.setGone(R.id.rl_order_item_menu_bar, true).setGone(R.id.tv_school_confirm_name, true)
                            .setTextColor(R.id.tv_school_status, Color.parseColor("#FF9A9A9A"))
                            .setText(R.id.tv_school_confirm_name, "删除订单")
                            .setBackgroundRes(R.id.tv_school_confirm_name, R.drawable.bg_order_gray_button)
                            .setTextColor(R.id.tv_school_confirm_name, Color.parseColor("#FF6C6C6C"));

                    break;
                case 0:
                    helper.setGone(R.id.rl_order_item_menu_bar, true).setGone(R.id.tv_school_confirm_name, true)
                            .setTextColor(R.id.tv_school_status, Color.parseColor("#FFFA2F2F"))
                            .setBackgroundRes(R.id.tv_school_confirm_name, R.drawable.radius_16_0064f4)
                            .setTextColor(R.id.tv_school_confirm_name, Color.parseColor("#FFFFFF"))
                            .setText(R.id.tv_school_confirm_name, "立即支付");
                    break;
                case 1:
                    helper.setGone(R.id.rl_order_item_menu_bar, true).setGone(R.id.tv_school_confirm_name, false)
                            .setTextColor(R.id.tv_school_status, Color.parseColor("#00BF60"));
                    break;
            }


        }
    }


    /**
     * Binds one row. The buzzType string selects the block; a mall order is built here from its
     * VpOrderBean, covering amount, status text, appraise buttons, action buttons and product
     * details, while the two school kinds are delegated. An unrecognised buzzType changes no block
     * visibility, and the agency icon step at the end runs for every row.
     */
    @Override
    protected void convert(final MyBaseViewHolder helper, OrderInfoBean item) {

        // A mall row shows only ll_mall and registers clicks for the whole block, both action
        // buttons and both appraise buttons.
        if ("tg-mall".equals(item.getBuzzType())) {
            helper.addOnClickListener(R.id.ll_mall);
            helper.setGone(R.id.ll_school, false);
            helper.setGone(R.id.ll_mall, true);
            helper.setGone(R.id.ll_material, false);

            // getVpOrder() is dereferenced without a check, so a mall row must carry a
            // VpOrderBean.
            double payAmount = item.getVpOrder().getPayAmount();

            // Any non-positive amount is displayed as 0.01.
            if (payAmount <= 0) {
                payAmount = 0.01;
            }

            // Two decimals are always shown, e.g. 0 becomes "¥0.01" through the floor above and
            // 99.5 becomes "¥99.50"; the span then enlarges only the sign.
            String amount = "¥" + String.format("%.2f", payAmount);
            SpannableString ss = new SpannableString(amount);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(23);
            ss.setSpan(ass, 0, "¥".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The order number line prefixes the item id with "订单编号: " (order number).
            helper.setText(R.id.tv_order_number, "订单编号: " + item.getId())
                    .setText(R.id.tv_order_status, item.getVpOrder().getStatusName())
                    .setText(R.id.tv_amount, ss)
                    .addOnClickListener(R.id.tv_status_name)
                    .addOnClickListener(R.id.tv_confirm_name)
                    .addOnClickListener(R.id.mTvLockAppraise)
                    .addOnClickListener(R.id.mTvAppraise);

            Typeface fontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/order_lisy.ttf");
            ((TextView) helper.getView(R.id.tv_amount)).setTypeface(fontFace, Typeface.NORMAL);

            // The amount label and both buttons are made visible first so that a recycled row
            // starts from a known state; the status switch then hides what does not apply.
            helper.setVisible(R.id.tv_amount_name, true)
                    .setVisible(R.id.tv_confirm_name, true)
                    .setVisible(R.id.tv_status_name, true);

            // Appraise buttons exist only for status 2: a non-zero productCommentFlag shows
            // mTvLockAppraise, a zero flag shows mTvAppraise, and every other status collapses
            // both.
            if (item.getVpOrder().getStatus() == 2) {
                if (item.getVpOrder().getProductCommentFlag() != 0) {
                    helper.setGone(R.id.mTvLockAppraise, true);
                    helper.setGone(R.id.mTvAppraise, false);
                } else {
                    helper.setGone(R.id.mTvLockAppraise, false);
                    helper.setGone(R.id.mTvAppraise, true);
                }
            } else {
                helper.setGone(R.id.mTvAppraise, false);
                helper.setGone(R.id.mTvLockAppraise, false);
            }

            // The VpOrder status chooses the status colour and how the two buttons tv_status_name
            // and tv_confirm_name are labelled and styled.
            switch (item.getVpOrder().getStatus()) {
                case -1:
                    helper.setTextColor(R.id.tv_order_status, Color.parseColor("#FF6C6C6C"));
                    // A cancelled order shows only the grey delete button; setVisible(false) on
                    // the status button hides it but keeps its space in the layout.
                    helper.setText(R.id.tv_confirm_name, "删除订单").setGone(R.id.tv_confirm_name, true)
                            .setTextColor(R.id.tv_confirm_name, Color.parseColor("#FF9A9A9A"))
                            .setBackgroundRes(R.id.tv_confirm_name, R.drawable.bg_order_gray_button_new)
                            .setText(R.id.tv_amount_name, "合计 ").setVisible(R.id.tv_status_name, false);
                    break;
                case 0:
                    // Status 0 labels the buttons cancel and pay now but makes the confirm button
                    // invisible, so only the cancel button remains visible.
                    helper.setText(R.id.tv_amount_name, "合计 ")
                            .setText(R.id.tv_status_name, "取消订单")
                            .setVisible(R.id.tv_confirm_name, false)
                            .setText(R.id.tv_confirm_name, "立即支付");

                    helper.setTextColor(R.id.tv_order_status, Color.parseColor("#F12626"))
                            .setTextColor(R.id.tv_confirm_name, Color.parseColor("#ffffff"))
                            .setBackgroundRes(R.id.tv_confirm_name, R.drawable.shape_radius_18_gradient);
                    break;
                case 1:
                    // Status 1 pairs "查看物流" (view logistics) on the status button with "确认收货"
                    // (confirm receipt) on the confirm button.
                    helper.setText(R.id.tv_amount_name, "合计 ")
                            .setText(R.id.tv_status_name, "查看物流")
                            .setVisible(R.id.tv_confirm_name, true)
                            .setText(R.id.tv_confirm_name, "确认收货");
                    helper.setTextColor(R.id.tv_order_status, Color.parseColor("#FF333333"))
                            .setTextColor(R.id.tv_confirm_name, Color.parseColor("#FFFFFF"))
                            .setBackgroundRes(R.id.tv_confirm_name, R.drawable.shape_radius_18_gradient);
                    break;
                case 2:
                    helper.setTextColor(R.id.tv_order_status, Color.parseColor("#00BF60"));
                    helper.setText(R.id.tv_amount_name, "合计 ");
                    // saveList returns labels in the fixed order confirm receipt, start class,
                    // view code, view logistics; the first goes on the confirm button, the second
                    // on the status button, and any further labels are not shown.
                    List<String> saveList = new ArrayList<>();
                    saveList.addAll(saveList(item.getVpOrder().getStatus(),
                            item.getVpOrder().getPayStatus(),
                            item.getVpOrder().getOnlineCourseNum(),
                            item.getVpOrder().getCouponCardNum(),
                            item.getVpOrder().getAddresseeFlag(), item.getVpOrder().getShippingStatus()));
                    // One label means a grey confirm button alone, and zero labels hide both
                    // buttons, e.g. a paid order with no addressee, course or coupon yields an
                    // empty list.
                    if (saveList.size() == 1) {
                        helper.setText(R.id.tv_confirm_name, saveList.get(0)).setVisible(R.id.tv_confirm_name, true).setVisible(R.id.tv_status_name, false)
                                .setTextColor(R.id.tv_confirm_name, Color.parseColor("#999999"))
                                .setBackgroundRes(R.id.tv_confirm_name, R.drawable.bg_order_gray_button_new);

                    } else if (saveList.size() == 0) {
                        helper.setVisible(R.id.tv_confirm_name, false).setVisible(R.id.tv_status_name, false);
                    } else {
                        // With two or more labels, e.g. [start class, view logistics], the confirm
                        // button reads start class and the status button reads view logistics in
                        // grey.
                        helper.setText(R.id.tv_confirm_name, saveList.get(0)).setVisible(R.id.tv_confirm_name, true)
                                .setText(R.id.tv_status_name, saveList.get(1))
                                .setTextColor(R.id.tv_status_name, Color.parseColor("#999999"))
                                .setBackgroundRes(R.id.tv_status_name, R.drawable.bg_order_gray_button_new);
                    }

                    break;
                case 3:
                    OrderInfoBean.VpOrderBean vpOrderBean = item.getVpOrder();
                    boolean isGone = false;
                    if (vpOrderBean != null) {
                        // The null test must come first because the flag is a boxed Integer and
                        // comparing it with 0 unboxes it; isGone becomes true only for a null or
                        // zero flag.
                        if (vpOrderBean.getUpdateAddressFlag() == null || vpOrderBean.getUpdateAddressFlag() == 0) {
                            isGone = true;
                        }
                    }

                    // isGone is passed straight as setGone's flag for the "修改地址" (change address)
                    // button, and the status button is collapsed for this status.
                    helper.setText(R.id.tv_amount_name, "合计 ").setGone(R.id.tv_status_name, false).setText(R.id.tv_confirm_name, "修改地址").setGone(R.id.tv_confirm_name, isGone);
                    helper.setTextColor(R.id.tv_order_status, Color.parseColor("#F12626"))
                            .setTextColor(R.id.tv_confirm_name, Color.parseColor("#333333"))
                            .setBackgroundRes(R.id.tv_confirm_name, R.drawable.shape_15_stroke_cc_color_ff);
                    break;
                default:
                    helper.setGone(R.id.tv_status_name, false).setGone(R.id.tv_confirm_name, false);
                    break;
            }
            // Each pass writes the same single set of product views, so after the loop they hold
            // the last product in the list; an empty list leaves them with whatever the row showed
            // before.
            for (OrderInfoBean.VpOrderBean.OrderProductListBean orderProductListBean : item.getVpOrder().getOrderProductList()) {
                helper.setText(R.id.tv_name, orderProductListBean.getProductTitle());
                // A blank quantity string is shown as "x1"; otherwise the value is prefixed with
                // x, e.g. "3" gives "x3".
                if (StringUtils.isEmpty(orderProductListBean.getQuantity())) {
                    helper.setText(R.id.tv_quantity, "x1");
                } else {
                    helper.setText(R.id.tv_quantity, "x" + orderProductListBean.getQuantity());
                }
                // The spec text is shown only when the product has a specsDetailId, though the
                // displayed text comes from specsComposeValue.
                if (StringUtils.isEmpty(orderProductListBean.getSpecsDetailId())) {
                    helper.setText(R.id.tv_specs, "");
                } else {
                    helper.setText(R.id.tv_specs, orderProductListBean.getSpecsComposeValue());
                }
                // The unit price is formatted with two decimals and no currency sign, e.g. 5.0
                // gives "5.00".
                helper.setText(R.id.tv_price, "" + String.format("%.2f", orderProductListBean.getUnitPrice()));

                ImageLoader2.load(mContext, orderProductListBean.getProductImg())
                        .placeholder(R.mipmap.ic_default_logo)
                        .error(R.mipmap.ic_default_logo)
                        .into((ImageView) helper.getView(R.id.img_logo));
            }
        } else if ("tg-school".equals(item.getBuzzType())) {
            //服务类订单
            schoolInSide(helper, item);
        } else if ("tg-school-period-end".equals(item.getBuzzType())) {
            schoolperiodEnd(helper, item);
        }
        // For every buzzType, the agency-apply icon is shown when the item has a school order
        // whose createType is 5 or 6; otherwise it is made invisible, which keeps its space.
        OrderInfoBean.SchoolOrderBean orderInfoBean = item.getSchoolOrder();
        List<Integer> list = Arrays.asList(6, 5);
        if (orderInfoBean != null && list.contains(orderInfoBean.getCreateType())) {
            helper.setVisible(R.id.iv_agency_apply, true);
        } else {
            helper.setVisible(R.id.iv_agency_apply, false);
        }
    }

    /**
     * Builds action labels for a mall order. An unpaid order gets just the pay-now label; a paid
     * order fills a list of placeholders and labels by inserting at fixed indices, then strips the
     * empty strings so the result keeps the order confirm receipt, start class, view code, view
     * logistics. payStatus values other than 0 and 1 give an empty list.
     */
    public List<String> saveList(int status, int payStatus, int onlineCourseNum, int couponCardNum, int addresseeFlag, int shippingStatus) {
        List<String> labels = new ArrayList<>();
        if (status == -1) {
            labels.add(labels.size() - 1, "删除订单");
            return labels;
        }
        if (payStatus == 0) {
            // Returns before the filter, so an unpaid order yields exactly this one label.
            labels.add(0, "立即付款");
            return labels;
        } else {
            if (payStatus == 1 && status != -1) {

                // These two inserts create two placeholders; with a size of 1 the second insert
                // lands at index 0, leaving ["", ""].
                labels.add(0, "");
                labels.add(labels.size() - 1, "");

                // Each later step inserts exactly one element at index 1, 2, 3 and 4 in turn, so
                // every insert lands just before the trailing placeholder and the list holds six
                // entries before filtering. Example: addresseeFlag 1, shippingStatus 3,
                // onlineCourseNum 2, couponCardNum 0 gives ["", "", "立即上课", "", "查看物流", ""].
                if (addresseeFlag > 0) {
                    // Confirm receipt is offered only for an order with an addressee whose
                    // shippingStatus is not 3.
                    if (shippingStatus != 3) {
                        labels.add(1, "确认收货");
                    } else {
                        labels.add(1, "");
                    }

                } else {
                    labels.add(1, "");
                }

                if (onlineCourseNum > 0) {
                    labels.add(2, "立即上课");
                } else {
                    labels.add(2, "");
                }
                if (couponCardNum > 0) {
                    labels.add(3, "查看核销码");
                } else {
                    labels.add(3, "");
                }
                if (addresseeFlag > 0) {
                    labels.add(4, "查看物流");
                } else {
                    labels.add(4, "");
                }
            }
        }

        // drop the empty placeholders, keeping only the labels that apply
        while (true) {
            // List.remove(Object) deletes only the first matching entry and returns whether it
            // found one, so the loop repeats until no empty string is left; the example above ends
            // as ["立即上课", "查看物流"].
            if (labels.remove("")) {
                continue;
            } else {
                break;
            }

        }

        // From these paths the returned list holds between zero and four labels.
        return labels;
    }
}
